package lt.garlenor.vat.vm

/**
 * Used to represent Success/Failure responses during the resolving of QR code
 */
sealed class QrResolve {
	/**
	 * qrData holds the resolved text; Error carries a message instead.
	 */
	data class Success(val qrData: String) : QrResolve()
	data class Error(val message: String) : QrResolve()
}
