/*
 * Base for search pages: onCreate lays out the input bar, hooks SearchTextWatcher and
 * EditorSubmitListener to the field, puts the subclass's list fragment in the content frame, takes
 * the subclass's PageView as adapter and shows the keyboard 300 ms later. The watcher shares
 * handler, showKeyboardTask, clearButton and adapter with this class, and onDestroy clears the
 * handler so no delayed task outlives the page.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;

public abstract class SearchBaseActivity extends BaseActivity2 implements View.OnClickListener {
    protected EditText inputField;
    protected ImageView clearButton;

    protected PageView adapter;

    protected void setupSearchInput() {
        // The default getInputHint returns null, so the layout's own hint stays unless a subclass
        // supplies text.
        if (!TextUtils.isEmpty(getInputHint())) {
            inputField.setHint(getInputHint());
        }
        clearButton.setOnClickListener(this);
        inputField.addTextChangedListener(new SearchTextWatcher(this));
        inputField.setOnEditorActionListener(new EditorSubmitListener(this));
    }

    protected String getInputHint() {
        return null;
    }
    protected abstract BaseFragment createListFragment();

    protected abstract PageView createSearchAdapter();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ipfl_clear_image:
                // Clearing fires the watcher with empty text, which hides this button and resets
                // the keyword.
                inputField.getEditableText().clear();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_parent_fragment_layout);
        inputField = (EditText) findViewCompat(R.id.ipfl_input_field);
        clearButton = (ImageView) findViewCompat(R.id.ipfl_clear_image);
        // Needs inputField and clearButton to be found first.
        setupSearchInput();
        BaseFragment listFragment = createListFragment();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_content_frame, listFragment, listFragment.getLogTag())
            .commit();
        // The watcher reads adapter on every text change, so it must be set before the user types.
        adapter = createSearchAdapter();
        handler.postDelayed(new ShowKeyboardRunnable(this), 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, both the keyboard runnable and
        // showKeyboardTask.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Created on the thread that builds the activity, so posted tasks run there.
     */
    Handler handler = new Handler();

    protected Runnable showKeyboardTask = new RefreshRunnable(this);
}
