/*
 * Declares an empty interface with no methods to implement.
 */
package com.cybevia.android.lib_common.base;

public interface Marker {
}
