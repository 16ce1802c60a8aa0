package lt.garlenor.vat.network.response

import com.google.gson.annotations.SerializedName
import kotlin.Pair

data class TransferwiseForm(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("fields") val fields: List<TransferwiseField>
) {

    /**
     * Changes the group objects in place, so a shallow copy() of this form shares the update. An
     * unknown key changes nothing.
     */
    fun updateKey(keyValue: Pair<String, String?>) {
        val (key, value) = keyValue
        fields.forEach { field -> field.group.forEach { // set the value of every nested group whose key matches `key`
            if (it.key == key) it.value = value
        }}
    }
}
