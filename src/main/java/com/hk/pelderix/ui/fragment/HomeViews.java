/*
 * Holds the home screen's widget references. HomeFragment assigns them in onViewCreated and
 * attaches its click listener to the buttons. HomeDataCallback writes the loaded figures, rich
 * goods and notice into them, so they must be set before a load completes.
 */
package com.hk.pelderix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.ui.widget.WaveView;

final class HomeViews {
    TextView todayDistributionAmountText;
    TextView allDistributionText;
    View storeClickButton;
    View todayIncomeButton;
    View todayOrdersButton;
    TextView rebateAmountText;
    TextView noticeText;
    View noticeCloseButton;
    View shopPointButton;
    View richProductButton;
    WaveView waveView;
    TextView todayAmountText;
    TextView todayOrderNumText;
    View signOrderButton;
    View marketingButton;
    TextView allAmountText;
    View noticeView;
    TextView predepositText;
    TextView todayIncomeText;
    LinearLayout richGoodsContainer;
    View monthIncomeButton;
    View withdrawButton;
    TextView storeClickCountText;
}
