/*
 * Integer codes for goods listing states and shipping kinds. The values are not contiguous (0, 1,
 * 5, 7, 8, 9, 10, 11), so compare against the named constants, not ranges.
 */
package com.hk.pelderix.entity.constant;

public class GoodsType
{
    //全部的状态
    public static final int GOODS_TYPE_ALL = 0;
    //上架的状态
    public static final int GOODS_TYPE_ONLINE = 1;
    //上架审核的状态
    public static final int GOODS_TYPE_ONLINE_CHECKING = 7;
    //上架审核不通过的状态
    public static final int GOODS_TYPE_ONLINE_NO_PASS = 8;
    //下架的状态
    public static final int GOODS_TYPE_OFFLINE = 11;
    //出售中的状态
    public static final int GOODS_TYPE_SALE = 5;
    //免运费的商品
    public static final int GOODS_TYPE_FREE_CARRIAGE = 9;
    //正常的商品
    public static final int GOODS_TYPE_NORMAL_CARRIAGE = 10;
}
