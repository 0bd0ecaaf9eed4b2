/*
 * Argument-free callback; WeixinShareListener invokes it in place of sharing.
 */
package com.hk.pelderix.util;

public interface OnCompleteListener {
   void onComplete();
}
