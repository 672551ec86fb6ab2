/*
 * Callbacks for a gallery screen: progress toggles, the loaded image response, and a signal that
 * nothing came back.
 */
package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.GalleryResponse;

/**
 * Receives the gallery images from GalleryImagesPresenterImpl.
 */
public interface GalleryView {

    void showProgress();

    void hideProgress();

    void setGalleryImages(GalleryResponse response);

    void onEmptyData();
}
