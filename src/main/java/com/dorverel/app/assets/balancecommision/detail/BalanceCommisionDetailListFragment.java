/*
 * Shows a paged list of balance or commission records grouped by month, with the kind chosen by
 * the integer "type" in the JSON argument. initView reads that value into style, sets the title,
 * wires the list and refresh listeners, and shows a skeleton while initData fetches the first
 * page. Each successful response is flattened into monthList as a header row (type 1) per new
 * month followed by one row (type 2) per child record, and the adapter and both list listeners
 * read that shared list by position. The month picker and the classify popup change date or
 * detailed_type, reset page to 1 and call autoRefresh, so the list reloads through onRefresh. The
 * topView bar above the list shows the month and totals of the first visible row and is hidden or
 * shown from the refresh state and the scroll position.
 */
package com.dorverel.app.assets.balancecommision.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.assets.R;
import com.dorverel.app.assets.R2;
import com.dorverel.app.assets.adapter.BalanceAndCommisionAdapter;
import com.dorverel.app.assets.balancecommision.bean.BalanceAndCommisionListBean;
import com.dorverel.app.assets.balancecommision.bean.BalanceCommisionBean;
import com.dorverel.app.assets.balancecommision.module.BalanceService;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.view.ErrorView;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_common_ui.customView.CommonPopupWindow;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.dorverel.app.lib_common_ui.customView.MyHeaderView;
import com.dorverel.app.lib_common_ui.utils.date.CustomDatePicker;
import com.dorverel.app.lib_common_ui.utils.date.DateFormatUtils;
import com.dorverel.app.lib_common_ui.utils.date.PickerUtile;
import com.dorverel.app.lib_common_ui.utils.date.PickerView;
import com.dorverel.app.lib_network.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this ARouter path so it can be resolved by route, while getInstance builds it
 * directly with its argument.
 */
@Route(path = "/assets/capitalcommisiondetaillist_fragment")
public class BalanceCommisionDetailListFragment extends NewBaseFragment {

    @BindView(R2.id.main_view)
    RelativeLayout mainView;
    /**
     * Summary bar above the list; it is hidden on refresh and shown again by creatListData or by
     * scrolling, filled from the Count of a row in monthList.
     */
    @BindView(R2.id.top_view)
    LinearLayout topView;
    @BindView(R2.id.month_text)
    TextView monthText;
    /**
     * Holds the expense and income text for the month shown in monthText.
     */
    @BindView(R2.id.month_take_get)
    TextView monthTakeGet;
    @BindView(R2.id.time_line)
    LinearLayout timeLine;
    @BindView(R2.id.classify_line)
    LinearLayout classifyLine;
    @BindView(R2.id.classify_text)
    TextView classifyText;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    private ErrorView errorView;
    /**
     * Rebuilt on every choseClassify call; its cancel and confirm buttons dismiss it through this
     * field.
     */
    private CommonPopupWindow classifyPop;
    /**
     * Last confirmed classify label; null until the first confirm, which the picker treats like
     * index 0, and copied into every new header row.
     */
    private String classifySelectStr;
    /**
     * One-based page number: onLoadMore increments it, while refresh and both filters reset it to
     * 1, and page 1 means the rows replace the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the number of skeleton placeholder rows.
     */
    private int pageSize = 20;
    private BalanceAndCommisionAdapter balanceAndCommisionAdapter;
    /**
     * Flattened rows handed to the adapter, so an adapter position is also an index here for the
     * click and scroll listeners.
     */
    private List<BalanceCommisionBean> monthList = new ArrayList<>();
    /**
     * Set by onRefresh so finishRefreshAndLoadmore closes the refresh indicator only when a
     * refresh started it.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Server filter code set on classify confirm; empty when 全部 is chosen.
     */
    private String detailed_type = "";
    /**
     * Month filter in yyyy-MM form from the month picker; while empty, an empty first page shows
     * the current month in the bar.
     */
    private String date = "";
    /**
     * Comma-joined months that already have a header row, such as "M1,M2,"; cleared for a first
     * page so the headers are built again.
     */
    private String month = "";
    private RecyclerViewSkeletonScreen skeletonScreen;
    private String data;
    /**
     * Taken from the "type" field: 1 gives the 余额明细 title and the eight-entry classify list, any
     * other value the commission-name title and the six-entry list; it is also sent to the service
     * and the detail page.
     */
    private int style;


