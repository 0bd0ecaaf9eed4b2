/*
 * List item that shows a cover image and a play button over an embedded video view. initView
 * inflates the layout, passes the media controller and a VideoPlayerListener to the video view,
 * and queues a VideoSizeRunnable on the container to run later on the UI thread. Clicking play
 * hides the button and notifies an optional ActionCallback. When data is present, it then hands
 * data.value as a Uri to the video view and performs a click on the layout's btn_landscape view.
 * reset shows the play button again.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SchoolNewsDetail;
import com.hk.pelderix.util.CommonUtils;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoItem extends LinearLayout implements View.OnClickListener {

	public VideoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public VideoItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private SchoolNewsDetail.DataBean.DatasBean data;
	FrameLayout container;
	private View playButton;

	/**
	 * Only this constructor sets data, and it does so before initView. So only items built here
	 * load a cover image and pass a video Uri on play.
	 */
	public VideoItem(Context context, SchoolNewsDetail.DataBean.DatasBean data) {
		super(context);
		this.data = data;
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.item_school_video, this);
		videoView = (UniversalVideoView) findViewById(R.id.videoView);
		mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
		container = (FrameLayout) findViewById(R.id.container);
		videoView.a(mediaController);
		container.post(new VideoSizeRunnable(this));
		// Focus stays off until play is pressed, and the click handler turns it back on.
		videoView.setFocusable(false);
		videoView.a(new VideoPlayerListener(this));
		playButton = findViewById(R.id.play_btn);
		if (data != null) {
			CommonUtils.loadImage((ImageView) findViewById(R.id.cover_image), data.cover_pic, R.drawable.default_goods_image_240);
		}
		playButton.setOnClickListener(this);
		playButton.setVisibility(View.VISIBLE);
	}

	private UniversalVideoView videoView;
	private UniversalMediaController mediaController;
	private ActionCallback listener;
	int index;

	public final void reset() {
		videoView.h();
		videoView.destroyDrawingCache();
		playButton.setVisibility(VISIBLE);
	}

	public final void setListener(ActionCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == playButton) {
			videoView.setFocusable(true);
			playButton.setVisibility(View.GONE);
			//开始播放
			if (listener != null)
				listener.onAction();
			if (data != null) {
				videoView.a(Uri.parse(data.value));
				videoView.requestFocus();
				// 自动视频布局播放
				findViewById(R.id.btn_landscape).performClick();
			}
		}
	}

	static String TAG = "VideoItem";
}
