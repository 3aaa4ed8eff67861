/*
 * Carries a payment parameter string and an order number between Android components as a
 * Parcelable, with plain accessors and no checks.
 */
package net.solroto.clickcat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付宝获取的支付参数
 */
public class AlieOrderInfo implements Parcelable {
    private String payParam;
    private String orderNo;

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes payParam first and then orderNo. The Parcel constructor reads them back in that same
     * order; reordering either side would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payParam);
        dest.writeString(this.orderNo);
    }

    public AlieOrderInfo() {
    }

    protected AlieOrderInfo(Parcel in) {
        this.payParam = in.readString();
        this.orderNo = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild instances, going through the protected Parcel
     * constructor, and to size typed arrays.
     */
    public static final Creator<AlieOrderInfo> CREATOR = new Creator<AlieOrderInfo>() {
        @Override
        public AlieOrderInfo createFromParcel(Parcel source) {
            return new AlieOrderInfo(source);
        }

        @Override
        public AlieOrderInfo[] newArray(int size) {
            return new AlieOrderInfo[size];
        }
    };
}
