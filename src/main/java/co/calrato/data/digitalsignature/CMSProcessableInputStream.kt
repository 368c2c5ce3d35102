/*
 * Wraps an InputStream as BouncyCastle CMS content of the plain data type so it can be signed as a
 * stream.
 */
package co.calrato.data.digitalsignature

import java.io.InputStream
import java.io.OutputStream
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.cms.CMSTypedData

class CMSProcessableInputStream(private val input: InputStream) : CMSTypedData {
    override fun getContentType(): ASN1ObjectIdentifier {
        return PKCSObjectIdentifiers.data
    }

    /**
     * Reads the stream to its end, so a second write gets nothing.
     */
    override fun write(out: OutputStream) {
        input.copyTo(out)
    }

    override fun getContent(): Any {
        return input
    }
}
