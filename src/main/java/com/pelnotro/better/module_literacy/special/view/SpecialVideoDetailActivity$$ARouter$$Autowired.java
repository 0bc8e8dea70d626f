/*
 * Fills SpecialVideoDetailActivity's specialAlbumId from its launch intent when ARouter injects
 * the activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialVideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialVideoDetailActivity substitute = (SpecialVideoDetailActivity)target;
    // The field's current value is the fallback, so a missing extra leaves it unchanged.
    substitute.specialAlbumId = substitute.getIntent().getIntExtra("specialAlbumId", substitute.specialAlbumId);
  }
}
