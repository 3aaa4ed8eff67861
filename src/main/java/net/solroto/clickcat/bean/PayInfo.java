package net.solroto.clickcat.bean;

/**
 * 创建支付返回的信息
 */
public class PayInfo {

}
