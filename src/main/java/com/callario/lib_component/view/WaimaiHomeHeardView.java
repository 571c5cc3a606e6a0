/*
 * Builds a configurable page header with three areas: a left area that shows either the current
 * city or a linked icon, a right icon that either opens a barcode scanner or follows a link, and a
 * search bar that follows a link when tapped. Construction inflates the layout, binds the views,
 * shows the stored city and, once location permission is granted, asks for a location fix. A fix
 * naming a different city offers a popup, and confirming it posts a city-change event that
 * changeCity receives to update the label and persist the name. updateView later applies sizes,
 * colours, icons and click targets from a WaimaiHomeHeardBean, while the view stays subscribed to
 * the event bus when attached and releases the location client on detach.
 */
package com.callario.lib_component.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.ColorUtil;
import com.dorverel.app.lib_base.util.LogUtils;
import com.dorverel.app.lib_base.util.ScreenTools;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.zxing.android.CaptureActivity;
import com.dorverel.app.lib_common_ui.addressselector.CityInterface;
import com.dorverel.app.lib_common_ui.addressselector.bean.CityListBean;
import com.dorverel.app.lib_common_ui.dialog.ChangeLocalCityPop;
import com.dorverel.app.lib_common_ui.fonttextview.IconFontTextView;
import com.dorverel.app.lib_common_ui.link.LinkManager;
import com.dorverel.app.lib_common_ui.utils.CreateDrawabeUtils;
import com.dorverel.app.lib_common_ui.utils.IconImageUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.callario.lib_component.R;
import com.callario.lib_component.R2;
import com.callario.lib_component.base.exception.ComponnentException;
import com.callario.lib_component.bean.base.BaseViewObject;
import com.callario.lib_component.bean.element.SearchElement;
import com.callario.lib_component.bean.template.WaimaiHomeHeardBean;
import com.callario.lib_component.view.base.BaseVewLinearlayout;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * No click listeners are attached by this class until updateView runs; before that only the stored
 * city name is filled in.
 */
public class WaimaiHomeHeardView extends BaseVewLinearlayout {
    /**
     * Request code passed to startActivityForResult when the scanner is opened; the scan result
     * goes to the hosting activity under this code, not to this view.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    @BindView(R2.id.local_icon_ima)
    ImageView localIconIma;
    @BindView(R2.id.local_text)
    TextView localText;
    @BindView(R2.id.local_chose_icon)
    ImageView localChoseIcon;
    @BindView(R2.id.local_icon_ima_text)
    IconFontTextView local_icon_ima_text;
    @BindView(R2.id.left_local_line)
    LinearLayout leftLocalLine;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.search_icon)
    ImageView searchIcon;
    @BindView(R2.id.scan_icon)
    ImageView scanIcon;
    @BindView(R2.id.scan_icon_text)
    IconFontTextView scan_icon_text;
    @BindView(R2.id.right_line)
    LinearLayout rightLine;
    @BindView(R2.id.titleBar1_layout)
    LinearLayout titleBar1_layout;
    @BindView(R2.id.search_edit_layout)
    LinearLayout search_edit_layout;
    @BindView(R2.id.search_edt)
    EditText search_edt;
    /**
     * Used for preferences, routing and popups, and cast to BaseActivity for the permission
     * request and for starting the scanner, so the view must be created with such an activity as
     * its context.
     */
    private Context mContext;
    /**
     * Stays null until location permission is granted, and is stopped, destroyed and cleared again
     * in onDetachedFromWindow.
     */
    private AMapLocationClient mlocationClient;

    /**
     * The shorter constructors chain down to the four-argument one, so every creation path
     * inflates, binds, starts location and registers for events.
     */
    public WaimaiHomeHeardView(Context context) {
        this(context, null);
    }

