package co.calrato.feature.digitalsignature.caList

// state of the ca card
enum class CaState {
    /**
     * Each value picks the body CaStateItem draws, and its when must cover every value.
     */
    INITIAL,
    PROCESSING_AUTH,
    COMPLETED_AUTH,
    FAILED_AUTH,
    COMPLETED
}
