/*
 * Carries a single count, addCount, which the constructor sets.
 */
package com.hk.pelderix.event;

public class AddBankCarSuccessEvent
{
    public int addCount = 0;

    public AddBankCarSuccessEvent(int addCount)
    {
        this.addCount = addCount;
    }
}
