/*
 * Maps Android layout resource ids and view tags to binding objects for 75 layouts, and maps
 * binding field ids back to their property names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a compact number from 1 to 75. That number picks one of two
 * switch methods and then one case, which checks the root view's tag against the expected string
 * and builds the matching BindingImpl from the component and view. The reverse direction, from tag
 * string to layout id, goes through InnerLayoutIdLookup, and binding ids become names through
 * InnerBrLookup. All tables are static and filled once in static initializers, and only read
 * afterwards; the four places that name a layout (constant, lookup entry, switch case, tag map
 * entry) must stay in step for both directions to agree.
 */
package lt.garlenor.vat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lt.garlenor.vat.databinding.ActivityBankInformationBindingImpl;
import lt.garlenor.vat.databinding.ActivityContactFromBindingImpl;
import lt.garlenor.vat.databinding.ActivityHowToUseBindingImpl;
import lt.garlenor.vat.databinding.ActivityLanguageChangeBindingImpl;
import lt.garlenor.vat.databinding.ActivityNotificationBindingImpl;
import lt.garlenor.vat.databinding.ActivityNotificationLimitBindingImpl;
import lt.garlenor.vat.databinding.ActivityReceiptBindingImpl;
import lt.garlenor.vat.databinding.ActivityTransferwiseBindingImpl;
import lt.garlenor.vat.databinding.ActivityUserAreaBindingImpl;
import lt.garlenor.vat.databinding.ActivityWeChatPayBindingImpl;
import lt.garlenor.vat.databinding.BottomNavigationBindingImpl;
import lt.garlenor.vat.databinding.ButtonGetHelpBindingImpl;
import lt.garlenor.vat.databinding.CameraActionBarBindingImpl;
import lt.garlenor.vat.databinding.CustomTabItemBindingImpl;
import lt.garlenor.vat.databinding.DialogErrorBindingImpl;
import lt.garlenor.vat.databinding.DialogForwardEmailReceiptsBindingImpl;
import lt.garlenor.vat.databinding.DialogForwardReceiptsBindingImpl;
import lt.garlenor.vat.databinding.DialogForwardReceiptsSuccessBindingImpl;
import lt.garlenor.vat.databinding.DialogHardUpdateBindingImpl;
import lt.garlenor.vat.databinding.DialogImageBindingImpl;
import lt.garlenor.vat.databinding.DialogInfoBindingImpl;
import lt.garlenor.vat.databinding.DialogNotCcShopBindingImpl;
import lt.garlenor.vat.databinding.DialogProgressBindingImpl;
import lt.garlenor.vat.databinding.DialogQuestionBindingImpl;
import lt.garlenor.vat.databinding.DialogSingleReceiptSelectBindingImpl;
import lt.garlenor.vat.databinding.DialogSoftUpdateBindingImpl;
import lt.garlenor.vat.databinding.DialogTermsAndConditionsBindingImpl;
import lt.garlenor.vat.databinding.EmptyListViewBindingImpl;
import lt.garlenor.vat.databinding.FragmentAddReceiptFinishedBindingImpl;
import lt.garlenor.vat.databinding.FragmentAddReceiptPaymentBindingImpl;
import lt.garlenor.vat.databinding.FragmentBoardingPassBindingImpl;
import lt.garlenor.vat.databinding.FragmentBoardingPassDetailsBindingImpl;
import lt.garlenor.vat.databinding.FragmentBottomTabsBindingImpl;
import lt.garlenor.vat.databinding.FragmentCameraBindingImpl;
import lt.garlenor.vat.databinding.FragmentChoosePaymentBindingImpl;
import lt.garlenor.vat.databinding.FragmentCustomsCheckSelectedBindingImpl;
import lt.garlenor.vat.databinding.FragmentCustomsDetailsBindingImpl;
import lt.garlenor.vat.databinding.FragmentEnterFormNumberBindingImpl;
import lt.garlenor.vat.databinding.FragmentEnterWechatIdBindingImpl;
import lt.garlenor.vat.databinding.FragmentFilterBindingImpl;
import lt.garlenor.vat.databinding.FragmentQrScanBindingImpl;
import lt.garlenor.vat.databinding.FragmentQuickMenuBindingImpl;
import lt.garlenor.vat.databinding.FragmentReceiptBindingImpl;
import lt.garlenor.vat.databinding.FragmentReceiptListBindingImpl;
import lt.garlenor.vat.databinding.FragmentReceiptTipsBindingImpl;
import lt.garlenor.vat.databinding.FragmentRegistrationAddressInfoBindingImpl;
import lt.garlenor.vat.databinding.FragmentRegistrationPersonalInfoBindingImpl;
import lt.garlenor.vat.databinding.FragmentSearchListBindingImpl;
import lt.garlenor.vat.databinding.FragmentSearchMapBindingImpl;
import lt.garlenor.vat.databinding.FragmentShopDetailsBindingImpl;
import lt.garlenor.vat.databinding.FragmentSingupIdBindingImpl;
import lt.garlenor.vat.databinding.FragmentSubmitPrepaidBindingImpl;
import lt.garlenor.vat.databinding.FragmentSuccessBindingImpl;
import lt.garlenor.vat.databinding.FragmentTransportTypeBindingImpl;
import lt.garlenor.vat.databinding.FragmentVideoBindingImpl;
import lt.garlenor.vat.databinding.FragmentWechatPayDetailsBindingImpl;
import lt.garlenor.vat.databinding.FragmentWelcomeVideoPageBindingImpl;
import lt.garlenor.vat.databinding.GalleryBindingImpl;
import lt.garlenor.vat.databinding.ImageRejectedViewBindingImpl;
import lt.garlenor.vat.databinding.InfoBoxBindingImpl;
import lt.garlenor.vat.databinding.ItemFilterBindingImpl;
import lt.garlenor.vat.databinding.ItemFilterButtonBindingImpl;
import lt.garlenor.vat.databinding.ItemImageBindingImpl;
import lt.garlenor.vat.databinding.ItemImageListBindingImpl;
import lt.garlenor.vat.databinding.ItemOneShopOfferBindingImpl;
import lt.garlenor.vat.databinding.ItemProgressBindingImpl;
import lt.garlenor.vat.databinding.ItemShopOfferBindingImpl;
import lt.garlenor.vat.databinding.ItemShopOfferHolderBindingImpl;
import lt.garlenor.vat.databinding.ItemTitleBindingImpl;
import lt.garlenor.vat.databinding.PhotoActionBarBindingImpl;
import lt.garlenor.vat.databinding.ReceiptForPrintLayoutBindingImpl;
import lt.garlenor.vat.databinding.ReceiptGroupLayoutBindingImpl;
import lt.garlenor.vat.databinding.ReceiptHeaderLayoutBindingImpl;
import lt.garlenor.vat.databinding.ReceiptRadioItemBindingImpl;
import lt.garlenor.vat.databinding.ReceiptsFilterBindingImpl;

