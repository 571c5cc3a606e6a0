/*
 * Registers the single route of the "mall" group, "/mall/myorder", which MainActivity's orders
 * entry opens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorverel.app.mall.base.myorder.activity.MyOrderActivity;
import java.util.Map;

/**
 * Hand-written in arouter-compiler's form: the routes of group "mall".
 */
public class ARouter$$Group$$mall implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key and the path agree, and "mall" is the path's first segment, the group that the
        // root table maps to this class.
        atlas.put("/mall/myorder", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/mall/myorder", "mall", null, -1, -2147483648));
    }
}
