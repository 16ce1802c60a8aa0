/*
 * Collects the flight number, first name, surname and flight date and time for a boarding pass,
 * then hands them to the host activity. newInstance stores an optional BoardingPass in the
 * arguments, and onCreateView binds that pass (or a blank one) to the layout. onCreateView also
 * seeds selectedDateTime through bindDateTime, so the date field has a value before any click can
 * open the picker. Every picker result goes back through bindDateTime, which keeps the stored
 * DateTime and the shown text matched. send passes the values to the callback that onAttach took
 * from the host context.
 */
package lt.garlenor.vat.fragment.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.reactivex.functions.Consumer
import lt.garlenor.vat.Config
import lt.garlenor.vat.R
import lt.garlenor.vat.activity.UserAreaActivity
import lt.garlenor.vat.databinding.FragmentBoardingPassDetailsBinding
import lt.garlenor.vat.extension.getString
import lt.garlenor.vat.extension.isEmpty
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.BoardingPass
import lt.garlenor.vat.utils.DateTimePicker
import lt.garlenor.vat.utils.Utils
import org.joda.time.DateTime

class BoardingPassDetailsFragment : AbstractFragment() {

    private lateinit var callback: BoardingPassDetailsCallback
    private lateinit var binding: FragmentBoardingPassDetailsBinding
    /**
     * Only bindDateTime writes this value. Reading it before onCreateView has run would throw,
     * because it is lateinit.
     */
    private lateinit var selectedDateTime: DateTime

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boarding_pass_details, container, false)
        val boardingPass = getBoardingPass()
        binding.boardingPass = boardingPass
        // This must come after binding is assigned, because bindDateTime writes into binding.date.
        bindDateTime(boardingPass.flightDate)
        binding.date.setOnClickListener { pickDateTime(selectedDateTime) }
        binding.send.setOnClickListener { send() }
        // Delegating to onBackPressed lets the activity's own back handling decide what closes.
        binding.backButton.setOnClickListener { activity!!.onBackPressed() }
        binding.cancel.setOnClickListener {
            // finishAffinity closes this activity and the ones below it with the same affinity, so
            // the user lands on a fresh UserAreaActivity.
            startActivity(Intent(activity!!, UserAreaActivity::class.java))
            activity!!.finishAffinity()
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here at attach time, not later on the
        // first button press.
        try {
            callback = context as BoardingPassDetailsCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("Activity must implement callback.")
        }
    }

    private fun getBoardingPass(): BoardingPass {
        // Because the cast is safe, a missing key or a value of another type gives null, which
        // falls back to an empty BoardingPass.
        val boardingPass = arguments?.getSerializable(BOARDING_PASS) as? BoardingPass
        return boardingPass ?: BoardingPass()
    }

    private fun pickDateTime(dateTime: DateTime) {
        // The picker opens at the current selection, and the chosen value is rebound through
        // bindDateTime.
        DateTimePicker(context!!)
                .pickDateTime(dateTime)
                .subscribe(Consumer { time -> bindDateTime(time) })
    }

    /**
     * The fields are checked in a fixed order, and the method returns silently at the first one
     * isEmpty(true) reports as empty. The date is sent from selectedDateTime rather than parsed
     * from the text.
     */
    private fun send() {
        if (binding.flightNumber.isEmpty(true)) {
            return
        }
        if (binding.name.isEmpty(true)) {
            return
        }
        if (binding.surname.isEmpty(true)) {
            return
        }
        if (binding.date.isEmpty(true)) {
            return
        }
        callback.isCustomsCheckRequired(
                binding.flightNumber.getString(),
                binding.name.getString(),
                binding.surname.getString(),
                selectedDateTime
        )
    }

    private fun bindDateTime(dateTime: DateTime) {
        selectedDateTime = dateTime
        binding.date.setText(Utils.formatDate(dateTime, Config.FLIGHT_DATETIME_FORMAT))
    }

    interface BoardingPassDetailsCallback {
        fun isCustomsCheckRequired(flightNumber: String, firstName: String, lastName: String, dateTime: DateTime)
    }

    companion object {
        private const val BOARDING_PASS = "boarding_pass"

        /**
         * With a null pass the bundle stays empty, so getBoardingPass returns a blank
         * BoardingPass.
         */
        fun newInstance(boardingPass: BoardingPass? = null): BoardingPassDetailsFragment {
            val bundle = Bundle().apply {
                if (boardingPass != null) {
                    putSerializable(BOARDING_PASS, boardingPass)
                }
            }
            return BoardingPassDetailsFragment().apply {
                arguments = bundle
            }
        }
    }
}
