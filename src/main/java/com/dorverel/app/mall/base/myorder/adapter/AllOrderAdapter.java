/*
 * Binds each order in a list to one row: store header, status text, up to six action buttons, a
 * type badge, an optional extra price line and a goods block. convert reads order_status first to
 * decide which buttons show and with what text, style and tag. order_type, group_status and the
 * string send/take statuses then refine that choice. A badge section keyed on order_type follows,
 * then the goods section picks a single-item view or a horizontal nested list. A tap on the row or
 * on a nested goods icon opens an order detail screen keyed by the order number, or a web page
 * when the order carries a prefecture URL.
 */
package com.dorverel.app.mall.base.myorder.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.myorder.bean.GoodsBean;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own; every value a row shows is written inside convert from the bound
 * item. A view that a branch does not touch keeps whatever the reused holder showed for its
 * previous order.
 */
public class AllOrderAdapter extends CommonAdapter<MyOrderListBean.DataBean.ListBean> {


    public AllOrderAdapter() {
        // Every row uses the same layout, so the only state this adapter passes to its base is the
        // layout resource.
        super(R.layout.all_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DataBean.ListBean dataBean, int position) {
        // A null item returns before any view is touched, so the reused row keeps its previous
        // order's content.
        if (dataBean == null)
            return;
        //寄售相关的按钮和价格默认隐藏
        TextView tvBtn1 = helper.getView(R.id.btn6);
        // tvBtnN binds to view btn(7−N), so tvBtn6 is btn1 and tvBtn1 is btn6. The branches below
        // put the main red action, such as 去付款 or 确认收货, in tvBtn6.
        TextView tvBtn2 = helper.getView(R.id.btn5);
        TextView tvBtn3 = helper.getView(R.id.btn4);
        TextView tvBtn4 = helper.getView(R.id.btn3);
        TextView tvBtn5 = helper.getView(R.id.btn2);
        TextView tvBtn6 = helper.getView(R.id.btn1);
        // Only the consignment price and the two consignment buttons are reset here. tvBtn3 to
        // tvBtn6 get their visibility set in every status branch instead.
        helper.getView(R.id.jishou_price).setVisibility(View.GONE);
        tvBtn2.setVisibility(View.GONE);
        tvBtn1.setVisibility(View.GONE);
        //订单类型：3拼团 6积分支付 7众筹拼团 8砍价 9预售
        int order_type = dataBean.getOrder_type();
        ImageView ivStore = helper.getView(R.id.all_order_store_icon);
        ImageLoaderManager.getInstance().displayImageViewForUrl(ivStore, dataBean.getMerchant_logo());
        helper.setText(R.id.all_order_store_name, dataBean.getMerchant_name());
        TextView status = helper.getView(R.id.all_order_status);
        String send_status = dataBean.getSend_status();
        String take_status = dataBean.getTake_status();
        //订单状态： 1待付款 2待发货 3待收货 4待收货  5已完成 6已关闭
        int order_status = dataBean.getOrder_status();

        int group_status = dataBean.getGroup_status();
        //众筹拼团成功且已进入签收或寄售流程时，不显示“提醒发货”
        boolean groupDeliverFlag = false;
        // Example: type 7, group_status 3, take_status "0", send_status "1" gives true. The same
        // order with send_status "0" and take_status "0" stays false.
        if (order_type == 7 && group_status == 3 && ("1".equals(take_status) || "1".equals(send_status) || "2".equals(send_status))) {
            groupDeliverFlag = true;
        }
        // Tags set across the branches: 1 再次购买, 2 确认收货, 3 查看物流, 4 申请退款 before completion, 5 去付款, 6
        // 取消订单, 7 评价, 8 申请退款 after completion, 9 删除订单, 10 提醒发货, 11 申请寄售, and 14 on tvBtn1. An
        // empty tag goes with a hidden button.
        if (order_status == 1) {//待付款
            status.setText("待付款");
            tvBtn3.setVisibility(View.GONE);
            tvBtn3.setTag("");
            tvBtn4.setVisibility(View.VISIBLE);
            tvBtn4.setText("取消订单");
            tvBtn4.setTag("6");
            tvBtn4.setBackgroundResource(R.drawable.gray_circle_line2);
            // Secondary actions get the grey outline with #ff666666 text. The main action in
            // tvBtn6 gets the red outline with #FF0000 text. Both are set on each show because a
            // reused view may carry the other style.
            tvBtn4.setTextColor(Color.parseColor("#ff666666"));
            //活动类订单不显示再次购买
            if (order_type == 7 || order_type == 8 || order_type == 9 || order_type == 3) {
                tvBtn5.setVisibility(View.GONE);
            } else {
                tvBtn5.setVisibility(View.VISIBLE);
                tvBtn5.setText("再次购买");
                tvBtn5.setTag("1");
                tvBtn5.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn5.setTextColor(Color.parseColor("#ff666666"));
            }
            tvBtn6.setVisibility(View.VISIBLE);
            tvBtn6.setText("去付款");
            tvBtn6.setTag("5");
            tvBtn6.setBackgroundResource(R.drawable.red_circle_line2);
            tvBtn6.setTextColor(Color.parseColor("#FF0000"));
        } else if (order_status == 2) { //待发货
            status.setText("待发货");
            tvBtn3.setVisibility(View.GONE);
            tvBtn3.setTag("");
            if (order_type == 7 || order_type == 9) {
                //众筹拼团、预售的未发货的订单没有“申请退款”的按钮，
                tvBtn4.setVisibility(View.GONE);
            } else {
                tvBtn4.setVisibility(View.VISIBLE);
                tvBtn4.setText("申请退款");
                tvBtn4.setTag("4");
                tvBtn4.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn4.setTextColor(Color.parseColor("#ff666666"));
            }
            //活动类订单不显示再次购买
            if (order_type == 7 || order_type == 8 || order_type == 9 || order_type == 3) {
                tvBtn5.setVisibility(View.GONE);
            } else {
                tvBtn5.setVisibility(View.VISIBLE);
                tvBtn5.setText("再次购买");
                tvBtn5.setTag("1");
                tvBtn5.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn5.setTextColor(Color.parseColor("#ff666666"));
            }
            if ((order_type == 3 && group_status == 0) || groupDeliverFlag) { //未成团的拼团订单和已进入寄售流程的众筹订单不显示“提醒发货”
                tvBtn6.setVisibility(View.GONE);
                tvBtn6.setText("");
            } else if (order_type == 7) { //众筹订单
                tvBtn6.setVisibility(View.GONE);
            } else {
                tvBtn6.setVisibility(View.VISIBLE);//这个界面的其他类型的订单显示“提醒发货”
                tvBtn6.setText("提醒发货");
                tvBtn6.setTag("10");
                tvBtn6.setBackgroundResource(R.drawable.red_circle_line2);
                tvBtn6.setTextColor(Color.parseColor("#FF0000"));
            }

            //众筹拼团成功后根据发货和签收状态显示寄售相关按钮
            if (order_type == 7 && group_status == 3) {
                // send_status "1" or "2" hides both consignment buttons, and "1" also replaces the
                // status text with 寄售待审核. Any other value offers 申请寄售 in tvBtn2, which the
                // take_status check below may still hide.
                if ("2".equals(send_status) || "1".equals(send_status)) {
                    tvBtn2.setVisibility(View.GONE);
                    tvBtn1.setVisibility(View.GONE);
                    if ("1".equals(send_status)) {
                        status.setText("寄售待审核");
                    }
                } else {
                    tvBtn2.setVisibility(View.VISIBLE);
                    tvBtn2.setText("申请寄售");
                    tvBtn2.setTag("11");
                }
                // Net result: tvBtn2 and tvBtn1 are both visible only when take_status is "0" and
                // send_status is neither "1" nor "2". Example: take "1", send "0" hides both, and
                // the flag also hides 提醒发货.
                if ("0".equals(take_status)) {
                    tvBtn1.setVisibility(View.VISIBLE);

                    tvBtn1.setTag("14");
                    if ("2".equals(send_status) || "1".equals(send_status)) {
                        tvBtn2.setVisibility(View.GONE);
                        tvBtn1.setVisibility(View.GONE);
                    }
                } else {
                    tvBtn2.setVisibility(View.GONE);
                    tvBtn1.setVisibility(View.GONE);
                }
            }
        } else if (order_status == 3) { //待收货
            status.setText("待收货");
            // Statuses 3 and 4 build the same row. The refund on tvBtn3 is withheld for
            // all-virtual goods and for types 7 and 9.
            if (dataBean.getGoods().isIs_all_virtual() || order_type == 7 || order_type == 9) {
                tvBtn3.setVisibility(View.GONE);
                tvBtn3.setText("");
                tvBtn3.setTag("");
            } else {
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("申请退款");
                tvBtn3.setTag("4");
                tvBtn3.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn3.setTextColor(Color.parseColor("#ff666666"));
            }
            if (order_type == 7 || order_type == 8 || order_type == 9 || order_type == 3) {
                tvBtn4.setVisibility(View.GONE);
            } else {
                tvBtn4.setVisibility(View.VISIBLE);
                tvBtn4.setText("再次购买");
                tvBtn4.setTag("1");
                tvBtn4.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn4.setTextColor(Color.parseColor("#ff666666"));
            }
            if (dataBean.getGoods().isIs_all_virtual()) {
                //虚拟商品不显示查看物流
                tvBtn5.setVisibility(View.GONE);
                tvBtn5.setTag("");
            } else {
                tvBtn5.setVisibility(View.VISIBLE);
                tvBtn5.setText("查看物流");
                tvBtn5.setTag("3");
                tvBtn5.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn5.setTextColor(Color.parseColor("#ff666666"));
            }
            tvBtn6.setVisibility(View.VISIBLE);
            tvBtn6.setText("确认收货");
            tvBtn6.setTag("2");
            tvBtn6.setBackgroundResource(R.drawable.red_circle_line2);
            tvBtn6.setTextColor(Color.parseColor("#FF0000"));
        } else if (order_status == 4) { //待收货
            status.setText("待收货");
            if (dataBean.getGoods().isIs_all_virtual() || order_type == 7 || order_type == 9) {
                tvBtn3.setVisibility(View.GONE);
                tvBtn3.setText("");
                tvBtn3.setTag("");
            } else {
                tvBtn3.setVisibility(View.VISIBLE);
                tvBtn3.setText("申请退款");
                tvBtn3.setTag("4");
                tvBtn3.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn3.setTextColor(Color.parseColor("#ff666666"));
            }
            if (order_type == 7 || order_type == 8 || order_type == 9 || order_type == 3) {
                tvBtn4.setVisibility(View.GONE);
            } else {
                tvBtn4.setVisibility(View.VISIBLE);
                tvBtn4.setText("再次购买");
                tvBtn4.setTag("1");
                tvBtn4.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn4.setTextColor(Color.parseColor("#ff666666"));
            }
            if (dataBean.getGoods().isIs_all_virtual()) {
                //虚拟商品不显示查看物流
                tvBtn5.setVisibility(View.GONE);
                tvBtn5.setTag("");
            } else {
                tvBtn5.setVisibility(View.VISIBLE);
                tvBtn5.setText("查看物流");
                tvBtn5.setTag("3");
                tvBtn5.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn5.setTextColor(Color.parseColor("#ff666666"));
            }
            tvBtn6.setVisibility(View.VISIBLE);
            tvBtn6.setText("确认收货");
            tvBtn6.setTag("2");
            tvBtn6.setBackgroundResource(R.drawable.red_circle_line2);
            tvBtn6.setTextColor(Color.parseColor("#FF0000"));
        } else if (order_status == 5) {//已完成
            status.setText("已完成");

            tvBtn3.setVisibility(View.VISIBLE);
            tvBtn3.setText("删除订单");
            tvBtn3.setTag("9");
            tvBtn3.setBackgroundResource(R.drawable.gray_circle_line2);
            tvBtn3.setTextColor(Color.parseColor("#ff666666"));
            if (dataBean.getGoods().isIs_all_virtual() || order_type == 7 || order_type == 9) {
                tvBtn4.setVisibility(View.GONE);
                tvBtn4.setText("");
                tvBtn4.setTag("");
            } else {
                tvBtn4.setVisibility(View.VISIBLE);
                tvBtn4.setText("申请退款");
                // A refund on a completed order carries tag 8, while refunds in statuses 2 to 4
                // carry tag 4.
                tvBtn4.setTag("8");
                tvBtn4.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn4.setTextColor(Color.parseColor("#ff666666"));
            }
            if (order_type == 7 || order_type == 8 || order_type == 9 || order_type == 3) {
                tvBtn5.setVisibility(View.GONE);
            } else {
                tvBtn5.setVisibility(View.VISIBLE);
                tvBtn5.setText("再次购买");
                tvBtn5.setTag("1");
                tvBtn5.setBackgroundResource(R.drawable.gray_circle_line2);
                tvBtn5.setTextColor(Color.parseColor("#ff666666"));
            }
            tvBtn6.setVisibility(View.VISIBLE);
            tvBtn6.setText("评价");
            tvBtn6.setTag("7");
            tvBtn6.setBackgroundResource(R.drawable.red_circle_line2);
            tvBtn6.setTextColor(Color.parseColor("#FF0000"));
        } else if (order_status == 6) { //已关闭
            status.setText("已关闭");
            tvBtn4.setVisibility(View.GONE);
            tvBtn4.setTag("");
            tvBtn3.setVisibility(View.GONE); //总共就两个按钮
            tvBtn3.setTag("");
            tvBtn5.setVisibility(View.VISIBLE);
            tvBtn5.setText("删除订单");
            tvBtn5.setTag("9");
            tvBtn5.setBackgroundResource(R.drawable.gray_circle_line2);
            tvBtn5.setTextColor(Color.parseColor("#ff666666"));
            if (order_type == 7 || order_type == 8 || order_type == 9 || order_type == 3) {
                tvBtn6.setVisibility(View.GONE);
            } else {
                // 再次购买 takes the red main-action style here because it sits in the last slot,
                // beside only 删除订单.
                tvBtn6.setVisibility(View.VISIBLE);
                tvBtn6.setText("再次购买");
                tvBtn6.setTag("1");
                tvBtn6.setBackgroundResource(R.drawable.red_circle_line2);
                tvBtn6.setTextColor(Color.parseColor("#FF0000"));
            }
            //众筹拼团订单：未团中显示“未团中已关闭”，拼团成功且寄售成功显示“寄售成功已关闭”
            if (order_type == 7) {
                // Only type 7 overrides the text. For example, group_status 3 with send_status "1"
                // keeps 已关闭.
                if (group_status == 2) {
                    status.setText("未团中已关闭");
                } else if (group_status == 3 && "2".equals(send_status)) {
                    status.setText("寄售成功已关闭");
                }
            }
        }

        //积分和小喇叭的显示和隐藏
        TextView pay_points = helper.getView(R.id.order_goods_all_item_point_num);
        TextView tvBadge = helper.getView(R.id.order_forecast_earnings);
        // pay_points is the extra price line. Only type 6 (points) and type 10 fill it; a recycled
        // row hides it unless its own order fills it.
        pay_points.setVisibility(View.GONE);
        // The points name comes from the shared default config. When that config has no integral
        // entry, neither the badge nor the price line is updated for this row.
        if (order_type == 6) {
            DefaultConfigBean.DataDTO.IntegralBean integralBean = DefaultConfigUtil.getDefaultConfigUtil().getIntegralBean();
            if (integralBean != null) {//积分支付（积分订单）
                String integralBeanName = integralBean.getName();
                tvBadge.setText(integralBeanName);
                tvBadge.setVisibility(View.VISIBLE);
                // Example: pay_points 200 with name N renders "200" followed by a smaller #333333
                // "N+".
                pay_points.setText(Html.fromHtml(dataBean.getPay_points() + "<font color = \"#333333\"><small>" + integralBeanName + "+</small></font>"));
                pay_points.setVisibility(View.VISIBLE);
            }
        } else if (order_type == 9) {
            tvBadge.setText("预售");
            tvBadge.setVisibility(View.VISIBLE);
        } else if (order_type == 8) {
            tvBadge.setText("砍价");
            tvBadge.setVisibility(View.VISIBLE);
        } else if (order_type == 7) {
            tvBadge.setText("众筹拼团");
            tvBadge.setVisibility(View.VISIBLE);
        } else if (order_type == 3) {
            //拼团状态：1成功，2失败，其他为进行中
            if (group_status == 1) {
                tvBadge.setText("拼团成功");
            } else if (group_status == 2) {
                tvBadge.setText("拼团失败");
            } else {

                tvBadge.setText("拼团进行中");
            }
            tvBadge.setVisibility(View.VISIBLE);
        } else if (order_type == 10) {
            // The deduction name serves both as the badge text and as the suffix of the price
            // line, built the same way as the points line above.
            tvBadge.setText(dataBean.getDeduce().getName());
            tvBadge.setVisibility(View.VISIBLE);
            pay_points.setText(Html.fromHtml(dataBean.getDeduce().getPrice() + "<font color = \"#333333\"><small>" + dataBean.getDeduce().getName() + "+</small></font>"));
            pay_points.setVisibility(View.VISIBLE);
        } else {
            // The earnings text is filled but the badge is hidden, so it never shows for these
            // types. The price line text is cleared and the line stays hidden from the reset
            // above.
            tvBadge.setText("预估收益：¥" + dataBean.getEstimated_earnings() + "元");
            tvBadge.setVisibility(View.GONE);
            pay_points.setText("");
        }
        //商品信息
        GoodsBean dataBeanGoods = dataBean.getGoods();

        // Pay price and freight are written only when goods and its list exist. Example:
        // express_price 6 shows "(含运费¥6)".
        if (dataBeanGoods != null && dataBeanGoods.getGoods_list() != null) {
            helper.setText(R.id.order_goods_all_item_money, dataBeanGoods.getPay_price());
            helper.setText(R.id.order_goods_all_item_freight, "(含运费¥" + dataBean.getExpress_price() + ")");

            List<GoodsBean.GoodsListBean> goods_list = dataBeanGoods.getGoods_list();
            // The outer check rules out a null list here, so this branch is really the empty case,
            // where both goods views are hidden.
            if (goods_list == null || goods_list.size() <= 0) {//两个都要隐藏
                helper.setGone(R.id.ll_single_goods, true);
                helper.setGone(R.id.rl_more_goods, true);
            } else if (goods_list.size() > 1) { //下面的item是横向的
                helper.setGone(R.id.ll_single_goods, true);
                helper.setGone(R.id.rl_more_goods, false);

                // Both labels use total_number. Example: 3 gives "共3件商品 合计：" and "共计3件商品".
                helper.setText(R.id.order_goods_all_item_num_tv, "共" + dataBeanGoods.getTotal_number() + "件商品 合计：");
                helper.setText(R.id.order_goods_all_item_num, "共计" + dataBeanGoods.getTotal_number() + "件商品");
                RecyclerView order_goods_recycle = helper.getView(R.id.order_goods_all_item_recycle);
                //横向加载商品
                OrderGoodsItemAdapter mOrderGoodsItemAdapter = new OrderGoodsItemAdapter();
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
                mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                order_goods_recycle.setLayoutManager(mLinearLayoutManager);
                order_goods_recycle.setHasFixedSize(true);
                order_goods_recycle.setAdapter(mOrderGoodsItemAdapter);
                mOrderGoodsItemAdapter.setList(goods_list);
                mOrderGoodsItemAdapter.addChildClickViewIds(R.id.order_goods_item_item_icon);
                mOrderGoodsItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // The nested position is ignored: every goods icon opens the parent
                        // order's detail, not a page for that item.
                        if (view.getId() == R.id.order_goods_item_item_icon) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("order_no", dataBean.getOrder_no());
                            String params = new Gson().toJson(map);
                            RouterManger.startActivity(getContext(), "/mall/order_detail", true, params, "订单详情");
                        }
                    }
                });
            } else {
                helper.setText(R.id.order_goods_all_item_num_tv, "合计：");
                helper.setGone(R.id.ll_single_goods, false);
                helper.setGone(R.id.rl_more_goods, true);
                GoodsBean.GoodsListBean goodsListBean = goods_list.get(0);
                ImageView icon = helper.getView(R.id.order_goods_first);
                // The first item's image is drawn with all corners rounded at radius 15.
                ImageLoaderManager.getInstance().displayImageForCircleAll(icon, goodsListBean.getMain_img(), 15);
                helper.setText(R.id.order_goods_first_title, goodsListBean.getTitle());
                helper.setText(R.id.order_goods_first_count, "×" + goodsListBean.getNumber());

                StringBuilder sb = new StringBuilder();
                List<GoodsBean.GoodsListBean.SpecParamBean> spec_param = goodsListBean.getSpec_param();
                if (spec_param != null && spec_param.size() > 0) {
                    for (int i = 0; i < spec_param.size(); i++) {
                        GoodsBean.GoodsListBean.SpecParamBean specParamBean = spec_param.get(i);
                        String spec_name = specParamBean.getSpec_name();
                        String spec_value = specParamBean.getSpec_value();
                        sb.append(spec_name).append("  ").append(spec_value).append("；");
                    }
                    String s = sb.toString();
                    // Each spec adds "name  value；", and the last character is dropped to remove
                    // the trailing separator. Example: specs 颜色/红 and 尺码/L give "颜色  红；尺码  L".
                    String substring = s.substring(0, s.length() - 1);
                    helper.setText(R.id.order_goods_first_type, substring);
                } else {
                    helper.setText(R.id.order_goods_first_type, "");
                }
            }
        }

        // The listener is replaced on each bind so a reused row always routes to its current
        // order.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prefecture_url = dataBean.getPrefecture_url();
                if (!TextUtils.isEmpty(prefecture_url)) {//打开h5页面
                    HashMap<String, String> map = new HashMap<>();
                    // The order number is appended to prefecture_url as an order_no query
                    // parameter. The result is sent as the "url" key of the JSON params to the web
                    // route.
                    map.put("url", prefecture_url + "?order_no=" + dataBean.getOrder_no());
                    String params = new Gson().toJson(map);
                    RouterManger.startActivity(getContext(), "/web/dsbridge", true, params, "订单详情");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("order_no", dataBean.getOrder_no());
                    String params = new Gson().toJson(map);
                    // The fallback uses the same JSON shape and route as the nested icon click,
                    // carrying only order_no.
                    RouterManger.startActivity(getContext(), "/mall/order_detail", true, params, "订单详情");
                }
            }
        });
    }
}
