/*
 * Keeps the login screen's composable lambdas as top-level values, so each is created once and
 * then reused. Four of them show text from string resources in the label and placeholder slots for
 * the username and password. The others form a chain: the MainSurface lambda fills the screen and
 * hands its content to a SharedTransitionLayout lambda. That lambda wraps the content in an
 * AnimatedVisibility that is always visible. It then provides both scopes through composition
 * locals before drawing LoginForm. A separate lambda draws LoginForm on its own, with no surface
 * or transition scopes around it.
 */
package co.calrato.feature.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.textfield.TextFiledPlaceholder
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

/**
 * Unlike the other placeholder lambdas, this one has a TextFieldLabelScope receiver, so it fits a
 * Material3 text field's label slot.
 */
@Suppress("ktlint:standard:property-naming")
internal val `lambda-2077663290`: @Composable TextFieldLabelScope.() -> Unit =
    @Composable {
        TextFiledPlaceholder(text = stringResource(id = R.string.login_username_label))
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda2055474338`: @Composable () -> Unit =
    @Composable {
        TextFiledPlaceholder(text = stringResource(id = R.string.login_username_placeholder))
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda1326693765`: @Composable () -> Unit =
    @Composable {
        TextFiledPlaceholder(text = stringResource(id = R.string.login_password_label))
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda-1975416011`: @Composable () -> Unit =
    @Composable {
        TextFiledPlaceholder(text = stringResource(id = R.string.login_password_placeholder))
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda1191991897`: @Composable () -> Unit =
    @Composable {
        LoginForm(
            modifier = Modifier.fillMaxWidth(),
            usernameFieldState = TextFieldState(),
            passwordFieldState = TextFieldState(),
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda752533425`: @Composable () -> Unit =
    @Composable {
        // The content value is declared further down, but it is read only when this lambda runs,
        // and by then every top-level value in the file is initialized.
        MainSurface(
            modifier = Modifier.fillMaxSize(),
            content = `lambda1070344961`,
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda1070344961`: @Composable BoxScope.() -> Unit =
    @Composable {
        SharedTransitionLayout(
            content = `lambda-1806889921`,
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda-1806889921`: @Composable SharedTransitionScope.() -> Unit =
    @Composable {
        // Captures the SharedTransitionScope receiver here, because inside the AnimatedVisibility
        // block this refers to the AnimatedVisibilityScope instead.
        val animatedContentScope = this
        // Fixed at true, so the content never leaves; the block serves to supply a visibility
        // scope.
        AnimatedVisibility(
            visible = true,
        ) {
            // Exposes both scopes through composition locals, so composables below can read them
            // without taking them as parameters.
            CompositionLocalProvider(
                LocalTranstionScope provides animatedContentScope,
                LocalVisibilityTransitionScope provides this,
                content = `lambda1412546519`,
            )
        }
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda1412546519`: @Composable () -> Unit =
    @Composable {
        LoginForm(
            modifier = Modifier.fillMaxWidth(),
            usernameFieldState = TextFieldState(),
            passwordFieldState = TextFieldState(),
        )
    }
