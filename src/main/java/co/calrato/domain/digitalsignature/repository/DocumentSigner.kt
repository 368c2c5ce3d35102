/*
 * Signs data read from source with the given Signature and writes the output to dest. The @Throws
 * annotation lets Java callers catch IOException.
 */
package co.calrato.domain.digitalsignature.repository

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.Signature

interface DocumentSigner {
    @Throws(IOException::class)
    fun sign(signature: Signature, source: InputStream, dest: File)
}
