/*
 * On ARouter injection, copies the launching intent's "mUrl" and "mTitle" string extras into
 * WebViewActivity's url and title; extras that are absent leave those fields null. It also fetches
 * ARouter's SerializationService into a field.
 */
package com.shop.base.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("mUrl");
    substitute.title = substitute.getIntent().getStringExtra("mTitle");
  }
}
