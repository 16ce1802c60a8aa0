// Stand-in for Urban Airship: a push's data, read from the Bundle it came in.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    private final Bundle data;

    public PushMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    public String getExtra(String key, String defaultValue) {
        return data.getString(key, defaultValue);
    }

    public String getAlert() {
        return data.getString(EXTRA_ALERT);
    }
}
