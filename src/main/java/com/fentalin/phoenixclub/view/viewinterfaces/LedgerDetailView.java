package com.fentalin.phoenixclub.view.viewinterfaces;

import com.fentalin.phoenixclub.model.ledgerdetail.LedgerDetailResponse;

/**
 * Receives one bill or voucher from LedgerDetailPresenterImpl.
 */
public interface LedgerDetailView {

    void showProgress();

    void hideProgress();

    void setLedgerDetail(LedgerDetailResponse ledgerDetailResponse);
}
