package co.calrato.domain.model.card

/**
 * Why a card has its status. Names must match StatusCauseEntity exactly, spelling included.
 */
enum class StatusCauseModel {
    OK,
    STOLEN_CARD,
    LOST_CARD,
    ARBITRATION_FIAT,
    REPLICATED_CARD,
    EXPIRED_CARD,
    PIN_TRYIES_EXCCEDED,
    REPLICATED_CARD_CAPTURED,
    ANNOUNCED,
    OTHER
}
