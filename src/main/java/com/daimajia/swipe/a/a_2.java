package com.daimajia.swipe.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter base whose rows keep their swipe open state by position in a helper, so recycled row
 * views show the state of the row they now hold.
 */
public abstract class a_2 extends BaseAdapter implements com.daimajia.swipe.c.a_2 {

    /**
     * The inner swipe helper
     */
    private com.daimajia.swipe.b.a_2 a = new com.daimajia.swipe.b.a_2(this);

    /**
     * fill data, find views here
     */
    public abstract void a(int position,View view);

    /**
     * create a new view ,bind swipe layout
     */
    public abstract View a(ViewGroup parent);


    /**
     * open the item at position
     *
     * @param position specific position
     */
    public final void a(int position) {
        a.c(position);
    }


    /**
     * close the item at position
     *
     * @param position specific position
     */
    public final void b(int position) {
        a.d(position);
    }

    /**
     * close all items
     */
    public final void b_() {
        a.a();
    }

    /**
     * set the open mode
     */
    public final void c(int mode) {
        a.a(mode);
    }

    @Override
    public final View getView(int position,View view,ViewGroup parent){
        // A new view gets new listeners and a tag; a recycled view keeps its listeners, which are
        // only moved to the new position.
        if (view==null){
            view=a(parent);
            a.a(view,position);
        }else {
            a.b(view, position);
        }

        // Runs after the swipe binding, for both new and recycled views.
        a(position,view);

        return view;
    }
}
