package com.cybevia.android.lib_common.event.model;

import com.cybevia.android.lib_common.event.Event;

/**
 * Whether the privacy/service protocol box is checked; posted by the login page.
 */
public class ProtocolCheckEvent implements Event {
    private final boolean checked;

    public ProtocolCheckEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
