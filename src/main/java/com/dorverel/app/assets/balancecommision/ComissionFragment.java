/*
 * Shows the user's commission amounts and the actions allowed on them, with every label built from
 * the configured commission name. initView sets the captions and a title-bar link to the detail
 * list. initData fetches the withdrawal config once, then shows or hides the three action buttons
 * and fills the settlement note. onResume fetches the pending and settleable amounts on every
 * resume, and event 11002 repeats that fetch by calling onResume. Each action button opens a
 * routed page; all but the balance conversion pass the JSON parameter {"type":2}.
 */
package com.dorverel.app.assets.balancecommision;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.assets.R;
import com.dorverel.app.assets.R2;
import com.dorverel.app.assets.balancecommision.bean.BalanceAndCommisionInfoBean;
import com.dorverel.app.assets.balancecommision.bean.TakeMoneyConfigBean;
import com.dorverel.app.assets.balancecommision.module.BalanceService;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the fragment under this router path so it can be built by path lookup;
 * MineBalanceAndCommisionFragment instead creates it directly through getInstance.
 */
@Route(path = "/assets/commission_fragment")
public class ComissionFragment extends NewBaseFragment {
    @BindView(R2.id.commision_take)
    TextView commisionTake;
    @BindView(R2.id.transfer_text)
    TextView transferText;
    @BindView(R2.id.transfer_balance)
    TextView transferBalance;
    @BindView(R2.id.wait_balance)
    TextView waitBalance;
    @BindView(R2.id.can_balance)
    TextView canBalance;
    @BindView(R2.id.remark_text)
    TextView remarkText;
    @BindView(R2.id.wait_balance_text)
    TextView waitBalanceText;
    @BindView(R2.id.can_balance_text)
    TextView canBalanceText;
    /**
     * Returns a fresh instance with no arguments; nothing in this class reads arguments.
     */
    public static ComissionFragment getInstance() {
        return new ComissionFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_comision;
    }

