/*
 * Gson model of one voucher's detail: bill lines, the issuing company's details, the member's
 * details, ledger and tax rows of one shared row type, totals for cess, discount and two taxes,
 * the voucher amount and number, and a status flag. All fields are read only through getters.
 */
package com.fentalin.phoenixclub.model.ledgerdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member-service detail of one bill or ledger voucher.
 */
public class LedgerDetailResponse {

    @SerializedName("BillDetails")
    private List<BillDetailsItem> mBillDetails;
    @SerializedName("CompDetails")
    private CompDetails mCompDetails;
    /**
     * Ledger rows and tax rows share one item type, so the only way to tell them apart is which
     * list they came from.
     */
    @SerializedName("LedDetails")
    private List<LedgerDetailsItem> mLedDetails;
    @SerializedName("LedTaxDetails")
    private List<LedgerDetailsItem> mLedTaxDetails;
    @SerializedName("MemDetails")
    private MemDetails mMemDetails;
    /**
     * Primitive, so a missing Status reads as false; missing totals likewise read as zero.
     */
    @SerializedName("Status")
    private boolean mStatus;
    @SerializedName("TotalCess")
    private double mTotalCess;
    /**
     * Parsed as an int, unlike the double totals, so the JSON value must be a whole number.
     */
    @SerializedName("TotalDisc")
    private int mTotalDisc;
    @SerializedName("TotalTax1")
    private double mTotalTax1;
    @SerializedName("TotalTax2")
    private double mTotalTax2;
    @SerializedName("VoucherAmt")
    private double mVoucherAmt;
    @SerializedName("VoucherNo")
    private String mVoucherNo;

    public List<BillDetailsItem> getBillDetails() {
        return mBillDetails;
    }

    public CompDetails getCompDetails() {
        return mCompDetails;
    }

    public List<LedgerDetailsItem> getLedDetails() {
        return mLedDetails;
    }

    public List<LedgerDetailsItem> getLedTaxDetails() {
        return mLedTaxDetails;
    }

    public MemDetails getMemDetails() {
        return mMemDetails;
    }

    public boolean isStatus() {
        return mStatus;
    }

    public double getTotalCess() {
        return mTotalCess;
    }

    public int getTotalDisc() {
        return mTotalDisc;
    }

    public double getTotalTax1() {
        return mTotalTax1;
    }

    public double getTotalTax2() {
        return mTotalTax2;
    }

    public double getVoucherAmt() {
        return mVoucherAmt;
    }

    public String getVoucherNo() {
        return mVoucherNo;
    }
}
