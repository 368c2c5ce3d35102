/*
 * Provides one app-wide ResourceProvider that turns validation error codes into localized messages
 * from the application context's string resources. Validators report a ValidationErrorCode with
 * optional arguments, and the provider maps it to display text. Any code without its own branch
 * falls back to a single default string.
 */
package co.calrato.hamrah.plus.di

import android.content.Context

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.hamrah.plus.R
import co.calrato.hamrahplus.ui.core.ResourceProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ResourceModule {

    @Provides
    @Singleton
    fun provideResourceProvider(@ApplicationContext ctx: Context): ResourceProvider {
        // The anonymous object captures the application context rather than an activity context,
        // so this singleton does not hold on to any one screen.
        return object : ResourceProvider {
            override fun getString(code: ValidationErrorCode, vararg args: Any): String = when (code) {
                ValidationErrorCode.INPUT_EMPTY -> ctx.getString(R.string.input_empty)
                // Length messages take their number from the first argument. If that argument is
                // missing or is not an Int, the message is formatted with 0. For example,
                // getString(INPUT_TOO_SHORT, 8) fills in 8, while getString(INPUT_TOO_SHORT, "8")
                // fills in 0.
                ValidationErrorCode.INPUT_TOO_SHORT -> ctx.getString(R.string.input_too_short, (args.getOrNull(0) as? Int) ?: 0)
                ValidationErrorCode.INPUT_TOO_LONG -> ctx.getString(R.string.input_too_long, (args.getOrNull(0) as? Int) ?: 0)
                ValidationErrorCode.INPUT_HAS_WHITESPACE -> ctx.getString(R.string.input_has_whitespace)
                ValidationErrorCode.USERNAME_INVALID_CHARS -> ctx.getString(R.string.username_invalid_chars)
                ValidationErrorCode.USERNAME_STARTS_WITH_DIGIT -> ctx.getString(R.string.username_starts_with_digit)
                ValidationErrorCode.USERNAME_STARTS_WITH_INVALID_CHAR -> ctx.getString(R.string.username_starts_with_invalid_char)
                ValidationErrorCode.PASSWORD_MISSING_DIGIT -> ctx.getString(R.string.password_missing_digit)
                // This string comes from the login feature module's resources, not from this app
                // module's R class.
                ValidationErrorCode.CONFIRM_PASSWORD_MISMATCH -> ctx.getString(co.calrato.feature.login.R.string.register_repeat_password_mismatch)
                ValidationErrorCode.INPUT_MUST_BE_NUMERIC -> ctx.getString(R.string.input_must_be_numeric)
                ValidationErrorCode.INPUT_INVALID_LENGTH -> ctx.getString(R.string.input_invalid_length, (args.getOrNull(0) as? Int) ?: 0)
                ValidationErrorCode.INPUT_INVALID_FORMAT -> ctx.getString(R.string.input_invalid_format)
                ValidationErrorCode.MOBILE_INVALID -> ctx.getString(R.string.mobile_invalid)
                ValidationErrorCode.NAME_INVALID_CHARS -> ctx.getString(R.string.name_invalid_chars)
                ValidationErrorCode.DETAIL_INVALID_CHARS -> ctx.getString(R.string.detail_invalid_chars)
                else -> ctx.getString(R.string.name_invalid_chars_eng)
            }
        }
    }
}
