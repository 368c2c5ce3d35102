/*
 * Carries the single reference number that a conversion starts from.
 */
package co.calrato.domain.model.convertnumber

data class ConvertNumberRequest(
    val refNumber: String
)
