/*
 * Checks that the language stored by setNewLocale is what getLanguage returns and is the first
 * locale of the context setLocale returns.
 */
package lt.garlenor.vat.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocaleUtilTest {

    @Test
    fun storedLanguageIsAppliedToNewContexts() {
        val app = RuntimeEnvironment.getApplication()
        LocaleUtil.setNewLocale(app, "zh")

        val context = LocaleUtil.setLocale(app)

        assertEquals("zh", LocaleUtil.getLanguage(app))
        assertEquals("zh", context.resources.configuration.locales[0].language)
    }
}
