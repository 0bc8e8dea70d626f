/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelnotro.better.module_follow.view;

class EmptyPlaceholder {}
