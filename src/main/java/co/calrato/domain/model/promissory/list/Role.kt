/*
 * Roles a user can hold toward a promissory note, each pairing a wire value (apiName) with a
 * Persian display label.
 */
package co.calrato.domain.model.promissory.list

enum class Role(val apiName: String, val persianName: String) {
    ALL("ALL", "همه"),
    ISSUER("ISSUER", "صادر کننده"),
    GUARANTOR("GUARANTOR", "ضمانت"),
    PREVIOUS_OWNER("PREVIOUS_OWNER", "گیرنده قبلی"),
    CURRENT_OWNER("CURRENT_OWNER", "گیرنده فعلی");
}
