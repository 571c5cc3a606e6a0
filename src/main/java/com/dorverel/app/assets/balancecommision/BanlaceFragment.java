/*
 * Shows the user's balance in the balance tab. On each resume it requests the balance and
 * commission info and writes credit2 into the text view. Its detail link opens the detail list
 * route with type 1. A failure or an empty reply leaves the value shown last.
 */
package com.dorverel.app.assets.balancecommision;

import android.view.View;
import android.widget.TextView;

import com.dorverel.app.assets.R;
import com.dorverel.app.assets.balancecommision.bean.BalanceAndCommisionInfoBean;
import com.dorverel.app.assets.balancecommision.module.BalanceService;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_network.OnLoadListener;

/**
 * The balance tab: the balance, reloaded on every resume, and the link to its detail list.
 */
public class BanlaceFragment extends NewBaseFragment {
    /**
     * Set in initView, which has to run before onResume's reply arrives.
     */
    private TextView balanceNum;

    /**
     * Returns a new fragment on each call; nothing is cached.
     */
    public static BanlaceFragment getInstance() {
        return new BanlaceFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    protected void initView(View view) {
        balanceNum = view.findViewById(R.id.balance_num);
        // Type 1 selects the balance list, as the detail activity reads it. The boolean and the
        // title go to RouterManger.
        view.findViewById(R.id.balance_detail).setOnClickListener(v ->
                RouterManger.startActivity(getContext(), "/assets/capitalcommisiondetaillist", true, "{\"type\":1}", "余额明细"));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is made in onResume rather than initData, so the amount is fetched again
        // whenever the tab comes back from another screen.
        BalanceService.getInstance(getContext()).getCommisionInfo(new OnLoadListener<BalanceAndCommisionInfoBean>() {
            @Override
            public void success(BalanceAndCommisionInfoBean entity) {
                // Skips null replies, so the previous text stays on screen.
                if (entity != null && entity.getData() != null) {
                    balanceNum.setText(entity.getData().getCredit2());
                }
            }

            @Override
            public void fail(Object reason) {
            }
        });
    }

    @Override
    public void reFresh() {
    }
}
