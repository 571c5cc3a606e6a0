/*
 * Binds each goods line of an order to one layout cell that shows only its main image, loaded
 * through the shared image loader.
 */
package com.dorverel.app.mall.base.myorder.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.myorder.bean.GoodsBean;

/**
 * The goods of an order with several, side by side: each one's picture.
 */
public class OrderGoodsItemAdapter extends BaseQuickAdapter<GoodsBean.GoodsListBean, BaseViewHolder> {
    public OrderGoodsItemAdapter() {
        super(R.layout.order_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.GoodsListBean item) {
        ImageView icon = helper.getView(R.id.order_goods_item_item_icon);
        // The radius is 15 raw pixels, not dp, so the rounding looks smaller on denser screens.
        ImageLoaderManager.getInstance().displayImageForCircleAll(icon, item.getMain_img(), 15);
    }
}
