/*
 * Connects each annotated field of WaimaiHomeHeardView to the view with the matching id, and
 * clears those fields again. Binding finds every view in a source tree, casts it to the field's
 * type and stores it on the target; unbind drops the target and nulls every field, and may run
 * only once.
 */
package com.callario.lib_component.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorverel.app.lib_common_ui.fonttextview.IconFontTextView;
import com.callario.lib_component.R;

public class WaimaiHomeHeardView_ViewBinding implements Unbinder {
  private WaimaiHomeHeardView target;

  @UiThread
  public WaimaiHomeHeardView_ViewBinding(WaimaiHomeHeardView target) {
    // With no separate source, the target view itself is the tree searched.
    this(target, target);
  }

  @UiThread
  public WaimaiHomeHeardView_ViewBinding(WaimaiHomeHeardView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout lacking any of these ids fails during construction.
    target.localIconIma = Utils.findRequiredViewAsType(source, R.id.local_icon_ima, "field 'localIconIma'", ImageView.class);
    target.localText = Utils.findRequiredViewAsType(source, R.id.local_text, "field 'localText'", TextView.class);
    target.localChoseIcon = Utils.findRequiredViewAsType(source, R.id.local_chose_icon, "field 'localChoseIcon'", ImageView.class);
    target.local_icon_ima_text = Utils.findRequiredViewAsType(source, R.id.local_icon_ima_text, "field 'local_icon_ima_text'", IconFontTextView.class);
    target.leftLocalLine = Utils.findRequiredViewAsType(source, R.id.left_local_line, "field 'leftLocalLine'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.scanIcon = Utils.findRequiredViewAsType(source, R.id.scan_icon, "field 'scanIcon'", ImageView.class);
    target.scan_icon_text = Utils.findRequiredViewAsType(source, R.id.scan_icon_text, "field 'scan_icon_text'", IconFontTextView.class);
    target.rightLine = Utils.findRequiredViewAsType(source, R.id.right_line, "field 'rightLine'", LinearLayout.class);
    target.titleBar1_layout = Utils.findRequiredViewAsType(source, R.id.titleBar1_layout, "field 'titleBar1_layout'", LinearLayout.class);
    target.search_edit_layout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'search_edit_layout'", LinearLayout.class);
    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaimaiHomeHeardView target = this.target;
    // Clearing target before the fields makes a second unbind hit this null check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localIconIma = null;
    target.localText = null;
    target.localChoseIcon = null;
    target.local_icon_ima_text = null;
    target.leftLocalLine = null;
    target.titleText = null;
    target.searchIcon = null;
    target.scanIcon = null;
    target.scan_icon_text = null;
    target.rightLine = null;
    target.titleBar1_layout = null;
    target.search_edit_layout = null;
    target.search_edt = null;
  }
}
