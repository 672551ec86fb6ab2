/*
 * Callbacks for a location picker: progress toggles, separate country, state and city lists of
 * AffilationsDataItem, and an error message to show.
 */
package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.affilations.AffilationsDataItem;

import java.util.List;

/**
 * Receives country, state and city lists from AffilationsPresenterImpl.
 */
public interface AffilationsView {

    void showProgress();

    void hideProgress();

    void setCountryList(List<AffilationsDataItem> body);

    void setStateList(List<AffilationsDataItem> body);

    void setCityList(List<AffilationsDataItem> body);

    void showError(String message);
}
