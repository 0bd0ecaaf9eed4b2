/*
 * Base class for the promotion setup views. It holds the promotion type, the bound goods and its
 * list position, and start and end time fields that open a date-time picker on click. It also owns
 * a lazily created loading dialog and validateTime, which parses both fields into startTime and
 * endTime. Subclasses find their own views in bindViews, which onFinishInflate calls, and refresh
 * them in updateViews, which bindGoods calls. bindGoods must run after inflation because it uses
 * the time views.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hk.pelderix.MyApplication;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.Goods;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.DateTimePickerPopup;
import com.hk.pelderix.util.ToastUtils;

/**
 * 促销设置对话框的基类View，规定了必要的方法
 */
public abstract class SaleDialogBaseView extends LinearLayout implements View.OnClickListener {

	public SaleDialogBaseView(Context context) {
		super(context);
	}

	public SaleDialogBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SaleDialogBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 绑定所有Views
	 */
	protected abstract void bindViews();

	/**
	 * 更新视图
	 */
	protected abstract void updateViews();

	/**
	 * 促销类型，1:一买一送一, 2:第二件促销, 3:限时购
	 */
	protected int type;
	/**
	 * 绑定的商品
	 */
	protected Goods goods;
	/**
	 * The item's position, which the result callbacks pass on in SaleGoodsModifyEvent.
	 */
	protected int position;

	public final void setType(int type) {
		this.type = type;
	}

	public final void bindGoods(int position, Goods goods) {
		this.position = position;
		this.goods = goods;

		// Stored times are numeric strings. Empty or "0" means no time and leaves the field's
		// existing text.
		if (!TextUtils.isEmpty(goods.league_promotion_startime) && !goods.league_promotion_startime.equals("0"))
			startTimeView.setText(CommonUtils.formatTime(Long.parseLong(goods.league_promotion_startime), "yyyy/MM/dd HH:mm"));
		if (!TextUtils.isEmpty(goods.league_promotion_endtime) && !goods.league_promotion_endtime.equals("0"))
			endTimeView.setText(CommonUtils.formatTime(Long.parseLong(goods.league_promotion_endtime), "yyyy/MM/dd HH:mm"));
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);

		updateViews();
		invalidate();
	}

	/**
	 * 加载对话框
	 */
	private LoadingDialog loadingDialog;

	protected final void showLoading() {
		// The dialog is created once per view and reused; the isShowing check stops a second call
		// from showing it again.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getContext());
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	/**
	 * 隐藏加载对话框
	 */
	protected final void hideLoading() {
		// Does nothing if showLoading never ran.
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}


	protected final boolean validateTime() {
		// Sets startTime and endTime as a side effect, which subclasses and callbacks read after a
		// true result. Times are compared against the clock in seconds: at 1,000,000 s, any start
		// below 999,880 is rejected. A start of 0 fails this first check and gets the before-now
		// message. An end equal to the start passes.
		startTime = CommonUtils.parseTime(startTimeView.getText().toString(), "yyyy/MM/dd HH:mm");
		// 允许设置2分钟前，误差
		if (startTime < System.currentTimeMillis() / 1000 - 120) {
			ToastUtils.makeText(getContext(), R.string.error_start_time_before, Toast.LENGTH_LONG).show();
		}
		else {
			endTime = CommonUtils.parseTime(endTimeView.getText().toString(), "yyyy/MM/dd HH:mm");

			if (startTime == 0 || endTime == 0) {
				ToastUtils.makeText(getContext(), R.string.error_incorrect_time, Toast.LENGTH_LONG).show();
			}
			else if (startTime > endTime) {
				ToastUtils.makeText(getContext(), R.string.error_start_after_end, Toast.LENGTH_LONG).show();
			}
			else {
				return true;
			}
		}
		return false;
	}

	protected long startTime;
	protected long endTime;
	/**
	 * 控制时间选择的TextView
	 */
	protected TextView startTimeView;
	protected TextView endTimeView;

	@Override
	public void onClick(View v) {
		if (v == startTimeView) {
			// The picker is anchored to the field and seeded with the field's current text.
			new DateTimePickerPopup(MyApplication.getInstance().getCurrentActivity(), startTimeView.getText().toString()).show(startTimeView);
		}
		else if (v == endTimeView) {
			new DateTimePickerPopup(MyApplication.getInstance().getCurrentActivity(), endTimeView.getText().toString()).show(endTimeView);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Subclass views are bound before the shared time fields are looked up.
		bindViews();

		startTimeView = (TextView) findViewById(R.id.start_time);
		endTimeView = (TextView) findViewById(R.id.end_time);
	}
}
