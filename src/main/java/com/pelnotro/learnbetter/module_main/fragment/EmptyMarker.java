/*
 * Empty package-private class with no fields or methods.
 */
package com.pelnotro.learnbetter.module_main.fragment;

class EmptyMarker {
}
