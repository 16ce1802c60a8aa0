/*
 * Wraps the Intercom SDK in one object so that every call, from setup and user registration to
 * push handling, unread counts and the messenger, returns without action unless Config.isLive() is
 * true. init initializes the SDK with the application, and the other methods go through
 * Intercom.client(), so they rely on init having run first. register reads the current user from
 * UserInfo and registers that user with id, email, name and phone. logout ends that session.
 */
package lt.garlenor.vat.utils

import android.app.Application
import android.content.Context
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import lt.garlenor.vat.Config
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.extension.toPx
import lt.garlenor.vat.model.`object`.User

object IntercomHandler {
    fun init(application: Application) {
        if (Config.isLive()) {
            Intercom.initialize(application, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        }
    }

    fun register(context: Context) {
        if (Config.isLive()) {
            // Nothing is registered when no user is stored. user.code must be non-null, or !!
            // throws before the SDK is called.
            UserInfo.getUser(context)?.let { user ->
                val userAttributes = UserAttributes.Builder()
                        .withUserId(user.code!!)
                        .withEmail(user.email)
                        .withName(user.fullName)
                        .withPhone(user.phone)
                        .build()

                var registration = Registration.create().withUserId(user.code!!).withUserAttributes(userAttributes)

                // The registration takes the email only when one exists, so a null email is left
                // out rather than passed on.
                user.email?.let {
                    registration = registration.withEmail(it)
                }

                Intercom.client().registerIdentifiedUser(registration)
            }
        }
    }

    fun logout() {
        if (Config.isLive()) {
            Intercom.client().logout()
        }
    }

    fun adjustView(hasBottomNavigation: Boolean) {
        if (Config.isLive()) {
            Intercom.client().setBottomPadding(
                    if (hasBottomNavigation) {
                        // 55.toPx() is used only on screens with bottom navigation. Otherwise the
                        // padding is 0.
                        55.toPx()
                    } else {
                        0
                    }
            )
        }
    }

    fun handlePush() {
        if (Config.isLive()) {
            Intercom.client().handlePushMessage()
        }
    }

    fun handleNotificationCount(callback: (Int) -> Unit) {
        if (Config.isLive()) {
            // The callback runs at once with the current count. When not live it is never called,
            // so callers keep whatever value they had.
            callback(Intercom.client().unreadConversationCount)
        }
    }

    fun addUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        if (Config.isLive()) {
            Intercom.client().addUnreadConversationCountListener(listener)
        }
    }

    fun removeUnreadConversationCountListener(listener: UnreadConversationCountListener) {
        if (Config.isLive()) {
            Intercom.client().removeUnreadConversationCountListener(listener)
        }
    }

    fun displayMessenger() {
        if (Config.isLive()) {
            Intercom.client().displayMessenger()
        }
    }
}
