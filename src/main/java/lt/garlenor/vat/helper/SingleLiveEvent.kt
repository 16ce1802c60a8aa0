/*
 * Delivers each value sent with sendAction to a single observer once: after forwarding, the
 * wrapper resets the value to null, and null values are never forwarded.
 */
package lt.garlenor.vat.helper

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveEvent<T> : MutableLiveData<T>() {

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // While any observer is registered, a second observe call throws, even for another owner.
        if (hasObservers()) {
            throw Throwable("Only one observer at a time may subscribe to a ActionLiveData")
        }

        super.observe(owner, object : Observer<T> {
            override fun onChanged(value: T?) {
                value ?: return

                observer.onChanged(value)
                setValue(null)
            }
        })
    }

    @MainThread
    fun sendAction(data: T) {
        setValue(data)
    }
}
