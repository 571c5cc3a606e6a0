/*
 * Checks MainActivity's home header in two areas. First, a located city that differs from the
 * stored one is offered in a popup, and once confirmed it is stored, shown in every open header
 * and posted as one event. Second, the left and right icons and the search field open the pages
 * their config links to. Location is faked by granting permissions, setting a last known GPS
 * position and making every Geocoder return a chosen address list. Pages outside the app are
 * registered with routeElsewhere so their launch intents can be read, and bean builds header
 * configs from the app's home_header.json asset with one icon swapped.
 */
package com.dorverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callario.lib_component.bean.template.WaimaiHomeHeardBean;
import com.callario.lib_component.view.WaimaiHomeHeardView;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_base.zxing.android.CaptureActivity;
import com.dorverel.app.lib_common_ui.addressselector.CityInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Installs CityGeocoder for every test in the class, so getFromLocation answers from its static
 * list.
 */
@Config(shadows = HomeHeaderTest.CityGeocoder.class)
public class HomeHeaderTest extends AppTest {
    /**
     * Robolectric's Geocoder answers per instance; this one answers every instance alike.
     */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so it is shared across tests: a test sees the last list any earlier test set
         * unless it sets its own. An empty list means no address.
         */
        static List<Address> addresses = Collections.emptyList();

