/*
 * An empty package-private class with no fields or methods.
 */
package com.pelnotro.learnbetter.module_main.livedata;

class PlaceholderLiveData {
}
