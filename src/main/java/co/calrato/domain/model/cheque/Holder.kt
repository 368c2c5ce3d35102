/*
 * Describes a cheque holder, including their personality kind as a PersonalityType.
 */
package co.calrato.domain.model.cheque

data class Holder(
    val name: String,
    val nationalId: String,
    val personalityType: PersonalityType,
    val pervasiveId: String
)
