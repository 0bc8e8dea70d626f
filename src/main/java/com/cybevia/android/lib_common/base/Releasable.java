/*
 * Declares one method, release, for types that can be released.
 */
package com.cybevia.android.lib_common.base;

public interface Releasable {
    void release();
}
