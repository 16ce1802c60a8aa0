/*
 * Base fragment that takes a document photo with the in-layout camera view or picks one from the
 * system library, then hands a saved file path to the host activity. onCreate gets the
 * activity-scoped AddReceiptVM and reads the ImageType that newInstance stored in the arguments.
 * onResume asks for camera permission and starts the camera. A capture or a picked file is shown
 * over the camera with the photo action bar. Next either passes an existing file path on, or first
 * saves the captured bitmap on a worker thread, then calls PhotoCallback.onPhotoTaken on the UI
 * thread. Subclasses supply setupView and onCancel.
 */
package lt.garlenor.vat.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.kotlinpermissions.KotlinPermissions
import com.squareup.picasso.Picasso

import java.io.File

import lt.garlenor.vat.EspressoIdlingResource
import lt.garlenor.vat.R
import lt.garlenor.vat.databinding.FragmentCameraBinding
import lt.garlenor.vat.fragment.dialog.ErrorDialogFragment
import lt.garlenor.vat.fragment.photo.ReceiptPhotoFragment
import lt.garlenor.vat.fragment.photo.StampPhotoFragment
import lt.garlenor.vat.fragment.photo.TaxFormPhotoFragment
import lt.garlenor.vat.fragment.v2.CustomsReceiptPhotoFragment
import lt.garlenor.vat.fragment.v2.CustomsReceiptWithSignaturePhotoFragment
import lt.garlenor.vat.helper.AbstractFragment
import lt.garlenor.vat.model.`object`.ImageType
import lt.garlenor.vat.utils.CacheManager
import lt.garlenor.vat.utils.Flash
import lt.garlenor.vat.utils.PhotoPicker
import lt.garlenor.vat.utils.Utils
import lt.garlenor.vat.vm.AddReceiptVM
import lt.garlenor.vat.widget.PermissionsRequiredDialog

abstract class AbstractPhotoFragment : AbstractFragment() {

