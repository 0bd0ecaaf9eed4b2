/*
 * Screen for entering a consume code: the typed code is forwarded to SelectOrderToSignActivity, or
 * a scan is started instead through CaptureActivity. Helper classes share the views holder:
 * ConsumeCodeTextWatcher enables the next button only while the input is non-empty, and
 * ConsumeCodeKeyboardTask opens the soft keyboard 300 ms after the view is set up.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.activity.CaptureActivity;
import com.hk.pelderix.ui.activity.SelectOrderToSignActivity;

public final class ConsumeCodeFragment extends BaseFragment implements
        View.OnClickListener {
    /**
     * Package-visible so the watcher and the keyboard task reach the same widgets; filled in
     * onViewCreated.
     */
    ConsumeCodeViews views = new ConsumeCodeViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_consume_code, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        views.nextButton = findView(R.id.request);
        views.scanButton = findView(R.id.scan);
        views.codeInput = findView(R.id.code);
        views.nextButton.setOnClickListener(this);
        views.scanButton.setOnClickListener(this);
        views.codeInput.addTextChangedListener(new ConsumeCodeTextWatcher(this));
        // 延迟显示键盘
        views.codeInput.postDelayed(new ConsumeCodeKeyboardTask(this), 300L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.request:
                // The code is passed exactly as typed, without trimming or validation.
                String code = views.codeInput.getText().toString();
                Intent intent = new Intent(getActivity(),
                        SelectOrderToSignActivity.class);
                intent.putExtra("EXTRA_CONSUME_CODE", code);
                startActivity(intent);
                break;

            case R.id.scan:
                Intent scanIntent = new Intent(getActivity(),
                        CaptureActivity.class);
                // Request type 1 and the title are handed to CaptureActivity as extras;
                // startActivity is used, so no scan result is delivered back to this fragment.
                scanIntent.putExtra("EXTRA_REQUEST_TYPE", 1);
                scanIntent.putExtra("EXTRA_TITLE",
                        getString(R.string.scan_for_code));
                startActivity(scanIntent);
                break;

            default:
                break;
        }
    }
}
