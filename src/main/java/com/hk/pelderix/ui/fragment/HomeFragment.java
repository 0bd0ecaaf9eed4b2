/*
 * Shows the seller home dashboard and routes its buttons to other screens. loadData requests data
 * when the activity is created and again when the page becomes visible after that.
 * HomeDataCallback fills the views and toggles loadingData, which stops a second request from
 * starting while one is running. WithdrawSuccessEvent from EventBus updates the balance between
 * loads; the registration made in onCreate is undone in onDestroy. The notice close button saves
 * the shown notice in the default SharedPreferences, so HomeDataCallback can hide it on later
 * loads.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SystemMsgListItem;
import com.hk.pelderix.event.WithdrawSuccessEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.activity.IncomeChartActivity;
import com.hk.pelderix.ui.activity.MarketingCheatsListActivity;
import com.hk.pelderix.ui.activity.RichProductListActivity;
import com.hk.pelderix.ui.activity.ShopPointActivity;
import com.hk.pelderix.ui.activity.SignOrderActivity;
import com.hk.pelderix.ui.activity.SystemMsgDetailsActivity;
import com.hk.pelderix.ui.activity.TodayOrdersActivity;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.ui.widget.WaveColors;
import com.hk.pelderix.ui.widget.WaveAnimator;
import com.hk.pelderix.ui.widget.WaveView;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.StatusBarManager;

import de.greenrobot.event.EventBus;

public final class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Widget holder, filled in onViewCreated and written by HomeDataCallback.
     */
    HomeViews views = new HomeViews();
    /**
     * Created in onViewCreated; HomeDataCallback shows it when a request starts and dismisses it
     * on finish or cancel.
     */
    LoadingDialog loadingDialog5;
    /**
     * True while a home request is running; HomeDataCallback sets and clears it.
     */
    boolean loadingData = false;
    /**
     * Stays -1 until home data arrives; onClick adds the order count to TodayOrdersActivity only
     * when it is 0 or more.
     */
    int todayOrderNum = -1;
    /**
     * Built around the wave view in onViewCreated; onResume and onPause call into it.
     */
    private WaveAnimator waveAnimator;

    /**
     * Ignores the call while loadingData is true, so several visibility changes during one load
     * send one request.
     */
    private void loadData() {
        if (loadingData) {
            Logger.debug(getLogTag(), "loading data already");
        } else {
            StoreApi.getHomeV12(new HomeDataCallback(this));
        }
    }

    /**
     * flag goes out as EXTRA_TYPE and isIncome as EXTRA_VALUE_FLOAT. The buttons below pass 1 for
     * month income, 0 for today income, 3 for withdraw, and 4 with false for store clicks.
     */
    private void openIncomeChart(int flag, boolean isIncome) {
        Intent intent = new Intent(getActivity(), IncomeChartActivity.class);
        intent.putExtra("EXTRA_TYPE", flag);
        intent.putExtra("EXTRA_VALUE_FLOAT", isIncome);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load; setUserVisibleHint also loads, but only once activityCreated is true.
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_order_view:
                startActivity(new Intent(getActivity(), SignOrderActivity.class));
                break;
            case R.id.notice_view:
                // Builds a read message item from the shown notice text so that
                // SystemMsgDetailsActivity can display it.
                SystemMsgListItem.DataEntity msgItem = new SystemMsgListItem.DataEntity();
                msgItem.read_state = 1;
                msgItem.sm_content = views.noticeText.getText().toString();
                Intent intent = new Intent(getActivity(), SystemMsgDetailsActivity.class);
                intent.putExtra("system_msg_item", msgItem);
                startActivity(intent);
                break;
            case R.id.close_button:
                // Hides the banner and stores its text as latest_read_notice, which
                // HomeDataCallback compares against on later loads.
                views.noticeView.setVisibility(View.GONE);
                String notice = views.noticeText.getText().toString();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                preferences.edit().putString("latest_read_notice", notice).apply();
                break;
            case R.id.shop_point_button:
                startActivity(new Intent(getActivity(), ShopPointActivity.class));
                break;
            case R.id.month_income_button:
                openIncomeChart(1, true);
                break;
            case R.id.today_income_button:
                openIncomeChart(0, true);
                break;
            case R.id.today_orders_button:
                Intent ordersIntent = new Intent(getActivity(), TodayOrdersActivity.class);
                // The order count and a page index of -2 are sent only after home data has set
                // todayOrderNum.
                if (todayOrderNum >= 0) {
                    ordersIntent.putExtra("today_orders_count", todayOrderNum);
                    ordersIntent.putExtra("EXTRA_SWITCH_PAGE_INDEX", -2);
                }
                startActivity(ordersIntent);
                break;
            case R.id.marketing_button:
                startActivity(new Intent(getActivity(), MarketingCheatsListActivity.class));
                break;
            case R.id.withdraw_button:
                openIncomeChart(3, true);
                break;
            case R.id.rich_product_button:
                startActivity(new Intent(getActivity(), RichProductListActivity.class));
                break;
            case R.id.store_clicks_card:
                openIncomeChart(4, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so WithdrawSuccessEvent reaches this
        // fragment for its whole lifetime, not only while it is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread, so the balance text can be
     * set directly, with two decimals.
     */
    public void onEventMainThread(WithdrawSuccessEvent event) {
        views.predepositText.setText(CommonUtils.formatDecimal(event.newRemainAmount, 2));
    }


    @Override
    public void onPause() {
        super.onPause();
        waveAnimator.d();
    }

    @Override
    public void onResume() {
        super.onResume();
        waveAnimator.c();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(R.id.user_header);
        views.richGoodsContainer = (LinearLayout) findView(R.id.rich_goods_container);
        views.richProductButton = findView(R.id.rich_product_button);
        views.monthIncomeButton = findView(R.id.month_income_button);
        views.todayIncomeButton = findView(R.id.today_income_button);
        views.marketingButton = findView(R.id.marketing_button);
        views.shopPointButton = findView(R.id.shop_point_button);
        views.signOrderButton = findView(R.id.sign_order_view);

        views.todayAmountText = (TextView) findView(R.id.today_amount_text);
        views.todayDistributionAmountText = (TextView) findView(R.id.today_distribution_amount_text);
        views.todayOrderNumText = (TextView) findView(R.id.today_order_num_text);
        views.todayIncomeText = (TextView) findView(R.id.today_income_text);
        views.predepositText = (TextView) findView(R.id.predeposit_text);
        views.allAmountText = (TextView) findView(R.id.all_amount_text);
        views.allDistributionText = (TextView) findView(R.id.all_distribution_text);
        views.noticeCloseButton = findView(R.id.close_button);
        views.noticeView = findView(R.id.notice_view);
        views.noticeText = (TextView) findView(R.id.notice_text);
        views.todayOrdersButton = findView(R.id.today_orders_button);
        views.waveView = (WaveView) findView(R.id.waves_view);
        views.withdrawButton = findView(R.id.withdraw_button);
        views.storeClickButton = findView(R.id.store_clicks_card);
        views.rebateAmountText = (TextView) findView(R.id.rebate_amount_text);
        views.storeClickCountText = (TextView) findView(R.id.store_click_count_text);

        // Must exist before onActivityCreated calls loadData, because HomeDataCallback shows the
        // dialog when the request starts.
        loadingDialog5 = new LoadingDialog(getActivity());

        views.noticeView.setOnClickListener(this);
        views.shopPointButton.setOnClickListener(this);
        views.todayOrdersButton.setOnClickListener(this);
        views.signOrderButton.setOnClickListener(this);
        views.richProductButton.setOnClickListener(this);
        views.monthIncomeButton.setOnClickListener(this);
        views.todayIncomeButton.setOnClickListener(this);
        views.noticeCloseButton.setOnClickListener(this);
        views.marketingButton.setOnClickListener(this);
        views.withdrawButton.setOnClickListener(this);
        views.storeClickButton.setOnClickListener(this);

        ((TextView) findView(R.id.title_name_text)).setText(R.string.words_app_name);
        views.waveView.setBorder(0, 0);
        // Created once the wave view is found and before onResume uses it.
        waveAnimator = new WaveAnimator(views.waveView);
        views.waveView.setShape(WaveColors.SQUARE);

        // User type 2 hides the withdraw button with INVISIBLE, which keeps its layout space;
        // every other type shows it.
        if (LoginManager.getInstance().getUserType() == 2) {
            views.withdrawButton.setVisibility(View.INVISIBLE);
        } else {
            views.withdrawButton.setVisibility(View.VISIBLE);
        }
        // Tints the status bar pink and, on MIUI or Flyme, turns on that system's dark status bar
        // mode.
        StatusBarManager manager = new StatusBarManager(getActivity());
        manager.setStatusBarTintEnabled(true);
        manager.setStatusBarTintColor(getResources().getColor(R.color.pinks));
        if (CommonUtils.isMiui()) {
            StatusBarManager.setMiuiStatusBarDarkMode(getActivity(), true);
        } else if (CommonUtils.isFlyme()) {
            StatusBarManager.setFlymeStatusBarDarkMode(getActivity(), true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible once activityCreated is set; loadData drops
        // the call if a load is already running.
        if (activityCreated && isVisibleToUser) {
            loadData();
        }
    }
}
