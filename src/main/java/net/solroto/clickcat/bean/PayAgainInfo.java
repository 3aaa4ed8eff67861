/*
 * Holds one pay string, which is stored and returned exactly as given, with no parsing or checks.
 */
package net.solroto.clickcat.bean;

/**
 * 再次支付 (支付宝)：pay 为支付参数串
 */
public class PayAgainInfo {
    private String pay;

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
