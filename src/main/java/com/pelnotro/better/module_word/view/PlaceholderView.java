/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelnotro.better.module_word.view;

class PlaceholderView {
}
