package net.solroto.clickcat.entity;

/**
 * 房源位置，传给地图页显示（地址及经纬度，同 AddressLocation）
 */
public class HouseLocation extends AddressLocation {
}
