/*
 * Fills LiteracyListActivity's @Autowired chapterName field for ARouter. The value is read from
 * the "chapterName" string extra of the activity's current intent.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiteracyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiteracyListActivity substitute = (LiteracyListActivity)target;
    // If the intent has no such extra, the field is left null.
    substitute.chapterName = substitute.getIntent().getStringExtra("chapterName");
  }
}
