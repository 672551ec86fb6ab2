package com.fentalin.phoenixclub.presenter;

/**
 * Loads country, state and city lists for the affiliations screen.
 */
public interface AffilationsPresenter {

    void getCountryList(String countryId);

    void getStateList(String countryId, String stateId);

    void getCityList(String stateId, String cityId);
}
