/*
 * Pair of millisecond times. The no-arg constructor leaves both at 0, and nothing checks that end
 * is after start; for example, new SelectTime(0, 86_400_000) spans one day.
 */
package net.solroto.clickcat.entity;

/**
 * 选择的起止时间 (毫秒)
 */
public class SelectTime {
    private long startTime;
    private long endTime;

    public SelectTime() {
    }

    public SelectTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
