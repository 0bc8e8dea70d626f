/*
 * Empty class with no fields or methods.
 */
package com.pelnotro.better.module_mine.fragment;

class PlaceholderHolder {
}
