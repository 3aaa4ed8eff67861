/*
 * Carries the filter options as two lists: regions, each with a nested list of areas, and devices.
 * Lists are stored and returned by reference, so a caller's later changes to a list show through.
 * Only DeviceBean is Serializable; RegionBean and AreaBean are not.
 */
package net.solroto.clickcat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选条件：区域 (含商圈) 和房屋设施
 */
public class SearchCriteriaInfo {
    /**
     * Null until set, and the getter does not substitute an empty list.
     */
    private List<RegionBean> region;
    private List<DeviceBean> device;

    public List<RegionBean> getRegion() {
        return region;
    }

    public void setRegion(List<RegionBean> region) {
        this.region = region;
    }

    public List<DeviceBean> getDevice() {
        return device;
    }

    public void setDevice(List<DeviceBean> device) {
        this.device = device;
    }

    /**
     * 设施；small 为筛选用的编号，sort/small 都是数字文本。随 HouseDetileInfo 写入 Parcel，故可序列化
     */
    public static class DeviceBean implements Serializable {
        private String icon;
        private String text;
        /**
         * Unlike Amenities, which stores sort and small as int, DeviceBean keeps both as String,
         * so they must be parsed before any numeric comparison or sorting.
         */
        private String sort;
        /**
         * Read as text. Compare it with String.equals rather than ==, or parse it to a number.
         */
        private String small;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }
    }

    /**
     * 区域及其商圈
     */
    public static class RegionBean {
        private String text;
        /**
         * May be null when a region has no areas. The class does not default it to an empty list.
         */
        private List<AreaBean> area;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        /**
         * 商圈
         */
        public static class AreaBean {
            /**
             * Holds only a label; an area has no id or coordinates of its own.
             */
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
