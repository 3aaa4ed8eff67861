package net.solroto.clickcat.bean;

/**
 *  订单信息
 */
public class OrderInfo {

}
