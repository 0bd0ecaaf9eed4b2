/*
 * Shows a paged list of system messages on top of BaseListFragment. requestData asks for page
 * pageNumber, parseResult builds a SystemMsgListItem, and isResultValid rejects null or empty
 * data. createAdapter sets one DeleteMsgClickListener as the adapter's click listener. That
 * listener leads through a confirm dialog to DeleteMsgCallback, which removes the row. The
 * fragment is registered on the default EventBus from onCreate to onDestroy, so SystemMsgReadEvent
 * posts mark the matching row as read.
 */
package com.hk.pelderix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.daimajia.swipe.d.a_2;
import com.hk.pelderix.R;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.entity.SystemMsgListItem;
import com.hk.pelderix.event.SystemMsgReadEvent;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.adapter.SystemMsgAdapter;
import com.hk.pelderix.util.CommonUtils;
import com.hk.pelderix.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class SystemMsgFragment extends BaseListFragment {

    /**
     * Created in createAdapter; DeleteMsgCallback removes rows through it, and onEventMainThread
     * reads and updates its items.
     */
    SystemMsgAdapter adapter;

    /**
     * Built with the field, before any view exists; the same instance is handed to the adapter in
     * createAdapter.
     */
    private View.OnClickListener deleteClickListener = new DeleteMsgClickListener(this);

    @Override
    protected final SimpleResult1 parseResult(String response) {
        return JsonParser.getInstance().parse(response, SystemMsgListItem.class);
    }

    @Override
    protected final boolean isResultValid(SimpleResult1 result) {
        final SystemMsgListItem item = (SystemMsgListItem) result;
        return null != item && null != item.data && !item.data.isEmpty();
    }

    @Override
    protected final List<?> convertToList(SimpleResult1 result) {
        // Casts and returns data without checks, so a null result throws here.
        return ((SystemMsgListItem) result).data;
    }

    @Override
    protected final void configureList() {
        super.configureList();
        listView.setDividerHeight(CommonUtils.dpToPx(getActivity(), 0.5f));
        listView.setSelector(R.drawable.divider_transparent);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new SystemMsgAdapter(getActivity());
        adapter.c(a_2.a);
        adapter.setClickListener(deleteClickListener);
        return adapter;
    }

    @Override
    protected final void requestData() {
        StoreApi.getMsgList(pageNumber, getResponseHandler());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the rows after any activity result, whatever the request or result code.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach this fragment for its whole
        // lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息已读
     *
     * @param event 事件对象
     */
    public final void onEventMainThread(SystemMsgReadEvent event) {
        // EventBus calls this on the main thread. It marks only the first message whose sm_id
        // equals the event's as read (read_state 1), redraws, and stops. For example, an event
        // with sm_id "7" against rows "5", "7", "7" updates only the first "7". An empty or null
        // sm_id matches nothing.
        List<SystemMsgListItem.DataEntity> messages = adapter.getItems();
        for (int i = 0; i < messages.size(); i++) {
            SystemMsgListItem.DataEntity message = messages.get(i);
            if (!TextUtils.isEmpty(event.sm_id) && event.sm_id.equals(message.sm_id)) {
                message.read_state = 1;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
