/*
 * Connects ComissionFragment's eight view fields to views found under the given root, and routes
 * taps on the three action views to the fragment's onClick through debounced listeners. The
 * constructor does all binding at once. unbind reverses it by nulling the fields and removing the
 * listeners, and may run only once; a second call throws IllegalStateException.
 */
package com.dorverel.app.assets.balancecommision;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorverel.app.assets.R;

public class ComissionFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private ComissionFragment target;

  /**
   * This and the two fields below are kept only so unbind can detach their click listeners.
   */
  private View commisionTakeView;

  private View transferTextView;

  private View transferBalanceView;

  @UiThread
  public ComissionFragment_ViewBinding(final ComissionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.commision_take, "field 'commisionTake' and method 'onClick'");
    target.commisionTake = Utils.castView(view, R.id.commision_take, "field 'commisionTake'", TextView.class);
    commisionTakeView = view;
    // The debounced listener drops repeat taps that arrive before the first one has been handled,
    // then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_text, "field 'transferText' and method 'onClick'");
    target.transferText = Utils.castView(view, R.id.transfer_text, "field 'transferText'", TextView.class);
    transferTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_balance, "field 'transferBalance' and method 'onClick'");
    target.transferBalance = Utils.castView(view, R.id.transfer_balance, "field 'transferBalance'", TextView.class);
    transferBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display-only views are looked up and cast in one step, with no listener attached.
    target.waitBalance = Utils.findRequiredViewAsType(source, R.id.wait_balance, "field 'waitBalance'", TextView.class);
    target.canBalance = Utils.findRequiredViewAsType(source, R.id.can_balance, "field 'canBalance'", TextView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkText'", TextView.class);
    target.waitBalanceText = Utils.findRequiredViewAsType(source, R.id.wait_balance_text, "field 'waitBalanceText'", TextView.class);
    target.canBalanceText = Utils.findRequiredViewAsType(source, R.id.can_balance_text, "field 'canBalanceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComissionFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails at once instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commisionTake = null;
    target.transferText = null;
    target.transferBalance = null;
    target.waitBalance = null;
    target.canBalance = null;
    target.remarkText = null;
    target.waitBalanceText = null;
    target.canBalanceText = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    commisionTakeView.setOnClickListener(null);
    commisionTakeView = null;
    transferTextView.setOnClickListener(null);
    transferTextView = null;
    transferBalanceView.setOnClickListener(null);
    transferBalanceView = null;
  }
}
