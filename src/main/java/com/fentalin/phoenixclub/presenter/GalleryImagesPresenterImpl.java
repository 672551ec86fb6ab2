/*
 * Loads gallery images into a GalleryView, with progress shown only when asked. The request runs
 * on the io scheduler and returns on the main thread. A status string equal to "true" in any case
 * goes to setGalleryImages, and any other status goes to onEmptyData. A network error is logged
 * and only hides the progress, so the view gets no error callback.
 */
package com.fentalin.phoenixclub.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.phoenixclub.api.WebAPiClientEndPoints;
import com.fentalin.phoenixclub.api.WebApiClient;
import com.fentalin.phoenixclub.model.GalleryResponse;
import com.fentalin.phoenixclub.view.viewinterfaces.GalleryView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryImagesPresenterImpl implements GalleryPresenter {
    private final Context context;
    private final GalleryView mView;

    public GalleryImagesPresenterImpl(Context context, GalleryView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getGalleryImages(boolean isNeedProgress) {
        // hideProgress is called later even when isNeedProgress is false and nothing was shown.
        if (isNeedProgress)
            mView.showProgress();

        // Built on retrofit(), like the contact and register calls, not on memberServiceRetrofit().
        WebAPiClientEndPoints client = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class);
        client.getGalleryResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgress();
                        Log.i("TAG", "onNextSliderCC: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable goes only to the log under tag TAG; the view is not told
                        // of the failure.
                        Log.i("TAG", "onNextSlider: " + e);
                        mView.hideProgress();
                    }

                    @Override
                    public void onNext(GalleryResponse response) {
                        // The image field is logged before the status is checked, so it is logged
                        // for empty results too.
                        Log.i("TAG", "onNextSliderGallery: " + response.getImage());
                        mView.hideProgress();
                        if (response.getStatus().equalsIgnoreCase("true")) {
                            mView.setGalleryImages(response);
                        } else {
                            mView.onEmptyData();
                        }
                    }
                });
    }
}
