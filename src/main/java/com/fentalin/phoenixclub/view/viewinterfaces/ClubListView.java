package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.affilations.ClubListDataItem;

import java.util.List;

/**
 * Receives the affiliated clubs of a city from ClubListPresenterImpl.
 */
public interface ClubListView {

    void showProgress();

    void hideProgress();

    void setClubList(List<ClubListDataItem> clubListDataItems);

    void onFailure(String errMsg);
}
