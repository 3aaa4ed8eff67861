/*
 * Holds an order number plus a nested PayParamBean with six string fields. Every value is plain
 * text with no validation: timestamp is a String rather than a number, and sign is stored exactly
 * as received. WXPayAgainInfo reuses the nested bean.
 */
package net.solroto.clickcat.bean;

/**
 * 微信下单返回的支付参数 (与 AlieOrderInfo 对应，payParam 为对象)
 */
public class WxOrderInfo {
    private String orderNo;
    /**
     * Null when not set; getPayParam does not create one.
     */
    private PayParamBean payParam;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    public void setPayParam(PayParamBean payParam) {
        this.payParam = payParam;
    }

    /**
     * 微信 PayReq 所需的六个参数
     */
    public static class PayParamBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, so the value passes through unchanged, with no numeric conversion or
         * rounding.
         */
        private String timestamp;
        /**
         * Stored as given and never computed here, so changing any of the other five fields does
         * not update it.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
