/*
 * Signs a PDF with the user's stored certificate and writes the signed copy to dest. It loads the
 * source with PDFBox, adds a detached PKCS#7 signature field and saves incrementally; during that
 * save PDFBox streams the signed byte ranges into the lambda, which builds a CMS SignedData
 * through ExternalContentSigner so the caller's Signature does the private-key step.
 */
package co.calrato.data.digitalsignature

import co.calrato.data.digitalsignature.DigitalSignAliases.USER_CERT_ALIAS
import co.calrato.domain.digitalsignature.repository.DocumentSigner
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.interactive.digitalsignature.PDSignature
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.Signature
import java.util.Calendar
import javax.inject.Inject
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder
import org.bouncycastle.cms.CMSSignedDataGenerator
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder

class DocumentSignerImpl @Inject constructor(
    private val keystoreHelper: DigitalSignKeystoreHelper
) : DocumentSigner {

    override fun sign(signature: Signature, source: InputStream, dest: File) {
        // Throws before the source is read if no certificate is stored under USER_CERT_ALIAS.
        val certificate = keystoreHelper.getCertificate(USER_CERT_ALIAS)
        val document: PDDocument = PDDocument.load(source)

        try {
            PDSignature().apply {
                setFilter(PDSignature.FILTER_ADOBE_PPKLITE)
                setSubFilter(PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED)
                name = certificate.subjectDN.name
                signDate = Calendar.getInstance()

                document.addSignature(this) {
                    val signerCerts = keystoreHelper.getCertificate(USER_CERT_ALIAS)
                    val certificateHolder = JcaX509CertificateHolder(signerCerts)

                    val provider = JcaDigestCalculatorProviderBuilder().build()
                    val signerInfo = JcaSignerInfoGeneratorBuilder(provider).build(
                        ExternalContentSigner(signature),
                        certificateHolder
                    )

                    // Generating with false keeps the document bytes out of the CMS, matching the
                    // detached subfilter; only the signer info and certificate go in.
                    CMSSignedDataGenerator().apply {
                        addSignerInfoGenerator(signerInfo)
                        addCertificate(certificateHolder)
                    }.generate(CMSProcessableInputStream(it), false).encoded
                }
            }

            FileOutputStream(dest).use(document::saveIncremental)
        } finally {
            // Closes the document even when signing or saving fails.
            document.close()
        }
    }
}
