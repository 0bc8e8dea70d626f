/*
 * ARouter injector that fills MusicActivity's type and specialAlbumId from the launching intent's
 * int extras of the same names, keeping each field's current value when its extra is absent.
 */
package com.music;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MusicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MusicActivity substitute = (MusicActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.specialAlbumId = substitute.getIntent().getIntExtra("specialAlbumId", substitute.specialAlbumId);
  }
}
