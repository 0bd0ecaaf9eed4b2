/*
 * Shows a new SchoolClassFragment in the base fragment activity, titled from the ddg school string
 * resource.
 */
package com.hk.pelderix.ui.activity;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;
import com.hk.pelderix.ui.fragment.SchoolClassFragment;

public class DdgSchoolActivity extends BaseFragmentActivity {

    @Override
    protected final String getTitleText() {
        return getString(R.string.title_activity_ddg_school);
    }

    @Override
    protected final BaseFragment createFragment() {
        return new SchoolClassFragment();
    }
}
