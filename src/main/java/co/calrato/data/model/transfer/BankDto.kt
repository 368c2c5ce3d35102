/*
 * Lists the banks a transfer payload can name and converts each one to the domain Bank through
 * asDomain. kotlinx.serialization reads and writes each constant under its own name unless a
 * SerialName overrides it. Every constant maps to the domain constant with the same name, so each
 * entry here needs a matching domain entry.
 */
package co.calrato.data.model.transfer

import co.calrato.domain.model.bank.Bank
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BankDto {
    SEPAH,
    EGHTESAD_NOVIN,
    PARSIAN,

    /**
     * This entry is the string PAGARGAD in serialized form, not its constant name. A payload with
     * PAGARGAD decodes to PASARGAD, and encoding PASARGAD writes PAGARGAD, so the string PASARGAD
     * matches no entry.
     */
    @SerialName("PAGARGAD")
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
    ETEBARI_MELAL,
    /**
     * The semicolon ends the entry list so that the member function below can follow it.
     */
    ;

    /**
     * The when has no else branch, so a new constant fails to compile until it gets a mapping. The
     * names are fully qualified because bare SEPAH and the rest would resolve to this enum's own
     * entries.
     */
    fun asDomain(): Bank {
        return when (this) {
            SEPAH -> co.calrato.domain.model.bank.Bank.SEPAH
            EGHTESAD_NOVIN -> co.calrato.domain.model.bank.Bank.EGHTESAD_NOVIN
            PARSIAN -> co.calrato.domain.model.bank.Bank.PARSIAN
            PASARGAD -> co.calrato.domain.model.bank.Bank.PASARGAD
            AYANDEH -> co.calrato.domain.model.bank.Bank.AYANDEH
            TEJARAT -> co.calrato.domain.model.bank.Bank.TEJARAT
            TOSE_TAAVON -> co.calrato.domain.model.bank.Bank.TOSE_TAAVON
            TOSE_SADERAT -> co.calrato.domain.model.bank.Bank.TOSE_SADERAT
            DEY -> co.calrato.domain.model.bank.Bank.DEY
            REFAH -> co.calrato.domain.model.bank.Bank.REFAH
            SAMAN -> co.calrato.domain.model.bank.Bank.SAMAN
            SARMAYEH -> co.calrato.domain.model.bank.Bank.SARMAYEH
            SINA -> co.calrato.domain.model.bank.Bank.SINA
            SHAHR -> co.calrato.domain.model.bank.Bank.SHAHR
            SADERAT -> co.calrato.domain.model.bank.Bank.SADERAT
            SANAT_MADAN -> co.calrato.domain.model.bank.Bank.SANAT_MADAN
            MEHR_IRAN -> co.calrato.domain.model.bank.Bank.MEHR_IRAN
            KARAFARIN -> co.calrato.domain.model.bank.Bank.KARAFARIN
            KESHAVARZI -> co.calrato.domain.model.bank.Bank.KESHAVARZI
            GARDESHGARI -> co.calrato.domain.model.bank.Bank.GARDESHGARI
            MARKAZI -> co.calrato.domain.model.bank.Bank.MARKAZI
            MASKAN -> co.calrato.domain.model.bank.Bank.MASKAN
            MELLAT -> co.calrato.domain.model.bank.Bank.MELLAT
            MELLI -> co.calrato.domain.model.bank.Bank.MELLI
            POSTBANK -> co.calrato.domain.model.bank.Bank.POSTBANK
            ETEBARI_TOSE -> co.calrato.domain.model.bank.Bank.ETEBARI_TOSE
            RESALAT -> co.calrato.domain.model.bank.Bank.RESALAT
            IRAN_ZAMIN -> co.calrato.domain.model.bank.Bank.IRAN_ZAMIN
            KHAVARMIANE -> co.calrato.domain.model.bank.Bank.KHAVARMIANE
            ETEBARI_MELAL -> co.calrato.domain.model.bank.Bank.ETEBARI_MELAL
        }
    }
}
