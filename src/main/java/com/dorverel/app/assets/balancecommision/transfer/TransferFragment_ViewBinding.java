/*
 * Connects a TransferFragment to its layout. The constructor looks up ten views by id in the given
 * root view and assigns each to a fragment field. It also routes clicks on four of those views to
 * the fragment's onClick method and keeps those four views here. unbind uses them later to null
 * the fragment's fields and detach the listeners; it can run only once, after the constructor.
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

public class TransferFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind call is detected.
   */
  private TransferFragment target;

  private View clearEditView;

  private View editSearchView;

  private View transferAllView;

  private View suerTransferView;

  @UiThread
  public TransferFragment_ViewBinding(final TransferFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type, so a layout mismatch fails at bind time.
    target.transferEdit = Utils.findRequiredViewAsType(source, R.id.transfer_edit, "field 'transferEdit'", EditText.class);
    target.transferNum = Utils.findRequiredViewAsType(source, R.id.transfer_num, "field 'transferNum'", EditText.class);
    // Clickable views are looked up as plain View first, so the same object takes the listener, is
    // cast into the typed field and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.clear_edit, "field 'clearEdit' and method 'onClick'");
    target.clearEdit = Utils.castView(view, R.id.clear_edit, "field 'clearEdit'", ImageView.class);
    clearEditView = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enabling task has run on
    // the main thread, so a fast double tap reaches onClick once; onClick tells the views apart by
    // the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userLine = Utils.findRequiredViewAsType(source, R.id.user_line, "field 'userLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.transfer_all, "field 'transferAll' and method 'onClick'");
    target.transferAll = Utils.castView(view, R.id.transfer_all, "field 'transferAll'", TextView.class);
    transferAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suer_transfer, "field 'suerTransfer' and method 'onClick'");
    target.suerTransfer = Utils.castView(view, R.id.suer_transfer, "field 'suerTransfer'", TextView.class);
    suerTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferEdit = null;
    target.transferNum = null;
    target.clearEdit = null;
    target.editSearch = null;
    target.userIcon = null;
    target.userName = null;
    target.userLine = null;
    target.transferAll = null;
    target.suerTransfer = null;
    target.mainView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the fragment.
    clearEditView.setOnClickListener(null);
    clearEditView = null;
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    transferAllView.setOnClickListener(null);
    transferAllView = null;
    suerTransferView.setOnClickListener(null);
    suerTransferView = null;
  }
}
