/*
 * Holds four room and occupancy counts, each as a String with no parsing or range check. It is
 * built all at once through the four-argument constructor, or empty and then filled by setters.
 */
package net.solroto.clickcat.entity;

import java.io.Serializable;

/**
 * 卧室，床位等人数实体类
 */
public class HouseNum implements Serializable{

    // 最多入住几人
    private String numPerson;
    // 卧室数量
    private String numBedroom;
    // 浴室数量
    private String numToilet;
    // 床位数量
    private String numBed;

    /**
     * The argument order is person, bedroom, toilet, bed. All four are Strings, so swapping two of
     * them compiles without error.
     */
    public HouseNum(String numPerson, String numBedroom, String numToilet, String numBed) {
        this.numPerson = numPerson;
        this.numBedroom = numBedroom;
        this.numToilet = numToilet;
        this.numBed = numBed;
    }

    public HouseNum() {
    }

    public String getNumPerson() {
        return numPerson;
    }

    public void setNumPerson(String numPerson) {
        this.numPerson = numPerson;
    }

    public String getNumBedroom() {
        return numBedroom;
    }

    public void setNumBedroom(String numBedroom) {
        this.numBedroom = numBedroom;
    }

    public String getNumToilet() {
        return numToilet;
    }

    public void setNumToilet(String numToilet) {
        this.numToilet = numToilet;
    }

    public String getNumBed() {
        return numBed;
    }

    public void setNumBed(String numBed) {
        this.numBed = numBed;
    }
}
