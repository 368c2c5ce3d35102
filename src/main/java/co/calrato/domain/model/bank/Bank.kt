/*
 * Lists the banks the domain model can name, as a closed set of thirty constants; an enum's
 * ordinal follows declaration order, so inserting a constant mid-list shifts later ordinals.
 */
package co.calrato.domain.model.bank

enum class Bank {
    SEPAH,
    EGHTESAD_NOVIN,
    PARSIAN,
    PASARGAD,
    AYANDEH,
    TEJARAT,
    TOSE_TAAVON,
    TOSE_SADERAT,
    DEY,
    REFAH,
    SAMAN,
    SARMAYEH,
    SINA,
    SHAHR,
    SADERAT,
    SANAT_MADAN,
    MEHR_IRAN,
    KARAFARIN,
    KESHAVARZI,
    GARDESHGARI,
    MARKAZI,
    MASKAN,
    MELLAT,
    MELLI,
    POSTBANK,
    ETEBARI_TOSE,
    RESALAT,
    IRAN_ZAMIN,
    KHAVARMIANE,
    ETEBARI_MELAL
}
