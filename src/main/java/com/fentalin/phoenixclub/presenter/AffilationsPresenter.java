/*
 * Contract for loading country, state and city lists, each taking a type string.
 */
package com.fentalin.phoenixclub.presenter;

public interface AffilationsPresenter {

    void getCountryList(String type);

    void getStateList(String type, String countryCode);

    void getCityList(String type, String stateCode);
}
