/*
 * Maps each route group name to the class holding its routes, so ARouter can load a group's table
 * on first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Hand-written in arouter-compiler's form: the app's route groups.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Each key must equal the group string in the entries of the table it points to.
        routes.put("assets", ARouter$$Group$$assets.class);
        routes.put("mall", ARouter$$Group$$mall.class);
    }
}
