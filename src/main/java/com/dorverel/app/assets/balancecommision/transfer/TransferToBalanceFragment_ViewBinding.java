/*
 * Connects a TransferToBalanceFragment to its layout. The constructor looks up seven views by id
 * in the given root and stores each in a fragment field. Clicks on transfer_all, transfer_clear
 * and suer_transfer go to the fragment's onClick, which picks the action by view id. unbind undoes
 * this once: it nulls the fragment's fields and removes the three click listeners, and a second
 * call throws.
 */
package com.dorverel.app.assets.balancecommision.transfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorverel.app.assets.R;

public class TransferToBalanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private TransferToBalanceFragment target;

  /**
   * Kept so unbind can still remove the listener after the matching fragment field has been
   * nulled.
   */
  private View transferAllView;

  private View transferClearView;

  private View suerTransferView;

  @UiThread
  public TransferToBalanceFragment_ViewBinding(final TransferToBalanceFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.transfer_all, "field 'transferAll' and method 'onClick'");
    target.transferAll = Utils.castView(view, R.id.transfer_all, "field 'transferAll'", TextView.class);
    transferAllView = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enabling task has run on
    // the main thread, so a quick double tap reaches onClick once; transfer's disabling of the
    // confirm button covers the time its request is running.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view is not an EditText.
    target.balanceNum = Utils.findRequiredViewAsType(source, R.id.balance_num, "field 'balanceNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_clear, "field 'transferClear' and method 'onClick'");
    target.transferClear = Utils.castView(view, R.id.transfer_clear, "field 'transferClear'", ImageView.class);
    transferClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suer_transfer, "field 'suerTransfer' and method 'onClick'");
    target.suerTransfer = Utils.castView(view, R.id.suer_transfer, "field 'suerTransfer'", TextView.class);
    suerTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance_text = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance_text'", TextView.class);
    target.tip_line = Utils.findRequiredViewAsType(source, R.id.tip_line, "field 'tip_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferToBalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferAll = null;
    target.balanceNum = null;
    target.transferClear = null;
    target.remarkText = null;
    target.suerTransfer = null;
    target.balance_text = null;
    target.tip_line = null;

    transferAllView.setOnClickListener(null);
    transferAllView = null;
    transferClearView.setOnClickListener(null);
    transferClearView = null;
    suerTransferView.setOnClickListener(null);
    suerTransferView = null;
  }
}
