/*
 * A coupon page: a count list of three integers and a list of ListBean coupons. ListBean is
 * Parcelable. writeToParcel writes id, subtractMoney, fullMoney and endTime in that order, and the
 * Parcel constructor, called through CREATOR, reads them back in the same order.
 */
package net.solroto.clickcat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的优惠券：count 为 未使用/已过期/已使用 三个数量，list 为当前页的券
 */
public class TicketData {
    /**
     * Callers read indices 0, 1 and 2 for the three counts. A null list or one shorter than three
     * throws on that access.
     */
    private List<Integer> count;
    private List<ListBean> list;

    public List<Integer> getCount() {
        return count;
    }

    public void setCount(List<Integer> count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 优惠券；满 fullMoney 减 subtractMoney (元)。选中后经 Bundle 传回确认入住页
     */
    public static class ListBean implements Parcelable {
        private String id;
        /**
         * Both amounts are text. For example, full "100" with subtract "10" means an order of 120
         * qualifies and pays 110, once both are parsed.
         */
        private String subtractMoney;
        private String fullMoney;
        private String endTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubtractMoney() {
            return subtractMoney;
        }

        public void setSubtractMoney(String subtractMoney) {
            this.subtractMoney = subtractMoney;
        }

        public String getFullMoney() {
            return fullMoney;
        }

        public void setFullMoney(String fullMoney) {
            this.fullMoney = fullMoney;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Needed alongside the Parcel constructor, since declaring any constructor removes the
         * implicit no-arg one.
         */
        public ListBean() {
        }

        /**
         * The read order must match writeToParcel exactly. All four values are strings, so
         * swapping two reads would put values into the wrong fields without any error.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            subtractMoney = in.readString();
            fullMoney = in.readString();
            endTime = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the fixed order that the Parcel constructor reads back.
            dest.writeString(id);
            dest.writeString(subtractMoney);
            dest.writeString(fullMoney);
            dest.writeString(endTime);
        }

        /**
         * Parcelable requires this static field to rebuild instances: createFromParcel hands off
         * to the protected constructor, and newArray makes a typed array.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
