/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.cybevia.android.lib_common.bean;

public class ConverterBean {}
