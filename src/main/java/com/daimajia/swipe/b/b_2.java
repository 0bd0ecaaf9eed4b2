package com.daimajia.swipe.b;

import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Open state is kept by position: the set b when d is mode b, otherwise the single int a, with -1
 * for none. Only the one matching d is read.
 */
public abstract class b_2 implements com.daimajia.swipe.c.a_2 {

    //the adapter of BaseAdapter
    private BaseAdapter e;

    //now open mode
    int d= com.daimajia.swipe.d.a_2.a;

    //current open position in Single open mode
    protected int a=-1;

    //current open position set in Multiple open mode
    protected Set<Integer> b=new HashSet<Integer>();

    //store all swipe layouts
    protected Set<SwipeLayout> c=new HashSet<SwipeLayout>();

    /**
     * @param adapter : the adapter, should implement SwipeAdapterInterface
     */
    public b_2(BaseAdapter adapter){
        if (adapter==null){
                throw new IllegalArgumentException("Adapter can not be null");
        }
        if (!(adapter instanceof com.daimajia.swipe.c.a_2)){
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        }
        this.e=adapter;

    }

    //public interface : open a item
    public final void c(int position) {
        // Repeated opens in set mode add nothing. notifyDataSetChanged re-runs getView so layouts
        // match the new state.
        if (d==com.daimajia.swipe.d.a_2.b) {
            if (!b.contains(position)){
                b.add(position);
            }
        }else{
            a=position;
        }
        if (e!=null){
            e.notifyDataSetChanged();
        }
    }


    //close a item
    public final void d(int position) {

        // In single mode, closing a position that is not the open one changes nothing.
        if (d==com.daimajia.swipe.d.a_2.b){
            b.remove(position);
        }else if(a==position){
            a=-1;
        }

        if (e!=null){
            e.notifyDataSetChanged();
        }
    }

    //close  all items
    public final void a() {
        //clear position list
        if (d==com.daimajia.swipe.d.a_2.b){
            b.clear();
        }else{
            a=-1;
        }

        //close all layouts
        for (SwipeLayout layout:c){
            layout.e();
        }
    }


    /**
     * Changing mode drops all open positions and forgets tracked layouts without closing them;
     * layouts are tracked again only as new row views are created.
     */
    public final void a(int mode) {
        this.d=mode;
        b.clear();
        c.clear();
        a=-1;
    }

    public final boolean e(int position) {
        if (d==com.daimajia.swipe.d.a_2.b){
            return  b.contains(position);
        }else{
            return a==position;
        }
    }

    public final int b(int position){
        // Every position maps to the same layout id; -1 is returned only without an adapter, which
        // the constructor rules out.
        return e!=null ? 2131558665 : -1;
    }


    /**
     * Closes every tracked layout except the given one.
     */
    public final void a(SwipeLayout layout){
        for (SwipeLayout item:c){
            if (item!=layout){
                item.e();
            }
        }
    }

}
