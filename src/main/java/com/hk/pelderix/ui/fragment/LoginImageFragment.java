/*
 * Shows a bundled drawable under a title bar whose left button gets a FinishClickListener for this
 * fragment. It reuses ImageFragment's imageView field but inflates its own layout. As in
 * ImageFragment, the resource id is kept both in a field and in arguments, and onViewCreated reads
 * it back from the arguments and sets it on the image.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.activity.LoginActivity;

public final class LoginImageFragment extends ImageFragment {

    /**
     * Argument key for the drawable resource id.
     */
    private static final String ARG_IMAGE_RES_ID = "image_res_id";

    private int imageResId;

    public static LoginImageFragment newInstance(int resId) {
        LoginImageFragment fragment = new LoginImageFragment();
        fragment.imageResId = resId;
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_RES_ID, resId);
        fragment.setArguments(args);
        return fragment;
    }

    void startLoginActivity() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass onViewCreated is not called, so ImageFragment's URL loading does not run
        // here.
        imageView = (ImageView) findView(R.id.image_view);
        findView(R.id.title_left_button).setOnClickListener(new FinishClickListener(this));
        if (getArguments() != null) {
            // The field value is the default, so it is used only when the argument is absent.
            imageResId = getArguments().getInt(ARG_IMAGE_RES_ID, imageResId);
        }
        imageView.setImageResource(imageResId);
    }
}
