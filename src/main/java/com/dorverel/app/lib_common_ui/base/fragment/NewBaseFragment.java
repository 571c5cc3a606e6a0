/*
 * Assembles each page fragment's view and lifecycle: onCreateView stacks a TitleBarView over a
 * frame that holds the subclass layout and binds it, onViewCreated registers for EventBus when
 * asked and then runs initView before initData, and onDestroyView undoes the registration and the
 * binding. Subclasses supply the layout and the init steps; showError lays an ErrorView over the
 * same frame, so the title bar stays visible.
 */
package com.dorverel.app.lib_common_ui.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.view.ErrorView;
import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * A page's fragment: its layout under a title bar (shown when needHeard), bound with ButterKnife, then
 * initView and initData. With isEventBus it gets every EventMessage in onReceiveEvent.
 */
public abstract class NewBaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before attach; every view this class builds uses it.
     */
    protected Context mContext;
    protected TitleBarView barTitle;
    private FrameLayout contentLayout;
    private ErrorView errorView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        barTitle = new TitleBarView(mContext);
        // The title is the hosting activity's "title" extra, as RouterManger passes it.
        barTitle.setTitleName(getActivity().getIntent().getStringExtra("title"));
        barTitle.setVisibility(needHeard() ? View.VISIBLE : View.GONE);
        root.addView(barTitle);
        contentLayout = new FrameLayout(mContext);
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with attachToRoot false and added by hand, so the layout's own params apply
        // inside the frame.
        View contentView = inflater.inflate(getContentViewId(), contentLayout, false);
        contentLayout.addView(contentView);
        // Binds against the content view only, so @BindView ids must be in the subclass layout,
        // not the title bar.
        unbinder = ButterKnife.bind(this, contentView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isEventBus()) {
            // Registering before initView lets events that arrive during init reach
            // onReceiveEvent; EventBusUtils skips a second registration.
            EventBusUtils.register(this);
        }
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEventBus()) {
            EventBusUtils.unregister(this);
        }
        // ButterKnife sets the bound fields back to null here, so they hold views only between
        // onCreateView and onDestroyView.
        unbinder.unbind();
    }

    @Subscribe
    public void onEventMessage(EventMessage eventMessage) {
        onReceiveEvent(eventMessage);
    }

    public void onReceiveEvent(EventMessage eventMessage) {
    }

    protected boolean needHeard() {
        return true;
    }

    protected Boolean isEventBus() {
        return false;
    }

    /**
     * Covers the content with the error view of that code; a tap on it removes it and calls the
     * listener.
     */
    public void showError(int code, ErrorViewClickListener listener) {
        // One error view is made and reused; a later call only changes its code and listener.
        if (errorView == null) {
            errorView = new ErrorView(mContext);
        }
        errorView.setError(code);
        errorView.setOnClickListener(v -> {
            contentLayout.removeView(errorView);
            listener.refreshClick();
        });
        // Added only when it has no parent, since adding a view that already has one throws
        // IllegalStateException.
        if (errorView.getParent() == null) {
            contentLayout.addView(errorView);
        }
    }

    public void toastMsg(String msg) {
        ToastUtils.showCenter(mContext, msg);
    }

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    public abstract void reFresh();
}
