// Stand-in for Intercom: told when the unread conversation count changes.
package io.intercom.android.sdk;

public interface UnreadConversationCountListener {
    void onCountUpdate(int unreadCount);
}
