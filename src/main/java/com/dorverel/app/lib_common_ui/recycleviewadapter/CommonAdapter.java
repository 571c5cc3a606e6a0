package com.dorverel.app.lib_common_ui.recycleviewadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A one-layout BaseQuickAdapter whose convert also gets the item's position in the data.
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);
}
