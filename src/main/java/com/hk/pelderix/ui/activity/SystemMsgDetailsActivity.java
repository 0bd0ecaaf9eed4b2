/*
 * Shows one system message passed as the serializable extra "system_msg_item". When the message's
 * read_state is 0, it calls StoreApi.markOrdersRead with the message's sm_id and a
 * SystemMsgReadCallback.
 */
package com.hk.pelderix.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.entity.SystemMsgListItem;
import com.hk.pelderix.net.StoreApi;

/**
 * 系统消息详情页
 */
public class SystemMsgDetailsActivity extends BaseActivity2 {

    //标题栏 返回按钮和标题
    private TextView titleText;
    //要显示的内容
    private TextView contentText;
    //消息数据
    SystemMsgListItem.DataEntity msgData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_activity_system_msg_details);

        // The extra is required, because the content is read from msgData right after without a
        // null check.
        msgData = (SystemMsgListItem.DataEntity) getIntent().getSerializableExtra("system_msg_item");
        titleText = (TextView) findViewCompat(R.id.b20_tv_title);
        contentText = (TextView) findViewCompat(R.id.system_msg_details_content);

        titleText.setText(R.string.system_msg_title);
        contentText.setText(msgData.sm_content);

        /**若服务没有将该条消息设置成已读，请掉用接口设置成已读*/
        if (msgData.read_state == 0) {
            StoreApi.markOrdersRead(msgData.sm_id, new SystemMsgReadCallback(this));
        }
    }
}
