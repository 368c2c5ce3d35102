/*
 * Converts the serialized changelog into the domain Changelog model.
 */
@file:JvmName("ChangelogDtoKt")

package co.calrato.data.model.profile

import co.calrato.domain.model.profile.Changelog

/**
 * Arguments are positional, so their order must match the constructor; a null description becomes
 * empty, and each change list keeps only its comments, in order.
 */
fun ChangelogDto.asDomain(): Changelog = Changelog(
    osType,
    version,
    forceUpdate,
    isLastVersion,
    description ?: "",
    downloadUrl,
    changeLists.map { changeDto -> changeDto.comments },
    releaseDate
)
