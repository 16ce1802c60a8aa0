/*
 * A placeholder view shown instead of content that is empty, failed to load or needs a user
 * action. At construction it inflates its layout into itself through data binding. Each show
 * method makes it visible, fills the title, message and button label for one case, and sends
 * button clicks to the given listener. Because the binding is shared, each call overwrites the
 * previous texts and listener. No method here hides the view; callers must do that.
 */
package lt.garlenor.vat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.EmptyListViewBinding

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, including the (Context,
 * AttributeSet) one used when inflating from XML.
 */
@SuppressLint("ViewConstructor")
class EmptyView @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = EmptyView::class.java.simpleName

    /**
     * Passing true attaches the inflated layout as this RelativeLayout's child, and the binding is
     * the only handle kept to its views.
     */
    private var mBinding: EmptyListViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.empty_list_view, this, true)

    fun showEmpty(listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.empty_list_title)
        mBinding.message = context.getString(R.string.empty_list_message)
        mBinding.actionText = context.getString(R.string.empty_list_action)
        mBinding.action.setOnClickListener(listener)
    }

    /**
     * The title and button label are fixed; only the message text comes from the caller.
     */
    fun showError(errorMessage: String, listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.empty_list_error)
        mBinding.message = errorMessage
        mBinding.actionText = context.getString(R.string.common_retry)
        mBinding.action.setOnClickListener(listener)
    }

    fun showNoConnection(listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.empty_list_error)
        mBinding.message = context.getString(R.string.network_connection_is_required_to_view_your_receipts)
        mBinding.actionText = context.getString(R.string.refresh_receipts_button)
        mBinding.action.setOnClickListener(listener)
    }

    fun showPasswordResetSuccess(listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.password_sent)
        mBinding.message = context.getString(R.string.password_sent_to_your_phone)
        mBinding.actionText = context.getString(R.string.password_sent_action)
        // Only this method changes the icon; the other show methods leave whatever icon is
        // currently set.
        mBinding.icon.setImageResource(R.drawable.ic_check_yellow)
        mBinding.action.setOnClickListener(listener)
    }

    fun showNoImageUploaded(listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.receipt_details_no_image)
        mBinding.message = context.getString(R.string.no_receipt_images_uploaded)
        mBinding.actionText = context.getString(R.string.receipt_details_add_receipt_images_button)
        mBinding.action.setOnClickListener(listener)
    }

    fun showEmptyFilteredList(listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.empty_list_title)
        mBinding.message = context.getString(R.string.empty_list_message)
        // This method and showGpsPermissionsRequired set the button text directly instead of
        // through the bound actionText.
        mBinding.action.text = context.getString(R.string.empty_view_new_tax_free_form_action)
        mBinding.action.setOnClickListener(listener)
    }

    fun showGpsPermissionsRequired(listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.common_error)
        mBinding.message = context.getString(R.string.shop_locator_permissions_required)
        mBinding.action.text = context.getString(R.string.give_permissions)
        mBinding.action.setOnClickListener(listener)
    }

    fun showLoadingError(listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = context.getString(R.string.empty_list_error)
        mBinding.message = context.getString(R.string.loading_error_message)
        mBinding.actionText = context.getString(R.string.empty_list_error_action)
        mBinding.action.setOnClickListener(listener)
    }

    /**
     * Every text is supplied by the caller, for states that have no preset method.
     */
    fun showCustom(title: String, message: String, actionMessage: String, listener: (view: View) -> Unit) {
        visibility = View.VISIBLE

        mBinding.title = title
        mBinding.message = message
        mBinding.actionText = actionMessage
        mBinding.action.setOnClickListener(listener)
    }

}
