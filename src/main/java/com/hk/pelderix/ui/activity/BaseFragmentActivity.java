/*
 * Base for screens that put a title bar over a single fragment. onCreate picks one of two layouts
 * depending on hasRightButton and sets the title from getTitleText. It shows the right button's
 * text only in the button layout. It then builds the fragment with createFragment, merges the
 * intent extras into its arguments and puts it into the b20_fl_content container, tagged with its
 * log tag. Subclasses must supply the title and the fragment.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;

public abstract class BaseFragmentActivity extends BaseActivity2 {

    private TextView titleText;
    protected BaseFragment fragment;
    //是否使用带文字按钮的标题栏
    protected boolean hasRightButton() {
        return false;
    }
    //标题
    protected abstract String getTitleText();
    //右侧按钮文字，默认为空
    protected String getRightButtonText() {
        return null;
    }
    //子类化Fragment
    protected abstract BaseFragment createFragment();
    protected Button actionButton;
    protected ImageView backIcon;

    /**
     * Used only when hasRightButton returns true; the other layout is fixed.
     */
    protected int getLayoutId() {
        return R.layout.layout_titlebar_activity;
    }

    /**
     * If the fragment already has arguments, the intent extras are merged into them, and extras
     * win on matching keys. Otherwise the intent's own extras bundle, which may be null, becomes
     * the arguments.
     */
    protected void setFragmentArguments(BaseFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            if (getIntent().getExtras() != null) {
                bundle.putAll(getIntent().getExtras());
            }
        } else {
            bundle = getIntent().getExtras();
        }
        fragment.setArguments(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasRightButton()) {
            setContentView(getLayoutId());
            // Both layouts use the id b20_btn_right, read as a Button here and as an ImageView
            // below. Only one of actionButton and backIcon is ever set.
            actionButton = (Button) findViewCompat(R.id.b20_btn_right);
        } else {
            setContentView(R.layout.component_activity_store_titlebar);
            backIcon = (ImageView) findViewCompat(R.id.b20_btn_right);
        }
        titleText = (TextView) findViewCompat(R.id.b20_tv_title);

        titleText.setText(getTitleText());
        // hasRightButton is checked too because actionButton stays null in the layout without a
        // button.
        if (getRightButtonText() != null && hasRightButton()) {
            actionButton.setText(getRightButtonText());
            actionButton.setVisibility(View.VISIBLE);
        }

        fragment = createFragment();
        setFragmentArguments(fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.b20_fl_content, fragment, fragment.getLogTag()).commit();
    }
}
