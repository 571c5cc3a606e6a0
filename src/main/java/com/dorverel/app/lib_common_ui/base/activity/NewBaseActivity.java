package com.dorverel.app.lib_common_ui.base.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorverel.app.R;
import com.dorverel.app.lib_base.activity.BaseActivity;

/**
 * A routed page: its @Autowired extras are injected, then it shows the fragment that
 * getReplaceFragement returns.
 */
public abstract class NewBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // a recreated page (after rotation) keeps the fragment that the system restores
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, getReplaceFragement()).commit();
        }
        initView();
        initData();
    }

    protected abstract Fragment getReplaceFragement();

    protected abstract void initView();

    public abstract void initData();
}
