/*
 * Enumerates the two owner kinds a deposit record can carry.
 */
package co.calrato.data.model.deposit

enum class DepositOwnerTypeDto {
    MOSHTARAK,
    BE_TANHAYI;
}