/**
 * Overrides the androidx DataBinderMapper methods so the binding library can ask for a binding by
 * layout id or look up a layout id by tag. The class declares no instance fields and every method
 * reads only the static tables below, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run densely from 1 to 75, one per layout, in alphabetical order of the layout
   * names. 0 is never assigned because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle. A new layout would take 76, which (76 -
   * 1) / 50 = 1 routes to internalGetViewDataBinding1, and needs a lookup entry, a case there and
   * a tag entry.
   */
  private static final int LAYOUT_ACTIVITYBANKINFORMATION = 1;

  private static final int LAYOUT_ACTIVITYCONTACTFROM = 2;

  private static final int LAYOUT_ACTIVITYHOWTOUSE = 3;

  private static final int LAYOUT_ACTIVITYLANGUAGECHANGE = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 5;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONLIMIT = 6;

  private static final int LAYOUT_ACTIVITYRECEIPT = 7;

  private static final int LAYOUT_ACTIVITYTRANSFERWISE = 8;

  private static final int LAYOUT_ACTIVITYUSERAREA = 9;

  private static final int LAYOUT_ACTIVITYWECHATPAY = 10;

  private static final int LAYOUT_BOTTOMNAVIGATION = 11;

  private static final int LAYOUT_BUTTONGETHELP = 12;

  private static final int LAYOUT_CAMERAACTIONBAR = 13;

  private static final int LAYOUT_CUSTOMTABITEM = 14;

  private static final int LAYOUT_DIALOGERROR = 15;

  private static final int LAYOUT_DIALOGFORWARDEMAILRECEIPTS = 16;

  private static final int LAYOUT_DIALOGFORWARDRECEIPTS = 17;

  private static final int LAYOUT_DIALOGFORWARDRECEIPTSSUCCESS = 18;

  private static final int LAYOUT_DIALOGHARDUPDATE = 19;

  private static final int LAYOUT_DIALOGIMAGE = 20;

  private static final int LAYOUT_DIALOGINFO = 21;

  private static final int LAYOUT_DIALOGNOTCCSHOP = 22;

  private static final int LAYOUT_DIALOGPROGRESS = 23;

  private static final int LAYOUT_DIALOGQUESTION = 24;

  private static final int LAYOUT_DIALOGSINGLERECEIPTSELECT = 25;

  private static final int LAYOUT_DIALOGSOFTUPDATE = 26;

  private static final int LAYOUT_DIALOGTERMSANDCONDITIONS = 27;

  private static final int LAYOUT_EMPTYLISTVIEW = 28;

  private static final int LAYOUT_FRAGMENTADDRECEIPTFINISHED = 29;

  private static final int LAYOUT_FRAGMENTADDRECEIPTPAYMENT = 30;

  private static final int LAYOUT_FRAGMENTBOARDINGPASS = 31;

  private static final int LAYOUT_FRAGMENTBOARDINGPASSDETAILS = 32;

  private static final int LAYOUT_FRAGMENTBOTTOMTABS = 33;

  private static final int LAYOUT_FRAGMENTCAMERA = 34;

  private static final int LAYOUT_FRAGMENTCHOOSEPAYMENT = 35;

  private static final int LAYOUT_FRAGMENTCUSTOMSCHECKSELECTED = 36;

  private static final int LAYOUT_FRAGMENTCUSTOMSDETAILS = 37;

  private static final int LAYOUT_FRAGMENTENTERFORMNUMBER = 38;

  private static final int LAYOUT_FRAGMENTENTERWECHATID = 39;

  private static final int LAYOUT_FRAGMENTFILTER = 40;

  private static final int LAYOUT_FRAGMENTQRSCAN = 41;

  private static final int LAYOUT_FRAGMENTQUICKMENU = 42;

  private static final int LAYOUT_FRAGMENTRECEIPT = 43;

  private static final int LAYOUT_FRAGMENTRECEIPTLIST = 44;

  private static final int LAYOUT_FRAGMENTRECEIPTTIPS = 45;

  private static final int LAYOUT_FRAGMENTREGISTRATIONADDRESSINFO = 46;

  private static final int LAYOUT_FRAGMENTREGISTRATIONPERSONALINFO = 47;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 48;

  private static final int LAYOUT_FRAGMENTSEARCHMAP = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTSHOPDETAILS = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. A case
   * placed in the other method than its number selects would never be reached, and getDataBinder
   * would return null for that layout instead of a binding.
   */
  private static final int LAYOUT_FRAGMENTSINGUPID = 51;

  private static final int LAYOUT_FRAGMENTSUBMITPREPAID = 52;

  private static final int LAYOUT_FRAGMENTSUCCESS = 53;

  private static final int LAYOUT_FRAGMENTTRANSPORTTYPE = 54;

  private static final int LAYOUT_FRAGMENTVIDEO = 55;

  private static final int LAYOUT_FRAGMENTWECHATPAYDETAILS = 56;

  private static final int LAYOUT_FRAGMENTWELCOMEVIDEOPAGE = 57;

  private static final int LAYOUT_GALLERY = 58;

  private static final int LAYOUT_IMAGEREJECTEDVIEW = 59;

  private static final int LAYOUT_INFOBOX = 60;

  private static final int LAYOUT_ITEMFILTER = 61;

  private static final int LAYOUT_ITEMFILTERBUTTON = 62;

  private static final int LAYOUT_ITEMIMAGE = 63;

  private static final int LAYOUT_ITEMIMAGELIST = 64;

  private static final int LAYOUT_ITEMONESHOPOFFER = 65;

  private static final int LAYOUT_ITEMPROGRESS = 66;

  private static final int LAYOUT_ITEMSHOPOFFER = 67;

  private static final int LAYOUT_ITEMSHOPOFFERHOLDER = 68;

  private static final int LAYOUT_ITEMTITLE = 69;

  private static final int LAYOUT_PHOTOACTIONBAR = 70;

  private static final int LAYOUT_RECEIPTFORPRINTLAYOUT = 71;

  private static final int LAYOUT_RECEIPTGROUPLAYOUT = 72;

  private static final int LAYOUT_RECEIPTHEADERLAYOUT = 73;

  private static final int LAYOUT_RECEIPTRADIOITEM = 74;

  /**
   * 75 is the highest number and equals the count of entries in both lookup tables; (75 - 1) / 50
   * = 1 keeps it in the second switch method.
   */
  private static final int LAYOUT_RECEIPTSFILTER = 75;

  /**
   * Keyed by the resource id from R.layout and valued by the internal number above. SparseIntArray
   * stores int keys without boxing and answers get with 0 for any key it does not hold, which is
   * how getDataBinder recognises layouts outside this table. The initial capacity 75 matches the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // Runs once when the class is initialised, before any lookup can happen. Each put pairs one
    // R.layout id with its constant, so a layout left out of this block is treated as unknown by
    // both getDataBinder overloads even if its switch case and tag entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_information, LAYOUT_ACTIVITYBANKINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_from, LAYOUT_ACTIVITYCONTACTFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_to_use, LAYOUT_ACTIVITYHOWTOUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_change, LAYOUT_ACTIVITYLANGUAGECHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_limit, LAYOUT_ACTIVITYNOTIFICATIONLIMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt, LAYOUT_ACTIVITYRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transferwise, LAYOUT_ACTIVITYTRANSFERWISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_area, LAYOUT_ACTIVITYUSERAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_chat_pay, LAYOUT_ACTIVITYWECHATPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_navigation, LAYOUT_BOTTOMNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_get_help, LAYOUT_BUTTONGETHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_action_bar, LAYOUT_CAMERAACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_item, LAYOUT_CUSTOMTABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forward_email_receipts, LAYOUT_DIALOGFORWARDEMAILRECEIPTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forward_receipts, LAYOUT_DIALOGFORWARDRECEIPTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forward_receipts_success, LAYOUT_DIALOGFORWARDRECEIPTSSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hard_update, LAYOUT_DIALOGHARDUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_cc_shop, LAYOUT_DIALOGNOTCCSHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_question, LAYOUT_DIALOGQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_receipt_select, LAYOUT_DIALOGSINGLERECEIPTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_soft_update, LAYOUT_DIALOGSOFTUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms_and_conditions, LAYOUT_DIALOGTERMSANDCONDITIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_view, LAYOUT_EMPTYLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_receipt_finished, LAYOUT_FRAGMENTADDRECEIPTFINISHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_receipt_payment, LAYOUT_FRAGMENTADDRECEIPTPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass, LAYOUT_FRAGMENTBOARDINGPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass_details, LAYOUT_FRAGMENTBOARDINGPASSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_tabs, LAYOUT_FRAGMENTBOTTOMTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_payment, LAYOUT_FRAGMENTCHOOSEPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customs_check_selected, LAYOUT_FRAGMENTCUSTOMSCHECKSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customs_details, LAYOUT_FRAGMENTCUSTOMSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_form_number, LAYOUT_FRAGMENTENTERFORMNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_wechat_id, LAYOUT_FRAGMENTENTERWECHATID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_scan, LAYOUT_FRAGMENTQRSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_menu, LAYOUT_FRAGMENTQUICKMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt, LAYOUT_FRAGMENTRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_list, LAYOUT_FRAGMENTRECEIPTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_tips, LAYOUT_FRAGMENTRECEIPTTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_address_info, LAYOUT_FRAGMENTREGISTRATIONADDRESSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_personal_info, LAYOUT_FRAGMENTREGISTRATIONPERSONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_map, LAYOUT_FRAGMENTSEARCHMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_details, LAYOUT_FRAGMENTSHOPDETAILS);
        // The first put whose number, 51, falls into the second switch method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_singup_id, LAYOUT_FRAGMENTSINGUPID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_prepaid, LAYOUT_FRAGMENTSUBMITPREPAID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_type, LAYOUT_FRAGMENTTRANSPORTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_pay_details, LAYOUT_FRAGMENTWECHATPAYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_video_page, LAYOUT_FRAGMENTWELCOMEVIDEOPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery, LAYOUT_GALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_rejected_view, LAYOUT_IMAGEREJECTEDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_box, LAYOUT_INFOBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_button, LAYOUT_ITEMFILTERBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_list, LAYOUT_ITEMIMAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_shop_offer, LAYOUT_ITEMONESHOPOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_offer, LAYOUT_ITEMSHOPOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_offer_holder, LAYOUT_ITEMSHOPOFFERHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_action_bar, LAYOUT_PHOTOACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_for_print_layout, LAYOUT_RECEIPTFORPRINTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_group_layout, LAYOUT_RECEIPTGROUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_header_layout, LAYOUT_RECEIPTHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_radio_item, LAYOUT_RECEIPTRADIOITEM);
        // Seventy-fifth and last put, matching the capacity given to the SparseIntArray.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_filter, LAYOUT_RECEIPTSFILTER);
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the view's tag with the exact string for
   * that layout and, on a match, constructs the corresponding BindingImpl from the component and
   * the root view; on a mismatch it throws IllegalArgumentException naming the layout and the tag
   * it received. A number with no case here falls out of the switch and yields null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: a view inflated from activity_bank_information arrives with internal number 1
      // and, if its tag is exactly "layout/activity_bank_information_0", gets a new
      // ActivityBankInformationBindingImpl; every call builds a fresh binding object.
      case  LAYOUT_ACTIVITYBANKINFORMATION: {
        // The string literal is the receiver of equals, so the comparison itself cannot throw on a
        // null tag, though getDataBinder has already rejected null before calling here. The
        // literal must equal this layout's key in InnerLayoutIdLookup, or getLayoutId and this
        // check would disagree about the same tag.
        if ("layout/activity_bank_information_0".equals(tag)) {
          return new ActivityBankInformationBindingImpl(component, view);
        }
        // Reached when the internal number is right but the tag is any other object or string; the
        // message appends the received tag so the mismatch shows in the exception text.
        throw new IllegalArgumentException("The tag for activity_bank_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTFROM: {
        if ("layout/activity_contact_from_0".equals(tag)) {
          return new ActivityContactFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_from is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOWTOUSE: {
        if ("layout/activity_how_to_use_0".equals(tag)) {
          return new ActivityHowToUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_to_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGECHANGE: {
        if ("layout/activity_language_change_0".equals(tag)) {
          return new ActivityLanguageChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONLIMIT: {
        if ("layout/activity_notification_limit_0".equals(tag)) {
          return new ActivityNotificationLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIPT: {
        if ("layout/activity_receipt_0".equals(tag)) {
          return new ActivityReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSFERWISE: {
        if ("layout/activity_transferwise_0".equals(tag)) {
          return new ActivityTransferwiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transferwise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAREA: {
        if ("layout/activity_user_area_0".equals(tag)) {
          return new ActivityUserAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWECHATPAY: {
        if ("layout/activity_we_chat_pay_0".equals(tag)) {
          return new ActivityWeChatPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_we_chat_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMNAVIGATION: {
        if ("layout/bottom_navigation_0".equals(tag)) {
          return new BottomNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONGETHELP: {
        if ("layout/button_get_help_0".equals(tag)) {
          return new ButtonGetHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_get_help is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAACTIONBAR: {
        if ("layout/camera_action_bar_0".equals(tag)) {
          return new CameraActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABITEM: {
        if ("layout/custom_tab_item_0".equals(tag)) {
          return new CustomTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERROR: {
        if ("layout/dialog_error_0".equals(tag)) {
          return new DialogErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORWARDEMAILRECEIPTS: {
        if ("layout/dialog_forward_email_receipts_0".equals(tag)) {
          return new DialogForwardEmailReceiptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forward_email_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORWARDRECEIPTS: {
        if ("layout/dialog_forward_receipts_0".equals(tag)) {
          return new DialogForwardReceiptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forward_receipts is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORWARDRECEIPTSSUCCESS: {
        if ("layout/dialog_forward_receipts_success_0".equals(tag)) {
          return new DialogForwardReceiptsSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forward_receipts_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHARDUPDATE: {
        if ("layout/dialog_hard_update_0".equals(tag)) {
          return new DialogHardUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hard_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAGE: {
        if ("layout/dialog_image_0".equals(tag)) {
          return new DialogImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFO: {
        if ("layout/dialog_info_0".equals(tag)) {
          return new DialogInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTCCSHOP: {
        if ("layout/dialog_not_cc_shop_0".equals(tag)) {
          return new DialogNotCcShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_cc_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUESTION: {
        if ("layout/dialog_question_0".equals(tag)) {
          return new DialogQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSINGLERECEIPTSELECT: {
        if ("layout/dialog_single_receipt_select_0".equals(tag)) {
          return new DialogSingleReceiptSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_receipt_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSOFTUPDATE: {
        if ("layout/dialog_soft_update_0".equals(tag)) {
          return new DialogSoftUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_soft_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTERMSANDCONDITIONS: {
        if ("layout/dialog_terms_and_conditions_0".equals(tag)) {
          return new DialogTermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLISTVIEW: {
        if ("layout/empty_list_view_0".equals(tag)) {
          return new EmptyListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRECEIPTFINISHED: {
        if ("layout/fragment_add_receipt_finished_0".equals(tag)) {
          return new FragmentAddReceiptFinishedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_receipt_finished is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRECEIPTPAYMENT: {
        if ("layout/fragment_add_receipt_payment_0".equals(tag)) {
          return new FragmentAddReceiptPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_receipt_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOARDINGPASS: {
        if ("layout/fragment_boarding_pass_0".equals(tag)) {
          return new FragmentBoardingPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boarding_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOARDINGPASSDETAILS: {
        if ("layout/fragment_boarding_pass_details_0".equals(tag)) {
          return new FragmentBoardingPassDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_boarding_pass_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMTABS: {
        if ("layout/fragment_bottom_tabs_0".equals(tag)) {
          return new FragmentBottomTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPAYMENT: {
        if ("layout/fragment_choose_payment_0".equals(tag)) {
          return new FragmentChoosePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMSCHECKSELECTED: {
        if ("layout/fragment_customs_check_selected_0".equals(tag)) {
          return new FragmentCustomsCheckSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customs_check_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMSDETAILS: {
        if ("layout/fragment_customs_details_0".equals(tag)) {
          return new FragmentCustomsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customs_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERFORMNUMBER: {
        if ("layout/fragment_enter_form_number_0".equals(tag)) {
          return new FragmentEnterFormNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_form_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENTERWECHATID: {
        if ("layout/fragment_enter_wechat_id_0".equals(tag)) {
          return new FragmentEnterWechatIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_wechat_id is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRSCAN: {
        if ("layout/fragment_qr_scan_0".equals(tag)) {
          return new FragmentQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKMENU: {
        if ("layout/fragment_quick_menu_0".equals(tag)) {
          return new FragmentQuickMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPT: {
        if ("layout/fragment_receipt_0".equals(tag)) {
          return new FragmentReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTLIST: {
        if ("layout/fragment_receipt_list_0".equals(tag)) {
          return new FragmentReceiptListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEIPTTIPS: {
        if ("layout/fragment_receipt_tips_0".equals(tag)) {
          return new FragmentReceiptTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONADDRESSINFO: {
        if ("layout/fragment_registration_address_info_0".equals(tag)) {
          return new FragmentRegistrationAddressInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_address_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONPERSONALINFO: {
        if ("layout/fragment_registration_personal_info_0".equals(tag)) {
          return new FragmentRegistrationPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLIST: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new FragmentSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHMAP: {
        if ("layout/fragment_search_map_0".equals(tag)) {
          return new FragmentSearchMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_map is invalid. Received: " + tag);
      }
      // Last case of this method, number 50; any higher number is sent to
      // internalGetViewDataBinding1 instead.
      case  LAYOUT_FRAGMENTSHOPDETAILS: {
        if ("layout/fragment_shop_details_0".equals(tag)) {
          return new FragmentShopDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_details is invalid. Received: " + tag);
      }
    }
    // Reached for any number without a case here, for example 51 to 75. getDataBinder sends only 1
    // to 50 to this method, so from that caller a null here means a constant in that range has no
    // case.
    return null;
  }

  /**
   * Handles internal numbers 51 to 75 with the same tag comparison and the same
   * IllegalArgumentException on mismatch as internalGetViewDataBinding0; only the set of cases
   * differs.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case here. The tag literal, the R.layout name, the constant and the
      // class name all share the spelling singup, and a rename must change all of them together
      // with the InnerLayoutIdLookup key.
      case  LAYOUT_FRAGMENTSINGUPID: {
        if ("layout/fragment_singup_id_0".equals(tag)) {
          return new FragmentSingupIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_singup_id is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITPREPAID: {
        if ("layout/fragment_submit_prepaid_0".equals(tag)) {
          return new FragmentSubmitPrepaidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_prepaid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCESS: {
        if ("layout/fragment_success_0".equals(tag)) {
          return new FragmentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSPORTTYPE: {
        if ("layout/fragment_transport_type_0".equals(tag)) {
          return new FragmentTransportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transport_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWECHATPAYDETAILS: {
        if ("layout/fragment_wechat_pay_details_0".equals(tag)) {
          return new FragmentWechatPayDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wechat_pay_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOMEVIDEOPAGE: {
        if ("layout/fragment_welcome_video_page_0".equals(tag)) {
          return new FragmentWelcomeVideoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_video_page is invalid. Received: " + tag);
      }
      // Worked route: R.layout.gallery maps to 58, (58 - 1) / 50 = 1 selects this method, and a
      // tag of "layout/gallery_0" yields a GalleryBindingImpl, while a tag of "layout/gallery"
      // without the suffix throws.
      case  LAYOUT_GALLERY: {
        if ("layout/gallery_0".equals(tag)) {
          return new GalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEREJECTEDVIEW: {
        if ("layout/image_rejected_view_0".equals(tag)) {
          return new ImageRejectedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_rejected_view is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOBOX: {
        if ("layout/info_box_0".equals(tag)) {
          return new InfoBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERBUTTON: {
        if ("layout/item_filter_button_0".equals(tag)) {
          return new ItemFilterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGELIST: {
        if ("layout/item_image_list_0".equals(tag)) {
          return new ItemImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONESHOPOFFER: {
        if ("layout/item_one_shop_offer_0".equals(tag)) {
          return new ItemOneShopOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_shop_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROGRESS: {
        if ("layout/item_progress_0".equals(tag)) {
          return new ItemProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPOFFER: {
        if ("layout/item_shop_offer_0".equals(tag)) {
          return new ItemShopOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPOFFERHOLDER: {
        if ("layout/item_shop_offer_holder_0".equals(tag)) {
          return new ItemShopOfferHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_offer_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          return new ItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOACTIONBAR: {
        if ("layout/photo_action_bar_0".equals(tag)) {
          return new PhotoActionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_action_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTFORPRINTLAYOUT: {
        if ("layout/receipt_for_print_layout_0".equals(tag)) {
          return new ReceiptForPrintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_for_print_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTGROUPLAYOUT: {
        if ("layout/receipt_group_layout_0".equals(tag)) {
          return new ReceiptGroupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_group_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTHEADERLAYOUT: {
        if ("layout/receipt_header_layout_0".equals(tag)) {
          return new ReceiptHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIPTRADIOITEM: {
        if ("layout/receipt_radio_item_0".equals(tag)) {
          return new ReceiptRadioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_radio_item is invalid. Received: " + tag);
      }
      // Number 75, the last case in either method.
      case  LAYOUT_RECEIPTSFILTER: {
        if ("layout/receipts_filter_0".equals(tag)) {
          return new ReceiptsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipts_filter is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method, such as 1 to 50.
    return null;
  }

  /**
   * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
   * not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout the root view must carry a tag: a null
   * tag throws RuntimeException here, and a tag that differs from the expected string throws
   * IllegalArgumentException from the chosen switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put in the static block, so every layout outside
    // these 75 gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means unknown; the method then skips reading the tag entirely and returns null, so
    // views of unknown layouts are never required to have a tag.
    if(localizedLayoutId > 0) {
      // Read once and passed down, so the null check here and the string comparison in the case
      // see the same object.
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error rather than a layout this mapper ignores, so
      // it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the range 1 to 75 into blocks of 50: numbers 1 to 50 give (n - 1) / 50 = 0 and 51
      // to 75 give 1. Example: fragment_shop_details is 50, (50 - 1) / 50 = 0; fragment_singup_id
      // is 51, (51 - 1) / 50 = 1. Subtracting 1 first keeps 50 in the first block; without it 50 /
      // 50 = 1 would send it to the method that has no case for it.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Passes the internal number, not layoutId, because the cases switch on the constants
          // declared above.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layout ids end here; for known ones both switch branches return, since (n - 1) / 50
    // is only ever 0 or 1 for n from 1 to 75.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. A null or empty array gives
   * null at once; otherwise, for a layout in the table, the first root must carry a tag or
   * RuntimeException is thrown. No layout has a binding built on this path, so every call that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before reading views[0], so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; later roots in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known ones whose first root has a tag.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/item_title_0" into
   * R.layout.item_title. Returns 0 for null or for any string not in InnerLayoutIdLookup, the same
   * 0-means-none convention used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching InnerLayoutIdLookup, so that nested class is not
    // initialised by a null query.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup.sKeys triggers that nested class's static initialiser,
    // so the 75-entry map is built on the first non-null call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding field id into its property name through InnerBrLookup. Ids 0 to 26 are known;
   * any other id returns null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this first access is what initialises InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element list on every call, holding a fresh instance of the data binding
   * library's base adapters mapper, so that the library can consult that mapper as well as this
   * one. The capacity 1 matches the one element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its fully qualified name because that class has the same simple name as this
    // one, and an import would clash with the declaration here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a static nested class it is
   * initialised only when sKeys is first touched.
   */
  private static class InnerBrLookup {
    /**
     * Ids are dense from 0 to 26, so the capacity 27 holds all entries without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 maps to "_all"; ids 1 to 26 map to property names in alphabetical order.
      // convertBrIdToString reports names purely from this table, so each id must stay paired with
      // the name it stands for wherever that id is used.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionText");
      sKeys.put(2, "amount");
      sKeys.put(3, "boardingPass");
      sKeys.put(4, "checked");
      sKeys.put(5, "count");
      sKeys.put(6, "customs");
      sKeys.put(7, "data");
      sKeys.put(8, "emptyText");
      sKeys.put(9, "hint");
      sKeys.put(10, "icon");
      sKeys.put(11, "image");
      sKeys.put(12, "item");
      sKeys.put(13, "loading");
      sKeys.put(14, "message");
      sKeys.put(15, "offer");
      sKeys.put(16, "position");
      sKeys.put(17, "primaryText");
      sKeys.put(18, "secondaryText");
      sKeys.put(19, "shop");
      sKeys.put(20, "showBack");
      sKeys.put(21, "showFilter");
      sKeys.put(22, "showGalleryButtons");
      sKeys.put(23, "text");
      sKeys.put(24, "title");
      sKeys.put(25, "url");
      // 26, "user", is the highest id; convertBrIdToString(27) returns null.
      sKeys.put(26, "user");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, initialised lazily on first access to
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 75 up to a 128-slot table with a resize threshold of 96 under
     * the default load factor 0.75, so the 75 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Each key is the exact tag string checked in the matching switch case, and each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key. Example:
      // "layout/activity_bank_information_0" gives R.layout.activity_bank_information, which maps
      // to 1 and reaches the first case, where the same string is accepted.
      sKeys.put("layout/activity_bank_information_0", R.layout.activity_bank_information);
      sKeys.put("layout/activity_contact_from_0", R.layout.activity_contact_from);
      sKeys.put("layout/activity_how_to_use_0", R.layout.activity_how_to_use);
      sKeys.put("layout/activity_language_change_0", R.layout.activity_language_change);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_limit_0", R.layout.activity_notification_limit);
      sKeys.put("layout/activity_receipt_0", R.layout.activity_receipt);
      sKeys.put("layout/activity_transferwise_0", R.layout.activity_transferwise);
      sKeys.put("layout/activity_user_area_0", R.layout.activity_user_area);
      sKeys.put("layout/activity_we_chat_pay_0", R.layout.activity_we_chat_pay);
      sKeys.put("layout/bottom_navigation_0", R.layout.bottom_navigation);
      sKeys.put("layout/button_get_help_0", R.layout.button_get_help);
      sKeys.put("layout/camera_action_bar_0", R.layout.camera_action_bar);
      sKeys.put("layout/custom_tab_item_0", R.layout.custom_tab_item);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_forward_email_receipts_0", R.layout.dialog_forward_email_receipts);
      sKeys.put("layout/dialog_forward_receipts_0", R.layout.dialog_forward_receipts);
      sKeys.put("layout/dialog_forward_receipts_success_0", R.layout.dialog_forward_receipts_success);
      sKeys.put("layout/dialog_hard_update_0", R.layout.dialog_hard_update);
      sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
      sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
      sKeys.put("layout/dialog_not_cc_shop_0", R.layout.dialog_not_cc_shop);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_question_0", R.layout.dialog_question);
      sKeys.put("layout/dialog_single_receipt_select_0", R.layout.dialog_single_receipt_select);
      sKeys.put("layout/dialog_soft_update_0", R.layout.dialog_soft_update);
      sKeys.put("layout/dialog_terms_and_conditions_0", R.layout.dialog_terms_and_conditions);
      sKeys.put("layout/empty_list_view_0", R.layout.empty_list_view);
      sKeys.put("layout/fragment_add_receipt_finished_0", R.layout.fragment_add_receipt_finished);
      sKeys.put("layout/fragment_add_receipt_payment_0", R.layout.fragment_add_receipt_payment);
      sKeys.put("layout/fragment_boarding_pass_0", R.layout.fragment_boarding_pass);
      sKeys.put("layout/fragment_boarding_pass_details_0", R.layout.fragment_boarding_pass_details);
      sKeys.put("layout/fragment_bottom_tabs_0", R.layout.fragment_bottom_tabs);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_choose_payment_0", R.layout.fragment_choose_payment);
      sKeys.put("layout/fragment_customs_check_selected_0", R.layout.fragment_customs_check_selected);
      sKeys.put("layout/fragment_customs_details_0", R.layout.fragment_customs_details);
      sKeys.put("layout/fragment_enter_form_number_0", R.layout.fragment_enter_form_number);
      sKeys.put("layout/fragment_enter_wechat_id_0", R.layout.fragment_enter_wechat_id);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_qr_scan_0", R.layout.fragment_qr_scan);
      sKeys.put("layout/fragment_quick_menu_0", R.layout.fragment_quick_menu);
      sKeys.put("layout/fragment_receipt_0", R.layout.fragment_receipt);
      sKeys.put("layout/fragment_receipt_list_0", R.layout.fragment_receipt_list);
      sKeys.put("layout/fragment_receipt_tips_0", R.layout.fragment_receipt_tips);
      sKeys.put("layout/fragment_registration_address_info_0", R.layout.fragment_registration_address_info);
      sKeys.put("layout/fragment_registration_personal_info_0", R.layout.fragment_registration_personal_info);
      sKeys.put("layout/fragment_search_list_0", R.layout.fragment_search_list);
      sKeys.put("layout/fragment_search_map_0", R.layout.fragment_search_map);
      sKeys.put("layout/fragment_shop_details_0", R.layout.fragment_shop_details);
      sKeys.put("layout/fragment_singup_id_0", R.layout.fragment_singup_id);
      sKeys.put("layout/fragment_submit_prepaid_0", R.layout.fragment_submit_prepaid);
      sKeys.put("layout/fragment_success_0", R.layout.fragment_success);
      sKeys.put("layout/fragment_transport_type_0", R.layout.fragment_transport_type);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_wechat_pay_details_0", R.layout.fragment_wechat_pay_details);
      sKeys.put("layout/fragment_welcome_video_page_0", R.layout.fragment_welcome_video_page);
      sKeys.put("layout/gallery_0", R.layout.gallery);
      sKeys.put("layout/image_rejected_view_0", R.layout.image_rejected_view);
      sKeys.put("layout/info_box_0", R.layout.info_box);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filter_button_0", R.layout.item_filter_button);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_image_list_0", R.layout.item_image_list);
      sKeys.put("layout/item_one_shop_offer_0", R.layout.item_one_shop_offer);
      sKeys.put("layout/item_progress_0", R.layout.item_progress);
      sKeys.put("layout/item_shop_offer_0", R.layout.item_shop_offer);
      sKeys.put("layout/item_shop_offer_holder_0", R.layout.item_shop_offer_holder);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/photo_action_bar_0", R.layout.photo_action_bar);
      sKeys.put("layout/receipt_for_print_layout_0", R.layout.receipt_for_print_layout);
      sKeys.put("layout/receipt_group_layout_0", R.layout.receipt_group_layout);
      sKeys.put("layout/receipt_header_layout_0", R.layout.receipt_header_layout);
      sKeys.put("layout/receipt_radio_item_0", R.layout.receipt_radio_item);
      // Last of 75 entries. Keys are distinct strings; a repeated key would make put replace the
      // earlier layout id, leaving one layout unreachable through getLayoutId.
      sKeys.put("layout/receipts_filter_0", R.layout.receipts_filter);
    }
  }
}
