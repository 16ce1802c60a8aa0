// Stand-in for Intercom: no messenger host. The client keeps the identified user, whether the messenger was opened,
// and the unread conversation count, which it tells its listeners.
package io.intercom.android.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private final List<UnreadConversationCountListener> listeners = new ArrayList<>();
    private Registration user;
    private boolean messengerShown;
    private int unreadCount;

    public static void initialize(Application application, String apiKey, String appId) {
        CLIENT.listeners.clear();
        CLIENT.user = null;
        CLIENT.messengerShown = false;
        CLIENT.unreadCount = 0;
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void registerIdentifiedUser(Registration registration) {
        user = registration;
    }

    public void logout() {
        user = null;
        unreadCount = 0;
    }

    public void setBottomPadding(int bottomPadding) {
    }

    public void handlePushMessage() {
    }

    public int getUnreadConversationCount() {
        return unreadCount;
    }

    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        listeners.add(listener);
    }

    public void removeUnreadConversationCountListener(UnreadConversationCountListener listener) {
        listeners.remove(listener);
    }

    public void displayMessenger() {
        messengerShown = true;
    }

    /** The identified user, or null when signed out. */
    public Registration getRegisteredUser() {
        return user;
    }

    public boolean isMessengerShown() {
        return messengerShown;
    }

    /** Support's replies arriving (or read): the count changes and the listeners are told. */
    public void setUnreadConversationCount(int count) {
        unreadCount = count;
        for (UnreadConversationCountListener listener : new ArrayList<>(listeners)) {
            listener.onCountUpdate(count);
        }
    }
}
