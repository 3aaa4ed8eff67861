/*
 * Wraps a list of HouseOwnerOrder entries in the field house, which stays null until setHouse
 * assigns it.
 */
package net.solroto.clickcat.entity;

import java.util.ArrayList;

/**
 *  店主订单列表
 */
public class HouseOwnerOrderList {

    private ArrayList<HouseOwnerOrder> house;

    public ArrayList<HouseOwnerOrder> getHouse() {
        return house;
    }

    public void setHouse(ArrayList<HouseOwnerOrder> house) {
        this.house = house;
    }
}
