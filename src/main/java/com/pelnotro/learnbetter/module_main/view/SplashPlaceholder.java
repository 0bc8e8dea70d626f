package com.pelnotro.learnbetter.module_main.view;

/**
 * Empty class with no fields or methods.
 */
class SplashPlaceholder {
}
