/*
 * Builds the registration screen preview with the same two scopes as the form preview, but nested
 * the other way round: AnimatedVisibility is outermost and SharedTransitionLayout sits inside it.
 * registerScreenPreview passes its visibility scope to registerScreenPreviewTransition. That
 * lambda provides this scope, together with the layout's own scope, as composition locals. It then
 * calls registerScreenPreviewContent, which draws the stateless screen filling the available size.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package co.calrato.feature.register

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

@kotlin.jvm.JvmField
internal val registerScreenPreview: @Composable () -> Unit = {
    AnimatedVisibility(
        visible = true,
    ) {
        // Here this is the AnimatedVisibilityScope, which becomes LocalVisibilityTransitionScope
        // below.
        registerScreenPreviewTransition(this)
    }
}
// Provides the shared-transition and visibility scopes the screen reads from composition locals.
@kotlin.jvm.JvmField
internal val registerScreenPreviewTransition: @Composable (AnimatedVisibilityScope) -> Unit = { key: AnimatedVisibilityScope ->
    SharedTransitionLayout { 
        
    CompositionLocalProvider(
        
    LocalTranstionScope provides this@SharedTransitionLayout,
    LocalVisibilityTransitionScope provides key,
    ) {
    
    // The content runs inside the provider, so both locals are set when RegisterScreenStateLess
    // composes.
    registerScreenPreviewContent() }
    }
}
@kotlin.jvm.JvmField
internal val registerScreenPreviewContent: @Composable () -> Unit = {
    RegisterScreenStateLess(
        modifier = Modifier.fillMaxSize(),
    )
}
