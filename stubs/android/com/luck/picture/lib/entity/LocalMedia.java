package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's picked item (com.luck.picture.lib.entity.LocalMedia): a local file
 * path. See com.luck.picture.lib.PictureSelector, a plain stand-in.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
