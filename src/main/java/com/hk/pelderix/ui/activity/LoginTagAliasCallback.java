/*
 * Logs the result of registering the push alias and tags: code 0 counts as success and any other
 * code as failure. The activity passed in is not kept.
 */
package com.hk.pelderix.ui.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.hk.pelderix.util.Logger;

import java.util.Set;

final class LoginTagAliasCallback implements TagAliasCallback {

    LoginTagAliasCallback(LoginActivity loginActivity) {
    }

    @Override
    public final void gotResult(int i, String str, Set<String> set) {
        if (i == 0) {
            Logger.info("Register jpush alias and tags success! code =" + i);
        } else {
            Logger.info("Register jpush alias and tags failed! code =" + i);
        }
    }
}
