/*
 * Serializable recipient categories, each holding a string resource id so the UI can show a
 * localized label.
 */
package co.calrato.promissory.model.publish

import androidx.annotation.StringRes
import co.calrato.data.promissory.R
import kotlinx.serialization.Serializable

@Serializable
enum class RecipientTypeDto(@StringRes val stringRes: Int) {
    BANK(R.string.recipient_type_bank),
    REAL(R.string.recipient_type_real),
    LEGAL(R.string.recipient_type_legal)
}
