/*
 * Maps a cancel response DTO to the domain CancelDraftResponse, copying both fields unchanged.
 */
@file:JvmName("CancelResponseDtoKt")

package co.calrato.promissory.model.draft

import co.calrato.domain.model.promissory.draft.CancelDraftResponse

fun CancelResponseDto.asDomain() = CancelDraftResponse(
    requestId = requestId,
    isCanceled = isCanceled
)
