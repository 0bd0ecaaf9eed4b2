/*
 * Carries the withdrawn amount and the balance left afterwards, both as floats. The constructor
 * stores the two values as given.
 */
package com.hk.pelderix.event;

/**
 * 提现成功后，EventBus的发送消息.
 */
public class WithdrawSuccessEvent
{
    /**
     * 提现的数量
     */
    public float withDrawAmount = 0.0f;
    /**
     * 提现后剩余的金额
     */
    public float newRemainAmount = 0.0f;

    public WithdrawSuccessEvent(float withdraw, float remain)
    {
        withDrawAmount = withdraw;
        newRemainAmount = remain;
    }
}
