/*
 * Shows the field's text split into fixed-size groups separated by a delimiter, while the stored
 * text stays unchanged.
 */
package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.insert

data class GroupingOutputTransformation(
    private val groupSize: Int = 4,
    private val groupDelimiter: String = "-",
) : OutputTransformation {

    override fun TextFieldBuffer.transformOutput() {
        val sourceOutputText = this
        with(sourceOutputText) {
            // Using length - 1 keeps a full final group from getting a trailing delimiter: length
            // 8 gives 1, length 10 gives 2, length 0 gives 0.
            val groupCount = (length - 1) / groupSize // number of delimiters to insert
            for (i in 0..groupCount - 1) {
                // The + i offset skips the delimiters already inserted. With the default
                // one-character delimiter, length 10 inserts at 4 and 9, giving abcd-efgh-ij.
                insert(groupSize * (i + 1) + i, groupDelimiter)
            }
        }
    }
}
