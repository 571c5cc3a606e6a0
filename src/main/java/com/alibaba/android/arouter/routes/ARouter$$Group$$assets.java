/*
 * Registers the ten routes of the "assets" group into the map that ARouter passes in. They are
 * five Activity paths, each paired with a path ending in "_fragment" that names a Fragment class.
 * The root table maps the name "assets" to this class, and ARouter loads it the first time a path
 * in that group is needed. Each entry is keyed by its own path, so a lookup by path returns the
 * RouteMeta that names the class to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorverel.app.assets.balancecommision.ComissionFragment;
import com.dorverel.app.assets.balancecommision.MineBalanceAndCommisionActivity;
import com.dorverel.app.assets.balancecommision.MineBalanceAndCommisionFragment;
import com.dorverel.app.assets.balancecommision.MineCommisionActivity;
import com.dorverel.app.assets.balancecommision.detail.BalanceCommisionDetailListActivity;
import com.dorverel.app.assets.balancecommision.detail.BalanceCommisionDetailListFragment;
import com.dorverel.app.assets.balancecommision.transfer.TransferActivity;
import com.dorverel.app.assets.balancecommision.transfer.TransferFragment;
import com.dorverel.app.assets.balancecommision.transfer.TransferToBalanceActivity;
import com.dorverel.app.assets.balancecommision.transfer.TransferToBalanceFragment;
import java.util.Map;

/**
 * Hand-written in arouter-compiler's form: the routes of group "assets".
 */
public class ARouter$$Group$$assets implements IRouteGroup {
    /**
     * Only puts entries. Calling it again on the same map overwrites each path with an equal
     * entry, and a repeated key would keep only the later one.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // RouteMeta.build takes type, class, path, group, parameter types, priority and extra, in
        // that order. The group string matches the path's first segment, "assets", which is the
        // part ARouter uses to pick the group table to load. The null declares no typed
        // parameters.
        atlas.put("/assets/index", RouteMeta.build(RouteType.ACTIVITY, MineBalanceAndCommisionActivity.class, "/assets/index", "assets", null, -1, -2147483648));
        // A FRAGMENT route is found by path just like an Activity route, but navigating to it
        // yields a Fragment instance instead of starting a screen.
        atlas.put("/assets/index_fragment", RouteMeta.build(RouteType.FRAGMENT, MineBalanceAndCommisionFragment.class, "/assets/index_fragment", "assets", null, -1, -2147483648));
        atlas.put("/assets/commission", RouteMeta.build(RouteType.ACTIVITY, MineCommisionActivity.class, "/assets/commission", "assets", null, -1, -2147483648));
        atlas.put("/assets/commission_fragment", RouteMeta.build(RouteType.FRAGMENT, ComissionFragment.class, "/assets/commission_fragment", "assets", null, -1, -2147483648));
        atlas.put("/assets/capitalcommisiondetaillist", RouteMeta.build(RouteType.ACTIVITY, BalanceCommisionDetailListActivity.class, "/assets/capitalcommisiondetaillist", "assets", null, -1, -2147483648));
        atlas.put("/assets/capitalcommisiondetaillist_fragment", RouteMeta.build(RouteType.FRAGMENT, BalanceCommisionDetailListFragment.class, "/assets/capitalcommisiondetaillist_fragment", "assets", null, -1, -2147483648));
        atlas.put("/assets/transferbalance", RouteMeta.build(RouteType.ACTIVITY, TransferToBalanceActivity.class, "/assets/transferbalance", "assets", null, -1, -2147483648));
        atlas.put("/assets/transferbalance_fragment", RouteMeta.build(RouteType.FRAGMENT, TransferToBalanceFragment.class, "/assets/transferbalance_fragment", "assets", null, -1, -2147483648));
        atlas.put("/assets/transfer", RouteMeta.build(RouteType.ACTIVITY, TransferActivity.class, "/assets/transfer", "assets", null, -1, -2147483648));
        atlas.put("/assets/transfer_fragment", RouteMeta.build(RouteType.FRAGMENT, TransferFragment.class, "/assets/transfer_fragment", "assets", null, -1, -2147483648));
    }
}
