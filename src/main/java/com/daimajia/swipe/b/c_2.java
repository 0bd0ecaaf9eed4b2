package com.daimajia.swipe.b;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.f;

//binds the open state of its position to the swipe layout
final class c_2 implements f {

    private b_2 b;

    private int a;


    c_2(b_2 manager,int position){
        this.b=manager;
        this.a=position;
    }


    public final void a(int position){
        this.a=position;
    }

    /**
     * Snaps the layout to the stored state of its current position, with no animation.
     */
    @Override
    public final void a(SwipeLayout layout) {
        if (b.e(a)){
            layout.a(false, false);
        }else{
            layout.b(false, false);
        }
    }
}
