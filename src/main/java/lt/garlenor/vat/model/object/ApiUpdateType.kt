/*
 * Each update kind, soft or hard, with its string form in type.
 */
package lt.garlenor.vat.model.`object`

enum class ApiUpdateType(val type: String) {
    Soft("SOFT_UPDATE"),
    Hard("HARD_UPDATE")
}
