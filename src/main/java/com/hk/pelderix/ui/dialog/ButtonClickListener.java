package com.hk.pelderix.ui.dialog;

/**
 * 按钮点击Listener
 *
 */
public interface ButtonClickListener {
	/**
	 * 按钮点击事件
	 * 
	 * @param dialog
	 * @param which
	 */
	public void onButtonClick(MessageDialog dialog, int which);
}
