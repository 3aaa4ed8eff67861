package net.solroto.clickcat.entity;

/**
 * 临时订单缓存
 */
public class TempOrderData {
}
