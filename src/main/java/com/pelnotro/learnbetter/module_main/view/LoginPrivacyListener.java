package com.pelnotro.learnbetter.module_main.view;

import com.pelnotro.learnbetter.module_main.fragment.PrivacyAgreementFragment;

/**
 * Drops the activity's reference to the privacy fragment once that fragment closes.
 */
class LoginPrivacyListener implements PrivacyAgreementFragment.PrivacyListener {
    final
    LoginActivity activity;

    LoginPrivacyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.privacyAgreementFragment = null;
    }
}
