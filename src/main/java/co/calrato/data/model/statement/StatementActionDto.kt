/*
 * Serializable enum of the two statement action values, CREDIT and DEBIT, stored under their
 * constant names.
 */
package co.calrato.data.model.statement

import kotlinx.serialization.Serializable

@Serializable
enum class StatementActionDto {
    CREDIT,
    DEBIT,
}
