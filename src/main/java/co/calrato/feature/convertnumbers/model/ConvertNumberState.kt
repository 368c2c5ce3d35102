/*
 * Conversion screen state; the defaults mean idle with no error and a placeholder result of empty
 * strings and AccountType.Unknown.
 */
package co.calrato.feature.convertnumbers.model

import co.calrato.domain.model.convertnumber.AccountType
import co.calrato.domain.model.convertnumber.ConvertNumberResponse

data class ConvertNumberState(
    val error: String? = null,
    val loading: Boolean = false,
    val result: ConvertNumberResponse = ConvertNumberResponse("", "", "", "", AccountType.Unknown, "")
)
