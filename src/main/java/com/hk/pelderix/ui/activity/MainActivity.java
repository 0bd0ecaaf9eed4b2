/*
 * Main tabbed screen. It builds a bottom bar with one equally weighted tab per entry in tabNames
 * and swaps page fragments in R.id.rl_main_container through showPage, which keeps every opened
 * page in the FragmentManager and hides the rest. currentIndex holds the shown tab and gates both
 * showPage and the order badge reset. The starting page depends on user type, and EXTRA_PAGE_INDEX
 * in the launching or a later intent can override it. The screen also listens on EventBus for
 * new-order events to refresh the badge, checks for updates at start and shows a one-time push
 * intro dialog.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.event.NewOrderComingEvent;
import com.hk.pelderix.ui.dialog.MessageDialog;
import com.hk.pelderix.ui.dialog.MessageDialogBuilder;
import com.hk.pelderix.ui.fragment.GoodsFragment;
import com.hk.pelderix.ui.fragment.HomeFragment;
import com.hk.pelderix.ui.fragment.MyCenterFragment;
import com.hk.pelderix.ui.fragment.ShopHomeFragment;
import com.hk.pelderix.ui.fragment.OrderTabFragment;
import com.hk.pelderix.ui.fragment.SalesFragment;
import com.hk.pelderix.ui.fragment.ShopManageFragment;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.UpdateManager;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity2 {
    /**
     * Created in onCreate, asked to check for updates there, and detached in onDestroy.
     */
    private UpdateManager pushHelper;
    /**
     * One icon per tab position. The loop indexes this array with each tab index, so tabNames must
     * not have more than these five entries.
     */
    private int[] tabIcons = {R.drawable.icon_home, R.drawable.icon_shop_manage, R.drawable.icon_order,
            R.drawable.icon_goods, R.drawable.icon_my_store};
    private MainViewHolder tabViews = new MainViewHolder();
    /**
     * -1 means no page is shown yet, so the first showPage with a valid index always goes through.
     */
    int currentIndex = -1;
    private View.OnClickListener tabClickListener = new MainTabClickListener(this);
    MessageDialog guideDialog;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_main);
        tabViews.container = (LinearLayout) findViewCompat(R.id.ll_main_tab_container);

        String[] tabTexts = getResources().getStringArray(R.array.tabNames);
        int N = tabTexts.length;
        tabViews.tabIcons = new ImageView[N];
        tabViews.tabSelectedIcons = new ImageView[N];
        tabViews.tabTexts = new TextView[N];

        for (int i = 0; i < N; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.view_tab, tabViews.container, false);
            // Stores the position on each tab view under tag_index; every tab shares
            // tabClickListener, which receives the clicked view.
            tabView.setTag(R.id.tag_index, i);
            tabView.setOnClickListener(tabClickListener);
            tabViews.tabIcons[i] = (ImageView) findViewIn(tabView, R.id.iv_tab_icon);
            tabViews.tabSelectedIcons[i] = (ImageView) findViewIn(tabView, R.id.iv_tab_icon_selected);
            tabViews.tabTexts[i] = (TextView) findViewIn(tabView, R.id.tv_tab_label);
            tabViews.tabIcons[i].setImageResource(tabIcons[i]);
            tabViews.tabTexts[i].setText(tabTexts[i]);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            // Weight 1 with width 0 splits the container width evenly among visible tabs. Tabs set
            // to GONE take no share.
            layoutParams.weight = 1.0f;
            layoutParams.width = 0;
            tabViews.container.addView(tabView, layoutParams);
        }

        // User type 1 sees only the order tab (2) and tab 4, and starts on the order tab. Every
        // other type starts on tab 0.
        if (LoginManager.getInstance().getUserType() == 1) {
            tabViews.container.getChildAt(0).setVisibility(View.GONE);
            tabViews.container.getChildAt(1).setVisibility(View.GONE);
            tabViews.container.getChildAt(3).setVisibility(View.GONE);
        }

        updateOrderBadge();
        int userType = LoginManager.getInstance().getUserType();
        showPage(userType == 1 ? 2 : 0, null);

        // Applied after the default page, so EXTRA_PAGE_INDEX overrides it. An index equal to the
        // current one does nothing.
        handleIntent(getIntent());

        EventBus.getDefault().register(this);
        pushHelper = new UpdateManager(this);
        pushHelper.checkUpdate(true);
        // Shown while has_show_push_intro is false or absent. setCancelable(false) keeps back
        // presses and outside taps from closing it.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("has_show_push_intro", false)) {
            View pushIntro = LayoutInflater.from(this).inflate(R.layout.view_push_intro, null);
            Button knownButton = (Button) pushIntro.findViewById(R.id.btn_known);
            knownButton.setOnClickListener(new MainDismissListener(this));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            pushIntro.setLayoutParams(lp);
            guideDialog = new MessageDialogBuilder().setImageButtonVisible(true).setButtonsVisible(false)
                    .setAltPositiveTextRes(R.string.ok).setCustomView(pushIntro).build();
            guideDialog.setCancelable(false);
            guideDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a new intent reaches this existing instance, it switches page the same way onCreate
        // does.
        handleIntent(intent);
    }

    /**
     * The order tab's selected-icon view serves as the order badge: visible while the stored badge
     * count is above 0, gone otherwise.
     */
    void updateOrderBadge() {
        boolean showUnpaidOrder = CommonUtils.getBadgeCount(this) > 0;
        tabViews.tabSelectedIcons[2].setVisibility(showUnpaidOrder ? View.VISIBLE : View.GONE);
    }

    private void handleIntent(Intent intent) {
        // A missing extra yields -1, which is ignored.
        int index = intent.getIntExtra("EXTRA_PAGE_INDEX", -1);
        if (index >= 0) {
            showPage(index, null);
        }
    }

    /**
     * A tag such as "tab:2" lets showPage find each page again in the FragmentManager, including
     * pages it restores when the activity is recreated.
     */
    private static String tagFor(int index) {
        return "tab:" + index;
    }

    /**
     * Switches the visible page to index and moves the tab highlight. Out-of-range indexes only
     * log. Fragments are hidden, never removed, so each opened page keeps its state between
     * switches.
     */
    public final void showPage(int index, Bundle extras) {
        int N = tabViews.tabTexts.length;
        // The same index returns early, so tapping the current tab again does nothing.
        if (currentIndex == index) {
            Logger.debug(getPageName(), "page index is not changed, do nothing");
            return;
        }

        if (index >= 0 && index < N) {
            boolean validIndex = index >= 0 && index < N;

            if (validIndex) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                StringBuilder sb = new StringBuilder();

                // Example of a first switch from tab 0 to tab 2. At i=0, tab:0 exists and is
                // hidden. At i=1 there is nothing, so it is skipped. At i=2 there is nothing, so
                // an OrderTabFragment is added under tab:2. At i=3 and i=4 there is nothing, so
                // both are skipped.
                for (int i = 0; i < N; i++) {
                    // Step 1: get fragment from fragment manager via tag
                    Fragment fragment = fragmentManager.findFragmentByTag(tagFor(i));
                    boolean attached = fragment != null;

                    if (i == index) {
                        // Step 2: if fragment is not attached, create fragment instance
                        if (!attached) {
                            // Step 2.1: create fragment instance
                            switch (index) {
                                case 0: // 首页
                                    fragment = new HomeFragment();
                                    break;
                                case 1: // 管理店铺
                                    fragment = new ShopManageFragment();
                                    break;
                                case 2: // 订单
                                    fragment = new OrderTabFragment();
                                    break;
                                case 3: // 商品
                                    fragment = new GoodsFragment();
                                    break;
                                case 4: // 我的店铺
                                    // The tab 4 page is chosen by user type when it is first
                                    // created: 1 gives MyCenterFragment, 2 gives SalesFragment,
                                    // anything else gives ShopHomeFragment. After that, the page
                                    // found by tag is reused.
                                    if (LoginManager.getInstance().getUserType() == 1) {
                                        fragment = new MyCenterFragment();
                                    } else if (LoginManager.getInstance().getUserType() == 2) {
                                        fragment = new SalesFragment();
                                    } else {
                                        fragment = new ShopHomeFragment();
                                    }
                                    break;
                                default:
                                    Logger.debug(getPageName(), "unknown page index, do nothing");
                                    fragment = null;
                            }

                            // Step 2.2: attach fragment to fragment transaction manager
                            fragmentTransaction.add(R.id.rl_main_container, fragment, tagFor(index));
                            sb.append("add fragment " + fragment + " | hasCode:" + fragment.hashCode());
                            sb.append("\n");
                        } else {
                            // Step 3: if fragment is already attached, just make it visible
                            fragmentTransaction.show(fragment);
                            sb.append("show fragment " + fragment + " | hasCode:" + fragment.hashCode());
                            sb.append("\n");
                        }

                        // A fragment just passed to add is not added until the transaction runs,
                        // so newly created pages get their arguments set to null here. Shown pages
                        // keep theirs.
                        if (!fragment.isAdded()) {
                            fragment.setArguments(null);
                        }
                        // Menu visibility and the user-visible hint mark the target as the showing
                        // page; the hide branch clears both on the others.
                        fragment.setMenuVisibility(true);
                        fragment.setUserVisibleHint(true);
                    } else if (attached) {
                        // Step 4: if fragment is not target, just hide it
                        fragmentTransaction.hide(fragment);
                        fragment.setMenuVisibility(false);
                        fragment.setUserVisibleHint(false);
                        sb.append("hide fragment " + fragment + " | hasCode:" + fragment.hashCode());
                        sb.append("\n");
                    }
                }

                Logger.debug(getPageName(), sb.toString());
                // Step 5: commit fragment transaction
                fragmentTransaction.commit();
            } else {
                Logger.warn(getPageName(), "unknown page index");
            }

            // The previous highlight is cleared only when currentIndex is in range, which skips
            // the starting -1.
            boolean valid = currentIndex >= 0;
            valid &= currentIndex < N;
            if (valid) {
                tabViews.tabIcons[currentIndex].setSelected(false);
                tabViews.tabTexts[currentIndex].setSelected(false);
            }
            tabViews.tabIcons[index].setSelected(true);
            tabViews.tabTexts[index].setSelected(true);

            currentIndex = index;
        } else {
            Logger.debug(getPageName(), "page index does not exists");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pushHelper != null) {
            pushHelper.detachActivity();
        }
    }

    public void onEventMainThread(NewOrderComingEvent event) {
        // While the order tab is open, the stored count is reset to 0 so the badge hides. On other
        // tabs the badge follows the stored count.
        if (currentIndex == 2) {
            CommonUtils.setBadgeCount(this, 0);
        }
        updateOrderBadge();
    }
}
