package com.shop.base.base;

import e.a.a.a.b.c.e_2;
import e.a.a.a.b.d.h_2;
import e.a.a.a.c.a_2;

public class WebViewActivity$$ARouter$$Autowired implements h_2 {
  public e_2 serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(e_2.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // Read from the extras "mUrl" and "mTitle"; a missing extra leaves the field null.
    substitute.url = substitute.getIntent().getStringExtra("mUrl");
    substitute.title = substitute.getIntent().getStringExtra("mTitle");
  }
}
