/*
 * Placeholder shown over a page while it loads or after it fails, made of a loading image, a state
 * image, a message and an action button. Each constructor sets the same defaults (state 1, the
 * connecting message, the no-order image, a visible retry button) and then inflates view_page_init
 * into itself, so the view starts out loading. setState stores a new state and redraws through
 * updateState. Button clicks go to a PageInitClickListener built with this view.
 */
package com.hk.pelderix.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.pelderix.R;

public class PageInitView extends LinearLayout
{
  private Context context;
  private Button actionButton;
  private String buttonText;
  private String defaultMessage;
  private int defaultImageRes;
  private View loadingView;
  private ImageView loadingImage;
  private TextView messageText;
  private int state;
  private View stateView;
  private ImageView stateImage;
  private boolean showButton;
  /**
   * Set by setOnButtonClickListener; package-private, so other classes in this package can read
   * it.
   */
  RetryListener listener;

  public PageInitView(Context paramContext)
  {
    super(paramContext);
    this.state = 1;
    this.defaultMessage = getContext().getString(R.string.connecting_to_network);
    this.defaultImageRes = R.drawable.pic_no_order;
    this.showButton = true;
    this.buttonText = getContext().getString(R.string.retry);
    this.context = paramContext;
    initViews();
  }

  public PageInitView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.state = 1;
    this.defaultMessage = getContext().getString(R.string.connecting_to_network);
    this.defaultImageRes = R.drawable.pic_no_order;
    this.showButton = true;
    this.buttonText = getContext().getString(R.string.retry);
    this.context = paramContext;
    initViews();
  }

  public PageInitView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.state = 1;
    this.defaultMessage = getContext().getString(R.string.connecting_to_network);
    this.defaultImageRes = R.drawable.pic_no_order;
    this.showButton = true;
    this.buttonText = getContext().getString(R.string.retry);
    this.context = paramContext;
    initViews();
  }

  private void initViews()
  {
    // Inflating with this view as root attaches the layout's children directly under this
    // LinearLayout, so the findViewById calls below find them.
    inflate(this.context, R.layout.view_page_init, this);
    this.loadingView = findViewById(R.id.loading_view);
    this.loadingImage = ((ImageView)findViewById(R.id.loading_img));
    this.stateView = findViewById(R.id.state_img);
    this.stateImage = ((ImageView)findViewById(R.id.state_img_2));
    this.messageText = ((TextView)findViewById(R.id.state_msg_text));
    this.actionButton = ((Button)findViewById(R.id.state_action_btn));
    this.actionButton.setOnClickListener(new PageInitClickListener(this));
    // Applies the initial state; since every constructor sets state 1, this starts the loading
    // animation.
    updateState();
  }

  // State 0 hides the view, 1 shows loading, 2 shows a network failure, others show the default message
  private void updateState()
  {
    if( this.state == 0)
    {
       // 8 and 0 are View.GONE and View.VISIBLE.
       setVisibility(8);
       return;
    }
      setVisibility(0);
    if (this.state == 1)
    {
      this.loadingView.setVisibility(VISIBLE);
      this.stateView.setVisibility(GONE);
      // The loading image must hold an AnimationDrawable, or this cast throws ClassCastException;
      // the isRunning check keeps a running animation from being restarted.
      if (!((AnimationDrawable)this.loadingImage.getDrawable()).isRunning())
    	  ((AnimationDrawable)this.loadingImage.getDrawable()).start();
    }else
     {
    // Leaving the loading state stops the animation so it does not keep running while hidden.
    if (((AnimationDrawable)this.loadingImage.getDrawable()).isRunning())
        ((AnimationDrawable)this.loadingImage.getDrawable()).stop();
    	loadingView.setVisibility(GONE);
        stateView.setVisibility(VISIBLE);
        actionButton.setText(buttonText);
       // State 2 always shows the button with the network failure text and image, ignoring
       // showButton and defaultMessage; the return skips the default branch.
       if (this.state == 2)
       {
        this.actionButton.setVisibility(VISIBLE);
        this.messageText.setText(getContext().getString(R.string.network_failure));
        this.stateImage.setImageResource(R.drawable.pic_no_network);
        return;
     }
       // Any state other than 0, 1 and 2, for example 3, lands here and shows defaultMessage with
       // defaultImageRes, with the button shown only when showButton is true.
       messageText.setText(defaultMessage);
       stateImage.setImageResource(defaultImageRes);
       actionButton.setVisibility(showButton ? VISIBLE : GONE);
     }
  }

  public final void setState(int paramInt)
  {
    this.state = paramInt;
    // updateState runs on every call, even when the state is unchanged.
    updateState();
  }

  public final void setOnButtonClickListener(RetryListener paramPageInitClickListener)
  {
    this.listener = paramPageInitClickListener;
  }
}
