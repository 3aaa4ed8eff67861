/*
 * Wraps one int status; an unset value reads 0.
 */
package net.solroto.clickcat.entity;

/**
 * 手机号检查结果
 */
public class Status {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
