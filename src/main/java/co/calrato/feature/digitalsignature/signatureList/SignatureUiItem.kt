/*
 * Carries one signature entry's id, title, label-value rows and status for display.
 */
package co.calrato.feature.digitalsignature.signatureList

data class SignatureUiItem(
    val id: String,
    val title: String,
    val rows: List<Pair<String, String>> = emptyList(),
    val status: SignatureStatus = SignatureStatus.ACTIVE
)
