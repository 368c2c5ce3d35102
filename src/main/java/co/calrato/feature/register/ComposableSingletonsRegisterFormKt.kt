/*
 * Holds the composable lambdas for the registration form. The mobile and national-number fields
 * each get a label slot and a hint slot, and every slot draws Regular12 text in the palette's
 * tertiary3 color. The preview is a chain of three lambdas. registerFormPreview opens a
 * SharedTransitionLayout and passes that scope to registerFormPreviewTransition. That lambda wraps
 * an always-visible AnimatedVisibility and provides both scopes as composition locals.
 * registerFormPreviewContent then draws RegisterForm inside that provider.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package co.calrato.feature.register

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import co.calrato.feature.login.R
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

/**
 * The TextFieldLabelScope argument is never used; the label only shows the mobile label string
 * resource.
 */
@kotlin.jvm.JvmField
internal val registerMobileLabel: @Composable (TextFieldLabelScope) -> Unit = { key: TextFieldLabelScope ->
    Regular12(
        text = 
    stringResource(R.string.register_mobile_label)
    , color = AppTheme.palette.tertiary3
    )
}
/**
 * This hint slot takes no scope, and its text is a literal rather than a resource, so it stays the
 * same under every locale.
 */
@kotlin.jvm.JvmField
internal val registerMobileHint: @Composable () -> Unit = {
    Regular12(
        text = 
    "* به طور مثال: 09121111111 - مالک سیم کارت حتما باید خودتان باشید."
    , color = AppTheme.palette.tertiary3
    )
}
/**
 * Same as the mobile label: the scope is ignored and only the national label resource is shown.
 */
@kotlin.jvm.JvmField
internal val registerNationalLabel: @Composable (TextFieldLabelScope) -> Unit = { key: TextFieldLabelScope ->
    Regular12(
        text = 
    stringResource(R.string.register_national_label)
    , color = AppTheme.palette.tertiary3
    )
}
@kotlin.jvm.JvmField
internal val registerNationalHint: @Composable () -> Unit = {
    Regular12(
        text = 
    "* به طور مثال: 0014568887"
    , color = AppTheme.palette.tertiary3
    )
}
@kotlin.jvm.JvmField
internal val registerFormPreviewContent: @Composable () -> Unit = {
    RegisterForm()
}
// Provides the shared-transition and visibility scopes the form reads from composition locals.
@kotlin.jvm.JvmField
internal val registerFormPreviewTransition: @Composable (SharedTransitionScope) -> Unit = { key: SharedTransitionScope ->
    AnimatedVisibility(
        visible = true,
    ) {
        
    // With visible = true the content is shown from the start, so the AnimatedVisibility mainly
    // supplies the scope that this@AnimatedVisibility refers to.
    CompositionLocalProvider(
        
    LocalTranstionScope provides key,
    LocalVisibilityTransitionScope provides this@AnimatedVisibility,
    ) {
    
    // The form is composed inside the provider, so both locals are already set when it runs.
    registerFormPreviewContent() }
    }
}
@kotlin.jvm.JvmField
internal val registerFormPreview: @Composable () -> Unit = {
    SharedTransitionLayout { 
        // Here this is the layout's SharedTransitionScope, which becomes LocalTranstionScope in
        // the next lambda.
        registerFormPreviewTransition(this)
    }
}
