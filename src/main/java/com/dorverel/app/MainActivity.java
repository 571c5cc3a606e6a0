/*
 * Builds the home screen. It parses the header config from the app's assets with Gson, hands the
 * bean to the header view, then wires three entries that each open a routed page by path.
 */
package com.dorverel.app;

import android.os.Bundle;

import com.callario.lib_component.base.exception.ComponnentException;
import com.callario.lib_component.bean.template.WaimaiHomeHeardBean;
import com.callario.lib_component.view.WaimaiHomeHeardView;
import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The home screen: the header configured from assets/home_header.json, and the entries to the
 * assets, orders and commission pages.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WaimaiHomeHeardView heardView = findViewById(R.id.home_heard);
        // Try-with-resources closes the reader even when parsing or updateView throws. Reading as
        // UTF-8 keeps non-ASCII text intact.
        try (Reader reader = new InputStreamReader(getAssets().open("home_header.json"), StandardCharsets.UTF_8)) {
            heardView.updateView(new Gson().fromJson(reader, WaimaiHomeHeardBean.class));
        } catch (IOException | ComponnentException e) {
            // A missing or unreadable header file, or a config the view rejects, ends onCreate
            // with an unchecked exception instead of leaving a half-built screen.
            throw new IllegalStateException(e);
        }
        // Each path must exist in a route table: "/assets/index" and "/assets/commission" are in
        // the assets group, and "/mall/myorder" is in mall. The JSON string and the title are
        // passed along with it.
        findViewById(R.id.entry_assets).setOnClickListener(v ->
                RouterManger.startActivity(this, "/assets/index", false, "{\"type\":1}", "我的资产"));
        findViewById(R.id.entry_orders).setOnClickListener(v ->
                RouterManger.startActivity(this, "/mall/myorder", false, "{\"order_status\":0}", "我的订单"));
        findViewById(R.id.entry_commission).setOnClickListener(v ->
                RouterManger.startActivity(this, "/assets/commission", false, "{}", "我的佣金"));
    }
}
