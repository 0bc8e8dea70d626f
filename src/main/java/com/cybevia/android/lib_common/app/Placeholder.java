/*
 * Package-private class with no members or behavior.
 */
package com.cybevia.android.lib_common.app;

class Placeholder {
}
