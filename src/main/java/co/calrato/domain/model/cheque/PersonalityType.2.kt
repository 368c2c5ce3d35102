package co.calrato.domain.model.cheque

/**
 * Matching ignores case because the input is uppercased first; any other value becomes UNKNOWN
 * instead of throwing.
 */
fun String.toPersonalityType(): PersonalityType {
    return when(this.uppercase()){
        "SPECIAL"->{PersonalityType.SPECIAL}
        "LEGAL"->{PersonalityType.LEGAL}
        "ACTUAL"->{PersonalityType.ACTUAL}
        else->{PersonalityType.UNKNOWN}
    }
}
