/*
 * Shows a bottom popup that lists the given cancel reasons as radio buttons. On submit it passes
 * the chosen reason's text to the listener. The listener is read only when submit is clicked, so
 * it can be set any time before that. If no reason is chosen, a toast asks for one and the popup
 * stays open.
 */
package com.dorverel.app.mall.base.myorder.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.mall.R;

import java.util.List;

/**
 * Asks why the order is cancelled: one of the reasons, then 提交 hands it to the listener.
 */
public class OrderCancelDialog {
    private final Activity activity;
    private final List<String> reasons;
    /**
     * Optional; if it is still null at submit, the popup closes and the choice is dropped.
     */
    private OnSubmitClickListener onSubmitClickListener;

    public OrderCancelDialog(Activity activity, List<String> reasons) {
        this.activity = activity;
        this.reasons = reasons;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        onSubmitClickListener = listener;
    }

    public void showPopWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_order_cancel, null);
        RadioGroup group = view.findViewById(R.id.cancel_reasons);
        // Adds one button per reason, in list order; an empty list leaves only the close and
        // submit controls.
        for (String reason : reasons) {
            RadioButton button = new RadioButton(activity);
            button.setText(reason);
            group.addView(button);
        }
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.cancel_close).setOnClickListener(v -> pop.dismiss());
        view.findViewById(R.id.cancel_submit).setOnClickListener(v -> {
            // With nothing checked, getCheckedRadioButtonId returns -1 (View.NO_ID), which finds
            // no view and gives null.
            RadioButton chosen = view.findViewById(group.getCheckedRadioButtonId());
            if (chosen == null) {
                ToastUtils.show("请选择取消原因");
                return;
            }
            pop.dismiss();
            if (onSubmitClickListener != null) {
                // The reason goes back as its displayed text, not as its index.
                onSubmitClickListener.submit(chosen.getText().toString());
            }
        });
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnSubmitClickListener {
        void submit(String value);
    }
}
