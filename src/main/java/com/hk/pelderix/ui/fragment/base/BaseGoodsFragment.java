package com.hk.pelderix.ui.fragment.base;

import com.hk.pelderix.entity.MyGoodsListResult;
import com.hk.pelderix.entity.SimpleResult1;
import com.hk.pelderix.net.StoreApi;
import com.hk.pelderix.ui.fragment.BaseListFragment;
import com.hk.pelderix.util.JsonParser;

import java.util.List;

/**
 * Paged list of the shop's own goods. By default it asks for the goods of getStorageType, which
 * a BaseGoodsTabFragment host passes in the arguments.
 */
public abstract class BaseGoodsFragment extends BaseListFragment {

    /**
     * Category sent with the request; 0 means every category.
     */
    protected int categoryId = 0;
    /**
     * Search text sent with the request; null sends none.
     */
    protected String keyword = null;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    protected String getSubtitle() {
        return "";
    }

    protected int getStorageType() {
        return getArguments() == null ? 0
                : getArguments().getInt(BaseGoodsTabFragment.EXTRA_STORAGE_TYPE);
    }

    @Override
    protected SimpleResult1 parseResult(String content) {
        return JsonParser.getInstance().parse(content, MyGoodsListResult.class);
    }

    @Override
    protected boolean isResultValid(SimpleResult1 result) {
        MyGoodsListResult data = (MyGoodsListResult) result;
        return data != null && data.data != null && data.data.goods_list != null
                && !data.data.goods_list.isEmpty();
    }

    @Override
    protected List<?> convertToList(SimpleResult1 result) {
        return ((MyGoodsListResult) result).data.goods_list;
    }

    @Override
    protected void requestData() {
        StoreApi.getMyGoodsList(getStorageType(), keyword, pageNumber, null, categoryId,
                getResponseHandler());
    }
}
