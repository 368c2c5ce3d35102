/*
 * Screen state for the digital signature feature, combining loading flags, current signature
 * state, signature history and payment status.
 */
package co.calrato.feature.digitalsignature

import co.calrato.feature.digitalsignature.signatureList.SignatureUiItem

/**
 * By default the current state is loading, with no active signature.
 */
data class DigitalSignatureUiState(
    val isLoadingHistory: Boolean = false,
    val isLoadingCurrentSignatureState: Boolean = true,
    val currentSignatureState: SignatureState = SignatureState.NoActiveSignature,
    val history: List<SignatureUiItem> = emptyList(),
    val isPaymentDone: Boolean = false,
)
