/*
 * Shows a server-hosted payment withdrawal form in a WebView for the receipt numbers passed to
 * newInstance, and reports the outcome to the hosting context. onCreateView reads those numbers
 * from the arguments, sets up the WebView and its client, and then calls loadReceipt, which builds
 * the query URL and loads it with the API token headers. The client intercepts the success and
 * error URLs and hands them to the AddReceiptPaymentCallback captured in onAttach instead of
 * loading them. After a page finishes, a layout listener is attached once to pad the page while
 * the soft keyboard is up, and onDestroy removes it.
 */
package lt.garlenor.vat.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.HttpAuthHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import lt.garlenor.vat.Config
import lt.garlenor.vat.EspressoIdlingResource
import lt.garlenor.vat.api.Client
import lt.garlenor.vat.auth.Auth
import lt.garlenor.vat.databinding.FragmentAddReceiptPaymentBinding
import lt.garlenor.vat.event.AuthorizationRequiredEvent
import lt.garlenor.vat.helper.AbstractFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddReceiptPaymentFragment : AbstractFragment() {

    companion object {

        private val TAG = AddReceiptPaymentFragment::class.java.simpleName

        private const val RECEIPTS_TO_REQUEST : String = "receipts_to_request"

        /**
         * Keeps the list in the arguments bundle under RECEIPTS_TO_REQUEST, and onCreateView reads
         * it back from there.
         */
        fun newInstance(receiptNumbers : ArrayList<String>) : AddReceiptPaymentFragment {
            val fragment = AddReceiptPaymentFragment()
            val args = Bundle()
            args.putStringArrayList(RECEIPTS_TO_REQUEST, receiptNumbers)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding : FragmentAddReceiptPaymentBinding
    private var receiptsToRequest : ArrayList<String>? = null
    private var callback: AddReceiptPaymentCallback? = null
    /**
     * Stops the layout listener from being added twice, since onPageFinished can run for every
     * page, and tells onDestroy whether there is a listener to remove.
     */
    private var keyboardListenersAttached = false

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Marks the screen as busy for Espresso, and onPageFinished does the matching decrement.
        EspressoIdlingResource.increment()
        binding = FragmentAddReceiptPaymentBinding.inflate(inflater, container, false)
        binding.backButton.setOnClickListener {
            activity!!.onBackPressed()
        }

        showProgress()

        if (arguments != null) {
            receiptsToRequest = arguments!!.getStringArrayList(RECEIPTS_TO_REQUEST)
        }

        initWebViewSettings()

        binding.paymentWebView.webViewClient = object : WebViewClient() {

            // Returning true cancels the navigation, so the success or error page never shows in
            // the WebView and the full URL goes to the callback instead. Any other URL, or any URL
            // while callback is null, returns false and loads normally.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (callback != null) {
                    if (url.contains("payment/withdrawal/success")) {
                        callback!!.onSuccessURL(url)
                        return true
                    } else if (url.contains("payment/withdrawal/error")) {
                        callback!!.onFailURL(url)
                        return true
                    }
                }
                return false
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView,
                handler: HttpAuthHandler,
                host: String,
                realm: String
            ) {
                handler.proceed("admin", "HTTP_AUTH_PASSWORD")
            }

            // Shows the content and hides the progress indicator only once a page has loaded, and
            // runs again for later pages, which attachKeyboardListeners allows for.
            override fun onPageFinished(view: WebView, url: String) {
                binding.scrollView.visibility = View.VISIBLE
                attachKeyboardListeners()
                hideProgress()
                super.onPageFinished(view, url)
                EspressoIdlingResource.decrement()
            }
        }

        loadReceipt()

        return binding.root
    }

    /**
     * Throws straight away if the host does not implement AddReceiptPaymentCallback, so callback
     * is set whenever the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddReceiptPaymentCallback) {
            callback = context
        } else {
            throw RuntimeException(context.toString() + " must implement AddReceiptPaymentCallback")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // Blocks file URLs from reaching other origins, enables JavaScript and DOM storage for the
        // form, and fits the page to the screen width.
        binding.paymentWebView.settings.apply {
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            javaScriptEnabled = true
            builtInZoomControls = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
    }

    /**
     * Loads nothing when there are no receipt numbers or no stored token. Each number is
     * URL-encoded and repeated as a receipt[] parameter, so ["A1", "B 2"] gives
     * receipt[]=A1&receipt[]=B%202& with a trailing ampersand.
     */
    private fun loadReceipt() {
        val token = Auth.getApiToken(context)
        if (receiptsToRequest != null && token != null) {
            val headers = Client.getHeader(token)
            var urlParams = ""
            for (code: String in receiptsToRequest!!) {
                urlParams += "receipt[]=${Uri.encode(code)}&"
            }
            val url = "${Config.PAYMENTS_HOST}/api/payment/withdrawal-request/form?${urlParams}"
            Log.v("ReceiptPaymentFragment", url)
            binding.paymentWebView.loadUrl(url, headers)
        }
    }

    /**
     * Runs on the main thread when an AuthorizationRequiredEvent arrives, clears the stored login
     * and then opens the sign-in activity that the event names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginRequire(event: AuthorizationRequiredEvent) {
        val i = Intent(context, event.signInActivity)
        Auth.logout(activity!!.applicationContext)
        startActivity(i)
    }

    // The keyboard counts as shown when the hidden part of the view exceeds the dp threshold
    private fun isKeyboardShown(rootView: View): Boolean {
        val SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val dm = rootView.resources.displayMetrics
        val heightDiff = rootView.bottom - r.bottom
        // Compares pixels against 128 dp scaled by density, so at density 2.0 the limit is 256 px
        // and a 700 px hidden gap counts as the keyboard being shown.
        val isVisible = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density
        Log.d(TAG, "isKeyboardShown ? $isVisible, heightDiff:$heightDiff, density:${dm.density}root view height:${rootView.height}, rect:$r")
        return isVisible
    }

    // Pads the web view while the keyboard is open so its content stays reachable
    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // While the keyboard is shown, pads the bottom by the root's extra height plus 200 px,
            // and resets the padding to zero once it hides.
            val diff: Int = binding.scrollView.rootView.height - binding.scrollView.height
            if (!isKeyboardShown(binding.scrollView)) {
                binding.webView.setPadding(0, 0, 0, 0)
            } else {
                binding.webView.setPadding(0, 0, 0, diff + 200)
            }
        }
    }

    private fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }

        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        keyboardListenersAttached = true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (keyboardListenersAttached) {
            binding.rootLayout.viewTreeObserver.removeGlobalOnLayoutListener(keyboardLayoutListener)
        }
    }
}
