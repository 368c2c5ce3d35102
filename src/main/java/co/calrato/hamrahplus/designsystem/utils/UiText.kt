/*
 * Holds user-facing text as either a literal string or a string resource id with format args,
 * resolved inside composition or through a Context.
 */
package co.calrato.hamrahplus.designsystem.utils

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface UiText {
    class DynamicString(val value: String) : UiText {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DynamicString
            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    class StringResource(
        val resId: Int,
        vararg val args: Any
    ) : UiText {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as StringResource
            if (resId != other.resId) return false
            // Arrays compare by identity by default; contentEquals makes two instances with the
            // same id and args equal.
            if (!args.contentEquals(other.args)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = resId
            // Hashes args by content to stay consistent with equals.
            result = 31 * result + args.contentHashCode()
            return result
        }
    }

    /**
     * Composable only: stringResource reads the current composition's resources, so code outside
     * composition must use the Context overload.
     */
    @Composable
    fun asString(): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(id = resId, formatArgs = *args)
        }
    }

    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
        }
    }
}
