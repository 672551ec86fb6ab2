/*
 * Callbacks for a statement screen: progress toggles around the load, then the whole statement
 * response.
 */
package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.accountstatement.AccountStatementsResponse;

/**
 * Receives the member ledger from AccountStatementPresenterImpl.
 */
public interface AccountStatementView {

    void showProgress();

    void hideProgress();

    void setAccountStatements(AccountStatementsResponse response);
}
