/*
 * Runs the gift screen: initData loads the spendable balance or commission for the type parsed
 * from the "data" argument and shows it as a hint, searchUser looks up the recipient and stores
 * its id, and the confirm tap checks that id and the amount before transfer sends both. The fields
 * type, validAmount and toUid are the state these steps share, so a search must succeed before any
 * transfer is sent. A successful transfer posts event 11002 and closes the host activity.
 */
package com.dorverel.app.assets.balancecommision.transfer;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorverel.app.assets.balancecommision.bean.TransferUserBean;
import com.dorverel.app.assets.balancecommision.module.BalanceService;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_common_ui.base.fragment.NewBaseFragment;
import com.dorverel.app.lib_common_ui.bean.PostBean;
import com.dorverel.app.lib_common_ui.customView.ErrorViewClickListener;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gift page: finds the receiving user by what is typed, then gives them an amount of balance
 * (type 1) or commission (type 2).
 */
@Route(path = "/assets/transfer_fragment")
public class TransferFragment extends NewBaseFragment {
    @BindView(R2.id.transfer_edit)
    EditText transferEdit;
    @BindView(R2.id.transfer_num)
    EditText transferNum;
    @BindView(R2.id.clear_edit)
    ImageView clearEdit;
    @BindView(R2.id.edit_search)
    TextView editSearch;
    @BindView(R2.id.user_icon)
    ImageView userIcon;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.user_line)
    LinearLayout userLine;
    @BindView(R2.id.transfer_all)
    TextView transferAll;
    @BindView(R2.id.suer_transfer)
    TextView suerTransfer;
    @BindView(R2.id.main_view)
    LinearLayout mainView;

    /**
     * Defaults to 2 (commission), which stays in force when parsing the argument throws a
     * JSONException.
     */
    private int type = 2;
    /**
     * The spendable amount as the server sends it, kept as text; null until initData's request
     * succeeds.
     */
    private String validAmount;
    /**
     * Id of the user found by the last search; null until a search succeeds and set back to null
     * when one fails, which blocks the confirm step.
     */
    private String toUid;

    /**
     * Passes the raw JSON through the fragment arguments so initView reads it, also when the
     * system recreates the fragment from its saved arguments.
     */
    public static TransferFragment getInstance(String data) {
        TransferFragment fragment = new TransferFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_transfer;
    }

    @Override
    protected void initView(View view) {
        try {
            // For example {"type":1} gives type 1 and the balance figures; a string without a
            // "type" key makes getInt throw and keeps the default 2.
            type = new JSONObject(getArguments().getString("data")).getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The recipient row stays hidden until a search finds a user.
        userLine.setVisibility(View.GONE);
        TransferToBalanceFragment.initEdit(transferNum);
    }

    @Override
    protected void initData() {
        BalanceService.getInstance(getContext()).getCommisionInfo(new OnLoadListener<BalanceAndCommisionInfoBean>() {
            @Override
            public void success(BalanceAndCommisionInfoBean bean) {
                if (bean != null && bean.getData() != null) {
                    // Type 1 takes getCredit2 (the balance); every other type takes the
                    // commission's valid amount.
                    validAmount = type == 1 ? bean.getData().getCredit2() : bean.getData().getCommission_valid_amount();
                    // With validAmount "12.50" the hint reads 可转赠¥12.50元.
                    transferNum.setHint("可转赠¥" + validAmount + "元");
                }
            }

            @Override
            public void fail(Object reason) {
                // Code 500 shows the retry error view; a tap on it removes the view and runs
                // initData again.
                showError(500, new ErrorViewClickListener() {
                    @Override
                    public void refreshClick() {
                        initData();
                    }
                });
            }
        });
    }

    @OnClick({R2.id.clear_edit, R2.id.edit_search, R2.id.transfer_all, R2.id.suer_transfer})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clear_edit) {
            transferNum.setText("");
        } else if (id == R.id.transfer_all) {
            // Fills in the whole spendable amount as loaded by initData.
            transferNum.setText(validAmount);
        } else if (id == R.id.edit_search) {
            searchUser(transferEdit.getText().toString().trim());
        } else if (id == R.id.suer_transfer) {
            String amount = transferNum.getText().toString().trim();
            // An empty field counts as 0; text that is not a number makes parseDouble throw
            // NumberFormatException.
            double nums = Double.parseDouble(TextUtils.isEmpty(amount) ? "0" : amount);
            if (toUid == null) {
                ToastUtils.show("请先查找转赠用户");
            } else if (Double.parseDouble(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(nums)) <= 0) {
                ToastUtils.show("请输入转赠数量");
            } else {
                transfer(amount);
            }
        }
    }

    /**
     * The keyword is the trimmed phone number or ID typed in transferEdit.
     */
    private void searchUser(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入对方手机号或ID");
            return;
        }
        BalanceService.getInstance(mContext).searchUser(keyword, new OnLoadListener<TransferUserBean>() {
            @Override
            public void success(TransferUserBean bean) {
                // Stores the found user's id, which the confirm tap requires before transfer runs.
                toUid = bean.getData().getId();
                userLine.setVisibility(View.VISIBLE);
                userName.setText(bean.getData().getNickname());
                ImageLoaderManager.getInstance().displayImageViewForUrl(userIcon, bean.getData().getAvatar());
            }

            @Override
            public void fail(Object reason) {
                // Clearing toUid makes a failed search also drop a recipient found earlier.
                toUid = null;
                userLine.setVisibility(View.GONE);
                // The failure reason is cast to OkHttpException to show its error message.
                toastMsg(((OkHttpException) reason).getEmsg());
            }
        });
    }

    private void transfer(String amount) {
        // Disabled while the request runs so repeat taps send one transfer; only the failure path
        // enables it again, since success closes the page.
        suerTransfer.setEnabled(false);
        BalanceService.getInstance(mContext).transfer(type, toUid, amount, new OnLoadListener<PostBean>() {
            @Override
            public void success(PostBean postBean) {
                // Code 11002 tells EventBus subscribers that a transfer went through.
                EventBusUtils.post(new EventMessage<>(11002));
                ToastUtils.showCenter(mContext, postBean.getMsg());
                // Finishing the host TransferActivity returns the user to the previous page.
                getActivity().finish();
            }

            @Override
            public void fail(Object reason) {
                toastMsg(((OkHttpException) reason).getEmsg());
                suerTransfer.setEnabled(true);
            }
        });
    }

    @Override
    public void reFresh() {
    }
}
