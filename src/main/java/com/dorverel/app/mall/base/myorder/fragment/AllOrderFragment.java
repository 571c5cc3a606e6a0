/*
 * Shows a paged list of the user's orders, filtered by an order_status read from the fragment
 * arguments, and routes taps on an order row to screens, dialogs and MyOrderService calls.
 * initView reads the filter and builds the adapter, skeleton and refresh layout. initData then
 * asks for page 1, and the paging hooks loadNextPage and onReLoad both go through getData. A row
 * action that succeeds patches the adapter item at the clicked position in place (a status field
 * or a removal) and does not reload, so it relies on that position still pointing at the same row
 * when the response arrives. onResume also turns a pay result left in PayUtils' static fields into
 * one visit to the pay-status screen.
 */
package com.dorverel.app.mall.base.myorder.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.global.ApplicationGlobals;
import com.dorverel.app.lib_base.pay.PayUtils;
import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_common_ui.activity.bean.Pages;
import com.dorverel.app.lib_common_ui.base.fragment.NewBasePageFragment;
import com.dorverel.app.lib_common_ui.bean.PostBean;
import com.dorverel.app.lib_common_ui.dialog.CommonDialog;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.R2;
import com.dorverel.app.mall.base.myorder.activity.OrderTrackingActivity;
import com.dorverel.app.mall.base.myorder.adapter.AllOrderAdapter;
import com.dorverel.app.mall.base.myorder.bean.ApplyProtectParamsBean;
import com.dorverel.app.mall.base.myorder.bean.BatchGoodsBeanRequest;
import com.dorverel.app.mall.base.myorder.bean.CancelOrderBean;
import com.dorverel.app.mall.base.myorder.bean.GoodsBean;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCancelReasonBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCommonBean;
import com.dorverel.app.mall.base.myorder.comments.OrderCommentGoodsListActivity;
import com.dorverel.app.mall.base.myorder.dialog.OrderCancelDialog;
import com.dorverel.app.mall.base.myorder.model.MyOrderService;
import com.dorverel.app.mall.base.pay.PaySelectDialog;
import com.dorverel.app.mall.base.store.bean.PosetBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Paging goes through the inherited initRefreshLayout, setListData and setNoMoreData. This class
 * supplies the request for a given page and the actions for each row.
 */
public class AllOrderFragment extends NewBasePageFragment {


    @BindView(R2.id.my_order_recycler)
    RecyclerView myOrderRecycler;

    /**
     * One value drives three things: the page size sent with each list request, the divisor in the
     * last-page calculation in getData, and the number of skeleton placeholder rows.
     */
    private int pageSize = 10;

    //订单状态
    private int orderStatus = 0;

