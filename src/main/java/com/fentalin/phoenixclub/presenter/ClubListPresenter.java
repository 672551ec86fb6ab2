package com.fentalin.phoenixclub.presenter;

/**
 * Loads the club list for member m_id into a ClubListView.
 */
public interface ClubListPresenter {
    void getClubList(String m_id);
}
