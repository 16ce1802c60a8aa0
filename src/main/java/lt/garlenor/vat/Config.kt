package lt.garlenor.vat

/**
 * App-wide constants. Date formats are Joda-Time patterns; cache times are in milliseconds.
 */
object Config {

    const val SERVER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val FLIGHT_DATETIME_FORMAT = "dd MMM yyyy HH:mm"

    // android-job needs a periodic interval of at least 15 minutes; shops are rescheduled with it.
    const val SHOPS_CACHE_TIME = 6 * 60 * 60 * 1000L
    const val CUSTOMS_CACHE_TIME = 24 * 60 * 60 * 1000L
    const val CURRENCIES_CACHE_TIME = 24 * 60 * 60 * 1000L

    const val PDF_CONTENT_TYPE = "application/pdf"

    /**
     * The one setting of the back end: the system property vat.backend (for example
     * http://127.0.0.1:8080), read once, stands for every back-end host below. Without it the
     * hosts are the app's own.
     */
    private val BACKEND: String? = System.getProperty("vat.backend")

    @JvmField val API_HOST = BACKEND ?: "https://api.example"
    @JvmField val BACKEND_HOST = BACKEND ?: "https://backend.example"
    @JvmField val AUTH_HOST = BACKEND ?: "https://api.taxrefund.example"
    @JvmField val PAYMENTS_HOST = BACKEND ?: "https://payments.example"
    @JvmField val WECHAT_HOST = BACKEND ?: "https://api.weixin.qq.com"

    val INTRO_VIDEO_URL_EN = "$BACKEND_HOST/media/intro_en.mp4"
    val INTRO_VIDEO_URL_ZH = "$BACKEND_HOST/media/intro_zh.mp4"

    const val WE_CHAT_APP_ID = "YOUR_WE_CHAT_APP_ID"
    const val WE_CHAT_APP_SECRET = "YOUR_WE_CHAT_APP_SECRET"

    /**
     * True only for the live flavour built against the production environment.
     */
    fun isLive(): Boolean {
        return BuildConfig.FLAVOR == "live" && BuildConfig.ENVIRONMENT == "prod"
    }
}
