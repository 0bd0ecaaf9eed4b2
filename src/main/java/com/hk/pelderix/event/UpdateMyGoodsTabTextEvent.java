package com.hk.pelderix.event;

/**
 * description    修改我的商品中各类型标签的文本显示
 */
public class UpdateMyGoodsTabTextEvent
{
    public int type = 0;
    public int totalCount = 0;

    /**
     * @param type       GoodsType
     * @param totalCount 总数
     */
    public UpdateMyGoodsTabTextEvent(int type, int totalCount)
    {
        // type should be a GoodsType constant; totalCount is shown as given.
        this.type = type;
        this.totalCount = totalCount;
    }
}
