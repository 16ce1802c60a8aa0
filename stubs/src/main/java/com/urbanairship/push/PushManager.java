// Stand-in for Urban Airship: no push channel is ever registered.
package com.urbanairship.push;

public class PushManager {
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push_bundle";

    public String getChannelId() {
        return null;
    }
}
