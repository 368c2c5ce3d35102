/*
 * Maps domain caller info to its serializable DTO, copying the branch code unchanged.
 */
@file:JvmName("CallerInfoDtoKt")

package co.calrato.data.model.cheque.transferChain

import co.calrato.domain.model.cheque.transferChain.CallerInfo

fun CallerInfo.toDto(): CallerInfoDto{
    return CallerInfoDto(
        callerBranchCode = callerBranchCode
    )
}
