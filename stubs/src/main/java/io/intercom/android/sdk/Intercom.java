// Stand-in for Intercom: no messenger host; the client keeps no user and has no conversations.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void registerIdentifiedUser(Registration registration) {
    }

    public void logout() {
    }

    public void setBottomPadding(int bottomPadding) {
    }

    public void handlePushMessage() {
    }

    public int getUnreadConversationCount() {
        return 0;
    }

    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
    }

    public void removeUnreadConversationCountListener(UnreadConversationCountListener listener) {
    }

    public void displayMessenger() {
    }
}
