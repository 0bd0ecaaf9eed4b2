package com.hk.pelderix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.hk.pelderix.R;

import java.util.ArrayList;

/**
 * Feedback form with a text input, an image grid backed by FeedBackImageAdapter, and a button
 * handled by FeedBackClickListener. When an OK result for request code 1 arrives, selectedImages
 * is replaced with the "select_result" list and the adapter is told to refresh.
 */
public class FeedBackActivity extends BaseActivity2 {

    private GridView imageGrid;

    private FeedBackImageAdapter imageAdapter;

    /**
     * This starts as an empty list, not null, so it can be read before any images are picked.
     */
    ArrayList<String> selectedImages = new ArrayList<String>();

    EditText contentInput;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. Cancelled or other results keep the
        // earlier selection.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The returned list replaces the old one instead of being merged, so each result is
            // the whole selection.
            selectedImages = data.getStringArrayListExtra("select_result");
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        TextView titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(R.string.common_feedback);

        imageGrid = (GridView) findViewById(R.id.photo_grid);
        contentInput = (EditText) findViewById(R.id.content_input);
        View feedbackButton = findViewById(R.id.btn_feedback);

        feedbackButton.setOnClickListener(new FeedBackClickListener(this));

        imageAdapter = new FeedBackImageAdapter(FeedBackActivity.this, this);

        imageGrid.setAdapter(imageAdapter);
    }

}
