/*
 * Sorts a person into one of four kinds, each with a Persian title, and parses text into those
 * kinds.
 */
package co.calrato.domain.model.cheque

enum class PersonalityType(val persianTitle: String) {
    ACTUAL(persianTitle = "حقیقی"),
    LEGAL(persianTitle = "حقوقی"),
    SPECIAL(persianTitle = "اتباع"),
    UNKNOWN(persianTitle = "نامشخص"),
}

fun String.toPersonalityType(): PersonalityType {
    // Uppercasing makes the match case-insensitive, so "legal" gives LEGAL; any other text, empty
    // included, gives UNKNOWN.
    return when(this.uppercase()){
        "SPECIAL"->{PersonalityType.SPECIAL}
        "LEGAL"->{PersonalityType.LEGAL}
        "ACTUAL"->{PersonalityType.ACTUAL}
        else->{PersonalityType.UNKNOWN}
    }
}
