/*
 * On a click, inflates the view_date_chooser layout, whose start and end TextViews each open a
 * date picker when tapped. It wraps that layout in a confirm dialog, with DateRangeConfirmListener
 * on the neutral button. The owner field is package-visible so the start, end and confirm
 * listeners can use the OrderTabFragment's context and start activities through it.
 */
package com.hk.pelderix.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.dialog.ConfirmDialog;
import com.hk.pelderix.ui.dialog.ConfirmDialogBuilder;

final class DateRangeDialogListener implements View.OnClickListener {


    DateRangeDialogListener(OrderTabFragment owner1) {
        owner = owner1;
    }

    @Override
    public final void onClick(View v) {
            View view_dialog = LayoutInflater.from(owner.getContext()).inflate(R.layout.view_date_chooser, null);
            final TextView tv_start = (TextView) view_dialog.findViewById(R.id.tv_start_data);
            final TextView tv_end = (TextView) view_dialog.findViewById(R.id.tv_end_data);
            tv_start.setOnClickListener(new StartDateClickListener(this, tv_start));
            tv_end.setOnClickListener(new EndDateClickListener(this, tv_end));
        ConfirmDialog orderDialog = new ConfirmDialogBuilder()
                .setTitle(owner.getContext().getString(R.string.select_order_date))
                .setCustomView(view_dialog)
                .setThirdButtonEnabled(true)
                .setNeutralListener(new DateRangeConfirmListener(this, tv_start, tv_end)).build();
        // The child fragment manager ties the dialog to OrderTabFragment, and the tag is this
        // listener's simple class name.
        orderDialog.show(owner.getChildFragmentManager(), getClass().getSimpleName());
    }
    final OrderTabFragment owner;
}
