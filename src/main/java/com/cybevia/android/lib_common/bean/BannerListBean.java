package com.cybevia.android.lib_common.bean;

public class BannerListBean {
}
