/*
 * Binds swipe rows of a list adapter to the shared open-state bookkeeping inherited from b_2. For
 * a fresh row view, a(View,int) attaches a d_2 and a c_2 to the row's SwipeLayout, stores both in
 * an e tag and adds the layout to the tracked set c. For a recycled row, b(View,int) only moves
 * those same listeners to the new position.
 */
package com.daimajia.swipe.b;

import android.view.View;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

/**
 * A Helper class for implement Swipe layout in List Adapter
 */
public final class a_2 extends b_2{

    /**
     * constructor
     * @param adapter : the adapter should implement SwipeAdapterInterface
     */
    public a_2(BaseAdapter adapter)
    {
        super(adapter);
    }

    public final void a(View target, int position){

        int swipeLayoutId=b(position);

        c_2 positionListener=new c_2(this,position);

        // The view id comes from b(position), and the same id is used as the tag key, so the
        // lookup and the tag stay paired.
        SwipeLayout swipeLayout=(SwipeLayout)target.findViewById(swipeLayoutId);
        if (swipeLayout==null){
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }

        d_2 swipeListener=new d_2(this,position);
        // Both listeners keep this position until b(View,int) rebinds them when the row is
        // recycled.
        swipeLayout.a(swipeListener);
        swipeLayout.a(positionListener);

        // Keeping the listeners in the tag lets a recycled view reach them again without creating
        // new ones.
        e swipeTag=new e(this,position,swipeListener,positionListener);
        swipeLayout.setTag(swipeLayoutId,swipeTag);
        c.add(swipeLayout);
    }

    /**
     * Requires that a(View,int) ran on this view first; otherwise the tag is null and the cast
     * result fails at the next dereference.
     */
    public final void b(View target,int position){
        int swipeLayoutId=b(position);

        SwipeLayout swipeLayout=(SwipeLayout)target.findViewById(swipeLayoutId);
        if (swipeLayout==null){
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }

        e swipeTag=(e)swipeLayout.getTag(swipeLayoutId);

        swipeTag.b.a(position);
        swipeTag.a.a(position);
    }
}