    /**
     * Stores the JSON string under the "data" key that initView reads back; it must hold an
     * integer "type" for the title and style to be set.
     */
    public static BalanceCommisionDetailListFragment getInstance(String data) {
        BalanceCommisionDetailListFragment fragment = new BalanceCommisionDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_balance_commision;
    }

    /**
     * If parsing or the "type" lookup throws, the trace is printed, no title is set and style
     * stays 0, so the commission branch is used everywhere.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
         data = bundle.getString("data");

        try {
            JSONObject jsonObject=new JSONObject(data);
            style=jsonObject.getInt("type");

            if(style==1)
            barTitle.setTitleName("余额明细");
            else
                barTitle.setTitleName(DefaultConfigUtil.getDefaultConfigUtil().getCommissionName()+"明细");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // initRecycle must run first because it creates the adapter that initSkeletonScreen binds.
        initRecycle();
        initSkeletonScreen();
        // Stays hidden until the first page has loaded.
        topView.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        // Fetches the current page using the current style, page, pageSize, detailed_type and
        // date; page and size are sent as strings.
        BalanceService.getInstance(getContext())
                .getBalanceCommisionList(style,"" + page, "" + pageSize, detailed_type, date,
                        new OnLoadListener<BalanceAndCommisionListBean>() {
                            @Override
                            public void success(BalanceAndCommisionListBean bean) {
                                // The skeleton is dropped on the first reply of either kind; later
                                // calls do nothing because the field is set to null.
                                hideSkeletonScreen();
                                // Rows are handled only when both the bean and its data object are
                                // present.
                                if (bean != null) {
                                    BalanceAndCommisionListBean.DataDTO dataDTO = bean.getData();
                                    if (dataDTO != null) {
                                        List<BalanceAndCommisionListBean.DataDTO.ListDTO> list = dataDTO.getList();
                                        if (list != null && list.size() > 0) {
                                            balanceAndCommisionAdapter.removeEmptyView();
                                            // A first page resets the month tracker and rows so
                                            // headers are rebuilt and load-more is enabled again;
                                            // a later page appends, and a month already seen gets
                                            // no second header.
                                            if (page == 1) {
                                                month = "";
                                                monthList.clear();
                                                refreshLayout.setEnableLoadMore(true);
                                                creatListData(list);
                                            } else {
                                                creatListData(list);
                                            }
                                        } else {
                                            // An empty first page clears the rows, puts an
                                            // ErrorView with code 701 in as the adapter's empty
                                            // view, and keeps the bar visible with the chosen or
                                            // current month and zero totals.
                                            if (page == 1) {
                                                monthList.clear();
                                                errorView = new ErrorView(mContext);
                                                errorView.setFocusable(true);
                                                errorView.setClickable(true);
                                                errorView.setError(701);
                                                balanceAndCommisionAdapter.setList(monthList);
                                                balanceAndCommisionAdapter.setEmptyView(errorView);
                                                topView.setVisibility(View.VISIBLE);
                                                // This local string shadows the month field and
                                                // holds the current time formatted by long2Str.
                                                String month = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
                                                monthText.setText(TextUtils.isEmpty(date) ? month : date);
                                                monthTakeGet.setText("支出¥0" + "  收入¥0");
                                                // Load-more is switched off after an empty first
                                                // page, and a first page with rows turns it back on.
                                                refreshLayout.setEnableLoadMore(false);
                                            } else {
                                                // A later page with no rows only shows a toast; rows
                                                // already shown are kept.
                                                ToastUtils.show("没有更多数据了");
                                            }
                                        }
                                        // Closes whichever indicator the refresh or load-more
                                        // listener started.
                                        finishRefreshAndLoadmore();
                                    }
                                }

                            }

                            @Override
                            public void fail(Object err) {
                                // On failure the skeleton and indicators are cleared and error
                                // view 500 is shown; its retry calls initData again with the same
                                // page and filters.
                                hideSkeletonScreen();
                                finishRefreshAndLoadmore();
                                showError(500, new ErrorViewClickListener() {

                                    @Override
                                    public void refreshClick() {
                                        initData();
                                    }
                                });
                            }
                        });
    }

    /**
     * Builds rows in response order: a type 1 header carrying the record's Count and current
     * classify label when its month is not yet in the month string, then a type 2 row per child
     * with the same Count. For example, records M1 with 2 children, M1 with 1 and M2 with none
     * give H(M1), C, C, C, H(M2), and month becomes "M1,M2,".
     */
    private void creatListData(List<BalanceAndCommisionListBean.DataDTO.ListDTO> list) {
        for (BalanceAndCommisionListBean.DataDTO.ListDTO listDTO : list) {
            // The test is a substring search in the comma-joined month string, not a lookup in a
            // set.
            if (!month.contains(listDTO.getCount().getMonth())) {
                BalanceCommisionBean balanceCommisionBean = new BalanceCommisionBean();
                balanceCommisionBean.setType(1);
                balanceCommisionBean.setClassify(classifySelectStr);
                balanceCommisionBean.setCount(listDTO.getCount());
                monthList.add(balanceCommisionBean);
                month += listDTO.getCount().getMonth() + ",";
            }
            List<BalanceAndCommisionListBean.DataDTO.ListDTO.ChildDTO> child = listDTO.getChild();
            if (child != null && child.size() > 0) {
                for (BalanceAndCommisionListBean.DataDTO.ListDTO.ChildDTO childDTO : child) {
                    BalanceCommisionBean balanceCommisionBean = new BalanceCommisionBean();
                    balanceCommisionBean.setType(2);
                    balanceCommisionBean.setChild(childDTO);
                    balanceCommisionBean.setCount(listDTO.getCount());
                    monthList.add(balanceCommisionBean);
                }
            }
        }
        // The full list, including earlier pages, is handed to the adapter on every call.
        balanceAndCommisionAdapter.setList(monthList);
        // The bar is filled here only for a first page and only when the header, cast to
        // MyHeaderView, reports RefreshFinish.
        if (page == 1 && ((MyHeaderView) refreshLayout.getRefreshHeader()).getRefreshState() == RefreshState.RefreshFinish) {
            topView.setVisibility(View.VISIBLE);
            // Header and child rows both carry Count, so row 0 gives the month and totals of the
            // first record.
            if (monthList.get(0).getCount() != null) {
                String month = monthList.get(0).getCount().getMonth();
                BigDecimal expenses = monthList.get(0).getCount().getExpenses();
                BigDecimal consume = monthList.get(0).getCount().getConsume();
                monthText.setText(month);
                monthTakeGet.setText("支出¥" + expenses + "  收入¥" + consume);
            }
        }
    }

