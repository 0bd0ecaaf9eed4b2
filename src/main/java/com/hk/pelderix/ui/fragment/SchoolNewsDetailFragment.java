/*
 * Builds a scrolling news detail page from a list of typed content blocks. onCreate reads class_id
 * from the arguments. When the id is nonzero, onViewCreated looks up the layout views and requests
 * the detail with a SchoolNewsDetailCallback, which passes the blocks to addContent. addContent
 * turns each img, text or video block into a view in contentLayout. Each video is also registered
 * in videoItems, so OtherVideoStopListener can reset the others.
 */
package com.hk.pelderix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SchoolNewsDetail;
import com.hk.pelderix.ui.widget.VideoItem;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.Logger;
import com.hk.pelderix.net.StoreApi;

import java.util.ArrayList;
import java.util.List;

public final class SchoolNewsDetailFragment extends BaseFragment {

    LinearLayout contentLayout;
    ScrollView scrollView;

    /**
     * Stays 0 when there are no arguments or no class_id.
     */
    private int classId;

    /**
     * Filled by addContent in block order and iterated by OtherVideoStopListener; nothing here
     * removes entries.
     */
    List<VideoItem> videoItems = new ArrayList<VideoItem>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (null != arguments) {
            classId = arguments.getInt("class_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_news_detail, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = (LinearLayout) findView(R.id.content_layout);
        scrollView = (ScrollView) findView(R.id.scroll_view);
        // 0 is both the field default and getInt's default, so a missing id sends no request and
        // only writes a log line.
        if (0 == classId) {
            Logger.debug(getLogTag(), "classId：" + classId);
        } else {
            StoreApi.getSchoolNewsDetail(classId, new SchoolNewsDetailCallback(this));
        }
    }

    static void addContent(SchoolNewsDetailFragment fragment, List<SchoolNewsDetail.DataBean.DatasBean> data) {
        // Only video blocks take numbers, starting at 1. For example, blocks video, img, video get
        // tags 1 and 2, and the image takes none.
        int tagPosition = 1;
        // Blocks whose type is none of img, text or video, or is null, are skipped and add no
        // view.
        for (SchoolNewsDetail.DataBean.DatasBean bean : data) {
            if ("img".equals(bean.type)) {
                ImageView imageView = new ImageView(fragment.getContext());
                // Width cap is the screen width minus 24 dp. For example, with a 1080 px screen
                // where 24 dp is 72 px, the cap is 1008 px. adjustViewBounds lets the height
                // follow the image's aspect ratio.
                int screenWidth = CommonUtils.getScreenWidth() - CommonUtils.dpToPx(fragment.getContext(), 24.0f);
                imageView.setMaxWidth(screenWidth);
                imageView.setAdjustViewBounds(true);
                CommonUtils.loadImage(imageView, bean.value, R.drawable.img_product_default);
                fragment.contentLayout.addView(imageView);
            } else if ("text".equals(bean.type)) {
                // Inflated with a null parent, so the layout params of the item layout's root are
                // not applied when the view is added.
                TextView textView = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_school_news_text,null);
                textView.setText(bean.value);
                fragment.contentLayout.addView(textView);
            } else if ("video".equals(bean.type)) {
                VideoItem item = new VideoItem(fragment.getContext(), bean);
                item.setTag(R.id.tag_int, tagPosition++);
                fragment.contentLayout.addView(item);
                fragment.videoItems.add(item);

                // 设置Video被点击了的时候停止其他的
                item.setListener(new OtherVideoStopListener(fragment, item));

                item.setFocusable(false);
            }
        }
        fragment.scrollView.smoothScrollTo(0,10);
    }
}
