package lt.garlenor.vat.event

import com.google.gson.Gson
import lt.garlenor.vat.model.request.CreateClientRequest
import lt.garlenor.vat.model.request.FacebookUser
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileUpdateRequiredEventTest {

    /**
     * A social sign-in that needs a phone opens registration prefilled from the event's user JSON:
     * the social id must pick the social registration route and the token must reach the update.
     */
    @Test
    fun registrationRequestKeepsSocialIdAndToken() {
        val graphMe = """{"id":"fb-1","email":"li@example.org","first_name":"Li","last_name":"Wei"}"""
        val event = ProfileUpdateRequiredEvent().apply {
            user = Gson().fromJson(graphMe, FacebookUser::class.java)
            token = "t-1"
        }

        val request = Gson().fromJson(event.getUserObjectString(), CreateClientRequest::class.java)

        assertEquals("fb-1", request.facebookId)
        assertEquals("Li", request.firstName)
        assertEquals("t-1", request.token)
    }
}
