/*
 * Holds one bill entry: a fuhao string, an order number, the amount as a double, a name, the order
 * time as a long and a status string. All have plain accessors and none are checked.
 */
package net.solroto.clickcat.entity;

/**
 *  账单记录
 */

public class MyBills {

    private String fuhao;
    private String indentNum;
    private double pay;
    private String name;
    /**
     * orderTime reads 0 when never set; no unit is shown here.
     */
    private long orderTime;
    private String statuss;

    public String getFuhao() {
        return fuhao;
    }

    public void setFuhao(String fuhao) {
        this.fuhao = fuhao;
    }

    public String getStatuss() {
        return statuss;
    }

    public void setStatuss(String statuss) {
        this.statuss = statuss;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public String getIndentNum() {
        return indentNum;
    }

    public void setIndentNum(String indentNum) {
        this.indentNum = indentNum;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
