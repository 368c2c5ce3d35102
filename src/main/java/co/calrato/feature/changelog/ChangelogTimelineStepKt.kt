/*
 * Maps a domain Changelog into a ChangelogTimelineStep, shortening the date and turning the change
 * list into line-per-item text.
 */
@file:JvmName("ChangelogTimelineStepKt")

package co.calrato.feature.changelog

import co.calrato.core.persiandate.toJalaliShortDate
import co.calrato.domain.model.profile.Changelog

/**
 * Items become ". a\n. b\n" for ["a","b"], and an empty list gives "\n". The raw date is kept when
 * conversion returns null. isCurrentVersion stays false here and ChangelogTimelineViewModel sets
 * it.
 */
internal fun Changelog.toTimelineStep(): ChangelogTimelineStep =
    ChangelogTimelineStep(
        versionNumber = version,
        releaseDate = releaseDate.toJalaliShortDate() ?: releaseDate,
        comments = changeLists.joinToString(separator = "\n") { item -> ". $item" } + "\n",
        isLastVersion = isLastVersion,
        isCurrentVersion = false,
        updateLink = downloadUrl,
    )
