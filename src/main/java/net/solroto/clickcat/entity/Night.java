/*
 * Pairs an int option id with its night text. The text is a String, so it must be parsed before
 * use as a count.
 */
package net.solroto.clickcat.entity;

/**
 * 最少入住晚数；id 为选项 1-5 (5 为手动输入)
 */
public class Night {
    private int id;
    private String night;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNight() {
        return night;
    }

    public void setNight(String night) {
        this.night = night;
    }
}
