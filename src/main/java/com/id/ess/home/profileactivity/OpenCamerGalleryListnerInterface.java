package com.id.ess.home.profileactivity;

/**
 * Host of a camera/gallery chooser: receives "Camera" or "Gallery".
 */
public interface OpenCamerGalleryListnerInterface {
    void openCameraOrGallery(String choice);
}
