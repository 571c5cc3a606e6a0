/*
 * Wraps one detail-list row for the adapter. It carries the row type, the optional category label,
 * the month totals and, for entries, one child record.
 */
package com.dorverel.app.assets.balancecommision.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the detail list: a month header (type 1) or an entry (type 2), each with its month's
 * totals.
 */
public class BalanceCommisionBean implements MultiItemEntity {
    private int type;
    /**
     * Only header rows read this field; a null value is shown as "全部".
     */
    private String classify;
    private BalanceAndCommisionListBean.DataDTO.ListDTO.CountDTO count;
    /**
     * Only non-header rows read this field, so it can stay null on headers.
     */
    private BalanceAndCommisionListBean.DataDTO.ListDTO.ChildDTO child;

    /**
     * The adapter picks the layout from this value: 1 is a month header and 2 is an entry.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public BalanceAndCommisionListBean.DataDTO.ListDTO.CountDTO getCount() {
        return count;
    }

    public void setCount(BalanceAndCommisionListBean.DataDTO.ListDTO.CountDTO count) {
        this.count = count;
    }

    public BalanceAndCommisionListBean.DataDTO.ListDTO.ChildDTO getChild() {
        return child;
    }

    public void setChild(BalanceAndCommisionListBean.DataDTO.ListDTO.ChildDTO child) {
        this.child = child;
    }
}
