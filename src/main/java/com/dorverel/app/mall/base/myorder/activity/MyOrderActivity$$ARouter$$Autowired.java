/*
 * Copies the "data" extra of the Intent that started a MyOrderActivity into that page's data field
 * when ARouter injects its autowired fields.
 */
package com.dorverel.app.mall.base.myorder.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    // The field is null when the page was started without a "data" extra.
    substitute.data = substitute.getIntent().getStringExtra("data");
  }
}
