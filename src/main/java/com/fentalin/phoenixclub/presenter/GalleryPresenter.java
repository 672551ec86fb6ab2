/*
 * Contract for loading gallery images, with an optional progress indicator.
 */
package com.fentalin.phoenixclub.presenter;

public interface GalleryPresenter {
    void getGalleryImages(boolean isNeedProgress);
}
