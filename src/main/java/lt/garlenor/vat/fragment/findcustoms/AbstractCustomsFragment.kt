/*
 * Provides the shared base for the customs list and map screens. In onCreate it obtains the
 * activity-scoped CustomsAVM and observes its data stream, passing successful results to the
 * subclass's setData and error messages to showMessage. Subclasses open a customs entry through
 * openAirport, which logs the analytics event before swapping the parent fragment for the details
 * screen.
 */
package lt.garlenor.vat.fragment.findcustoms

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.customs.CustomsViewData
import lt.garlenor.vat.utils.AnalyticsManager
import lt.garlenor.vat.utils.DataResponse
import lt.garlenor.vat.vm.CustomsAVM

abstract class AbstractCustomsFragment : AbstractFragment() {

    /**
     * Assigned in onCreate, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var vm: CustomsAVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true

        // The model is scoped to the activity, so every fragment in that activity asking for
        // CustomsAVM receives the same instance. The factory only runs when no instance exists
        // yet.
        vm = ViewModelProviders.of(activity!!, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                return CustomsAVM(context!!.applicationContext as Application) as U
            }
        }).get(CustomsAVM::class.java)

        // The fragment is the lifecycle owner, so updates arrive only while it is at least
        // started. Response types other than Success and Error are ignored.
        vm.data.observe(this, Observer {
            when (it) {
                is DataResponse.Success -> setData(it.value)
                is DataResponse.Error -> showMessage(it.error.message)
            }
        })
    }

    /**
     * The analytics event is logged before navigation, so it records the opening even though this
     * fragment is then replaced.
     */
    protected fun openAirport(from: AnalyticsManager.CustomsOpening, customs: CustomsViewData) {
        AnalyticsManager(context!!).logCustomsOpening(from, customs)
        replaceParentFragment(CustomsDetailsFragment.newInstance(customs))
    }

    abstract fun setData(data: List<CustomsViewData>)
}
