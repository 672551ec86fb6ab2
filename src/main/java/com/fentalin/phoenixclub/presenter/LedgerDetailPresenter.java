package com.fentalin.phoenixclub.presenter;

/**
 * Loads ledger entries for member m_id between dates df and dt.
 */
public interface LedgerDetailPresenter {
    void getLedgerDetail(String m_id, String df, String dt);
}
