/*
 * Drives a bank payout form for a fixed list of receipt numbers. Required fields are loaded from
 * TransferwiseService, and the first account type is turned into form elements by
 * TransferwiseFormHandler. These are published through data as a success holding the quote id, the
 * form and the elements. When the handler fires its refresh callback, the user's current values
 * are merged back into the form and the fields are requested again with the same quote id. send
 * reads the same last successful data to post the payout, and the outcome is emitted through
 * actionResponse.
 */
package lt.garlenor.vat.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import lt.garlenor.vat.R
import lt.garlenor.vat.api.ReceiptRepository
import lt.garlenor.vat.extension.plusAssign
import lt.garlenor.vat.helper.AVM
import lt.garlenor.vat.helper.SingleLiveEvent
import lt.garlenor.vat.network.TransferwiseService
import lt.garlenor.vat.network.helper.ApiError
import lt.garlenor.vat.network.helper.Callback
import lt.garlenor.vat.network.request.BankPayoutRequest
import lt.garlenor.vat.network.request.RequiredFieldsRequest
import lt.garlenor.vat.network.response.GetReceiptsResponse
import lt.garlenor.vat.network.response.TransferwiseForm
import lt.garlenor.vat.network.response.TransferwiseResponse
import lt.garlenor.vat.utils.DataError
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.utils.TransferwiseFormHandler

class TransferwiseAVM(ctx: Context, app: Application, private val receiptNumbers: List<String>) : AVM(app) {

    /**
     * The handler receives the refresh lambda at construction, but the lambda only reads data when
     * it is invoked later.
     */
    private val formBuilder = TransferwiseFormHandler(ctx, formRefreshCallback())
    private val _data = MutableLiveData<DataResponse<FormData>>()
    val data: LiveData<DataResponse<FormData>> get() = _data

    private val _submitResponse = SingleLiveEvent<BankAction>()
    val actionResponse get() = _submitResponse

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * order and loadFormFields writes to _data.
     */
    init {
        loadFormFields()
    }

    /**
     * With both arguments null the request carries no quote or form, which is the initial load.
     * Later calls pass the previous quote and the updated form.
     */
    fun loadFormFields(
        quoteId: Int? = null,
        form: TransferwiseForm? = null
    ) {
        // With no receipts no request is made, and the error carries no retry action, unlike the
        // network failure below.
        if (receiptNumbers.isEmpty()) {
            _data.value = DataResponse.Error(
                DataError(getString(R.string.unknown_error)),
            )
            return
        }
        showProgress(true)
        disposables += TransferwiseService.getRequiredFields(
            RequiredFieldsRequest(
                receiptNumbers,
                quoteId,
                form
            )
        ).subscribeWith(object : Callback<TransferwiseResponse>(true) {
            override fun onSuccess(response: TransferwiseResponse) {
                // only the first account type is used
                val typeForm = response.accountTypes.first()
                val formElements = formBuilder.build(typeForm)
                // An empty element list means the account type offered nothing to fill in, so the
                // payout is reported as not supported instead of showing an empty form.
                if (formElements.isNotEmpty()) {
                    _data.value = DataResponse.Success(
                        FormData(
                            quoteId = response.quoteId,
                            form = typeForm,
                            formElements = formElements
                        )
                    )
                } else {
                    _data.value = DataResponse.Error(
                        DataError(getString(R.string.bank_payout_not_supported))
                    )
                }
            }

            override fun onFailure(apiError: ApiError) {
                // The error carries a retry lambda that repeats exactly this request with the same
                // quoteId and form.
                _data.value = DataResponse.Error(
                    DataError(
                        apiError.errorMessage,
                        apiError.errorHash,
                        {
                            loadFormFields(quoteId, form)
                        }
                    )
                )
            }

            override fun onComplete() {
                showProgress(false)
            }
        })
    }

    /**
     * The parameter shadows the constructor's receiptNumbers, so the list passed here is the one
     * forwarded.
     */
    fun payoutLater(receiptNumbers: ArrayList<String>) {
        ReceiptRepository(context).payoutLater(receiptNumbers, context)
    }

    /**
     * Form data exists only while the latest value is a Success. After any error this returns
     * null, which makes send show the unknown error.
     */
    private fun getFormData() = (data.value as? DataResponse.Success<FormData>)?.value

    fun isFormValid() = formBuilder.isValid(getFormData()?.formElements)

    private fun getKeyValues() = formBuilder.getKeyValues(getFormData()?.formElements)

    /**
     * The payout is sent only when both a loaded form and the handler's key values are available;
     * otherwise a message is shown and nothing is requested.
     */
    fun send() {
        val form = getUpdatedForm()
        if (form != null) {
            requestPayout(form)
        } else {
            showMessage(getString(R.string.unknown_error))
        }
    }

    private fun getUpdatedForm(): TransferwiseForm? {
        val form = getFormData()?.form
        val keyValues = getKeyValues()
        return if (form != null && keyValues != null) {
            formBuilder.updateForm(keyValues, form)
        } else {
            null
        }
    }

    private fun requestPayout(form: TransferwiseForm) {
        // Progress is cleared again in onComplete below.
        _progress.value = true
        disposables += TransferwiseService.requestPayout(
            BankPayoutRequest(
                receiptNumbers,
                form
            )
        ).subscribeWith(object : Callback<GetReceiptsResponse>(true) {
            override fun onSuccess(response: GetReceiptsResponse) {
                // The response body is not read; only the success itself is signalled.
                _submitResponse.sendAction(BankAction.SubmitSuccess)
            }

            override fun onFailure(apiError: ApiError) {
                _submitResponse.sendAction(BankAction.SubmitError(apiError.errorMessage))
            }

            override fun onComplete() {
                _progress.value = false
            }
        })
    }

    /**
     * If there is no successful form to merge into, the reload starts from scratch with no quote
     * and no form.
     */
    private fun formRefreshCallback(): () -> Unit = {
        val data = getFormData()
        val updatedForm = getUpdatedForm()
        if (data != null && updatedForm != null) {
            loadFormFields(data.quoteId, updatedForm)
        } else {
            loadFormFields()
        }
    }

}
