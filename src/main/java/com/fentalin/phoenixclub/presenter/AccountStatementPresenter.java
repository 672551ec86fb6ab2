/*
 * Contract for loading a member's account statements, plain or searched with df and dt.
 */
package com.fentalin.phoenixclub.presenter;

public interface AccountStatementPresenter {
    void getAccountStatements(String m_id, boolean isNeedProgress);

    void getAccountStatementsSearch(boolean isNeedProgress, String m_id, String df, String dt);
}
