/*
 * Shows the payment methods for a list of receipts and passes the user's choice to the host
 * activity. newInstance puts the receipts into the arguments bundle. onCreate hands that bundle
 * and the application to a ChoosePaymentAVM, so the view model exists before onCreateView observes
 * it. Progress updates toggle the progress indicator. A data result either fills the screen and
 * shows the buttons for the user type, or shows the error and leaves. Button clicks go to the
 * ChoosePaymentCallback captured in onAttach.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.databinding.FragmentChoosePaymentBinding
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.utils.DataError
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.vm.ChoosePaymentAVM

class ChoosePaymentFragment : AbstractFragment() {
    private lateinit var viewmodel: ChoosePaymentAVM
    private lateinit var binding: FragmentChoosePaymentBinding
    private lateinit var callback: ChoosePaymentCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders returns the ChoosePaymentAVM already stored for this fragment if
        // there is one, so this factory's create runs only when none exists yet.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel?> create(modelClass: Class<U>): U =
                ChoosePaymentAVM(
                    app = activity!!.application,
                    bundle = arguments
                ) as U
        }
        viewmodel = ViewModelProviders.of(this, factory).get(ChoosePaymentAVM::class.java)

        // The fragment itself is the owner, so this observer is registered once per onCreate and
        // stays active until the fragment is destroyed, not just its view.
        viewmodel.progress.observe(this, Observer { progress ->
            if (progress) showProgress() else hideProgress()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_choose_payment, container, false)

        // viewLifecycleOwner ties this observer to the current view, so a recreated view gets its
        // own observer and the old one is dropped. LiveData delivers the latest value again, so a
        // returning view is refilled.
        viewmodel.data.observe(viewLifecycleOwner, Observer { response ->
            if (response is DataResponse.Success) {
                binding.data = response.value
                // Shop users see bank, WeChat and cash; all others see credit card, bank and
                // WeChat. A response that is neither Success nor Error leaves the view unchanged.
                if (UserInfo.isShop(context!!)) {
                    binding.creditcard.visibility = View.GONE
                    binding.bank.visibility = View.VISIBLE
                    binding.wechatPay.visibility = View.VISIBLE
                    binding.cash.visibility = View.VISIBLE
                } else {
                    binding.creditcard.visibility = View.VISIBLE
                    binding.bank.visibility = View.VISIBLE
                    binding.wechatPay.visibility = View.VISIBLE
                    binding.cash.visibility = View.GONE
                }
            } else if (response is DataResponse.Error) {
                showError(response.error)
            }
        })

        binding.creditcard.setOnClickListener {
            callback.openCreditCardPayout()
        }

        binding.bank.setOnClickListener {
            callback.openBankPayout()
        }

        binding.wechatPay.setOnClickListener {
            callback.openWeChatPayout()
        }

        binding.cash.setOnClickListener {
            callback.doCashPayout()
        }

        binding.backButton.setOnClickListener {
            activity!!.onBackPressed()
        }

        return binding.root
    }

    /**
     * onAttach runs before onCreate and onCreateView, so callback is set before any click listener
     * can fire. A host without ChoosePaymentCallback fails here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as ChoosePaymentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    /**
     * After the toast, the fragment navigates back, so an error always leaves this screen.
     */
    private fun showError(error: DataError) {
        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
        activity?.onBackPressed()
    }

    companion object {
        const val RECEIPTS = "receipts"

        /**
         * The list is stored as a Serializable under RECEIPTS, and ChoosePaymentAVM receives the
         * whole bundle.
         */
        fun newInstance(receipts: ArrayList<Receipt>): ChoosePaymentFragment {
            val bundle = Bundle()
            bundle.putSerializable(RECEIPTS, receipts)
            val fragment = ChoosePaymentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
