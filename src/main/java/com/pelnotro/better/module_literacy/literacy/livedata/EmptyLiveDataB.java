/*
 * Package-private class with no members; it holds and exposes nothing.
 */
package com.pelnotro.better.module_literacy.literacy.livedata;

class EmptyLiveDataB {
}
