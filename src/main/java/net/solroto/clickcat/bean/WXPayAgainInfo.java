/*
 * Reuses WxOrderInfo.PayParamBean, so both responses are read with the same six accessors. The pay
 * field is null until set.
 */
package net.solroto.clickcat.bean;

/**
 * 再次支付 (微信)：pay 为微信支付参数，与下单时的 WxOrderInfo.PayParamBean 相同
 */
public class WXPayAgainInfo {
    private WxOrderInfo.PayParamBean pay;

    public WxOrderInfo.PayParamBean getPay() {
        return pay;
    }

    public void setPay(WxOrderInfo.PayParamBean pay) {
        this.pay = pay;
    }
}
