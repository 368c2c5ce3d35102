/*
 * Wraps the single done flag returned for a kartabl action.
 */
package co.calrato.domain.model.kartabl

data class KartablActionResponse(
    val done: Boolean
)
