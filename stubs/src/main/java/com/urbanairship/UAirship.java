// Stand-in for Urban Airship: no push host.
package com.urbanairship;

import com.urbanairship.push.PushManager;

public class UAirship {
    private static final UAirship INSTANCE = new UAirship();
    private final PushManager pushManager = new PushManager();

    /**
     * Unlike Airship's, never waits for takeOff.
     */
    public static UAirship shared() {
        return INSTANCE;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
