/*
 * Handles the server reply to an identity verification request from SetIdentityActivity. Either
 * outcome closes the activity's loading dialog. On an accepted reply the activity finishes, and
 * when formPage is 4 it first returns an IdentityStatus holding the submitted name and number as
 * its result.
 */
package com.hk.pelderix.ui.activity;

import android.app.Activity;

import cz.msebera.android.httpclient.Header;

import com.hk.pelderix.entity.IdentityStatus;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.ApiCallback;
import com.hk.pelderix.util.JsonParser;

final class IdentityAuthCallback extends ApiCallback
{
    private SetIdentityActivity activity;
    /**
     * Kept from the request so the returned status can be built locally rather than read back from
     * the reply.
     */
    private String realName;
    private String identityNumber;

    IdentityAuthCallback(SetIdentityActivity activity, String realName, String identityNumber)
    {
        this.activity = activity;
        this.realName = realName;
        this.identityNumber = identityNumber;
    }


    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        super.onSuccess(statusCode, headers, bytes);
        // The reply body is only used to tell success apart. The IdentityStatus sent back is built
        // from the values this callback was created with.
        SimpleResult1 response = JsonParser.getInstance().parse(bytes, SimpleResult1.class);

        activity.loadingDialog.dismiss();

        if (isSuccess(response, activity))
        {


            // Only formPage 4 sends data back. Any other value finishes without setting a result
            // here.
            switch (activity.formPage)
            {
                case 4:
                    IdentityStatus identityStatus = new IdentityStatus();

                    IdentityStatus.DataEntity identityData = new IdentityStatus.DataEntity();
                    identityData.member_realname = realName;
                    identityData.member_identity = identityNumber;
                    identityStatus.data = identityData;

                    // Written into the activity's own intent, which is then passed to setResult,
                    // so any extras that intent already holds go back too.
                    activity.intent.putExtra("identity_status", identityStatus);
                    activity.setResult(Activity.RESULT_OK, activity.intent);
                    break;
            }

            activity.finish();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable)
    {
        super.onFailure(statusCode, headers, bytes, throwable);
        activity.loadingDialog.dismiss();
    }
}
