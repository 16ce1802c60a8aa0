/*
 * Base view model that gives subclasses a main-thread coroutine scope, an Rx disposable container
 * and observable progress, message and error channels, all torn down when the view model is
 * cleared. Subclasses run work through launch or disposables and report state through showProgress
 * and showMessage.
 */
package lt.garlenor.vat.helper

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import lt.garlenor.vat.network.helper.ApiError

open class AVM(private val vatApp: Application) : AndroidViewModel(vatApp), CoroutineScope {

    protected val context: Context get() = vatApp.baseContext
    private val job: CompletableJob = SupervisorJob()
    protected val disposables = CompositeDisposable()
    protected val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> get() = _progress
    val message = SingleLiveEvent<String>()
    val error = SingleLiveEvent<ApiError>()

    fun getString(resource: Int): String = context.getString(resource)

    /**
     * SupervisorJob means one failing child coroutine does not cancel its siblings or the scope
     * itself.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    fun showProgress(show: Boolean) {
        // Posting through Main lets callers on any thread set LiveData.value, which must be
        // assigned on the main thread.
        launch(Dispatchers.Main) { _progress.value = show }
    }

    fun showMessage(messageText: String) {
        launch(Dispatchers.Main) { message.sendAction(messageText) }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()

        // cancel coroutines when viewModel is destroyed
        coroutineContext.cancelChildren()
    }
}
