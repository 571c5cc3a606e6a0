/*
 * Hosts a balance tab and a commission tab under a two-sided title bar, keeping both child
 * fragments in one container and showing one at a time. The starting tab comes from the integer
 * "type" in the JSON string passed as arguments: 1 selects BanlaceFragment, and any other value
 * selects ComissionFragment. initView runs initFragment before selectFragment so the children
 * exist first. After that, left and right taps on the title bar set style to 1 or 2 and reselect
 * the tab.
 */
package com.dorverel.app.assets.balancecommision;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.assets.R;
import com.dorverel.app.assets.R2;
import com.dorverel.app.lib_base.view.titlebar_view.DoubleTitleBarView;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/assets/index_fragment")
public class MineBalanceAndCommisionFragment extends NewBaseFragment {
    @BindView(R2.id.double_bar_title_view)
    DoubleTitleBarView doubleBarTitleView;
    @BindView(R2.id.content_view)
    FrameLayout contentView;

    /**
     * Defaults to 1, and that value stays when the argument JSON cannot be parsed.
     */
    private int style = 1;
    private BanlaceFragment banlaceFragment;
    private ComissionFragment comissionFragment;

    /**
     * param is read as a JSON object with an integer "type", for example {"type":2}.
     */
    public static MineBalanceAndCommisionFragment getMineBalanceAndCommisionFragment(String param) {
        MineBalanceAndCommisionFragment fragment = new MineBalanceAndCommisionFragment();
        // The string is stored unparsed under "data"; initView parses it, so a bad value only
        // falls back to the balance tab.
        Bundle bundle = new Bundle();
        bundle.putString("data", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine_balance_commision;
    }

    @Override
    public void initView(View mRootView) {
        String param = getArguments().getString("data");
        try {
            JSONObject jsonObject = new JSONObject(param);
            // For {"type":2}, style becomes 2 and the commission tab opens; a missing or
            // non-integer "type" throws JSONException and leaves style at 1.
            style = jsonObject.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Starts the title bar on the same side as the tab that will be shown.
        doubleBarTitleView.setStyle(style);
        hideAll();
        initFragment();
        selectFragment();
        doubleBarTitleView.setLeftClick(new DoubleTitleBarView.LeftClicListener() {
            @Override
            public void leftClick() {
                 // The tap handlers only set style and reselect; neither child is re-created.
                 style = 1;
                 selectFragment();
            }
        });
        doubleBarTitleView.setRightClick(new DoubleTitleBarView.RightClicListener() {
            @Override
            public void rightClick() {
                style = 2;
                selectFragment();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void reFresh() {

    }

    @Override
    protected boolean needHeard() {
        // The base header stays off; this page uses its own DoubleTitleBarView instead.
        return false;
    }

    /**
     * Looks for existing children first, so a restored host reuses them instead of adding
     * duplicates to content_view, then adds any missing child. Both children share the same
     * FrameLayout, and hide and show alone decide which one is seen.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // After a recreation (rotation) the child fragment manager has restored both children.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof BanlaceFragment) {
                banlaceFragment = (BanlaceFragment) fragment;
            } else if (fragment instanceof ComissionFragment) {
                comissionFragment = (ComissionFragment) fragment;
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (banlaceFragment == null) {
            banlaceFragment = BanlaceFragment.getInstance();
            transaction.add(R.id.content_view, banlaceFragment);
        }
        if (comissionFragment == null) {
            comissionFragment = ComissionFragment.getInstance();
            transaction.add(R.id.content_view, comissionFragment);
        }
        transaction.commit();
    }

    /**
     * Hides whichever children exist and skips null fields, so a call before initFragment commits
     * an empty transaction.
     */
    private void hideAll() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (banlaceFragment != null) {
            transaction.hide(banlaceFragment);
        }
        if (comissionFragment != null) {
            transaction.hide(comissionFragment);
        }
        transaction.commit();
    }

    private void selectFragment() {
        // Hides both tabs in its own committed transaction, then shows one; commits run in the
        // order they are made, so both tabs never stay visible together.
        hideAll();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only style 1 picks the balance tab; 2 or any other value falls through to the commission
        // tab. The add branches run only when initFragment has not already set the field.
        if (style == 1) {
            if (banlaceFragment == null) {
                banlaceFragment = BanlaceFragment.getInstance();
                transaction.add(R.id.content_view, banlaceFragment);
            } else {
                transaction.show(banlaceFragment);
            }
        } else {
            if (comissionFragment == null) {
                comissionFragment = ComissionFragment.getInstance();
                transaction.add(R.id.content_view, comissionFragment);
            } else {
                transaction.show(comissionFragment);
            }
        }
        transaction.commit();
    }
}