    public WaimaiHomeHeardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaimaiHomeHeardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Views must be bound before initLocal, which writes localText. The EventBus registration here
     * is undone in onDetachedFromWindow, and onAttachedToWindow registers a re-attached view
     * again.
     */
    public WaimaiHomeHeardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        // attachToRoot true makes the layout's views children of this view, which is the tree that
        // ButterKnife.bind(this) searches next.
        LayoutInflater.from(context).inflate(R.layout.view_o2o_home_heard, this, true);
        ButterKnife.bind(this);
        initLocal();
        EventBusUtils.register(this);
    }

    /**
     * Only events with code 11001 are handled, the same code showChangeCityPop posts, so
     * confirming the popup reaches this method while the view is registered; the payload must be a
     * CityInterface or the cast throws. The name is also written under WAIMAI_HEARD_LOCAL, which
     * initLocal and the left-area click read back.
     */
    @Subscribe
    public void changeCity(EventMessage eventMessage) {
        if (eventMessage != null) {
            if (11001 == eventMessage.getCode()) {
                CityInterface cityInterface = (CityInterface) eventMessage.getData();
                localText.setText(cityInterface.getCityName());
                SharedPreferencesUtils.put(mContext, "WAIMAI_HEARD_LOCAL", cityInterface.getCityName());
            }
        }
    }

    /**
     * Elements of any other type are ignored. The header row gets a fixed 70 dp height, margins
     * from content_style used as given without dp conversion, and a background whose first four
     * radius entries take the top value and last four the bottom value; content_style is read
     * without a null check.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void updateView(BaseViewObject element) throws ComponnentException {
        if (element instanceof WaimaiHomeHeardBean) {
            WaimaiHomeHeardBean waimaiHomeHeardBean = (WaimaiHomeHeardBean) element;
            WaimaiHomeHeardBean.ElementStyle element_style = waimaiHomeHeardBean.getElement_style();
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenTools.instance(getContext()).dip2px(70));
            lp.topMargin = waimaiHomeHeardBean.getContent_style().getMargin_top();
            lp.leftMargin = waimaiHomeHeardBean.getContent_style().getMargin_left_and_right();
            lp.rightMargin = waimaiHomeHeardBean.getContent_style().getMargin_left_and_right();
            lp.bottomMargin = waimaiHomeHeardBean.getContent_style().getMargin_bottom();
            titleBar1_layout.setLayoutParams(lp);
            int bg_color = waimaiHomeHeardBean.getContent_style().getBg_color();
            int border_radio_top = waimaiHomeHeardBean.getContent_style().getBorder_radio_top();
            int border_radio_bottom = waimaiHomeHeardBean.getContent_style().getBorder_radio_bottom();
            // Both gradient stops are the same colour, so the background is one flat colour.
            int[] gradient = {bg_color, bg_color};
            float[] radius = {border_radio_top, border_radio_top, border_radio_top, border_radio_top,
                    border_radio_bottom, border_radio_bottom, border_radio_bottom, border_radio_bottom};
            GradientDrawable gradientDrawable = CreateDrawabeUtils.CreateGradientDrawable(gradient, radius);
            titleBar1_layout.setBackground(gradientDrawable);
            if (element_style != null) {
                //左侧
                LinkedTreeMap left_icon = element_style.getLeft_icon();
                LinkedTreeMap right_icon = element_style.getRight_icon();
                if (left_icon != null) {
                    // Gson stores JSON numbers in a LinkedTreeMap as Double, so a key of 5 arrives
                    // as "5.0" and parses back to the int 5; a missing key becomes the string
                    // "null", which Double.valueOf rejects with a NumberFormatException.
                    int key = Double.valueOf(String.valueOf(left_icon.get("key"))).intValue();
                    // Key 5 keeps the city label and tints the label, its arrow and its pin image
                    // with the configured text colour; any other key hides label and arrow and
                    // shows a linked icon instead.
                    if (key == 5) {
                        int fontSize = Double.valueOf(String.valueOf(left_icon.get("font_size"))).intValue();
                        int text_color = ColorUtil.formtColor(String.valueOf(left_icon.get("text_color")));
                        int text_thickness = Double.valueOf(String.valueOf(left_icon.get("text_thickness"))).intValue();
                        localText.setTextSize(fontSize);
                        localText.setTextColor(text_color);
                        // Any non-zero thickness turns on fake bold; zero leaves the paint as it
                        // was, so bold set by an earlier call stays on.
                        if (text_thickness != 0) {
                            localText.getPaint().setFakeBoldText(true);//设置加粗
                        }
                        localChoseIcon.setColorFilter(text_color);
                        localIconIma.setColorFilter(text_color);
                        // The click sends the stored city as JSON, for example
                        // {"currentCity":"<stored name>"}, to the city chooser route; the default
                        // here is used only when nothing is stored.
                        leftLocalLine.setOnClickListener(v -> {
                            Map<String, String> map = new HashMap<>();
                            map.put("currentCity", (String) SharedPreferencesUtils.get(mContext, "WAIMAI_HEARD_LOCAL", "郑州"));
                            String param = new Gson().toJson(map);
                            RouterManger.startActivity(mContext, "/component/chosecity", false, param, "切换城市");
                        });
                    } else {
                        localText.setVisibility(View.GONE);
                        localChoseIcon.setVisibility(View.GONE);
                        LinkedTreeMap icon = (LinkedTreeMap) left_icon.get("icon");
                        int font_size;
                        if (icon != null) {
                            font_size = Double.valueOf(String.valueOf(icon.get("font_size"))).intValue();
                        }
                        // Type 3 fills the ImageView and hides the icon-font view; any other type
                        // hides the ImageView and fills the icon-font view through the same
                        // helper.
                        int icon_source_type = IconImageUtils.getIconType(left_icon);
                        if (icon_source_type == 3) {
                            // The left image's height comes from the search element's icon_size
                            // converted from dp; its width is left as laid out.
                            int dip2px = ScreenTools.instance(getContext()).dip2px(waimaiHomeHeardBean.getElement_style().getSearch().getIcon_size());
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) localIconIma.getLayoutParams();
                            layoutParams.height = dip2px;
                            IconImageUtils.setImage(getContext(), left_icon, localIconIma);
                            local_icon_ima_text.setVisibility(View.GONE);
                        } else {
                            localIconIma.setVisibility(View.GONE);
                            IconImageUtils.setImage(getContext(), left_icon, local_icon_ima_text);
                        }
                        leftLocalLine.setOnClickListener(v -> {
                            // The link map is read at click time from the tag of the icon view that
                            // was filled, not captured when updateView runs.
                            LinkedTreeMap tag = (LinkedTreeMap) (icon_source_type == 3 ? localIconIma : local_icon_ima_text).getTag();
                            LinkManager.getInstance().startLink(getContext(), tag);
                        });
                        // The icon-font view gets its own listener reading its own tag, so a tap
                        // handled by the icon itself follows the same link.
                        local_icon_ima_text.setOnClickListener(v -> {
                            LinkedTreeMap tag = (LinkedTreeMap) local_icon_ima_text.getTag();
                            LinkManager.getInstance().startLink(getContext(), tag);
                        });
                    }
                } else {
                    // Without a left icon the area is INVISIBLE rather than GONE, so it still
                    // takes up its space in the row.
                    leftLocalLine.setVisibility(View.INVISIBLE);
                }
                //右侧
                if (right_icon != null) {
                    // Starting at 1 means a missing or non-numeric key hides the right icon; the
                    // catch keeps whatever type was parsed before a failure.
                    int type = 1;
                    try {
                        type = Double.valueOf(String.valueOf(right_icon.get("key"))).intValue();
                        LinkedTreeMap icon = (LinkedTreeMap) right_icon.get("icon");
                        int font_size;
                        if (icon != null) {
                            font_size = Double.valueOf(String.valueOf(icon.get("font_size"))).intValue();
                        }
                    }catch (Exception e){

                    }
                    // Type 1 hides the right icon, image or text.
                    if (type == 1) {
                        scanIcon.setVisibility(View.GONE);
                        scan_icon_text.setVisibility(View.GONE);
                    } else if (type == 3) {
                        scanIcon.setVisibility(View.VISIBLE);
                        int dip2px = ScreenTools.instance(getContext()).dip2px(waimaiHomeHeardBean.getElement_style().getSearch().getIcon_size());
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scanIcon.getLayoutParams();
                        layoutParams.height = dip2px;
                        scanIcon.setLayoutParams(layoutParams);
                        IconImageUtils.setImage(getContext(), right_icon, scanIcon);
                        scan_icon_text.setVisibility(View.GONE);
                    } else {
                        scanIcon.setVisibility(View.GONE);
                        scan_icon_text.setVisibility(View.VISIBLE);
                        IconImageUtils.setImage(getContext(), right_icon, scan_icon_text);
                    }
                    // Both right-icon listeners read the link map from the view's tag at click
                    // time, so the tag must be a non-null LinkedTreeMap by then; the url
                    // "/base/scancode" opens CaptureActivity for a result through the hosting
                    // BaseActivity, and any other url goes to LinkManager.
                    scanIcon.setOnClickListener(v -> {
                        LinkedTreeMap tag = (LinkedTreeMap) scanIcon.getTag();
                        if ("/base/scancode".equals(String.valueOf(tag.get("url")))) {
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            ((BaseActivity) mContext).startActivityForResult(intent, REQUEST_CODE_SCAN);
                        } else {
                            LinkManager.getInstance().startLink(getContext(), tag);
                        }
                    });
                    // Same dispatch as the image listener, for the icon-font variant; both
                    // listeners are attached whichever variant is visible.
                    scan_icon_text.setOnClickListener(v -> {
                        LinkedTreeMap tag = (LinkedTreeMap) scan_icon_text.getTag();
                        if ("/base/scancode".equals(String.valueOf(tag.get("url")))) {
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            ((BaseActivity) mContext).startActivityForResult(intent, REQUEST_CODE_SCAN);
                        } else {
                            LinkManager.getInstance().startLink(getContext(), tag);
                        }
                    });
                }
                // The separate search icon is always hidden; a tinted drawable is drawn at the
                // start of the edit text instead.
                searchIcon.setVisibility(View.GONE);
                SearchElement searchElement = waimaiHomeHeardBean.getElement_style().getSearch();
                int bg_color2 = searchElement.getBg_color();
                // Unlike the header margins, the search corner radius is given in dp and
                // converted, and all corners share it.
                int border_radius = ScreenTools.instance(getContext()).dip2px(searchElement.getBorder_radius());
                int[] gradient2 = {bg_color2, bg_color2};
                float[] radius2 = {border_radius, border_radius, border_radius, border_radius,
                        border_radius, border_radius, border_radius, border_radius};
                GradientDrawable gradientDrawable2 = CreateDrawabeUtils.CreateGradientDrawable(gradient2, radius2);
                search_edit_layout.setBackground(gradientDrawable2);
                search_edt.setTextColor(searchElement.getText_color());
                search_edt.setHint(" " + searchElement.getTip_text());
                // Hint and typed text share the same colour.
                search_edt.setHintTextColor(searchElement.getText_color());
                // One listener is shared by the container and the edit text, so tapping either
                // follows the search link.
                OnClickListener onClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkManager.getInstance().startLink(getContext(), searchElement.getLink());
                    }
                };
                search_edit_layout.setOnClickListener(onClickListener);
                search_edt.setOnClickListener(onClickListener);
                // setCompoundDrawables draws with the drawable's current bounds, so setBounds to a
                // 13 dp square must come before it; SRC_IN replaces the drawable's colours with
                // icon_color while keeping its shape.
                Drawable drawable = getResources().getDrawable(R.drawable.search_contact_head);
                drawable.setColorFilter(new PorterDuffColorFilter(searchElement.getIcon_color(), PorterDuff.Mode.SRC_IN));
                drawable.setBounds(0, 0, ScreenTools.instance(getContext()).dip2px(13), ScreenTools.instance(getContext()).dip2px(13));
                search_edt.setCompoundDrawables(drawable, null, null, null);
                // Alignment 1 puts the content at the left; any other value, including 0, centres
                // it.
                int text_align = searchElement.getText_align();
                if (1 == text_align) {
                    search_edit_layout.setGravity(Gravity.LEFT);
                } else {
                    search_edit_layout.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    /**
     * Shows the stored city at once, then asks for both location permissions; RxPermissions emits
     * true only when both are granted. On grant it creates the client and starts a high-accuracy
     * single fix; on denial it shows a toast and the stored name stays.
     */
    private void initLocal() {
        // The default applies only when nothing is stored; this value is both displayed and used
        // as the comparison point for the fix.
        String storedCity = (String) SharedPreferencesUtils.get(mContext, "WAIMAI_HEARD_LOCAL", "郑州市");
        localText.setText(storedCity);
        RxPermissions rxPermissions = new RxPermissions((BaseActivity) mContext);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Throwable {
                if (granted) {
                    // The client is created only on grant, which is why onDetachedFromWindow
                    // checks it for null.
                    mlocationClient = new AMapLocationClient(mContext);
                    //初始化定位参数
                    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                    //设置定位监听
                    mlocationClient.setLocationListener(aMapLocation -> {
                        String locatedCity = aMapLocation.getCity();
                        LogUtils.e("city====" + locatedCity);
                        // Error code 0 means the fix succeeded. storedCity is the city read at
                        // init time, not any city changed since. The new city is stored only when
                        // the user confirms the popup.
                        if (!storedCity.equals(locatedCity) && aMapLocation.getErrorCode() == 0) {
                            showChangeCityPop(locatedCity, aMapLocation.getCityCode(), aMapLocation.getProvince());
                        }
                    });
                    //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置定位间隔
                    mLocationOption.setInterval(1000 * 60);
                    //设置单次定位
                    mLocationOption.setOnceLocation(true);
                    mlocationClient.setLocationOption(mLocationOption);
                    //启动定位
                    mlocationClient.startLocation();
                } else {
                    ToastUtils.show("请开启您的定位权限");
                }
            }
        });
    }

    /**
     * The listener is set on the shared popup before it is shown, so confirming calls back into
     * this view. On confirm the label changes at once and the event carries code, name and
     * province in a CityListBean; storing the name is left to changeCity.
     */
    private void showChangeCityPop(String city, String cityCode, String province) {
        ChangeLocalCityPop.getInstance().setSureChangeCityListener(new ChangeLocalCityPop.SureChangeCityListener() {
            @Override
            public void changeCity(String city) {
                localText.setText(city);
                CityListBean cityBean = new CityListBean();
                cityBean.setCode(cityCode);
                cityBean.setName(city);
                cityBean.setProvince(province);
                EventBusUtils.post(new EventMessage<CityInterface>(11001, cityBean));
            }
        });
        ChangeLocalCityPop.getInstance().showPop(mContext, this, city);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // the client only exists once the location permission was granted
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            // Clearing the field lets a later detach skip the release; location does not restart
            // on re-attach, because initLocal runs only from the constructor.
            mlocationClient = null;
        }
        // Pairs with the registration in the constructor and in onAttachedToWindow.
        EventBusUtils.unregister(this);
    }
}
