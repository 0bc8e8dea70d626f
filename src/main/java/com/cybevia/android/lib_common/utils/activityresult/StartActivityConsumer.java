/*
 * Subscription hook that registers a subject in the fragment's pending map and then launches the
 * activity, so nothing starts until something subscribes.
 */
package com.cybevia.android.lib_common.utils.activityresult;

import android.content.Intent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

class StartActivityConsumer implements Consumer<Disposable> {
    final ActivityResultFragment fragment;
    final PublishSubject<ActivityResult> subject;
    final Intent intent;

    StartActivityConsumer(ActivityResultFragment fragment, PublishSubject<ActivityResult> subject, Intent intent) {
        this.fragment = fragment;
        this.subject = subject;
        this.intent = intent;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        // Registration must come before the launch; the subject's hashCode is both the map key and
        // the request code that onActivityResult matches.
        fragment.pendingSubjects.put(subject.hashCode(), subject);
        fragment.startActivityForResult(intent, subject.hashCode());
    }
}