    /**
     * Returning true opts into event delivery, which is what makes onReceiveEvent run.
     */
    @Override
    protected Boolean isEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Only code 11002 is handled; it reruns onResume to refetch the amounts, which also calls
        // super.onResume again.
        if (eventMessage.getCode() == 11002) {
            onResume();
        }
    }

    /**
     * The base header is wanted only when MineCommisionActivity hosts this fragment directly;
     * inside the tabbed host, which has its own DoubleTitleBarView, this returns false.
     */
    @Override
    protected boolean needHeard() {
        if (getActivity() instanceof MineCommisionActivity) {
            return true;
        }
        return false;
    }

    @Override
    public void initView(View mRootView) {
        // Every label adds a fixed prefix or suffix to the configured commission name, so the
        // title, the right link and both amount captions follow whatever name the config returns.
        barTitle.setTitleName("我的" + DefaultConfigUtil.getDefaultConfigUtil().getCommissionName());
        barTitle.setRightText(DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "明细");
        waitBalanceText.setText("待平台结算" + DefaultConfigUtil.getDefaultConfigUtil().getCommissionName());
        canBalanceText.setText("可结算" + DefaultConfigUtil.getDefaultConfigUtil().getCommissionName());
        barTitle.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds {"type":2} with Gson; onClick sends the same parameter to the withdrawal
                // and transfer pages, and the page title is the commission name plus a detail
                // suffix.
                Map map = new HashMap();
                map.put("type", 2);
                String param = new Gson().toJson(map);
                RouterManger.startActivity(getContext(),
                        "/assets/capitalcommisiondetaillist", true, param, DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "明细");
           }
        });
    }

    @Override
    public void initData() {
        BalanceService.getInstance(getContext()).getTakeMoneyConfig(new OnLoadListener<TakeMoneyConfigBean>() {
            @Override
            public void success(TakeMoneyConfigBean entity) {
                // A null entity or null data returns early, so the buttons keep their layout
                // visibility and the note stays unset.
                if (entity == null) {
                    return;
                }
                TakeMoneyConfigBean.DataDTO dataDTO = entity.getData();
                if (dataDTO == null) {
                    return;
                }
                // The withdrawal flag comes from this server response, while the transfer and
                // to-balance flags come from DefaultConfigUtil.
                String commission_withdrawal_set = dataDTO.getCommission_withdrawal_set();//佣金提现
                String commissionTransferSet = DefaultConfigUtil.getDefaultConfigUtil().getCommissionTransferSet();//佣金转赠
                String commisionToBalanceSet = DefaultConfigUtil.getDefaultConfigUtil().getCommissionToBalanceSet();//佣金转余额
                int commission_exchange_day = dataDTO.getCommission_exchange_day();//佣金兑换天数
                // A button is shown only for the exact string "1"; null, "0" or any other value
                // hides it, so a missing flag hides that action.
                if ("1".equals(commission_withdrawal_set)) {
                    commisionTake.setVisibility(View.VISIBLE);
                } else {
                    commisionTake.setVisibility(View.GONE);
                }
                if ("1".equals(commissionTransferSet)) {
                    transferText.setVisibility(View.VISIBLE);
                } else {
                    transferText.setVisibility(View.GONE);
                }
                if ("1".equals(commisionToBalanceSet)) {
                    transferBalance.setVisibility(View.VISIBLE);
                } else {
                    transferBalance.setVisibility(View.GONE);
                }
                // The note embeds the server's day count; with a value of 7, it says commission
                // needs 7 days of platform clearing before it can be withdrawn.
                String tip = "获取的" + DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "需要通过平台" + commission_exchange_day + "天清算才能允许提现";
                remarkText.setText(tip);
            }

            @Override
            public void fail(Object error) {
                // fail expects an OkHttpException and shows its message. It then closes the page
                // only when MineCommisionActivity hosts this fragment directly, as in needHeard.
                ToastUtils.show(((OkHttpException) error).getEmsg());
                if (getActivity() instanceof MineCommisionActivity) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void reFresh() {

    }

    /**
     * Refetches on every resume, so returning from a page opened in onClick shows the current
     * amounts.
     */
    @Override
    public void onResume() {
        super.onResume();
        BalanceService.getInstance(getContext()).getCommisionInfo(new OnLoadListener<BalanceAndCommisionInfoBean>() {
            @Override
            public void success(BalanceAndCommisionInfoBean entity) {
                if (entity == null) {
                    return;
                }
                BalanceAndCommisionInfoBean.DataDTO dataDTO = entity.getData();
                if (dataDTO == null) {
                    return;
                }
                String commission_valid_amount = dataDTO.getCommission_valid_amount();
                String commission_wait_amount = dataDTO.getCommission_wait_amount();
                // The server strings are shown as they arrive; a null value leaves the TextView
                // empty.
                waitBalance.setText(commission_wait_amount);
                canBalance.setText(commission_valid_amount);
            }

            // Failures are ignored, and the last amounts shown stay on screen.
            @Override
            public void fail(Object error) {

            }
        });
    }

    /**
     * The annotation takes ids from R2, as ButterKnife requires in library modules, while the body
     * compares ids from R; both name the same views.
     */
    @OnClick({R2.id.commision_take, R2.id.transfer_text, R2.id.transfer_balance})
    public void onClick(View v) {
        if (v.getId() == R.id.commision_take) {
            Map map = new HashMap();
            map.put("type", 2);
            String param = new Gson().toJson(map);
            RouterManger.startActivity(getContext(),
                    "/assets/capitaltake", true, param, DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "提现");
        } else if (v.getId() == R.id.transfer_text) {
            Map map = new HashMap();
            map.put("type", 2);
            String param = new Gson().toJson(map);
            RouterManger.startActivity(getContext(),
                    "/assets/transfer", true, param, DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "转赠");
        } else if (v.getId() == R.id.transfer_balance) {
            // The conversion page gets an empty parameter string, unlike the other two actions.
            RouterManger.startActivity(getContext(),
                    "/assets/transferbalance", true, "", DefaultConfigUtil.getDefaultConfigUtil().getCommissionName()+"转换");
        }
    }
}
