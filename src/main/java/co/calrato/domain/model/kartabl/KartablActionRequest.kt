/*
 * Pairs the target kartabl's id with a note sent along with an action.
 */
package co.calrato.domain.model.kartabl

data class KartablActionRequest(
    val kartablId: String,
    val note: String
)
