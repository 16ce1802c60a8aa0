package lt.garlenor.vat.wxapi

import android.app.Activity
import android.os.Bundle

/**
 * The entry that the WeChat SDK delivers its answers to (<package>.wxapi.WXEntryActivity): it hands
 * each intent to WxClient and closes.
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxClient.getInstance(this).handleIntent(intent)
        finish()
    }
}
