package lt.garlenor.vat

/**
 * Counts work in flight (photo capture, payment page load) so UI tests can wait until the app is
 * idle. increment when work starts, decrement when it ends; the count never drops below zero.
 */
object EspressoIdlingResource {

    private var counter = 0

    val isIdle: Boolean
        @Synchronized get() = counter == 0

    @Synchronized
    fun increment() {
        counter++
    }

    @Synchronized
    fun decrement() {
        if (counter > 0) counter--
    }
}
