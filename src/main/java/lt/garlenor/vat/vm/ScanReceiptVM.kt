/*
 * Loads the receipt behind a scanned client code, publishes it to receipt and reports failures
 * through error. Its options are read from the launching Intent at construction. loadForm raises
 * progress, then either fetches an already assigned receipt by its number or first assigns a blank
 * receipt to the current user's partner code. Each path clears progress when its request
 * completes.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.ScanReceiptActivity.ProcessType
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.request.ClientCode
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.AssignBlankReceiptRequest
import lt.garlenor.vat.network.response.GetReceiptResponse
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.AnalyticsManager.FormLoad
import lt.garlenor.vat.utils.Lg

class ScanReceiptVM(private val app: Application, intent: Intent) : AVM(app) {
	val receipt = MutableLiveData<Receipt>()
	val processType: ProcessType
	val receiptsToRequest: ArrayList<Receipt>
	val countryCode: String?

	init {
		// A missing or wrongly typed extra falls back to UNKNOWN, and receipts_to_request to an
		// empty list; no country_code means no country check.
		processType = intent.extras?.getSerializable("process_type") as? ProcessType
			?: ProcessType.UNKNOWN
		receiptsToRequest =
			intent.extras?.getSerializable("receipts_to_request") as? ArrayList<Receipt>
				?: arrayListOf()
		countryCode = intent.getStringExtra("country_code")
	}

	fun loadForm(code: ClientCode, type: FormLoad) {
		_progress.value = true
		/**
		 * When client code is already assigned.
		 */
		if (code.clientCode != null) {
			loadForm(code.receiptNumber, type)
			return
		}
		assignBlankReceiptAndLoad(code, type)
	}

	private fun loadForm(receiptNumber: String, type: FormLoad) {
		disposables += NetworkService.getReceipt(receiptNumber)
			.subscribeWith(object :
				Callback<GetReceiptResponse>(true) {
				override fun onSuccess(response: GetReceiptResponse) {
					// A receipt from a country other than countryCode goes through the failure
					// path, so the error is sent and receipt is not set.
					if (countryCode != null && countryCode != response.receipt.shopCountryCode) {
						onFailure(ApiError("", context.getString(R.string.receipts_countries_not_match)))
					} else {
						AnalyticsManager(app).logFormLoad(type)
						receipt.value = response.receipt
					}
				}

				override fun onFailure(apiError: ApiError) {
					error.sendAction(apiError)
				}

				override fun onComplete() {
					_progress.value = false
				}
			})
	}

	private fun assignBlankReceiptAndLoad(clientCode: ClientCode, type: FormLoad) {
		try {
			// With no stored user, the partner code sent is empty.
			val partnerCode = UserInfo.getUser(app)?.code ?: ""
			val receiptNumber = clientCode.receiptNumber
			var environment = clientCode.environment
			// The environment defaults to prod when the client code carries none.
			if (environment == null) {
				environment = "prod"
			}
			val request = AssignBlankReceiptRequest(partnerCode, receiptNumber, environment)
			disposables += NetworkService.assignBlankReceipt(request)
				.subscribeWith(object :
					Callback<GetReceiptResponse>(true) {
					override fun onSuccess(response: GetReceiptResponse) {
						AnalyticsManager(app).logFormLoad(type)
						receipt.value = response.receipt
					}

					override fun onFailure(apiError: ApiError) {
						error.sendAction(apiError)
					}

					override fun onComplete() {
						_progress.value = false
					}
				})
		} catch (e: Exception) {
			// If building or subscribing the request throws, the exception is only logged and
			// progress cleared; nothing is sent to error.
			Lg.exception(e)
			_progress.value = false
		}
	}
}
