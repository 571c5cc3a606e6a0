/*
 * Lets the user move an amount of commission into balance. initView labels the screen with the
 * configured commission name and shows or hides a tip, and initData fetches commission info and
 * puts its valid amount into the input's hint. Taps on the three buttons reach onClick, which
 * fills the field with that amount, clears it, or checks the entered amount and calls transfer
 * when it rounds to more than zero. transfer sends the text to BalanceService, then either posts
 * an event and closes the activity, or shows the error and allows another try.
 */
package com.dorverel.app.assets.balancecommision.transfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.assets.R;
import com.dorverel.app.assets.R2;
import com.dorverel.app.assets.balancecommision.bean.BalanceAndCommisionInfoBean;
import com.dorverel.app.assets.balancecommision.module.BalanceService;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_common_ui.bean.PostBean;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@Route(path = "/assets/transferbalance_fragment")
public class TransferToBalanceFragment extends NewBaseFragment {


    @BindView(R2.id.transfer_all)
    TextView transferAll;
    @BindView(R2.id.balance_num)
    EditText balanceNum;
    @BindView(R2.id.transfer_clear)
    ImageView transferClear;
    @BindView(R2.id.remark_text)
    TextView remarkText;
    @BindView(R2.id.suer_transfer)
    TextView suerTransfer;
    @BindView(R2.id.balance_text)
    TextView balance_text;
    @BindView(R2.id.tip_line)
    LinearLayout tip_line;

    /**
     * Trimmed field text from the last confirm tap; transfer sends this exact string, not the
     * rounded form used for the check.
     */
    private String transferBalanceStr;
    /**
     * Null until initData succeeds with non-null data.
     */
    private String commission_valid_amount;//当前余额额度

    /**
     * Builds the fragment with the given string stored in its arguments under the key "data".
     */
    public static TransferToBalanceFragment getInstance(String data) {
        TransferToBalanceFragment fragment = new TransferToBalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_transfer_balance;
    }

    @Override
    public void reFresh() {

    }

    @Override
    protected void initView(View view) {
        barTitle.setTitleName(DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "转换余额");
        balance_text.setText(DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "转换余额");
        initEdit(balanceNum);
        String tip = DefaultConfigUtil.getDefaultConfigUtil().getCommissionNameTip();
        // An empty or null tip hides the whole tip row rather than showing an empty label.
        if (TextUtils.isEmpty(tip)) {
            tip_line.setVisibility(View.GONE);
        } else {
            tip_line.setVisibility(View.VISIBLE);
            remarkText.setText(tip);
        }
    }

    /**
     * Keeps an amount field to two decimals; the gift page uses it too.
     */
    static void initEdit(EditText balanceNum) {
        balanceNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("xxxxxx  ===   ", "变化了");
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Digits after the dot are length minus one minus the dot's index: for
                    // "12.345" that is 6 - 1 - 2 = 3, over 2, so the text is cut to "12.34" and
                    // the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText runs this watcher again; that pass finds at most two decimals
                        // and no lone dot, so it changes nothing and the recursion stops.
                        balanceNum.setText(s);
                        balanceNum.setSelection(s.length());
                    }
                }
                //只输入“.”时补成“0.”
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    balanceNum.setText(s);
                    balanceNum.setSelection(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        BalanceService.getInstance(getContext()).getCommisionInfo(new OnLoadListener<BalanceAndCommisionInfoBean>() {
            @Override
            public void success(BalanceAndCommisionInfoBean balanceAndCommisionInfoBean) {
                // A null response or null data leaves the hint and commission_valid_amount
                // unchanged.
                if (balanceAndCommisionInfoBean != null) {
                    BalanceAndCommisionInfoBean.DataDTO data = balanceAndCommisionInfoBean.getData();
                    if (data != null) {
                        commission_valid_amount = data.getCommission_valid_amount();
                        balanceNum.setHint("当前" + DefaultConfigUtil.getDefaultConfigUtil().getCommissionName() + "¥" + commission_valid_amount + "元");
                    }

                }
            }

            @Override
            public void fail(Object reason) {
                // The error view's refresh action repeats the whole request through initData.
                showError(500, new ErrorViewClickListener() {
                    @Override
                    public void refreshClick() {
                        initData();
                    }
                });
            }
        });
    }

    @OnClick({R2.id.transfer_all, R2.id.transfer_clear, R2.id.suer_transfer})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.transfer_all) {
            // Before initData succeeds this is null, which TextView shows as empty text; the value
            // also passes through the two-decimal watcher like typed input.
            balanceNum.setText(commission_valid_amount);
        } else if (id == R.id.transfer_clear) {
            balanceNum.setText("");
        } else if (id == R.id.suer_transfer) {
            transferBalanceStr = balanceNum.getText().toString().trim();
            // "#.00" rounds to two decimals with DecimalFormat's default half-even mode and drops
            // the leading zero. For example, 0.5 becomes ".50", and 0.004 becomes ".00", which
            // parses to 0. The dot stays a dot whatever the device's locale.
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            // Empty text is parsed as "0" so that parseDouble gets a number. For "3", the
            // formatted value is "3.00", which parses to 3.0 > 0, so transfer runs with "3".
            double nums = Double.parseDouble(TextUtils.isEmpty(transferBalanceStr) ? "0" : transferBalanceStr);
            String formate_number = df.format(nums);

            if (TextUtils.isEmpty(transferBalanceStr) || Double.parseDouble(formate_number) <= 0) {
                ToastUtils.show("请输入转换数量");
            } else {
                transfer();
            }
        }
    }

    //转账
    private void transfer() {
        // No second tap sends the amount again while this request is under way.
        suerTransfer.setEnabled(false);
        BalanceService.getInstance(mContext).transferToBalance(transferBalanceStr, new OnLoadListener<PostBean>() {
            @Override
            public void success(PostBean postBean) {
                //表示确定转账
                EventBusUtils.post(new EventMessage<>(11002));
                // The button is not re-enabled on this path, because the activity is finished
                // right after the message.
                ToastUtils.showCenter(mContext, postBean.getMsg());
                getActivity().finish();
            }

            @Override
            public void fail(Object reason) {
                OkHttpException exception = (OkHttpException) reason;
                toastMsg(exception.getEmsg());
                // Re-enabling only on failure lets the user correct the amount and confirm again.
                suerTransfer.setEnabled(true);
            }
        });
    }
}
