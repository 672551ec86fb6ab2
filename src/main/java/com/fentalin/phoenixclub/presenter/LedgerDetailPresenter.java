package com.fentalin.phoenixclub.presenter;

/**
 * Loads the detail of one bill, given its number, account code and date.
 */
public interface LedgerDetailPresenter {
    void getLedgerDetail(String billNumber, String accountCode, String billDate);
}