    /**
     * Created once in initRecycler. Every network callback below reads its data list by index to
     * patch or remove a row, and the skeleton screen is handed this adapter.
     */
    private AllOrderAdapter allOrderAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_order;
    }


    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    protected void initView(View contentView) {
        // getIntentData must run first so that orderStatus holds the filter before getData sends
        // it. initRecycler creates allOrderAdapter, which getData's success path hands rows to.
        getIntentData();
        initRecycler();
    }


    /**
     * Expects the arguments to carry a JSON string under "data". For example, {"order_status":3}
     * sets orderStatus to 3. If the key is absent, orderStatus keeps its default of 0. Missing
     * arguments, a null or malformed string, or a non-integer value throw inside the try; the
     * exception is printed and the default 0 is kept.
     */
    private void getIntentData() {
        try {
            String data = getArguments().getString("data");
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("order_status")) {
                orderStatus = jsonObject.getInt("order_status");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData() {
        // Pages are numbered from 1, so the first load asks for page 1.
        getData(1);

    }


    /**
     * Non-null only from initSkeletonScreen until the first hideSkeletonScreen call, which nulls
     * it. This makes hiding a one-time step.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;

    public void getData(int page) {
        // Sends the current orderStatus filter, the requested page and pageSize. The listener
        // decides whether the rows go to setListData or the failure goes to a toast.
        MyOrderService.getInstance(getActivity()).getMyOrderList(orderStatus, page, pageSize, new OnLoadListener<MyOrderListBean>() {
            @Override
            public void success(MyOrderListBean myOrderListBean) {
                // A null body, null data or null list leaves both the list and the skeleton as
                // they are. Nothing is passed to the paging helper in that case.
                if (myOrderListBean != null
                        && myOrderListBean.getData() != null) {
                    if (myOrderListBean.getData().getList() != null) {

                        // Hidden only once a real list arrives. hideSkeletonScreen clears the
                        // field, so later pages do not touch it.
                        hideSkeletonScreen();

                        List<MyOrderListBean.DataBean.ListBean> listBeans = myOrderListBean.getData().getList();

                        // Pages carries the paging state that setListData uses together with the
                        // new rows: current page from the response, last page worked out here,
                        // total, and pageSize.
                        Pages pages = new Pages();
                        pages.setCurrentPage(myOrderListBean.getData().getPage());

                        int total = myOrderListBean.getData().getTotal();
                        // 总页数
                        int remainder = total % pageSize;
                        int fullPages = total / pageSize;
                        // This is ceiling division. A total of 25 with pageSize 10 gives fullPages
                        // 2 and remainder 5, so lastPage is 3. A total of 20 gives exactly 2, and
                        // a total of 0 gives 0.
                        if (remainder == 0) {
                            pages.setLastPage(fullPages);
                        } else {
                            pages.setLastPage(fullPages + 1);
                        }
                        pages.setTotal(total);
                        pages.setPageSize(pageSize);
                        // setListData takes an ArrayList, so this raw cast needs the parsed list
                        // object to actually be an ArrayList.
                        setListData(pages, allOrderAdapter, (ArrayList) listBeans);
                    }
                }


            }

            @Override
            public void fail(Object reasonObj) {
                // Always hides the skeleton on failure, so the placeholder rows never stay up
                // after an error response.
                hideSkeletonScreen();

                // The reason is cast to OkHttpException to show its message. Only then is paging
                // stopped through setNoMoreData(true); a null reason changes nothing beyond hiding
                // the skeleton.
                if (reasonObj != null) {
                    OkHttpException e = (OkHttpException) reasonObj;
                    ToastUtils.showCenter(ApplicationGlobals.getApplication(), e.getEmsg());

                    setNoMoreData(true);
                }
            }
        });
    }

    @Override
    public void loadNextPage(int page) {
        // Forwards to getData with the page number the base class asks for.
        getData(page);

    }


    @Override
    public void onReLoad(int page) {
        // Retries by asking for the same page again.
        loadNextPage(page);
    }

    @Override
    public void onResume() {
        super.onResume();

        // ERR_CODE is static state that the code resets to -10 after every resume, so -10 means no
        // result is pending. A value of 0 opens the status screen as a success with WX_PAY_MONEY.
        // -2 opens it as a failure with a cancel reason. Any other value opens it as a failure
        // with a general error reason.
        if (PayUtils.ERR_CODE != -10) {
            if (PayUtils.ERR_CODE == 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "success");
                map.put("type", "wechat");
                map.put("payMoney", PayUtils.WX_PAY_MONEY);
                String data = new Gson().toJson(map);
                RouterManger.startActivity(getContext(), "/order/OrderPayStatusActivity", true, data, "支付订单");
            } else if (PayUtils.ERR_CODE == -2) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "fail");
                map.put("type", "wechat");
                map.put("reason", "用户取消");
                String data = new Gson().toJson(map);
                RouterManger.startActivity(getContext(), "/order/OrderPayStatusActivity", true, data, "支付订单");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "fail");
                map.put("type", "wechat");
                map.put("reason", "支付错误");
                String data = new Gson().toJson(map);
                RouterManger.startActivity(getContext(), "/order/OrderPayStatusActivity", true, data, "支付订单");
            }
        }
        // Resetting both statics after handling means one pay result opens the status screen only
        // once, even if the fragment resumes again later.
        PayUtils.ERR_CODE = -10;
        PayUtils.WX_PAY_MONEY = "";
    }


    private void initRecycler() {
        // The adapter has to exist before initSkeletonScreen runs at the end of this method,
        // because the skeleton is built around it.
        allOrderAdapter = new AllOrderAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        myOrderRecycler.setLayoutManager(linearLayoutManager);
        myOrderRecycler.setAdapter(allOrderAdapter);

        // Hands the layout manager and the refresh layout id to the base paging setup. That setup
        // drives loadNextPage and onReLoad.
        initRefreshLayout(null, linearLayoutManager, R.id.refreshLayout);


        // Only views with these ids send clicks to the listener below. btn1 to btn6 are told apart
        // by their view tag, not their id.
        allOrderAdapter.addChildClickViewIds(R.id.ll_order_store
                , R.id.ll_order_layout,
                R.id.order_forecast_earnings
                , R.id.btn1
                , R.id.btn2
                , R.id.btn3
                , R.id.btn4
                , R.id.btn5
                , R.id.btn6);

        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The row is looked up by adapter position at click time. The same position is
                // captured by the confirm, delete, cancel and consignment callbacks for patching
                // the row later.
                MyOrderListBean.DataBean.ListBean listBean = (MyOrderListBean.DataBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_order_layout) {
                    // Order types 3, 7, 8 and 9 open a web page built from prefecture_url, with
                    // order_no appended as a query. For example, url U and order A1 give
                    // "U?order_no=A1". If prefecture_url is empty, the tap does nothing. All other
                    // types open the native order detail route.
                    if (listBean.getOrder_type() == 7 || listBean.getOrder_type() == 8
                            || listBean.getOrder_type() == 9 || listBean.getOrder_type() == 3) {

                        String prefecture_url = listBean.getPrefecture_url();

                        if (!TextUtils.isEmpty(prefecture_url)) {
                            HashMap<String, Object> map = new HashMap<>();

                            map.put("url", prefecture_url + "?order_no=" + listBean.getOrder_no());
                            String data = new Gson().toJson(map);
                            RouterManger.startActivity(getContext(), "/web/dsbridge", true, data, "订单详情");
                        }


                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("order_no", listBean.getOrder_no());
                        String data = new Gson().toJson(map);
                        RouterManger.startActivity(getContext(), "/mall/order_detail", true, data, "订单详情");
                    }
                } else if (view.getId() == R.id.ll_order_store) {
                    // spid is turned into a string here because both branches pass it as text, one
                    // as a query value and one as a JSON field.
                    String spid = "" + listBean.getSpid();
                    // A shop with is_self 1 and a non-empty info_url opens in a webview. Any other
                    // shop, including is_self 1 with an empty URL, opens the native store home
                    // route with only spid.
                    if (1 == listBean.getIs_self()
                            && !TextUtils.isEmpty(listBean.getInfo_url())) {
                        HashMap<String, Object> map = new HashMap<>();

                        String url = listBean.getInfo_url();// 店铺信息URL 地址
                        // Adds four query values to info_url: uPmid from AppUtils.getBizid(), uUid
                        // and uSid from the stored "UID" and "APP_SID" preferences (empty string
                        // when unset), and spid.
                        map.put("url", url + "?uPmid=" + String.valueOf(AppUtils.getBizid())
                                + "&uUid=" + SharedPreferencesUtils.get(getContext(), "UID", "")
                                + "&uSid=" + SharedPreferencesUtils.get(getContext(), "APP_SID", "")
                                + "&spid=" + spid);
                        map.put("titleStr", "店铺详情");
                        String data = new Gson().toJson(map);
                        RouterManger.startActivity(getContext(), "/center/mywebview", true, data, "店铺详情");
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("spid", spid);
                        RouterManger.startActivity(getActivity(), "/mall/storehome", true, new Gson().toJson(map), "店铺");
                    }


                } else if (view.getId() == R.id.order_forecast_earnings) {
                    //预期收益
                } else {
                    //按钮
                    String btnType = (String) view.getTag();
                    // The action is chosen by the clicked button's tag string. A null or empty
                    // tag, or a tag outside "1" to "14", does nothing. Tags "4" and "8" both call
                    // applyProtect.
                    if (!TextUtils.isEmpty(btnType)) {
                        if (btnType.equals("1")) {// 1 再次购买
                            onceAgainBuy(listBean);
                        } else if (btnType.equals("2")) {// 2 确认收货
                            // The row is marked received only through the confirm path. The
                            // listener does nothing itself when confirm is false.
                            CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, getString(R.string.mall_confirm_goods_finish), new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        orderConfirmFinish(listBean.getOrder_no(), position);
                                        dialog.dismiss();
                                    }
                                }
                            });

                            dialog.setNegativeButton("取消", "#343434").setTitle("");
                            dialog.setPositiveButton("确认收货", "#FF0101");
                            dialog.show();
                        } else if (btnType.equals("3")) {// 3 查看物流
                            // Opens the tracking screen directly by class, not through
                            // RouterManger. It passes the order number and express number as
                            // intent extras.
                            Intent intent = new Intent(getActivity(), OrderTrackingActivity.class);
                            intent.putExtra("order_no", listBean.getOrder_no());
                            intent.putExtra("express_no", listBean.getExpress_no());
                            startActivity(intent);
                        } else if (btnType.equals("4")) {// 4 申请退款
                            applyProtect(listBean);
                        } else if (btnType.equals("5")) {// 5 去支付

                            goToPay(listBean);

                        } else if (btnType.equals("6")) {// 6 取消订单
                            // Cancelling first fetches the server's list of reasons. The actual
                            // cancel request is sent only after the user picks one in
                            // OrderCancelDialog.
                            getOrderCancelReasonList(listBean.getOrder_no(), position);
                        } else if (btnType.equals("7")) {// 7 评价商品
                            goToComments(listBean);
                        } else if (btnType.equals("8")) {// 8 申请退款
                            applyProtect(listBean);
                        } else if (btnType.equals("9")) {// 9 删除订单
                            // Deletion happens only after this confirm. deleteOrder removes the
                            // row at the captured position once the server agrees.
                            CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, getString(R.string.is_confirm_delete_order), new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        deleteOrder(listBean.getOrder_no(), position);
                                        dialog.dismiss();
                                    }
                                }
                            });

                            dialog.setNegativeButton("再想想", "#343434").setTitle("");
                            dialog.setPositiveButton("删除订单", "#FF0101");
                            dialog.show();
                        } else if (btnType.equals("10")) {
                            // Tag "10" alone is guarded by AppUtils.isFastClick(), so a rapid
                            // repeat tap returns before remindDelivery sends another request.
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            remindDelivery(listBean.getOrder_no());
                        } else if (btnType.equals("11")) {
                            applyJishou(listBean.getOrder_no(), position);
                        } else if (btnType.equals("12")) {
                            cancelJishou(listBean.getOrder_no(), position);
                        } else if (btnType.equals("13")) {
                            // Tag "13" goes to the same native order detail route as a row tap on
                            // a non-web order type.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("order_no", listBean.getOrder_no());
                            String data = new Gson().toJson(map);
                            RouterManger.startActivity(getContext(), "/mall/order_detail", true, data, "订单详情");
                        } else if (btnType.equals("14")) {
                            applyTihuo(listBean.getOrder_no(), position);
                        }
                    }


                }

            }
        });

        initSkeletonScreen();
    }

    private void applyTihuo(String order_no, int position) {
        // Confirm sends applyTihuo and dismisses the dialog straight away without waiting for the
        // response. Cancel only dismisses. The result arrives later as a toast.
        CommonDialog dialog = new CommonDialog(mContext, R.style.dialog, "是否确认提货？\n提货则无法申请寄售", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    MyOrderService.getInstance(getActivity()).applyTihuo(order_no, new OnLoadListener<PostBean>() {
                        @Override
                        public void success(PostBean postBean) {
                            ToastUtils.showCenter(mContext, postBean.getMsg());
                            // The adapter null check guards the patch. The row at the captured
                            // position gets take_status "1".
                            if (allOrderAdapter != null) {
                                MyOrderListBean.DataBean.ListBean listBean = allOrderAdapter.getData().get(position);
                                // Patched locally with take_status "1" so the buttons update
                                // without a reload.
                                listBean.setTake_status("1");
                                allOrderAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void fail(Object reasonObj) {
                            if (reasonObj != null) {
                                OkHttpException e = (OkHttpException) reasonObj;
                                ToastUtils.showCenter(getActivity(), e.getEmsg());
                            }
                        }
                    });
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        // Button labels and colours are set on the constructed dialog before show() displays it.
        dialog.setNegativeButton("取消", "#333333").setTitle("");
        dialog.setPositiveButton("确认", "#FF0000");
        dialog.show();
    }

    private void cancelJishou(String order_no, int position) {
        // Mirrors applyTihuo. After the user confirms, cancelSend is called and the dialog is
        // dismissed without waiting for the response.
        CommonDialog dialog = new CommonDialog(mContext, R.style.dialog, "是否取消寄售？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    MyOrderService.getInstance(getActivity()).cancelSend(order_no, new OnLoadListener<PosetBean>() {
                        @Override
                        public void success(PosetBean postBean) {
                            ToastUtils.showCenter(mContext, postBean.getMsg());
                            if (allOrderAdapter != null) {
                                MyOrderListBean.DataBean.ListBean listBean = allOrderAdapter.getData().get(position);
                                // On success, send_status is set to "4" locally. Only that one row
                                // is redrawn with notifyItemChanged, not the whole list.
                                listBean.setSend_status("4");
                                allOrderAdapter.notifyItemChanged(position);
                            }
                        }

                        @Override
                        public void fail(Object reasonObj) {
                            if (reasonObj != null) {
                                OkHttpException e = (OkHttpException) reasonObj;
                                ToastUtils.showCenter(getActivity(), e.getEmsg());
                            }
                        }
                    });

                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.setNegativeButton("取消", "#333333").setTitle("");
        dialog.setPositiveButton("确认", "#FF0000");
        dialog.show();
    }

    /**
     * Asks for confirmation, then applies for consignment. On success the row is patched locally
     * with send_status "1" (consignment under review) and take_status "1".
     */
    private void applyJishou(String order_no, int position) {
        CommonDialog dialog = new CommonDialog(mContext, R.style.dialog, "您是否确认申请寄售？", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    MyOrderService.getInstance(getActivity()).applySend(order_no, new OnLoadListener<PostBean>() {
                        @Override
                        public void success(PostBean postBean) {
                            ToastUtils.showCenter(mContext, postBean.getMsg());

                            // The row is looked up again by the position captured at click time,
                            // so it must still be the same order when the response arrives.
                            MyOrderListBean.DataBean.ListBean listBean = allOrderAdapter.getData().get(position);
                            listBean.setSend_status("1");
                            listBean.setTake_status("1");
                            allOrderAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void fail(Object reasonObj) {
                            if (reasonObj != null) {
                                OkHttpException e = (OkHttpException) reasonObj;
                                ToastUtils.showCenter(getActivity(), e.getEmsg());
                            }
                        }
                    });
                    // The dialog closes as soon as the request is sent. Success or failure shows
                    // up only as a toast.
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.setNegativeButton("取消", "#333333").setTitle("");
        dialog.setPositiveButton("确认", "#FF0000");
        dialog.show();
    }

    public void initSkeletonScreen() {
        // Overlays pageSize placeholder rows from the skeleton layout, with a 20-degree shimmer
        // cycling every 1200 ms. The frozen flag blocks scrolling while it is shown.
        // allOrderAdapter is passed as the adapter the library puts back on the RecyclerView when
        // the skeleton is hidden.
        skeletonScreen = Skeleton.bind(myOrderRecycler)
                .adapter(allOrderAdapter)
                .shimmer(true)
                .angle(20)
                .color(R.color.white_66)
                .frozen(true)
                .duration(1200)
                .count(pageSize)
                .load(R.layout.goods_list_item_type1_1_skeleton)
                .show();


    }

    public void hideSkeletonScreen() {
        // Safe to call repeatedly. After the first call the field is null, so later calls from
        // getData's success and fail paths do nothing.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            skeletonScreen = null;
        }
    }


    /**
     * Checks whether after-sales can be requested and opens the right refund screen, or shows a
     * toast explaining why not. An order with status 2 uses only its first item. Otherwise
     * multi-item orders go to a per-item list, and single-item orders with status 5 are first
     * checked against a deadline.
     */
    private void applyProtect(MyOrderListBean.DataBean.ListBean listBean) {
        if (listBean == null) {
            return;
        }

        // Copies the row's fields into the parameters for the apply_protect route. The refund
        // points come from pay_points.
        ApplyProtectParamsBean applyProtectParamsBean = new ApplyProtectParamsBean();
        applyProtectParamsBean.setId(listBean.getId());
        applyProtectParamsBean.setIs_evaluate(listBean.getIs_evaluate());
        applyProtectParamsBean.setOrder_no(listBean.getOrder_no());
        applyProtectParamsBean.setOrder_status(listBean.getOrder_status());
        applyProtectParamsBean.setRefund_point(listBean.getPay_points());
        applyProtectParamsBean.setOrder_type(listBean.getOrder_type());
        applyProtectParamsBean.setGoods(listBean.getGoods());
        applyProtectParamsBean.setMerchant_logo(listBean.getMerchant_logo());
        applyProtectParamsBean.setMerchant_name(listBean.getMerchant_name());
        applyProtectParamsBean.setExpress_price(listBean.getExpress_price());


        // For order status 2, only the first item's protect_status decides. 5 shows the finished
        // toast, 1 to 4 show the in-progress toast, 0 sets is_repeat 0 and 6 sets is_repeat 1. Any
        // other value leaves is_repeat as it is and still opens the screen. An empty goods list
        // does nothing.
        if (listBean.getOrder_status() == 2) {
            List<GoodsBean.GoodsListBean> goods_list = listBean.getGoods().getGoods_list();
            if (goods_list.size() > 0) {
                GoodsBean.GoodsListBean goodsBean = goods_list.get(0);
                int protect_status = goodsBean.getProtect_status();
                if (protect_status == 5) {
                    ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_finish_protect));
                    return;
                } else if (protect_status == 1 || protect_status == 2
                        || protect_status == 3 || protect_status == 4) {
                    ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_protect_going));
                    return;
                } else if (protect_status == 0) {
                    //申请退款
                    applyProtectParamsBean.setIs_repeat(0);
                } else if (protect_status == 6) {
                    applyProtectParamsBean.setIs_repeat(1);
                }
                String data = new Gson().toJson(applyProtectParamsBean);
                RouterManger.startActivity(mContext, "/mall/apply_protect", true, data, "申请退款");
            }
        } else {
            // Outside status 2, a row without goods or without a goods list ends here with no
            // message.
            if (listBean.getGoods() == null
                    || listBean.getGoods().getGoods_list() == null) {
                return;
            }

            if (listBean.getGoods().getGoods_list().size() > 1) {
                boolean goTo = false;
                boolean loaded = true;
                // The scan stops at the first item with status 0 or 6, and goTo is then true.
                // Status 5 leaves loaded unchanged, and any other status clears loaded. So [2,0]
                // goes to the list screen, [5,5] shows the finished toast, and [5,3] shows the
                // in-progress toast.
                List<GoodsBean.GoodsListBean> goods_list = listBean.getGoods().getGoods_list();
                // 设置状态是否可以再次申请退款
                for (int i = 0; i < goods_list.size(); i++) {
                    GoodsBean.GoodsListBean goodsListBean = goods_list.get(i);
                    int protect_status = goodsListBean.getProtect_status();
                    if (protect_status == 0) {
                        //申请退款
                        goTo = true;
                        loaded = false;
                        break;
                    } else if (protect_status == 6) {
                        goTo = true;
                        loaded = false;
                        break;
                    } else if (protect_status == 5) {
                        //维权处理完成
                        goTo = false;
                    } else {
                        goTo = false;
                        loaded = false;
                    }
                }

                //判断是否是已完成 提示用户售后已完成
                if (goTo) {
                    // Several items open the per-item refund list with only order_no. The copied
                    // parameters are used only by the single-item screen.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("order_no", listBean.getOrder_no());
                    String data = new Gson().toJson(map);
                    RouterManger.startActivity(mContext, "/mall/apply_protect_list", true, data, "申请退款");
                } else if (loaded) {
                    ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_finish_protect));
                    return;
                } else {
                    ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_protect_going));
                    return;
                }

            } else {
                // For a single-item order with status 5, protect_limit_time is a deadline in epoch
                // seconds. An empty value skips this check.
                if (listBean.getOrder_status() == 5) {
                    GoodsBean goods = listBean.getGoods();
                    GoodsBean.GoodsListBean goodsBean = goods.getGoods_list().get(0);
                    String protect_limit_time = goodsBean.getProtect_limit_time();
                    if (!TextUtils.isEmpty(protect_limit_time)) {
                        long over_time = Long.parseLong(protect_limit_time);
                        Calendar calendar = Calendar.getInstance();
                        // The current time is turned into seconds to match the deadline. For
                        // example, a limit of 1000 with now at 1001 shows the time-limit dialog
                        // and returns without opening the refund screen.
                        long now = calendar.getTimeInMillis() / 1000;
                        // 获取当前时间大于截止时间时，不可申请售后
                        if (now > over_time) {
                            // The dialog only informs the user. Confirm dismisses it, and either
                            // way the method has already decided to return.
                            CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog, getString(R.string.mall_beyond_the_time_limit), new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            dialog.setNegativeButton(getString(R.string.cancel), "#343434").setTitle("");
                            dialog.setPositiveButton(getString(R.string.confirm), "#FF0101");
                            dialog.show();
                            return;
                        }
                    }


                }
                // The same protect_status mapping as the status-2 branch, now applied to the only
                // item. A list that is empty here opens nothing.
                List<GoodsBean.GoodsListBean> goods_list = listBean.getGoods().getGoods_list();
                if (goods_list.size() > 0) {
                    GoodsBean.GoodsListBean goodsBean = goods_list.get(0);
                    int protect_status = goodsBean.getProtect_status();
                    if (protect_status == 5) {
                        ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_finish_protect));
                        return;
                    } else if (protect_status == 1 || protect_status == 2
                            || protect_status == 3 || protect_status == 4) {
                        ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_protect_going));
                        return;
                    } else if (protect_status == 0) {
                        //申请退款
                        applyProtectParamsBean.setIs_repeat(0);
                    } else if (protect_status == 6) {
                        applyProtectParamsBean.setIs_repeat(1);
                    }
                    String data = new Gson().toJson(applyProtectParamsBean);
                    RouterManger.startActivity(mContext, "/mall/apply_protect", true, data, "申请退款");
                }

            }

        }

    }


    // 评价
    private void goToComments(MyOrderListBean.DataBean.ListBean listBean) {
        // A null row, null goods or null goods list returns without navigating.
        if (listBean == null
                || listBean.getGoods() == null || listBean.getGoods().getGoods_list() == null) {
            return;
        }
        // Orders with more than one item go to a screen that lists the items. Otherwise the first
        // item is used for either writing or viewing a comment.
        if (listBean.getGoods().getGoods_list().size() > 1) {
            Intent intent = new Intent(getActivity(), OrderCommentGoodsListActivity.class);
            intent.putExtra("order_no", listBean.getOrder_no());
            startActivity(intent);
        } else {
            GoodsBean.GoodsListBean goodsBean = listBean.getGoods().getGoods_list().get(0);
            // is_evaluate "0" opens the write-comment route. Any other value opens the existing
            // comment detail.
            if (listBean.getIs_evaluate().equals("0")) {
                //待评价
                List<GoodsBean.GoodsListBean.SpecParamBean> spec_param = goodsBean.getSpec_param();
                // Joins the spec values with "+" and then drops the trailing one. For example,
                // ["Red","XL"] builds "Red+XL+", which becomes "Red+XL". An empty spec list stays
                // "".
                StringBuilder specBuilder = new StringBuilder();
                for (int i = 0; i < spec_param.size(); i++) {
                    specBuilder.append(spec_param.get(i).getSpec_value() + "+");
                }

                String s = specBuilder.toString();
                if (!TextUtils.isEmpty(s)) {
                    s = specBuilder.substring(0, specBuilder.toString().length() - 1);
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("order_no", listBean.getOrder_no());
                // The write route is given sku_id, sku_spec and good_id. The view route below uses
                // goods_id instead.
                map.put("sku_id", goodsBean.getGoods_sku_id());
                map.put("sku_spec", s);
                map.put("good_id", goodsBean.getGoods_id());
                String data = new Gson().toJson(map);
                RouterManger.startActivity(mContext, "/mall/gotocomment", true, data, "评价商品");

            } else {
                //查看评价
                HashMap<String, Object> map = new HashMap<>();
                map.put("order_no", listBean.getOrder_no());
                map.put("goods_id", goodsBean.getGoods_id());
                String data = new Gson().toJson(map);
                RouterManger.startActivity(mContext, "/mall/order_commentdetail", true, data, "商品详情");

            }

        }

    }


    // 再次购买
    private void onceAgainBuy(MyOrderListBean.DataBean.ListBean listBean) {
        // Order types 4 and 6 open the first item's goods detail and add nothing to the cart.
        // Every other type re-adds all items to the cart and then opens it.
        if (listBean.getOrder_type() == 6 || listBean.getOrder_type() == 4) {
            // 去商品详情
            HashMap<String, Object> map = new HashMap<>();
            map.put("goods_id", listBean.getGoods().getGoods_list().get(0).getGoods_id());
            String data = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/mall/goods_detail", false, data, "商品详情");

        } else {
            int spid = listBean.getSpid();
            //  再次购买
            List<GoodsBean.GoodsListBean> goods_list = listBean.getGoods().getGoods_list();

            // Builds one entry per item with its quantity and SKU id, all stamped with the order's
            // spid. An empty or null goods list sends an empty JSON array.
            List<BatchGoodsBeanRequest> list = new ArrayList<>();
            if (goods_list != null && goods_list.size() > 0) {
                for (int i = 0; i < goods_list.size(); i++) {
                    BatchGoodsBeanRequest batchGoodsBeanRequest = new BatchGoodsBeanRequest();
                    GoodsBean.GoodsListBean goodsListBean = goods_list.get(i);
                    batchGoodsBeanRequest.setNumber(goodsListBean.getNumber());
                    batchGoodsBeanRequest.setSpid(spid);
                    batchGoodsBeanRequest.setSku_id(goodsListBean.getGoods_sku_id());
                    list.add(batchGoodsBeanRequest);

                }

            }

            // The batch is sent as a JSON array string, for example
            // [{"number":2,"spid":5,"sku_id":9}] for one item. The field names depend on how Gson
            // serialises BatchGoodsBeanRequest.
            String jso = new Gson().toJson(list);
            MyOrderService.getInstance(getActivity()).orderBatchAddGoods(jso, new OnLoadListener<OrderCommonBean>() {
                @Override
                public void success(OrderCommonBean orderCommonBean) {
                    //跳转购物车
                    HashMap<String, Object> map = new HashMap<>();
                    // The cart is opened only after the server accepts the batch. On failure the
                    // toast is shown instead.
                    map.put("isShowBack", true);
                    String data = new Gson().toJson(map);
                    RouterManger.startActivity(mContext, "/mall/shoppingcart", false, data, "购物车");
                }

                @Override
                public void fail(Object reasonObj) {
                    if (reasonObj != null) {
                        OkHttpException e = (OkHttpException) reasonObj;
                        ToastUtils.showCenter(getActivity(), e.getEmsg());
                    }
                }
            });
        }
    }

    // 去支付
    private void goToPay(MyOrderListBean.DataBean.ListBean listBean) {

        // The payment dialog is picked by order type and pay type. Type 6 with pay_type 4 passes
        // mode 4 and the pay points as text. Type 7 uses the constructor with the boolean flag.
        // Other types with pay_type 5 pass mode 5 with an empty points string. Each remaining case
        // uses the four-argument form and calls showPopWindow.
        if (listBean.getOrder_type() == 6) {
            if (listBean.getPay_type() == 4) {
                new PaySelectDialog(getActivity(),
                        listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(), String.valueOf(listBean.getId()), 4, listBean.getPay_points() + "");
            } else {
                new PaySelectDialog(getActivity(), listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(),
                        String.valueOf(listBean.getId())).showPopWindow();
            }

        } else if (listBean.getOrder_type() == 7) {
            new PaySelectDialog(getActivity(),
                    listBean.getGoods().getPay_price(),
                    listBean.getTrade_id(), String.valueOf(listBean.getId()), true).showPopWindow();
        } else {
            if (listBean.getPay_type() == 5) {
                new PaySelectDialog(getActivity(), listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(),
                        String.valueOf(listBean.getId()), 5, "");
            } else {
                new PaySelectDialog(getActivity(),
                        listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(), String.valueOf(listBean.getId())).showPopWindow();
            }
        }
    }


    private void remindDelivery(String order_no) {
        // The only effect is a toast with the server's message. The row is not changed.
        MyOrderService.getInstance(getActivity()).remindDelivery(order_no, new OnLoadListener<OrderCommonBean>() {
            @Override
            public void success(OrderCommonBean orderCommonBean) {
                ToastUtils.showCenter(getActivity(), orderCommonBean.getMsg());

            }

            @Override
            public void fail(Object reasonObj) {
                if (reasonObj != null) {
                    OkHttpException e = (OkHttpException) reasonObj;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }
            }
        });
    }

    private void deleteOrder(String order_no, int position) {
        MyOrderService.getInstance(getActivity()).deleteOrder(order_no, new OnLoadListener<OrderCommonBean>() {
            @Override
            public void success(OrderCommonBean orderCommonBean) {
                ToastUtils.showCenter(getActivity(), orderCommonBean.getMsg());
                if (allOrderAdapter != null) {
                    // Removes the row at the position captured when the button was tapped, then
                    // redraws the whole list.
                    allOrderAdapter.getData().remove(position);
                    allOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Object reasonObj) {
                if (reasonObj != null) {
                    OkHttpException e = (OkHttpException) reasonObj;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }
            }
        });
    }

    // 确认收货
    private void orderConfirmFinish(String order_no, int position) {
        MyOrderService.getInstance(getActivity()).orderConfirmFinish(order_no, new OnLoadListener<OrderCommonBean>() {
            @Override
            public void success(OrderCommonBean orderCommonBean) {
                ToastUtils.showCenter(getActivity(), orderCommonBean.getMsg());
                if (allOrderAdapter != null) {
                    MyOrderListBean.DataBean.ListBean listBean = allOrderAdapter.getData().get(position);
                    // Sets order_status to 5 locally after receipt is confirmed, so the row's
                    // buttons refresh without a reload.
                    listBean.setOrder_status(5);
                    allOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Object reasonObj) {
                if (reasonObj != null) {
                    OkHttpException e = (OkHttpException) reasonObj;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }
            }
        });
    }

    //取消订单  先返回取消的原因
    private void getOrderCancelReasonList(String order_no, int position) {
        MyOrderService.getInstance(getActivity()).getMyOrderCancelReasonList(order_no, new OnLoadListener<OrderCancelReasonBean>() {
            @Override
            public void success(OrderCancelReasonBean orderCancelReasonBean) {
                // The dialog opens only when the server returns at least one reason. An empty or
                // missing list ends silently.
                if (orderCancelReasonBean != null
                        && orderCancelReasonBean.getData() != null && orderCancelReasonBean.getData().size() > 0) {
                    List<String> orderCancelReasonBeanData = orderCancelReasonBean.getData();
                    //弹框
                    OrderCancelDialog dialog = new OrderCancelDialog(getActivity(), orderCancelReasonBeanData);
                    dialog.setOnSubmitClickListener(new OrderCancelDialog.OnSubmitClickListener() {
                        @Override
                        public void submit(String value) {
                            // The picked reason text is sent as is, together with the order number
                            // and the captured row position.
                            gotoCancelOrder(order_no, value, position);
                        }
                    });

                    dialog.showPopWindow();

                }
            }

            @Override
            public void fail(Object reasonObj) {
                if (reasonObj != null) {
                    OkHttpException e = (OkHttpException) reasonObj;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }
            }
        });
    }

    // 提交取消订单
    private void gotoCancelOrder(String order_no, String reason, int position) {

        MyOrderService.getInstance(getActivity()).goToCancelOrder(order_no, reason, new OnLoadListener<CancelOrderBean>() {
            @Override
            public void success(CancelOrderBean cancelOrderBean) {
                ToastUtils.showCenter(getActivity(), cancelOrderBean.getMsg());
                if (allOrderAdapter != null) {
                    MyOrderListBean.DataBean.ListBean listBean = allOrderAdapter.getData().get(position);
                    // Sets order_status to 6 locally after a successful cancel and redraws the
                    // list instead of fetching it again.
                    listBean.setOrder_status(6);
                    allOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(Object reasonObj) {
                if (reasonObj != null) {
                    OkHttpException e = (OkHttpException) reasonObj;
                    ToastUtils.showCenter(getActivity(), e.getEmsg());
                }

            }
        });
    }


}
