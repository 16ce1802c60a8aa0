package lt.garlenor.vat.utils

/**
 * The steps of adding a receipt: one photo step per image type, the tips shown before the
 * photos, and what follows the uploads (the success screen or the payout choice).
 */
enum class AddReceiptStep {
    Stamp,
    TaxForm,
    Receipt,
    Tips,
    OpenSuccess,
    LoadPayment
}
