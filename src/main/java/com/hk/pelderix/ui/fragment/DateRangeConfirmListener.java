/*
 * Checks the two dates in the date-range dialog. When both are present and in order, it opens
 * OrderSelectActivity with them as extras and closes the dialog. It reaches the fragment through
 * the DateRangeDialogListener that created it, whose owner field holds the OrderTabFragment.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.ui.activity.OrderSelectActivity;
import com.hk.pelderix.ui.dialog.ConfirmDialog;
import com.hk.pelderix.ui.dialog.ConfirmListener;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.ToastUtils;

final class DateRangeConfirmListener implements ConfirmListener {

    private DateRangeDialogListener owner;
    private TextView tv_start;
    private TextView tv_end;

    DateRangeConfirmListener(DateRangeDialogListener owner1, TextView tv_start1, TextView tv_end1) {
        owner = owner1;
        tv_start = tv_start1;
        tv_end = tv_end1;

    }

    @Override
    public final void onButtonClick(ConfirmDialog dialog) {
        // If either field is blank, the dialog stays open and no message is shown.
        if (TextUtils.isEmpty(tv_start.getText().toString()) || TextUtils.isEmpty(tv_end.getText().toString())) {
            return;
        }
        // Both strings are parsed with the yyyy/MM/dd pattern that DatePickerListener writes, so
        // an equal start and end passes this check.
        if (CommonUtils.parseTime(tv_start.getText().toString(), "yyyy/MM/dd")
                > CommonUtils.parseTime(tv_end.getText().toString(), "yyyy/MM/dd")) {
            ToastUtils.makeText(owner.owner.getContext(), "开始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent orderInfoSelect = new Intent(owner.owner.getActivity(), OrderSelectActivity.class);
        // The extras hold the display text, not parsed times; OrderPagerFragment reads its
        // arguments under these same two keys and parses them with the same pattern.
        orderInfoSelect.putExtra("starttime", tv_start.getText().toString());
        orderInfoSelect.putExtra("endTime", tv_end.getText().toString());
        owner.owner.startActivity(orderInfoSelect);
        dialog.dismiss();

    }
}
