/*
 * Binds two kinds of detail-list rows to two layouts, choosing by each row's item type. Month
 * headers show the month, its totals and the current category, and pass taps on the month and
 * category areas to one listener. Entries show title, time and amount.
 */
package com.dorverel.app.assets.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorverel.app.assets.R;
import com.dorverel.app.assets.balancecommision.bean.BalanceCommisionBean;

/**
 * The detail list: month headers (type 1) with their totals, month and category pickers, and
 * entries (type 2).
 */
public class BalanceAndCommisionAdapter extends BaseMultiItemQuickAdapter<BalanceCommisionBean, BaseViewHolder> {
    private MonthAndClassifyClickListener monthAndClassifyClickListener;

    /**
     * Types 1 and 2 must match the values that BalanceCommisionBean.getItemType returns.
     */
    public BalanceAndCommisionAdapter() {
        addItemType(1, R.layout.item_balance_month);
        addItemType(2, R.layout.item_balance_detail);
    }

    /**
     * Must be set before a header row is bound and tapped, because the click lambdas read this
     * field at tap time.
     */
    public void setMonthAndClassifyClickListener(MonthAndClassifyClickListener listener) {
        monthAndClassifyClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceCommisionBean item) {
        if (item.getType() == 1) {
            helper.setText(R.id.month_text, item.getCount().getMonth());
            // BigDecimal prints with its scale, so expenses 12.50 and consume 30 give "支出¥12.50
            // 收入¥30".
            helper.setText(R.id.month_take_get, "支出¥" + item.getCount().getExpenses() + "  收入¥" + item.getCount().getConsume());
            // A null classify means no category filter and is shown as "全部".
            helper.setText(R.id.classify_text, item.getClassify() == null ? "全部" : item.getClassify());
            helper.getView(R.id.time_line).setOnClickListener(v -> monthAndClassifyClickListener.monthClick());
            helper.getView(R.id.classify_line).setOnClickListener(v -> monthAndClassifyClickListener.classifyClick());
        } else {
            // Any type other than 1 lands here, and such a row needs a non-null child.
            helper.setText(R.id.item_title, item.getChild().getTitle());
            helper.setText(R.id.item_time, item.getChild().getTime());
            helper.setText(R.id.item_amount, item.getChild().getAmount());
        }
    }

    public interface MonthAndClassifyClickListener {
        void monthClick();

        void classifyClick();
    }
}
