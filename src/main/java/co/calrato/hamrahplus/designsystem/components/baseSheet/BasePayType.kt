package co.calrato.hamrahplus.designsystem.components.baseSheet

/** How a payment is made: from a card or from a deposit. */
enum class BasePayType { BY_CARD, BY_DEPOSIT }
