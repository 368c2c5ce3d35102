/*
 * Adapts a caller-supplied java.security.Signature to BouncyCastle's ContentSigner, so CMS
 * signer-info generation feeds its bytes to that Signature and then asks for the result.
 */
package co.calrato.data.digitalsignature

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.security.Signature
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.jcajce.io.OutputStreamFactory
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder

class ExternalContentSigner(private val authenticatedSignature: Signature) : ContentSigner {
    private val buffer: ByteArrayOutputStream = ByteArrayOutputStream()
    private val outputStream: OutputStream

    override fun getAlgorithmIdentifier(): AlgorithmIdentifier {
        // Always reports SHA-256 with RSA, so the wrapped Signature must use that algorithm.
        return DefaultSignatureAlgorithmIdentifierFinder().find("SHA256WITHRSA")
    }

    override fun getOutputStream(): OutputStream {
        return outputStream
    }

    override fun getSignature(): ByteArray {
        // sign() finishes over all bytes streamed into the Signature and needs it initialised for
        // signing beforehand.
        val content = buffer.toByteArray()
        authenticatedSignature.update(content)
        return authenticatedSignature.sign()
    }

    init {
        // Data written to this stream feeds the signature directly
        outputStream = OutputStreamFactory.createStream(authenticatedSignature)
    }
}
