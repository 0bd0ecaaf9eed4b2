/*
 * Builds a goods tab page from hooks: subclasses give the title and the content fragment, and may
 * override the subtitle and the three values passed down. onViewCreated fills both text views,
 * packs those values into a new Bundle and replaces whatever is in fragment_container with the
 * content fragment, tagged with its log tag. Tab selection goes into one static index that every
 * page shares.
 */
package com.hk.pelderix.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.pelderix.R;
import com.hk.pelderix.ui.fragment.BaseFragment;

/**
 * Tab page: a title, a subtitle and a BaseGoodsFragment below them. The tab's goods type,
 * storage type and goods state reach the content fragment in its arguments.
 */
public abstract class BaseGoodsTabFragment extends BaseFragment {

    /**
     * Keys of the content fragment's arguments; BaseGoodsFragment.getStorageType reads
     * EXTRA_STORAGE_TYPE.
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_STORAGE_TYPE = "EXTRA_STORAGE_TYPE";
    public static final String EXTRA_GOODS_STATE = "EXTRA_GOODS_STATE";

    /**
     * Index of the tab selected last, shared by every tab page; 0 before any selection.
     */
    protected static final class TabPosition {
        private static int index = 0;

        public static int getIndex() {
            return index;
        }
    }

    protected abstract BaseGoodsFragment createContentFragment();

    protected abstract String getTitle();

    protected String getSubtitle() {
        return "";
    }

    /**
     * Goods type and storage type default to 0 and the goods state to "up".
     */
    protected int getGoodsType() {
        return 0;
    }

    protected int getStorageType() {
        return 0;
    }

    protected String getGoodsState() {
        return "up";
    }

    /**
     * Any page's call overwrites the one shared index.
     */
    public void onTabSelected(int index) {
        TabPosition.index = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_title_with_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(getTitle());
        ((TextView) view.findViewById(R.id.info)).setText(getSubtitle());
        // A new content fragment is made on every onViewCreated; replace leaves just one in the
        // container.
        BaseGoodsFragment content = createContentFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, getGoodsType());
        args.putInt(EXTRA_STORAGE_TYPE, getStorageType());
        args.putString(EXTRA_GOODS_STATE, getGoodsState());
        content.setArguments(args);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, content, content.getLogTag()).commit();
    }
}
