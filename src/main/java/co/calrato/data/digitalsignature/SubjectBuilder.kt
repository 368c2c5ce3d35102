/*
 * Collects subject name fields as mutable properties and turns them into an X500Principal; all
 * except serialNumber must be non-blank or build throws IllegalArgumentException.
 */
package co.calrato.data.digitalsignature

import javax.security.auth.x500.X500Principal

class SubjectBuilder {
    var commonName = ""
    var organization = ""
    var country = ""
    var surName = ""
    var givenName = ""
    var serialNumber = ""

    /**
     * Fields go into the DN in fixed order; for example CN=A, O=B, C=IR, SURNAME=S, GIVENNAME=G
     * and serialNumber 123 give "CN=A, O=B, C=IR, SURNAME=S, GIVENNAME=G, SERIALNUMBER=123".
     */
    fun build(): X500Principal {
        return if (commonName.isBlank() || country.isBlank() || organization.isBlank() || surName.isBlank() || givenName.isBlank())
            throw IllegalArgumentException("All parameters required for building a X500Principal subject")
        else
            X500Principal(
                "CN=%s, O=%s, C=%s, SURNAME=%s, GIVENNAME=%s, SERIALNUMBER=%s".format(
                    commonName,
                    organization,
                    country,
                    surName,
                    givenName,
                    serialNumber
                )
            )
    }
}
