package net.solroto.clickcat.utils;

/**
 * EventBus event carrying a number that tells the receivers what changed (20: a follow changed).
 */
public class EventTypeNumber {

    private int number;

    public EventTypeNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
