/*
 * Shows a web page whose URL and title come from the launching intent's extras. onCreate binds the
 * views and applies the title. It then configures the WebView and installs a client that keeps
 * http and https links inside the WebView and hands any other scheme to an outside activity, and
 * only then loads the URL. The home action returns to UserAreaActivity. An
 * AuthorizationRequiredEvent logs the user out and opens the sign-in screen that the event names.
 */
package lt.garlenor.vat.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lt.garlenor.vat.R;
import lt.garlenor.vat.auth.Auth;
import lt.garlenor.vat.event.AuthorizationRequiredEvent;
import lt.garlenor.vat.helper.AbstractActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CmsPageActivity extends AbstractActivity {

    private final static String TAG = CmsPageActivity.class.getSimpleName();

    /**
     * Both extras are optional: without a URL nothing is loaded, and without a title the layout's
     * own text stays.
     */
    public final static String ARG_CMS_URL = "ARG_CMS_URL";
    public final static String ARG_CMS_TITLE = "ARG_CMS_TITLE";

    /* Injected Fields */
    @BindView(R.id.title)
    TextView mViewTitle;
    @BindView(R.id.cmsWebView)
    WebView mCmsWebView;

    private String mCmsUrl;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_page);
        ButterKnife.bind(this);

        // getExtras is null when the intent carries no extras; both fields then stay null, and the
        // checks below handle that.
        if (getIntent().getExtras() != null) {
            mCmsUrl = getIntent().getExtras().getString(ARG_CMS_URL);
            mTitle = getIntent().getExtras().getString(ARG_CMS_TITLE);
        }

        if (mTitle != null) {
            mViewTitle.setText(mTitle);
        }

        initWebViewSettings();

        // The client is set before loadCmsPage, so links followed from the first page already go
        // through it.
        mCmsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // isNetworkUrl is true for http and https URLs; returning false lets the WebView
                // load them itself, while for example a tel: or mailto: link falls through to
                // ACTION_VIEW.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(R.string.unknown_error);
                }
                // Returns true even when no activity could open the link, so the WebView never
                // tries to load a non-network URL itself.
                return true;
            }
        });

        loadCmsPage();
    }


    void initWebViewSettings() {
        WebSettings s = mCmsWebView.getSettings();
        s.setBuiltInZoomControls(true);
        s.setLoadWithOverviewMode(true);
        s.setDomStorageEnabled(true);
        s.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With LOAD_NO_CACHE every load goes to the network, so the page always shows current
        // content but cannot come from the cache.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setUseWideViewPort(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        s.setSupportZoom(true);
    }

    public void loadCmsPage() {
        // The URL may be missing from the extras; mCmsWebView is checked as well, so a call before
        // binding does nothing.
        if (mCmsUrl != null && mCmsWebView != null) {
            Log.v(TAG, mCmsUrl);
            mCmsWebView.loadUrl(mCmsUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Passes the value 2 under last_fragment to UserAreaActivity, then finishes so this
            // page leaves the back stack.
            Intent intent = new Intent(CmsPageActivity.this, UserAreaActivity.class);
            intent.putExtra("last_fragment", 2);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRequire(AuthorizationRequiredEvent event) {
        // Logs out before starting sign-in and finishes this page, so back from sign-in does not
        // return to protected content.
        Intent intent = new Intent(this, event.getSignInActivity());
        Auth.logout(getApplicationContext());
        startActivity(intent);
        Toast.makeText(this, getString(R.string.login_required_toast_message), Toast.LENGTH_LONG).show();
        finish();
    }

    @OnClick(R.id.backButton)
    void goBack() {
        onBackPressed();
    }
}
