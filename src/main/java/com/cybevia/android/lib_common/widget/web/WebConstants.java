/*
 * Holds a single public string constant, webViewName.
 */
package com.cybevia.android.lib_common.widget.web;

public class WebConstants {

    public static final String webViewName = "ZjxPadAndroidWebView";

}
