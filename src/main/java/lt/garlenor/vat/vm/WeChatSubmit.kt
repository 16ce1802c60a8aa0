/*
 * Result of updateUser: Success, or Error carrying the API's message.
 */
package lt.garlenor.vat.vm

sealed class WeChatSubmit {
    object Success : WeChatSubmit()
    data class Error(val message: String) : WeChatSubmit()
}
