/*
 * Shows one image loaded from a URL. newInstance keeps the URL both in a field and in the
 * arguments Bundle. onViewCreated prefers the argument, which is restored when the system
 * recreates the fragment, and falls back to the field. An empty or null URL leaves the image view
 * untouched.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hk.pelderix.R;
import com.hk.pelderix.util.CommonUtils;

public class ImageFragment extends BaseFragment {

    private String imageUrl;
    /**
     * Protected so that LoginImageFragment can put its own drawable on it.
     */
    protected ImageView imageView;

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        fragment.imageUrl = url;
        Bundle args = new Bundle();
        args.putString("image_url", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) findView(R.id.image_view);
        if (getArguments() != null) {
            // The field is the default, so it is used only when the argument is absent.
            imageUrl = getArguments().getString("image_url", imageUrl);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            CommonUtils.loadImage(imageView, imageUrl);
        }
    }
}
