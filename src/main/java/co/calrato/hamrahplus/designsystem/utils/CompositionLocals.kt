/*
 * Declares composition locals for the shared-element transition scope, the visibility transition
 * scope and the sheet navigator, plus lowercase aliases bound to the same objects, so providing
 * one name also provides the other.
 */
package co.calrato.hamrahplus.designsystem.utils

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.staticCompositionLocalOf

import co.calrato.sheet.api.SheetNavigator

@OptIn(ExperimentalSharedTransitionApi::class)
val LocalTranstionScope = staticCompositionLocalOf<SharedTransitionScope?> { null }
val LocalVisibilityTransitionScope = staticCompositionLocalOf<AnimatedVisibilityScope?> { null }

/**
 * Reading this without a provider throws, unlike the two scopes, which default to null.
 */
val LocalSheetNavigator = staticCompositionLocalOf<SheetNavigator> {
    error("No SheetNavigator provided")
}

/** The same locals under the names the screens and the scaffold use. */
@JvmField
val localTranstionScope = LocalTranstionScope
@JvmField
val localVisibilityTransitionScope = LocalVisibilityTransitionScope
@JvmField
val localSheetNavigator = LocalSheetNavigator
