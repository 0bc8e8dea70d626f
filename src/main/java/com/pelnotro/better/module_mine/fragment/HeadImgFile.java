package com.pelnotro.better.module_mine.fragment;

import java.io.File;

/**
 * Subclass of File wrapping the raw headImg path as a file
 * handed to the UploadRequest call in fetchMessages.
 */
class HeadImgFile extends File {

    private final PersonageRepository repository;

    /**
     * The path is the headImg entry of the params passed to fetchMessages.
     */
    HeadImgFile(PersonageRepository repository, String path) {
        super(path);
        this.repository = repository;
    }
}
