/*
 * Copies a domain request's refNumber into its serializable DTO; visible only within this module.
 */
package co.calrato.data.model.convertnumber

import co.calrato.domain.model.convertnumber.ConvertNumberRequest

internal fun ConvertNumberRequest.asDto(): ConvertNumberRequestDto = ConvertNumberRequestDto(
    refNumber = refNumber
)
