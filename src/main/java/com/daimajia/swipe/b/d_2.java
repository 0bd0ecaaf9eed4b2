/*
 * Keeps b_2's open positions in step with user swipes for one bound position. In the mode that
 * uses the set b, it adds or removes the position there. In the other mode, it writes the single
 * field a and asks b_2 to close every other tracked layout.
 */
package com.daimajia.swipe.b;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SwipeListener;

//simple swipe listener,  binding position
final class d_2 extends SwipeListener{

        private b_2 b;
        private int a;

        d_2(b_2 manager,int position){
            this.b=manager;
            this.a=position;
        }

    @Override
    public final void a() {
        if (b.d==com.daimajia.swipe.d.a_2.b){
            b.b.remove(a);
        }else {
            b.a=-1;
        }
    }

    //set position
    public final void a(int position){
        this.a=position;
    }

    @Override
        public final void a(SwipeLayout layout) {
        // Only in single mode does this close the other layouts.
        if (b.d==com.daimajia.swipe.d.a_2.a){
                b.a(layout);
            }
        }

        @Override
        public final void b(SwipeLayout layout) {
            if (b.d==com.daimajia.swipe.d.a_2.b){
                b.b.add(a);
            }else {
                b.a(layout);
                // This runs after the others are closed, so at most one position stays recorded as
                // open.
                b.a=a;
            }
        }

}
