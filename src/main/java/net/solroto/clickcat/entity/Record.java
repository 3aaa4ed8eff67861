/*
 * Holds one withdrawal record: a count string, a date as a long, an amount as a double and an int
 * state code, each with plain accessors.
 */
package net.solroto.clickcat.entity;

/**
 * 申请提现记录信息
 */
public class Record {


    /**
     * The three state codes run from 1 to 3, so a never-set withdrawalState reads 0 and matches
     * none of them.
     */
    public static final int STATE_WITHDRAWING = 1;
    public static final int STATE_SUCCEEDED = 2;
    public static final int STATE_FAILED = 3;

    private String withdrawalCount;
    /**
     * withdrawalDate reads 0 when never set; no unit is shown here.
     */
    private long withdrawalDate;
    private double withdrawalAmount;
    /**
     * Accepts any int; the setter does not check it against STATE_WITHDRAWING,
     * STATE_SUCCEEDED or STATE_FAILED.
     */
    private int withdrawalState;

    public String getWithdrawalCount() {
        return withdrawalCount;
    }

    public void setWithdrawalCount(String withdrawalCount) {
        this.withdrawalCount = withdrawalCount;
    }

    public long getWithdrawalDate() {
        return withdrawalDate;
    }

    public void setWithdrawalDate(long withdrawalDate) {
        this.withdrawalDate = withdrawalDate;
    }

    public double getWithdrawalAmount() {
        return withdrawalAmount;
    }

    /**
     * Stores any double as given, including zero or negative amounts.
     */
    public void setWithdrawalAmount(double withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public int getWithdrawalState() {
        return withdrawalState;
    }

    public void setWithdrawalState(int withdrawalState) {
        this.withdrawalState = withdrawalState;
    }
}
