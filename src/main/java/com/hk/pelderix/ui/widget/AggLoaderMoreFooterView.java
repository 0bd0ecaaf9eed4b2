/*
 * Footer for a load-more list that shows a label and a progress indicator in a fixed-height
 * container. Each state method first restores the container's height and visibility and then sets
 * the label. The two-flag a method hides the container again, collapsing it to zero height unless
 * the error flag is set. Texts and height are read from resources once, at construction.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hk.pelderix.R;

public class AggLoaderMoreFooterView extends RelativeLayout implements com.avatarqing.lib.loadmore.h {

	private String noMoreText;
	private String loadingText;
	private String emptyText;

	private ViewGroup container;
	private View progressView;
	private TextView label;

	private int containerHeight = 0;

	public AggLoaderMoreFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public AggLoaderMoreFooterView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		Resources res = getResources();
		emptyText = res.getString(R.string.load_empty);
		noMoreText = res.getString(R.string.load_finish);
		loadingText = res.getString(R.string.loading);
		containerHeight = res.getDimensionPixelSize(R.dimen.loader_more_footer_height);

		// Inflated without a parent, so the layout's root params are dropped and replaced by the
		// full-width, fixed-height params added below.
		container = (ViewGroup) LayoutInflater.from(getContext()).inflate(
				R.layout.ptr_footer_loadmore, null);

		LayoutParams p =
				new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
						containerHeight);
		addView(container, p);

		progressView = findViewById(R.id.progressView);
		label = (TextView) findViewById(R.id.label);
		// Starts invisible but still takes up its height until a state method runs.
		container.setVisibility(View.INVISIBLE);
	}

	private void showContainer() {
		container.setVisibility(View.VISIBLE);
		// Height has to be restored because the two-flag a method may have set it to zero.
		container.getLayoutParams().height = containerHeight;
		container.requestLayout();
	}

	@Override
	public final void a() {
		showContainer();
		label.setVisibility(VISIBLE);
		progressView.setVisibility(VISIBLE);
		label.setText(loadingText);
	}

	@Override
	public final void b() {
		showContainer();
		label.setVisibility(VISIBLE);
		progressView.setVisibility(INVISIBLE);
		label.setText(noMoreText);
	}

	@Override
	public final void a(boolean empty, boolean error) {
		if (!error) {
			container.setVisibility(View.INVISIBLE);
			container.getLayoutParams().height = 0;
			container.requestLayout();
		} else {
			container.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void a(String emptyText1) {
		showContainer();
		label.setVisibility(VISIBLE);
		progressView.setVisibility(INVISIBLE);
		// A null or empty argument falls back to the empty text from resources.
		String text = TextUtils.isEmpty(emptyText1) ? emptyText : emptyText1;
		label.setText(text);
	}

}
