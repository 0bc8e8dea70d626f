/*
 * File built from a head-image path that also keeps the UserInfoRemoteModel which created it.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import java.io.File;

class HeadImgFile extends File {
    final UserInfoRemoteModel model;

    HeadImgFile(UserInfoRemoteModel userInfoRemoteModel, String pathname) {
        super(pathname);
        this.model = userInfoRemoteModel;
    }
}
