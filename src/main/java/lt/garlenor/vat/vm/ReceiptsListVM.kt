/*
 * Loads receipts from the network, falls back to the local DB cache on failure, and exposes them
 * through LiveData as a flat list of category headers and receipt rows. A successful fetch is
 * saved to the DB in the background and turned into list items at the same time. Screens read
 * filtered views of the current list by a status code, and can load receipts for print separately.
 * Whether the load is initial or a swipe refresh decides which progress flag is raised and then
 * cleared.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

import lt.garlenor.vat.adapter.ReceiptListAdapter
import lt.garlenor.vat.db.DB
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.model.`object`.Receipt
import lt.garlenor.vat.model.`object`.ReceiptForPrint
import lt.garlenor.vat.model.receipt.place.ReceiptStatus
import lt.garlenor.vat.network.NetworkService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.response.GetReceiptsForPrintResponse
import lt.garlenor.vat.network.response.GetReceiptsResponse

class ReceiptsListVM(val app: Application) : AVM(app) {

	/**
	 * Filter codes accepted by getListItems; any value other than 1, 2 or 3 leaves the list
	 * unfiltered.
	 */
	private val COMPLETED_RECEIPTS = 2
	private val PENDING_RECEIPTS = 1
	private val REJECTED_RECEIPTS = 3
	private var ALL_RECEIPTS = 0

	private val TAG = ReceiptsListVM::class.java.simpleName

	val receipts = MutableLiveData<List<ReceiptListAdapter.ReceiptListItem>>()
	val receiptsForPrint = MutableLiveData<List<ReceiptForPrint>>()
	val swipeProgress = MutableLiveData<Boolean>()
	/**
	 * Recomputed by each createListItems call; true when any receipt in the last built list is
	 * ready for print.
	 */
	var hasAvailableForPrint = false

	/**
	 * initialLoad picks the progress flag: the full-screen one for the first load, swipeProgress
	 * otherwise; onComplete clears the same one.
	 */
	fun loadReceipts(initialLoad: Boolean = false) {
		if (initialLoad) {
			_progress.value = true
		} else {
			swipeProgress.value = true
		}
		disposables += NetworkService.getReceipts().subscribeOn(Schedulers.newThread())
			.subscribeWith(object :
				Callback<GetReceiptsResponse>(false) {
				override fun onSuccess(response: GetReceiptsResponse) {
					saveReceiptsInDb(response.receipts)
					// postValue because the request is subscribed on a new thread, so callbacks
					// may arrive off the main thread.
					receipts.postValue(createListItems(response.receipts))
				}

				override fun onFailure(apiError: ApiError) {
					// On a failed request, shows whatever the DB cache holds instead.
					receipts.postValue(createListItems(DB.getReceipts()))
				}

				override fun onComplete() {
					if (initialLoad) {
						_progress.postValue(false)
					} else {
						swipeProgress.postValue(false)
					}
				}
			})
	}

	private fun saveReceiptsInDb(receipts: List<Receipt>) {
		// Runs the DB write on the io scheduler without waiting for it, so the list can be posted
		// before the save finishes.
		Observable.fromCallable {
				DB.saveReceipts(receipts)
			}.subscribeOn(Schedulers.io())
			.subscribe {
				Log.i(TAG, "Receipts from API inserted to DB")
			}
	}

	fun getReceiptsForPrint() {
		showProgress(true)
		disposables += NetworkService.getReceiptsForPrint()
			.subscribeWith(object : Callback<GetReceiptsForPrintResponse>(
				false
			) {
				override fun onSuccess(response: GetReceiptsForPrintResponse) {
					receiptsForPrint.value = response.receipts
				}

				override fun onFailure(apiError: ApiError) {
					// no error handling
				}

				override fun onComplete() {
					showProgress(false)
				}
			})
	}

	fun hasReceipts(): Boolean {
		var result = false
		// False both before any list has loaded and when the list is empty.
		receipts.value?.let {
			result = it.isNotEmpty()
		}
		return result
	}

	private fun filterReceipts(
		filter: Int,
		list: List<ReceiptListAdapter.ReceiptListItem>?
	): List<ReceiptListAdapter.ReceiptListItem> {
		// A null list, as before any load, yields an empty result.
		list ?: return emptyList()
		var result = list
		if (filter == PENDING_RECEIPTS) {
			result = list.filter {
				it.status == ReceiptStatus.REQUESTED ||
					it.status == ReceiptStatus.REGISTERED
			}
		} else if (filter == COMPLETED_RECEIPTS) {
			result = list.filter {
				it.status == ReceiptStatus.COMPLETED
			}
		} else if (filter == REJECTED_RECEIPTS) {
			result = list.filter {
				it.status == ReceiptStatus.REJECTED
			}
		}
		return result
	}

	fun getListItems(filter: Int): List<ReceiptListAdapter.ReceiptListItem> {
		return filterReceipts(filter, receipts.value)
	}

	private fun createListItems(receipts: List<Receipt>): List<ReceiptListAdapter.ReceiptListItem> {
		val listItems = ArrayList<ReceiptListAdapter.ReceiptListItem>()
		val format = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
		val amountFormat = NumberFormat.getCurrencyInstance()
		var prevStatus: ReceiptStatus? = null // To group by receipt status
		hasAvailableForPrint = false
		for (receipt in receipts) {
			// A header is added whenever the status differs from the previous receipt's, so
			// grouping depends on input order: statuses A, A, B, A give header A, two rows, header
			// B, one row, header A, one row.
			if (prevStatus == null || prevStatus != receipt.currentPlace) {
				listItems.add(
					ReceiptListAdapter.CategoryItem(
						context.getString(receipt.currentPlace.translation),
						AppCompatResources.getDrawable(context, receipt.currentPlace.icon)!!,
						receipt.currentPlace
					)
				)
			}
			// One formatter is reused with its currency switched per receipt; Currency.getInstance
			// throws if receipt.currency is not a valid ISO 4217 code.
			amountFormat.currency = Currency.getInstance(receipt.currency)
			listItems.add(
				ReceiptListAdapter.ReceiptItem(
					receipt.shopName,
					"${receipt.shopAddressCity}, ${receipt.shopCountryName}",
					amountFormat.format(receipt.refundAmount),
					format.format(receipt.purchasedAt),
					receipt.currentPlace,
					receipt
				)
			)
			// Reset above for each list, so it tells whether this list has a printable receipt.
			if (receipt.isReadyForPrint) {
				hasAvailableForPrint = true
			}
			prevStatus = receipt.currentPlace
		}
		return listItems
	}
}
