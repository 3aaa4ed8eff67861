/*
 * Holds the home-screen data as four lists: advert uses its own AdvertBean type, while visit,
 * selected and house all use FragHomeItemInfo. Each list stays null until it is set, because there
 * are no empty defaults, so callers must check for null before iterating.
 */
package net.solroto.clickcat.bean;

import java.util.List;

/**
 * 首页数据：广告图、最近浏览、精选、最新房源
 */
public class FragHomeListInfo {
    private List<AdvertBean> advert;
    private List<FragHomeItemInfo> visit;
    private List<FragHomeItemInfo> selected;
    private List<FragHomeItemInfo> house;

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    public void setAdvert(List<AdvertBean> advert) {
        this.advert = advert;
    }

    public List<FragHomeItemInfo> getVisit() {
        return visit;
    }

    public void setVisit(List<FragHomeItemInfo> visit) {
        this.visit = visit;
    }

    public List<FragHomeItemInfo> getSelected() {
        return selected;
    }

    public void setSelected(List<FragHomeItemInfo> selected) {
        this.selected = selected;
    }

    public List<FragHomeItemInfo> getHouse() {
        return house;
    }

    public void setHouse(List<FragHomeItemInfo> house) {
        this.house = house;
    }

    /**
     * 广告
     */
    public static class AdvertBean {
        /**
         * An advert carries nothing but this cover string.
         */
        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
