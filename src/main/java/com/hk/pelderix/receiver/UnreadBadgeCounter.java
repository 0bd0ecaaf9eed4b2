/*
 * Holds a plain integer counter that can be read, set or reset to zero. Separately, it starts a
 * my-info request whose response UserTypeCallback handles. The constructor ignores its container
 * argument.
 */
package com.hk.pelderix.receiver;

import android.content.Context;
import android.view.ViewGroup;

import com.hk.pelderix.net.StoreApi;

public class UnreadBadgeCounter
{
    private int count;

    public UnreadBadgeCounter(ViewGroup container)
    {
    }

    public static void requestUserType(Context context)
    {
        StoreApi.getMyInfo(new UserTypeCallback(context));
    }

    public int getCount()
    {
        return count;
    }


    public void setCount(int count)
    {
        this.count = count;
    }

    public void resetCount()
    {
        this.count = 0;
    }

}
