package net.solroto.applibrary.numberpicker.entity;

/**
 * A place chosen in AlertCityPicker: the administrative codes of its province, city and district
 * and its full name.
 */
public class CityResult {

    private final String proviceCode;
    private final String cityCode;
    private final String regionCode;
    private final String detailName;

    public CityResult(String proviceCode, String cityCode, String regionCode, String detailName) {
        this.proviceCode = proviceCode;
        this.cityCode = cityCode;
        this.regionCode = regionCode;
        this.detailName = detailName;
    }

    public String getProviceCode() {
        return proviceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getDetailName() {
        return detailName;
    }
}
