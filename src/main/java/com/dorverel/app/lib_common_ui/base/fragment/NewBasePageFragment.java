package com.dorverel.app.lib_common_ui.base.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorverel.app.lib_common_ui.activity.bean.Pages;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * A fragment with a paged list in a SmartRefreshLayout: a pull reloads page 1 (onReLoad), a pull
 * up asks for the next page (loadNextPage) until the last one.
 */
public abstract class NewBasePageFragment extends NewBaseFragment {
    private SmartRefreshLayout refreshLayout;
    private int currentPage = 1;

    /**
     * Takes the given refresh layout, or else the one with that id in this fragment's view.
     */
    protected void initRefreshLayout(SmartRefreshLayout layout, LinearLayoutManager layoutManager, int refreshLayoutId) {
        refreshLayout = layout != null ? layout : (SmartRefreshLayout) getView().findViewById(refreshLayoutId);
        refreshLayout.setOnRefreshListener(refresh -> {
            layoutManager.scrollToPosition(0);
            onReLoad(1);
        });
        refreshLayout.setOnLoadMoreListener(loadMore -> loadNextPage(currentPage + 1));
    }

    /**
     * Page 1 replaces the list, later pages are appended.
     */
    @SuppressWarnings("unchecked")
    protected void setListData(Pages pages, BaseQuickAdapter adapter, ArrayList list) {
        currentPage = pages.getCurrentPage();
        if (currentPage <= 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        setNoMoreData(currentPage >= pages.getLastPage());
    }

    protected void setNoMoreData(boolean noMoreData) {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(noMoreData);
    }

    public abstract void loadNextPage(int page);

    public abstract void onReLoad(int page);

    @Override
    public void reFresh() {
        onReLoad(1);
    }
}
