/*
 * Builds PKCS#10 certificate signing requests: subjectBuilder turns a DSL block into an X500
 * subject, and buildCsr pairs it with the public key and signs the request through
 * buildContentSigner, whose stream collects the encoded request body before getSignature signs it
 * with the caller's Signature.
 */
package co.calrato.data.digitalsignature

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.security.PublicKey
import java.security.Signature
import javax.security.auth.x500.X500Principal
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.pkcs.PKCS10CertificationRequest
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder

fun subjectBuilder(builder: SubjectBuilder.() -> Unit): X500Principal {
    return SubjectBuilder()
        .apply { builder.invoke(this) }
        .build()
}

fun buildContentSigner(signature: Signature): ContentSigner {
    return object : ContentSigner {

        private val stream = ByteArrayOutputStream()

        /**
         * Fixed to SHA-256 with RSA and NULL parameters, so the Signature passed in must use that
         * algorithm for the request to verify.
         */
        override fun getAlgorithmIdentifier(): AlgorithmIdentifier {
            return AlgorithmIdentifier(
                PKCSObjectIdentifiers.sha256WithRSAEncryption,
                DERNull.INSTANCE
            )
        }

        override fun getOutputStream(): OutputStream {
            return stream
        }

        /**
         * The Signature must already be initialised for signing with the private key.
         */
        override fun getSignature(): ByteArray {
            signature.update(stream.toByteArray())
            return signature.sign()
        }
    }
}

fun buildCsr(
    signature: Signature,
    subject: X500Principal,
    publicKey: PublicKey
): PKCS10CertificationRequest {
    val jcaPKCS10CertificationRequestBuilder =
        JcaPKCS10CertificationRequestBuilder(subject, publicKey)
    return jcaPKCS10CertificationRequestBuilder.build(buildContentSigner(signature))
}
