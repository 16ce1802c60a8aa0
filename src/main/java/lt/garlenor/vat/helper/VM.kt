/*
 * Base ViewModel that gives subclasses a progress flag, an RxJava disposable bag and a coroutine
 * scope on the main dispatcher; onCleared disposes the bag and cancels launched coroutines.
 */
package lt.garlenor.vat.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

open class VM : ViewModel(), CoroutineScope {

    val progress: MutableLiveData<Boolean> = MutableLiveData()
    protected val disposables = CompositeDisposable()

    /**
     * A SupervisorJob means one failing child coroutine does not cancel its siblings or the scope.
     */
    private val job: CompletableJob = SupervisorJob()

    fun showProgress(show: Boolean) {
        // Uses setValue, so callers must be on the main thread.
        progress.value = show
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        // Only the job's children are cancelled; the job itself stays active.
        coroutineContext.cancelChildren()
    }

}
