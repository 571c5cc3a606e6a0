/*
 * Runs once when the app starts. It stores the Application in the shared globals, registers
 * ARouter's route tables by class name and starts ARouter, then asks the server for the default
 * config and stores it when it arrives. Routing is ready before onCreate returns.
 */
package com.dorverel.app;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorverel.app.lib_base.bean.DefaultConfigBean;
import com.dorverel.app.lib_base.global.ApplicationGlobals;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.LogUtils;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.lib_network.RequestCenter;

import java.lang.reflect.Method;

/**
 * The app's start: the globals, ARouter with the route tables, then the default config from the
 * server.
 */
public class ShopApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that everything started after this line can reach the Application.
        ApplicationGlobals.setApplication(this);
        initRouter();
        // On success the bean replaces the stored default config. On failure only a log line is
        // written, and the app carries on without the config.
        RequestCenter.post("/config/default", null, DefaultConfigBean.class, new OnLoadListener<DefaultConfigBean>() {
            @Override
            public void success(DefaultConfigBean bean) {
                DefaultConfigUtil.getDefaultConfigUtil().setDefaultConfig(bean);
            }

            @Override
            public void fail(Object reason) {
                LogUtils.e("default config: " + ((OkHttpException) reason).getEmsg());
            }
        });
    }

    /**
     * ARouter finds its tables by scanning dex files; here they are registered by name before
     * init, as ARouter's Gradle plugin does.
     */
    private void initRouter() {
        try {
            // register is a private static method, so it is made accessible and then invoked with
            // a null receiver.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each name is completed with ARouter's routes package. The third name is the root
            // table that lists the assets and mall groups.
            for (String table : new String[]{"ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi", "ARouter$$Root$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            // A failed reflective call stops app start, because routing without its tables would
            // only fail later.
            throw new IllegalStateException(e);
        }
        // openLog and openDebug take effect only when they are called before init.
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);
    }
}
