package com.fentalin.phoenixclub.presenter;

/**
 * Loads the affiliated clubs of the city cityCode into a ClubListView.
 */
public interface ClubListPresenter {
    void getClubList(String cityCode);
}
