package com.pelnotro.learnbetter.module_main.view;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.learnbetter.module_main.fragment.RegisterFragment;

/**
 * Every callback dismisses the register fragment first, then opens the next step.
 */
class LoginRegisterListener implements RegisterFragment.OnRegisterListener {
    final
    LoginActivity activity;

    LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        activity.registerFragment.dismiss();
        activity.showSettingPassword();
    }

    @Override
    public void onPasswordLoginClick() {
        activity.registerFragment.dismiss();
        activity.showPasswordLogin();
    }

    @Override
    public void onRegisterCheck(int type, boolean isCompleteInfo) {
        activity.registerFragment.dismiss();
        // Type 0 with complete info goes to the main route. Incomplete info sets isFinished and
        // opens learning code. Types 1 to 4 open their own screens. Any other type only dismisses.
        if (type == 0) {
            if (isCompleteInfo) {
                ARouter.getInstance().build("/app/MainActivity").navigation();
            } else {
                activity.isFinished = true;
                activity.showLearningCode();
            }
        } else if (type == 1) {
            activity.showSettingPassword();
        } else if (type == 2) {
            activity.showLearningCode();
        } else if (type == 3) {
            activity.showRegisterNameGender();
        } else if (type == 4) {
            activity.showSelectGrade();
        }
    }
}