    /**
     * Finishes only the indicators whose flags are set and then clears them, so a reload from the
     * error retry, which sets no flag, leaves the layout alone.
     */
    private void finishRefreshAndLoadmore() {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            isLoadMore = false;
        }

    }

    /**
     * Covers the list with pageSize shimmering rows of the skeleton layout over the real adapter
     * until hideSkeletonScreen runs; the adapter must already exist.
     */
    public void initSkeletonScreen() {
        skeletonScreen = Skeleton.bind(recycleView)
                .adapter(balanceAndCommisionAdapter)
                .shimmer(true)
                .angle(20)
                .color(R.color.white_66)
                .frozen(true)
                .duration(1200)
                .count(pageSize)
                .load(R.layout.goods_list_item_type1_1_skeleton)
                .show();

    }

    /**
     * Safe to call repeatedly, because the field is set to null after the first hide.
     */
    public void hideSkeletonScreen() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            skeletonScreen = null;
        }
    }

    /**
     * Wires refresh and load-more, the layout manager and adapter, row and header taps, and the
     * scroll listener that drives the summary bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRecycle() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves on before the request and the flag marks load-more so its
                // indicator is closed when the reply arrives.
                page++;
                isLoadMore = true;
                initData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Hides the bar and returns to page 1 at the top; creatListData or a later scroll
                // shows the bar again.
                topView.setVisibility(View.GONE);
                page = 1;
                isRefresh = true;
                recycleView.scrollToPosition(0);
                initData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(linearLayoutManager);
        balanceAndCommisionAdapter = new BalanceAndCommisionAdapter();
        recycleView.setAdapter(balanceAndCommisionAdapter);
        // Header rows in the list offer the same month and classify pickers as the bar above the
        // list.
        balanceAndCommisionAdapter.setMonthAndClassifyClickListener(new BalanceAndCommisionAdapter.MonthAndClassifyClickListener() {
            @Override
            public void monthClick() {
                choseTime();
            }

            @Override
            public void classifyClick() {
                choseClassify();
            }
        });

        balanceAndCommisionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only child rows open the detail screen; it gets JSON with the child id and
                // style, and the same title as initView chose.
                if(monthList.get(position).getType()==2) {
                    HashMap<String,Object> hashMap=new HashMap<>();
                    hashMap.put("id",monthList.get(position).getChild().getId());
                    hashMap.put("type",style);
                    String param = new Gson().toJson(hashMap);
                 RouterManger.startActivity(getContext(), "/assets/capitalcommisiondetail", true,param,style==1? "余额明细":
                         DefaultConfigUtil.getDefaultConfigUtil().getCommissionName()+"明细");
                }
            }
        });
        // Keeps the summary bar in step with scrolling and the refresh header state.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("recycle====", "onScrollStateChanged===" + ((LinearLayoutManager) recycleView.getLayoutManager()).findFirstVisibleItemPosition());
                // Dragging while the header state is null hides the bar.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
                        ((MyHeaderView) refreshLayout.getRefreshHeader()).getRefreshState() == null) {
                    topView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns -1 when no row is visible, so the bar is
                // updated only for a real position.
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                Log.e("recycle==", firstVisibleItem + "===" + dy + "====" + ((MyHeaderView) refreshLayout.getRefreshHeader()).getRefreshState());
                if (firstVisibleItem >= 0) {
                    topView.setVisibility(View.VISIBLE);
                    Log.e("list==", firstVisibleItem + "---" + monthList.size() + "==" + monthList.toString());
                    // Each row carries a Count, so the bar shows the month and totals of whichever
                    // row is at the top.
                    if (monthList != null && monthList.size() > 0 && monthList.get(firstVisibleItem).getCount() != null) {
                        String month = monthList.get(firstVisibleItem).getCount().getMonth();
                        BigDecimal expenses = monthList.get(firstVisibleItem).getCount().getExpenses();
                        BigDecimal consume = monthList.get(firstVisibleItem).getCount().getConsume();
                        monthText.setText(month);
                        monthTakeGet.setText("支出¥" + expenses + "  收入¥" + consume);
                    }
                }
                // Dragging downward while the header is in PullDownToRefresh hides the bar during
                // the pull.
                if (dy < 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING &&
                        ((MyHeaderView) refreshLayout.getRefreshHeader()).getRefreshState() == RefreshState.PullDownToRefresh) {
                    topView.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * The binding uses R2 ids, as annotations need in a library module, while the body compares
     * against R ids at runtime.
     */
    @OnClick({R2.id.time_line, R2.id.classify_line})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.time_line) {
            choseTime();
        } else if (id == R.id.classify_line) {
            choseClassify();
        }
    }

    /**
     * Stores the picked month as yyyy-MM in date, shows it, resets to page 1 and calls
     * autoRefresh, which goes through onRefresh to reload with the new date.
     */
    private void choseTime() {
        PickerUtile pickerUtile = new PickerUtile();
        pickerUtile.setCancelable(true);
        pickerUtile.titleAbout("#999999", "#1bb723", 4);
        pickerUtile.timePicker(getContext(), "", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp, boolean isSetTime) {
                String time = DateFormatUtils.long2Str_format(timestamp, "yyyy-MM");
                Log.e("list++++time", time);
                date = time;
                monthText.setText(time);
                page = 1;
                refreshLayout.autoRefresh();

            }
        });
    }

    /**
     * Builds the label list for the current style, eight entries for style 1 and six otherwise,
     * and creates a new bottom popup with a picker on each call.
     */
    private void choseClassify() {
        List<String> classifyList = new ArrayList<>();
        if(style==1){
            classifyList.add("全部");
            classifyList.add("转赠");
            classifyList.add("获赠");
            classifyList.add("转换");
            classifyList.add("消费");
            classifyList.add("退款");
            classifyList.add("充值");
            classifyList.add("提现");
        }else {
            classifyList.add("全部");
            classifyList.add("转赠");
            classifyList.add("获赠");
            classifyList.add("转换");
            classifyList.add("返佣");
            classifyList.add("提现");
        }


        classifyPop = new CommonPopupWindow.Builder(getContext())
                .setView(R.layout.pop_classify_view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.4f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView cancelText = view.findViewById(R.id.cacle_text);
                        TextView sureText = view.findViewById(R.id.sure_text);
                        PickerView pickerView = view.findViewById(R.id.picker_view);
                        pickerView.setDataList(classifyList);
                        pickerView.setCanScroll(true);
                        pickerView.setCanScrollLoop(false);
                        // Each index matches the label's place in the list for this style: 提现 is 7
                        // in the eight-entry list and 5 in the six-entry one, and 返佣 at 4 appears
                        // only in the six-entry list. A null or unknown label selects 0.
                        if (!TextUtils.isEmpty(classifySelectStr)) {
                            if (classifySelectStr.equals("消费")) {
                                pickerView.setSelected(4);
                            } else if (classifySelectStr.equals("退款")) {
                                pickerView.setSelected(5);
                            } else if (classifySelectStr.equals("充值")) {
                                pickerView.setSelected(6);
                            } else if (classifySelectStr.equals("提现")) {
                                pickerView.setSelected(style==1? 7:5);
                            }else if (classifySelectStr.equals("返佣")) {
                                pickerView.setSelected(4);
                            } else if (classifySelectStr.equals("转赠")) {
                                pickerView.setSelected(1);
                            } else if (classifySelectStr.equals("转换")) {
                                pickerView.setSelected(3);
                            } else if (classifySelectStr.equals("全部")) {
                                pickerView.setSelected(0);
                            } else if (classifySelectStr.equals("获赠")) {
                                pickerView.setSelected(2);
                            } else {
                                pickerView.setSelected(0);
                            }
                        } else {
                            pickerView.setSelected(0);
                        }
                        // The picked entry takes effect only on confirm; cancel keeps the filter.
                        String[] picked = {classifySelectStr};
                        // The one-element array lets this listener change the value from inside
                        // the anonymous class; it starts as the current label, so a confirm
                        // without scrolling keeps it.
                        pickerView.setOnSelectListener(new PickerView.OnSelectListener() {
                            @Override
                            public void onSelect(View view, String selected) {
                                picked[0] = selected;
                            }
                        });

                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (classifyPop != null && classifyPop.isShowing()) {
                                    classifyPop.dismiss();
                                }
                            }
                        });

                        // Confirm stores the label and maps it to detailed_type: 消费 4, 退款 5, 充值 1,
                        // 提现 3, 返佣 6, 转赠 21 for style 1 or else 20, 转换 22, 获赠 23 and 全部 empty. It
                        // then scrolls to the top, resets page to 1 and reloads through
                        // autoRefresh.
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (classifyPop != null && classifyPop.isShowing()) {
                                    classifyPop.dismiss();
                                }
                                // A confirm with nothing chosen resolves to 全部.
                                classifySelectStr = TextUtils.isEmpty(picked[0]) ? "全部" : picked[0];
                                classifyText.setText(classifySelectStr);
                                if (classifySelectStr.equals("消费")) {
                                    detailed_type = "4";
                                } else if (classifySelectStr.equals("退款")) {
                                    detailed_type = "5";
                                } else if (classifySelectStr.equals("充值")) {
                                    detailed_type = "1";
                                } else if (classifySelectStr.equals("提现")) {
                                    detailed_type = "3";
                                }
                                else if (classifySelectStr.equals("返佣")) {
                                    detailed_type = "6";
                                } else if (classifySelectStr.equals("转赠")) {
                                    detailed_type = style==1? "21":"20";
                                } else if (classifySelectStr.equals("转换")) {
                                    detailed_type = "22";
                                } else if (classifySelectStr.equals("全部")) {
                                    detailed_type = "";
                                } else if (classifySelectStr.equals("获赠")) {
                                    detailed_type = "23";
                                }
                                recycleView.scrollToPosition(0);
                                page = 1;
                                refreshLayout.autoRefresh();
                            }
                        });
                    }
                }).create();
        // Anchored to the bottom of the root layout.
        classifyPop.showAtLocation(mainView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Left empty; reloading goes through the refresh layout and initData.
     */
    @Override
    public void reFresh() {

    }
}
