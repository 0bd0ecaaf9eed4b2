package com.daimajia.swipe.b;

//swipe tag: a plain holder of the two listeners of a layout, without getter and setter.
final class e{
        /**
         * Set as the layout's tag under its id; manager and pos are not kept.
         */
        d_2 b;
        c_2 a;

        e(b_2 manager,int pos,d_2 listener,c_2 pListener ){
                b=listener;
                a=pListener;
        }

}
