package co.calrato.data.model.card

/**
 * Why a card has its status. Names must match the status-cause strings and StatusCauseModel
 * exactly, since the conversions use valueOf; OK is the fallback for a null cause.
 */
enum class StatusCauseEntity {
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