    /**
     * Assigned in onAttach, which throws unless the host activity implements PhotoCallback.
     */
    private lateinit var callback: PhotoCallback
    private lateinit var viewmodel: AddReceiptVM
    private lateinit var binding: FragmentCameraBinding
    private var flashType = Flash.AUTO
    /**
     * Passed to onPhotoTaken before being set, so it is false on this fragment's first delivery
     * and true on every later one.
     */
    private var isSubmitted = false
    /**
     * Non-null while the preview shows a file, either picked from the library or already saved. It
     * is null for a fresh capture, which tells onNextClicked to save the bitmap first.
     */
    private var currentPhotoPath: String? = null
    private lateinit var imageType: ImageType
    /**
     * True while the forever-denied dialog is up, so onResume does not ask again. The settings
     * action clears it, so the check runs again when the user comes back.
     */
    var permissionsShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to the activity, so every photo fragment in it shares one
        // AddReceiptVM. The factory runs only when none exists yet and builds it from the
        // activity's launch intent.
        viewmodel = ViewModelProviders.of(activity!!, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return AddReceiptVM(context!!, activity!!.intent) as T
            }
        }).get(AddReceiptVM::class.java)

        // Without arguments imageType stays uninitialised. Finishing the activity keeps later code
        // from reading it.
        if (arguments != null) {
            imageType = arguments!!.getSerializable(PHOTO_TYPE) as ImageType
        } else {
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
            activity!!.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false)
        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.cancel.setOnClickListener {
            onCancel()
        }
        binding.photoActionBar.retakePhoto.setOnClickListener {
            onRetakePhotoClicked()
        }
        binding.photoActionBar.next.setOnClickListener {
            onNextClicked()
        }
        binding.cameraActionBar.flash.setOnClickListener {
            onFlashClick()
        }
        binding.cameraActionBar.takePhoto.setOnClickListener {
            onTakePhotoClicked()
        }
        binding.cameraActionBar.library.setOnClickListener {
            openLibraryPicker()
        }

        binding.camera.apply {
            setPinchToZoom(true)
            setCropOutput(true)
            setJpegQuality(100)
            setPermissions(2)
            findFocus()
        }
        // Called after all listeners and camera settings are in place, so a subclass sees a fully
        // wired binding and can change it.
        setupView(binding)
        return binding.root
    }

    abstract fun setupView(binding: FragmentCameraBinding)

    abstract fun onCancel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PhotoCallback) {
            callback = context
        } else {
            throw RuntimeException("Activity must implement PhotoCallback.")
        }
    }

    /**
     * Runs on every resume while no permission dialog is showing. shouldOpenLibrary removes its
     * flag, so the picker opens automatically at most once per fragment.
     */
    override fun onResume() {
        super.onResume()
        if (!permissionsShowing) {
            KotlinPermissions.with(activity!!)
                .permissions(Manifest.permission.CAMERA)
                .onAccepted {
                    binding.camera.start()
                    if (shouldOpenLibrary()) {
                        openLibraryPicker()
                    }
                }
                .onDenied {
                    Toast.makeText(activity, getString(R.string.error_no_camera_permission), Toast.LENGTH_SHORT).show()
                    activity?.onBackPressed()
                }
                .onForeverDenied {
                    permissionsShowing = true
                    PermissionsRequiredDialog.show(activity!!, {
                        Utils.openSettings(context!!)
                        permissionsShowing = false
                    }, {
                        activity?.onBackPressed()
                    })
                }
                .ask()
        }
    }

    override fun onPause() {
        // The camera may not have started, for example while permission is pending or after it was
        // denied, so stop is only called when it is running.
        if (binding.camera.isStarted) {
            binding.camera.stop()
        }
        super.onPause()
        EspressoIdlingResource.decrement()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored and the live
        // camera stays visible.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_PHOTO_FROM_LIBRARY -> {
                    if (data == null) {
                        Toast.makeText(activity, getString(R.string.add_receipt_error_photo), Toast.LENGTH_LONG).show()
                        Log.e(TAG, "No data in media photo results.")
                        return
                    }

                    // PhotoPicker turns the returned content into a file path for this image type.
                    // A null path shows an error dialog instead of a preview.
                    val photoPath = PhotoPicker(context, imageType).onPhotoPicked(data)
                    if (photoPath != null) {
                        showPhotoPreview(photoPath)
                    } else {
                        ErrorDialogFragment.newInstance(message = getText(R.string.add_receipt_error_photo).toString()).show(childFragmentManager)
                    }
                }
            }
        }
    }

    private fun openLibraryPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        with(intent) {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        try {
            // Wrapped in a chooser. Any failure to launch is only printed, so the tap then has no
            // visible effect.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.add_receipt_library_title)), PICK_PHOTO_FROM_LIBRARY)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Hiding the preview and its action bar reveals the live camera again. Clearing the path makes
     * a later capture count as unsaved.
     */
    private fun onRetakePhotoClicked() {
        currentPhotoPath = null
        binding.photo.visibility = View.GONE
        binding.photoActionBar.root.visibility = View.GONE
    }

    private fun onTakePhotoClicked() {
        EspressoIdlingResource.increment()
        showProgress()
        // The capture callback is moved onto the UI thread before touching views. The idling
        // counter raised before capturing is lowered there once the preview is shown.
        binding.camera.captureImage {
            activity!!.runOnUiThread {
                showPhotoPreview(it.bitmap)
                hideProgress()
                EspressoIdlingResource.decrement()
            }
        }
    }

    protected fun showPhotoPreview(filePath: String) {
        val image = File(filePath)
        // A path whose file does not exist is ignored: no preview appears and currentPhotoPath
        // keeps its old value.
        if (image.exists()) {
            currentPhotoPath = filePath

            binding.photo.visibility = View.VISIBLE
            binding.photoActionBar.root.visibility = View.VISIBLE

            Picasso.with(context)
                .load(image)
                .fit().centerInside()
                .placeholder(R.color.colorPrimary)
                .into(binding.photo)
        }
    }

    /**
     * Leaves currentPhotoPath as it is, so Next saves this bitmap before handing it on.
     */
    private fun showPhotoPreview(bitmap: Bitmap) {
        binding.photo.visibility = View.VISIBLE
        binding.photoActionBar.root.visibility = View.VISIBLE

        binding.photo.setImageBitmap(bitmap)
    }

    private fun onNextClicked() {
        EspressoIdlingResource.increment()
        if (currentPhotoPath != null) {
            finishSelection()
        } else {
            // The preview holds a BitmapDrawable here because a capture is shown through
            // setImageBitmap.
            val bitmap = (binding.photo.drawable as BitmapDrawable).bitmap
            savePhoto(bitmap)
        }
    }

    private fun onFlashClick() {
        setFlashType(flashType.next())
    }

    /**
     * For example, ON sends 1 and OFF sends 0. AUTO and any other mode send 2. The button icon
     * comes from the mode's own image.
     */
    private fun setFlashType(flashType: Flash) {
        this.flashType = flashType
        binding.cameraActionBar.flash.setImageResource(flashType.image)
        // Maps the selected mode to the camera's integer flash setting
        binding.camera.setFlash(when (flashType) {
            Flash.ON -> {
                1
            }
            Flash.OFF -> {
                0
            }
            else -> 2
        })
    }

    /**
     * Posted to the UI thread because savePhoto calls it from a worker thread. On the direct path
     * from onNextClicked, hideProgress runs even though no progress was shown.
     */
    private fun finishSelection() {
        activity!!.runOnUiThread {
            hideProgress()
            callback.onPhotoTaken(imageType, currentPhotoPath!!, isSubmitted)
            isSubmitted = true
        }
    }

    private fun savePhoto(bitmap: Bitmap) {
        showProgress()

        // The bitmap is written to the cache off the main thread. The path is assigned on the
        // worker thread before finishSelection reads it in the posted block.
        object : Thread() {
            override fun run() {
                currentPhotoPath = CacheManager.save(context, bitmap)
                finishSelection()
            }
        }.start()
    }

    private fun shouldOpenLibrary(): Boolean {
        // Removing the key makes the request one-shot, so returning from the picker, which resumes
        // the fragment, does not open it again.
        if (arguments != null && arguments!!.getBoolean(OPEN_LIBRARY)) {
            arguments!!.remove(OPEN_LIBRARY)
            return true
        }

        return false
    }

    /**
     * Exposes the shared view model's upload to subclasses.
     */
    protected val receiptForUpload get() = viewmodel.upload

    interface PhotoCallback {

        /**
         * imagePath points to a file on disk. isSubmitted tells whether this fragment already
         * delivered a photo before.
         */
        fun onPhotoTaken(imageType: ImageType, imagePath: String, isSubmitted: Boolean)
    }

    companion object {

        val TAG: String = AbstractPhotoFragment::class.java.simpleName
        const val PICK_PHOTO_FROM_LIBRARY = 1
        const val PHOTO_TYPE = "PHOTO_TYPE"
        const val OPEN_LIBRARY = "OPEN_LIBRARY"

        /**
         * Each known subclass is mapped to its ImageType, and the two customs fragments also map
         * to Receipt. Any other subclass throws. openLibrary sets the flag that shouldOpenLibrary
         * reads on the first resume after permission is granted.
         */
        fun <T : AbstractPhotoFragment> newInstance(factory: () -> T, openLibrary: Boolean = false): T {
            val fragment = factory()
            val type = when (fragment) {
                is CustomsReceiptPhotoFragment -> ImageType.Receipt
                is CustomsReceiptWithSignaturePhotoFragment -> ImageType.Receipt
                is StampPhotoFragment -> ImageType.Stamp
                is TaxFormPhotoFragment -> ImageType.TaxForm
                is ReceiptPhotoFragment -> ImageType.Receipt
                else -> throw Exception("Fragment type hasn't assigned image type.")
            }
            val bundle = Bundle().apply {
                putSerializable(PHOTO_TYPE, type)
                putBoolean(OPEN_LIBRARY, openLibrary)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
