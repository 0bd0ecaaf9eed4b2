/*
 * Carries the requested commit action in commit_action: ACTION_COMMIT_FREE (0) or
 * ACTION_COMMIT_FREE_CANCLE (1).
 */
package com.hk.pelderix.event;

/**
 * 通知提交编辑的商品
 */
public class CommitEditGoodsEvent
{
    public static final int ACTION_COMMIT_FREE = 0;
    public static final int ACTION_COMMIT_FREE_CANCLE = 1;
    public int commit_action = 0;

    public CommitEditGoodsEvent(int action)
    {
        this.commit_action = action;
    }
}
