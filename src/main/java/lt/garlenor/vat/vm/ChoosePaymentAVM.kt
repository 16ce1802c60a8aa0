/*
 * Loads refund amounts for the receipts passed in the bundle and exposes them as a success or an
 * error for the payment choice screen. Loading starts in init, so creating the view model sends
 * the request. _data is the private writable side of data. getViewData sums the per-receipt
 * amounts into one ChoosePaymentDataView and formats them as currency text with the current date.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import lt.garlenor.vat.R
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.RefundAmountsRequest
import lt.garlenor.vat.network.response.RefundAmountsResponse
import lt.garlenor.vat.utils.DataError
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.utils.Utils

import org.joda.time.DateTime

class ChoosePaymentAVM(app: Application, bundle: Bundle?) : AVM(app) {

    val data: LiveData<DataResponse<ChoosePaymentDataView>>
        get() = _data

    private val _data = MutableLiveData<DataResponse<ChoosePaymentDataView>>()

    init {
        // The bundle must hold a receipt list under "receipts". Without it the cast to a non-null
        // list fails.
        @Suppress("UNCHECKED_CAST")
        val receipts: ArrayList<Receipt> = bundle?.getSerializable("receipts") as ArrayList<Receipt>
        getRefundAmounts(receipts)
    }

    private fun getRefundAmounts(receipts: List<Receipt>) {
        // An empty list posts an error right away and makes no network call.
        if (receipts.isEmpty()) {
            _data.value = DataResponse.Error(DataError(getString(R.string.unknown_error)))
            return
        }

        _progress.value = true

        // Only the receipt numbers are sent to the server.
        val request = RefundAmountsRequest(receipts.map { it.number })
        disposables += NetworkService.getRefundAmounts(request)
            .subscribeWith(object : Callback<RefundAmountsResponse>() {
                override fun onSuccess(response: RefundAmountsResponse) {
                    // The server response is turned into display strings before it is posted as
                    // success.
                    val viewData = getViewData(response)
                    _data.value = DataResponse.Success(viewData)
                }

                override fun onFailure(apiError: ApiError) {
                    // The server's error message is passed to the view unchanged.
                    _data.value = DataResponse.Error(DataError(apiError.errorMessage))
                }

                override fun onComplete() {
                    _progress.value = false
                }
            })
    }

    private fun getViewData(response: RefundAmountsResponse): ChoosePaymentDataView {
        var pendingBalance = 0.0
        // Each total sums one field over all refunds. For example, refund amounts of 10.5 and 4.5
        // give a pending balance of 15.0, formatted in the local currency.
        response.refunds.forEach { pendingBalance += it.refundAmount }

        var toCreditCard = 0.0
        response.refunds.forEach { toCreditCard += it.foreignAmountToCredit }

        var toBankAccount = 0.0
        response.refunds.forEach { toBankAccount += it.foreignAmountToBank }

        val localCurrency = response.currency
        val foreignCurrency = response.foreignCurrency

        // With no foreign currency, the card and bank amounts show a dash and both percentages are
        // zero, while the pending balance still uses the local currency.
        return if (foreignCurrency == null) {
            ChoosePaymentDataView(
                pendingBalance = Utils.formatCurrency(pendingBalance, localCurrency),
                toCreditCard = "-",
                toBankAccount = "-",
                creditPaymentPercentage = 0.0,
                bankPaymentPercentage = 0.0,
                date = Utils.formatDate(DateTime.now(), "dd MMMM yyyy")
            )
        } else {
            ChoosePaymentDataView(
                pendingBalance = Utils.formatCurrency(pendingBalance, localCurrency),
                toCreditCard = Utils.formatCurrency(toCreditCard, foreignCurrency),
                toBankAccount = Utils.formatCurrency(toBankAccount, foreignCurrency),
                creditPaymentPercentage = response.cardPaymentPercentage,
                bankPaymentPercentage = response.bankPaymentPercentage,
                date = Utils.formatDate(DateTime.now(), "dd MMMM yyyy")
            )
        }
    }
}
