/*
 * Holds a list of SellerOrder entries in house; it stays null until setHouse is called.
 */
package net.solroto.clickcat.entity;

import java.util.ArrayList;

/**
 * 房东详情,详情获取房东的种种租房详情
 */
public class LandlordHouse {
    private ArrayList<SellerOrder> house;

    public ArrayList<SellerOrder> getHouse() {
        return house;
    }

    public void setHouse(ArrayList<SellerOrder> house) {
        this.house = house;
    }
}
