/*
 * Carries changed listing values for an online goods item: price, c_name and stock count. The
 * three-argument constructor leaves goodsSize null; the four-argument one also sets the
 * specification string.
 */
package com.hk.pelderix.event;

public class OnlineGoodsChangeEvent
{
    public float price = 0.0f;
    public String c_name = "";
    public int goods_storage = 0;//商品库存数量
    public String goodsSize;//商品的规格

    public OnlineGoodsChangeEvent(float price, String c_name, int goods_storage)
    {
        this.price = price;
        this.c_name = c_name;
        this.goods_storage = goods_storage;
    }

    public OnlineGoodsChangeEvent(float price, String c_name, int goods_storage, String goodsSize)
    {
        this.price = price;
        this.c_name = c_name;
        this.goods_storage = goods_storage;
        this.goodsSize = goodsSize;
    }
}
