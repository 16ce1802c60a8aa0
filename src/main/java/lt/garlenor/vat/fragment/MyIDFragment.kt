/*
 * Shows the signed-in user's identity: their code, full name and phone number, plus a QR image of
 * the code. The QR is generated on an IO thread and delivered on the main thread. Until it
 * arrives, a progress indicator is shown and the info container stays hidden. The host activity
 * must implement BottomNavigationListener; onAttach stores it and onCreateView uses it to mark the
 * bottom navigation item. The QR subscription lives from onCreateView until onDestroyView disposes
 * it.
 */
package lt.garlenor.vat.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import lt.garlenor.vat.R
import lt.garlenor.vat.UserInfo
import lt.garlenor.vat.activity.PersonalInformationActivity
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.utils.QrGenerator
import lt.garlenor.vat.widget.ExtendedBottomNavigation

class MyIDFragment : AbstractFragment() {

    /**
     * Disposing this in onDestroyView stops a late QR result from touching views that no longer
     * exist.
     */
    private var disposable: Disposable? = null

    /**
     * Set in onAttach, which runs before onCreateView reads it.
     */
    private lateinit var bottomNavigationListener: ExtendedBottomNavigation.BottomNavigationListener

    @BindView(R.id.user_info_container)
    lateinit var userInfoContainer: View

    @BindView(R.id.fullName)
    lateinit var fullName: TextView

    @BindView(R.id.username)
    lateinit var username: TextView

    @BindView(R.id.userId)
    lateinit var userId: TextView

    @BindView(R.id.myIdQRCode)
    lateinit var qrImageView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_id, container, false)
        ButterKnife.bind(this, view)
        showProgress()

        // A stored user with a non-null code is required; otherwise the !! operators below throw
        // before anything is shown.
        val user = UserInfo.getUser(context!!)

        disposable = QrGenerator.generate(context!!, user!!.code!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Bitmap> {
                // The container is made visible only on success, so after an error the user sees
                // just the toast and no details.
                qrImageView.setImageBitmap(it)
                userInfoContainer.visibility = View.VISIBLE
                hideProgress()
            }, Consumer<Throwable> {
                Toast.makeText(context!!, R.string.unknown_error, Toast.LENGTH_LONG).show()
                hideProgress()
            })

        // These fields are filled straight away while the QR is still being generated; the
        // username view shows the phone number.
        userId.text = user.code
        fullName.text = user.fullName
        username.text = user.phone

        // Item 1 is selected every time the view is built, so the navigation stays in step even
        // when the fragment is restored from the back stack.
        bottomNavigationListener.setSelected(1)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ExtendedBottomNavigation.BottomNavigationListener) {
            bottomNavigationListener = context
        } else {
            // A host without the listener fails at attach time, before the lateinit field could be
            // read uninitialised.
            throw Exception("Activity must implement BottomNavigationListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    @OnClick(R.id.editProfile)
    fun editProfile() {
        startActivity(Intent(this.activity, PersonalInformationActivity::class.java))
    }

    companion object {

        private val TAG = MyIDFragment::class.java.simpleName

        fun newInstance(): MyIDFragment {
            return MyIDFragment()
        }
    }
}
