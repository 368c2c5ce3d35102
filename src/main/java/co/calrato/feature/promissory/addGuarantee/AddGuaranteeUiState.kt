/*
 * Screen state with two loading flags and two nullable error texts, all defaulting to idle and
 * error-free.
 */
package co.calrato.feature.promissory.addGuarantee

data class AddGuaranteeUiState(
    val isLoadingGuarantee: Boolean = false,
    val isLoadingAddress: Boolean = false,
    val nationalCodeError: String? = null,
    val promissoryIdError: String? = null
)
