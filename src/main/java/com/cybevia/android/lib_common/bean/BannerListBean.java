package com.cybevia.android.lib_common.bean;

public class BannerListBean {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }
}