        /**
         * Ignores the coordinates and maxResults and returns the whole list.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /**
     * Holds only what arrives while the test is registered as a subscriber.
     */
    private final List<EventMessage> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    /**
     * Grants both location permissions, sets a GPS position and makes the geocoder name the city.
     * The coordinates themselves don't matter, because the geocoder ignores them.
     */
    private static void locateIn(String city) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setAdminArea("上海市");
        address.setPostalCode("021");
        CityGeocoder.addresses = (Collections.singletonList(address));
    }

    private static String label(Activity activity) {
        return ((TextView) activity.findViewById(com.callario.lib_component.R.id.local_text)).getText().toString();
    }

    @Test
    public void locatedCityIsOfferedAndConfirmedInEveryHeader() {
        // Launched before any location is set, so its header keeps the default city; it shows
        // later whether a confirmation reaches headers that did not ask.
        MainActivity other = launch(MainActivity.class, null);
        locateIn("上海市");
        // This launch locates 上海市 and shows the switch popup, which the cancel click then refuses.
        launch(MainActivity.class, null);
        // a refused city is not stored
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.city_cancel).performClick();
        // Refusing the city leaves the stored key empty.
        assertEquals("", SharedPreferencesUtils.get(other, "WAIMAI_HEARD_LOCAL", ""));
        // Because nothing was stored, this third launch offers the city again.
        MainActivity main = launch(MainActivity.class, null);
        // After the refusal, the first header still shows the default city.
        assertEquals("郑州市", label(other));

        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("定位到您在上海市，是否切换？",
                ((TextView) pop.getContentView().findViewById(R.id.city_tip)).getText().toString());
        // Registered only around the confirm click, so events holds only what confirming posts.
        EventBusUtils.register(this);
        pop.getContentView().findViewById(R.id.city_sure).performClick();
        idle();
        EventBusUtils.unregister(this);

        assertFalse(pop.isShowing());
        assertEquals("上海市", label(main));
        // The header launched first changes too, so confirmation reaches every open header, not
        // just the one that showed the popup.
        assertEquals("上海市", label(other));
        assertEquals("上海市", SharedPreferencesUtils.get(main, "WAIMAI_HEARD_LOCAL", ""));
        // Exactly one event is posted: code 11001, with the city as a CityInterface.
        assertEquals(1, events.size());
        assertEquals(11001, events.get(0).getCode());
        assertEquals("上海市", ((CityInterface) events.get(0).getData()).getCityName());

        // the city chooser opens on the city that was stored
        routeElsewhere("/component/chosecity");
        // With the default config, clicking the left area opens the city chooser, with the stored
        // city as JSON in data.
        main.findViewById(com.callario.lib_component.R.id.left_local_line).performClick();
        Intent chooser = nextStarted();
        assertEquals("{\"currentCity\":\"上海市\"}", chooser.getStringExtra("data"));
        assertEquals("切换城市", chooser.getStringExtra("title"));
    }

    @Test
    public void withoutPermissionTheStoredCityStaysAndIsAskedFor() {
        // Here a city is stored but no permission is granted: the header shows the stored city, a
        // toast asks for permission, and no popup appears.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "WAIMAI_HEARD_LOCAL", "北京市");
        MainActivity main = launch(MainActivity.class, null);
        assertEquals("北京市", label(main));
        assertEquals("请开启您的定位权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theSameCityOrNoFixOffersNoChange() {
        // The located city equals the default 郑州市, so no popup appears.
        locateIn("郑州市");
        launch(MainActivity.class, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // When the geocoder returns no address there is no city, so again no popup appears.
        CityGeocoder.addresses = (Collections.emptyList());
        launch(MainActivity.class, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void rightIconScansOrFollowsItsLink() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        View scanText = main.findViewById(com.callario.lib_component.R.id.scan_icon_text);
        // By default the right side shows the text entry, not the icon.
        assertEquals(View.GONE, main.findViewById(com.callario.lib_component.R.id.scan_icon).getVisibility());
        // Clicking it starts CaptureActivity for a result, with the header view's scan request
        // code.
        scanText.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(WaimaiHomeHeardView.REQUEST_CODE_SCAN, scan.requestCode);

        WaimaiHomeHeardView heard = main.findViewById(R.id.home_heard);
        // Right icon key 1 hides the text entry; the last check shows that it hides the icon as
        // well.
        heard.updateView(bean("{'key':1}", true));
        assertEquals(View.GONE, scanText.getVisibility());
        // Key 3 with a link shows the icon in place of the text, and clicking it follows the link,
        // which carries its title as the title extra.
        heard.updateView(bean("{'key':3,'icon':{'source_type':3,'value':''},'link':{'url':'/mall/coupon','title':'领券'}}", true));
        View scanIcon = main.findViewById(com.callario.lib_component.R.id.scan_icon);
        assertEquals(View.VISIBLE, scanIcon.getVisibility());
        assertEquals(View.GONE, scanText.getVisibility());
        routeElsewhere("/mall/coupon");
        scanIcon.performClick();
        assertEquals("领券", nextStarted().getStringExtra("title"));

        heard.updateView(bean("{'key':1}", true));
        assertEquals(View.GONE, scanIcon.getVisibility());
    }

    @Test
    public void leftIconOfAnotherKeyAndTheSearchFieldFollowTheirLinks() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        TextView search = main.findViewById(com.callario.lib_component.R.id.search_edt);
        assertEquals(" 搜索商品", search.getHint().toString());
        // The search field is centred by default.
        assertEquals(Gravity.CENTER, ((LinearLayout) search.getParent()).getGravity());
        routeElsewhere("/mall/search");
        search.performClick();
        assertEquals("搜索", nextStarted().getStringExtra("title"));

        WaimaiHomeHeardView heard = main.findViewById(R.id.home_heard);
        // Left icon key 2 replaces the city label with an icon, and bean also sets text_align 1,
        // which moves the search field to the left.
        heard.updateView(bean("{'key':2,'icon':{'source_type':3,'value':'','font_size':20},'link':{'url':'/mall/message','params':{'tab':1}}}", false));
        assertEquals(View.GONE, main.findViewById(com.callario.lib_component.R.id.local_text).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(com.callario.lib_component.R.id.local_icon_ima).getVisibility());
        // Masked, so that only the horizontal part of the gravity is compared.
        assertEquals(Gravity.LEFT, ((LinearLayout) search.getParent()).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        routeElsewhere("/mall/message");
        main.findViewById(com.callario.lib_component.R.id.left_local_line).performClick();
        // The 1 in the link's params is passed on as 1.0 in the data extra.
        assertEquals("{\"tab\":1.0}", nextStarted().getStringExtra("data"));
    }

    /**
     * The launcher's header config with one icon replaced: the right one, or else the left one
     * (and the search text left-aligned).
     */
    private static WaimaiHomeHeardBean bean(String icon, boolean right) throws Exception {
        // Reads the asset afresh on each call, so every bean starts from the same base config.
        String json = new String(RuntimeEnvironment.getApplication().getAssets().open("home_header.json").readAllBytes(), "UTF-8");
        com.google.gson.JsonObject config = new Gson().fromJson(json, com.google.gson.JsonObject.class);
        com.google.gson.JsonObject style = config.getAsJsonObject("element_style");
        // add replaces any icon already stored under that key.
        style.add(right ? "right_icon" : "left_icon", new Gson().fromJson(icon, com.google.gson.JsonObject.class));
        if (!right) {
            // Done only for a left icon; right-icon configs keep the asset's alignment.
            style.getAsJsonObject("search").addProperty("text_align", 1);
        }
        return new Gson().fromJson(config, WaimaiHomeHeardBean.class);
    }
}
