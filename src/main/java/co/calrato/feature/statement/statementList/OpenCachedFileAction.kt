/*
 * Lets callers open a cached file by passing only the File, with the held Context supplied to
 * openCachedFile.
 */
package co.calrato.feature.statement.statementList

import android.content.Context

import java.io.File

internal class OpenCachedFileAction(
    private val context: Context,
) {

    suspend operator fun invoke(file: File) {
        openCachedFile(context = context, file = file)
    }

}
