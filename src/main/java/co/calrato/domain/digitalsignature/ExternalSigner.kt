/*
 * Declares a contract for signing a byte array and returning the signature bytes.
 */
package co.calrato.domain.digitalsignature

interface ExternalSigner {
    fun sign(dataToSign: ByteArray): ByteArray
}
