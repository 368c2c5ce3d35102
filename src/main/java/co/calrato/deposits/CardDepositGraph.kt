package co.calrato.deposits

import kotlinx.serialization.Serializable

/**
 * Serializable entry-point route for the card-deposit feature; opens
 * [Section.Cards] unless another section is given.
 */
@Serializable
data class CardDepositGraph(
    val initialSection: Section = Section.Cards,
)
