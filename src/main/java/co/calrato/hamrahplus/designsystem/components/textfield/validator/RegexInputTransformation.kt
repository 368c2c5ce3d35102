/*
 * Undoes any edit after which the whole field text no longer matches the regex. If the regex
 * rejects empty text, clearing the field is undone too.
 */
package co.calrato.hamrahplus.designsystem.components.textfield.validator

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

class RegexInputTransformation(private val regex: Regex) : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        if (!regex.matches(this.toString())) {
            revertAllChanges()
        }
    }
}
