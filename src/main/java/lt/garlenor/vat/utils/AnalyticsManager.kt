/*
 * Reports user actions to Firebase Analytics as named events. Each public log method builds a
 * fresh Bundle with its event-specific parameters, appends the user id through addUserInfo, then
 * calls logEvent. The nested enums supply the fixed strings sent as parameter values or, for
 * ClickEvent and Payout, as the event name itself. The only shared state is the user looked up in
 * the constructor and the FirebaseAnalytics instance, and the methods can be called in any order.
 */
package lt.garlenor.vat.utils

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.model.`object`.ImageType
import lt.garlenor.vat.model.`object`.MapShop
import lt.garlenor.vat.model.`object`.customs.CustomsViewData

class AnalyticsManager(context: Context) {
    /**
     * Read once at construction, so every event from this instance carries the user known at that
     * moment; it may be null, which addUserInfo turns into an empty id.
     */
    private val userInfo = UserInfo.getUser(context)
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logShopSuggestion(shopName: String) {
        val bundle = Bundle()
        bundle.putString("shop_name", shopName)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("join_suggestion", bundle)
    }

    fun logRegistration(selectedCountryCode: String) {
        val bundle = Bundle()
        bundle.putString("country_selected", selectedCountryCode)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("registration", bundle)
    }

    fun logFormLoad(event: AnalyticsManager.FormLoad) {
        val bundle = Bundle()
        bundle.putString("load_type", event.id)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("form_load", bundle)
    }

    fun logPhoto(type: ImageType, photoFrom: AnalyticsManager.PhotoFrom) {
        val bundle = Bundle()
        bundle.putString("from", photoFrom.id)

        // Photo events differ by event name rather than by a parameter; the when has no else
        // branch, so a new ImageType value will not compile until it is mapped here.
        val name = when (type) {
            ImageType.Stamp -> "stamp_photo"
            ImageType.TaxForm -> "tax_free_form_photo"
            ImageType.Receipt -> "receipt_photo"
        }

        addUserInfo(bundle)

        firebaseAnalytics.logEvent(name, bundle)
    }

    fun logMyRefundTabs(tab: AnalyticsManager.MyRefundTabs) {
        val bundle = Bundle()
        bundle.putString("tab", tab.id)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("my_refunds_tabs", bundle)
    }

    fun logFormTabs(tab: AnalyticsManager.FormTabs) {
        val bundle = Bundle()
        bundle.putString("tab", tab.id)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("form_tabs", bundle)
    }

    fun logShopTabs(tab: AnalyticsManager.ShopTabs) {
        val bundle = Bundle()
        bundle.putString("tab", tab.id)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("shop_tabs", bundle)
    }

    fun logShopOpening(from: AnalyticsManager.ShopOpening, shop: MapShop) {
        val bundle = Bundle()
        bundle.putString("from", from.id)
        // The numeric id is sent as a string, e.g. shop 42 becomes "42".
        bundle.putString("shop_id", shop.id.toString())
        bundle.putString("shop_name", shop.name)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("shop_opening", bundle)
    }

    fun logAirportTabs(tab: AnalyticsManager.CustomsTabs) {
        val bundle = Bundle()
        bundle.putString("tab", tab.id)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("airport_tabs", bundle)
    }

    fun logCustomsOpening(from: AnalyticsManager.CustomsOpening, customs: CustomsViewData) {
        val bundle = Bundle()
        bundle.putString("from", from.id)
        // Customs entries use the same from/id/name shape as shops, with title as the name.
        bundle.putString("customs_id", customs.id.toString())
        bundle.putString("customs_name", customs.title)

        addUserInfo(bundle)

        firebaseAnalytics.logEvent("customs_opening", bundle)
    }

    /**
     * The enum id is the event name, so each ClickEvent value produces its own event with only
     * user_id attached.
     */
    fun logClickEvent(clickEvent: ClickEvent) {
        val bundle = Bundle()
        addUserInfo(bundle)

        firebaseAnalytics.logEvent(clickEvent.id, bundle)
    }

    fun logClickOnCmsEvent(cmsUrl: String) {
        val bundle = Bundle()
        bundle.putString("url", cmsUrl)
        addUserInfo(bundle)

        firebaseAnalytics.logEvent("cms", bundle)
    }

    /**
     * Works like logClickEvent: the Payout id is the event name and the bundle carries only
     * user_id.
     */
    fun logPayoutEvent(clickEvent: Payout) {
        val bundle = Bundle()
        addUserInfo(bundle)

        firebaseAnalytics.logEvent(clickEvent.id, bundle)
    }

    /**
     * Every event gets a user_id string; with no user or no id it is an empty string rather than
     * being left out.
     */
    private fun addUserInfo(bundle: Bundle) {
        bundle.putString("user_id", userInfo?.id?.toString() ?: "")
    }

    /**
     * The id strings in these enums are the literal values reported, so renaming a constant
     * changes nothing in analytics but changing its id does.
     */
    enum class FormLoad(val id: String) {
        Qr("qr"),
        Manual("manual"),
        AddMore("add_more"),
        Details("details")
    }

    enum class PhotoFrom(val id: String) {
        Menu("from_menu"),
        Details("from_details"),
        Resend("resend")
    }

    enum class MyRefundTabs(val id: String) {
        All("all"),
        Pending("pending"),
        Completed("completed"),
        Rejected("rejected")
    }

    enum class FormTabs(val id: String) {
        Information("information"),
        TaxFreeForm("tax_free_form"),
        Stamp("stamp"),
        Receipt("receipt")
    }

    enum class ShopTabs(val id: String) {
        Shops("shops"),
        Map("map"),
        Offers("offers")
    }

    enum class ShopOpening(val id: String) {
        ShopList("shop_list"),
        Map("map"),
        OffersList("offers_list")
    }


    enum class CustomsTabs(val id: String) {
        Customs("customs"),
        Map("map")
    }

    enum class CustomsOpening(val id: String) {
        CustomsList("customs_list"),
        CustomsMap("customs_map")
    }


    /**
     * Each id here is used directly as a Firebase event name, not as a parameter value.
     */
    enum class ClickEvent(val id: String) {
        StartRequestFromPlus("start_request_from_plus"),
        StartRequestFromDetails("start_request_from_details"),
        AddMoreForms("add_more_forms"),
        RequestAgain("request_again"),
        BankAccount("bank_account"),
        PersonalInfo("personal_info"),
        ContactForm("contact_form"),
        Logout("logout"),
        Language("language"),
        NotificationLimit("notification_limit"),
        HowItWorks("how_it_works"),
        HowToUse("how_to_use"),
        TermsAndConditions("terms_and_conditions")
    }

    /**
     * Selected and Submitted pairs separate choosing a payout method from sending it; Prepaid only
     * has a submitted value.
     */
    enum class Payout(val id: String) {
        CreditCardSelected("credit_card_selected"),
        BankSelected("bank_selected"),
        WeChatPaySelected("wechat_pay_selected"),
        CashSelected("cash_selected"),
        CreditCardSubmitted("credit_card_submitted"),
        BankSubmitted("bank_submitted"),
        WeChatPaySubmitted("wechat_pay_submitted"),
        CashSubmitted("cash_submitted"),
        PrepaidSubmitted("prepaid_submitted")
    }
}
