package com.tornevo.core.listener;

/** Told the path of an uploaded image. */
public interface ImageUploadedListener {
    void uploadedSuccessfully(String path);
}
