/*
 * An empty package-private class with no fields or methods.
 */
package com.cybevia.android.lib_common.widget;

class EmptyHolder {
}
