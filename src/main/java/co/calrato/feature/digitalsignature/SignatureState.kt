/*
 * Closed set of three signature states, so a when over them needs no else branch.
 */
package co.calrato.feature.digitalsignature

import co.calrato.feature.digitalsignature.component.HeaderVerticalStatus

sealed interface SignatureState {
    data object NoActiveSignature : SignatureState
    /**
     * Both expiry values are held as strings rather than dates or numbers.
     */
    data class HasActiveSignature(val monthUntilExpiry: String, val expiryDate: String) : SignatureState
    data class InProgressRequest(val status: HeaderVerticalStatus) : SignatureState
}
