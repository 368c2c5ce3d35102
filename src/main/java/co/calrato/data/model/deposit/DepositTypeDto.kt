/*
 * Lists the deposit kinds that are exchanged in serialized form, each encoded by its exact
 * constant name.
 */
package co.calrato.data.model.deposit

import kotlinx.serialization.Serializable

@Serializable
enum class DepositTypeDto {
    JARI_ACCOUNT,
    SPECIAL_LONG_ACCOUNT,
    EDARE_SHODE,
    ANDOKHTE_ACCOUNT,
    SPECIAL_SHORT_ACCOUNT,
    PASANDAZ,
    SHORT_ACCOUNT,
    LONG_ACCOUNT,
    OTHERS
}
