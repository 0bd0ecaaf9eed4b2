/*
 * Settings list: cache size, version name, logout and rows for feedback, about, a debug entry and
 * account safety. onCreate works out the cache size first, then looks up the views and gives each
 * row its own listener. logout either asks the server to log out the user id held in LoginPrefs,
 * or, when there is no positive id, goes straight to login and clears local login state.
 */
package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.dialog.LoadingDialog;
import com.hk.pelderix.util.CacheManager;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.LoginManager;
import com.hk.pelderix.util.LoginPrefs;

import java.io.File;

/**
 * @Title SettingsActivity.java
 * @Description 设置列表
 */
public class SettingsActivity extends BaseActivity2 {
    private TextView titleView;
    private TextView versionView;
    /**
     * Not private so listener classes can update the cache size text.
     */
    TextView cacheSizeView;
    private LinearLayout clearCacheLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout aboutLayout;
    private LinearLayout debugLayout;
    private Button logoutButton;
    /**
     * Shown by logout before the server call; not private so other classes can reach it.
     */
    LoadingDialog loadingDialog;

	static void logout(SettingsActivity activity) {
		// A user id of 0 or less counts as not logged in, so no server call is made.
		if (LoginPrefs.getUserId() > 0) {
			activity.loadingDialog.show();
			// The same id is read again for the request; LogoutCallback handles the result.
			StoreApi.logoutMember(LoginPrefs.getUserId(), new LogoutCallback(activity));
		} else {
			// Login is started before local state is cleared.
			activity.goToLogin();
			LoginManager.getInstance().logout(activity.getBaseContext());
		}
	}

	final void goToLogin() {
	    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
	}

	/**
	 * Adds the sizes of five directories: internal cache, external cache, the image and data cache
	 * paths from CacheManager, and the files directory. The total is formatted with 2 decimal
	 * places.
	 */
	public final String getCacheSize() {
		CacheManager cacheManager = CacheManager.getInstance();
		double fileSize = 0d;
		fileSize += cacheManager.getDirSize(getCacheDir());
		fileSize += cacheManager.getDirSize(getExternalCacheDir());
		fileSize += cacheManager.getDirSize(new File(CacheManager.imageCachePath));
		fileSize += cacheManager.getDirSize(new File(CacheManager.dataCachePath));
		fileSize += CacheManager.getInstance().getDirSize(getFilesDir());
		
		return CommonUtils.formatSize(fileSize, 2);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        loadingDialog = new LoadingDialog(this);
		// Worked out on the main thread before any view lookup, so a large cache makes startup
		// slower.
		String cacheSize = getCacheSize();
		
        cacheSizeView = (TextView) findViewById(R.id.settings_cache_size);
        cacheSizeView.setText(getString(R.string.function_clear_cache, cacheSize));

        titleView = (TextView) findViewById(R.id.setting_title);
        logoutButton = (Button) findViewCompat(R.id.settings_button_logout);
        clearCacheLayout = (LinearLayout) findViewById(R.id.settings_layout_cache);
        feedbackLayout = (LinearLayout) findViewById(R.id.settings_layout_feedback);
        versionView = (TextView) findViewById(R.id.settings_text_version_name);
        aboutLayout = (LinearLayout) findViewById(R.id.settings_layout_about);
        cacheSizeView = (TextView) findViewById(R.id.settings_cache_size);
        debugLayout = (LinearLayout) findViewById(R.id.settings_layout_debug);
        
        titleView.setText(getString(R.string.settings));
        versionView.setText(CommonUtils.getVersionName(getBaseContext()));
        logoutButton.setOnClickListener(new SettingsActionClickListener(this));
        clearCacheLayout.setOnClickListener(new PassWordGuideClickListener(this));
        // The only row with an inline listener; it opens AccountAndSafeActivity.
        findViewById(R.id.settings_layout_account_safe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, AccountAndSafeActivity.class));
            }
        });
        feedbackLayout.setOnClickListener(new SettingsCacheClickListener(this));
        aboutLayout.setOnClickListener(new ClearCacheClickListener(this));
        debugLayout.setOnClickListener(new WithdrawalAgreementClickListener(this));
        // The debug row handles both a click and a long click, each with its own listener.
        debugLayout.setOnLongClickListener(new DebugLogToggleListener(this));
        
    }
}
