/*
 * Converts the domain Bank value into the BankInfo object used by the UI utilities. The when has
 * no else branch, so each Bank constant must have its own branch or the function does not compile.
 * Some target objects are spelled differently from their constants.
 */
package co.dalnono.core.utils

import co.calrato.domain.model.bank.Bank
import util.Ayandeh
import util.BankInfo
import util.Day
import util.EghtesadNovin
import util.EtebariTosse
import util.Gardeshgari
import util.IranZamin
import util.Karafarin
import util.Keshavarzi
import util.Khavarmiane
import util.Markazi
import util.Maskan
import util.MehrIran
import util.Melal
import util.Mellat
import util.Melli
import util.Parsian
import util.Pasargad
import util.PostBank
import util.Refah
import util.Resalat
import util.Saderat
import util.Saman
import util.SanatMadan
import util.Sarmayeh
import util.Sepah
import util.Shahr
import util.Sina
import util.Tejarat
import util.ToseeSaderat
import util.TosseTaavon

/**
 * Each branch returns a fixed object, so equal Bank values always give the same BankInfo instance.
 */
fun Bank.asBankInfo(): BankInfo {
    return when (this) {
        Bank.SEPAH -> Sepah
        Bank.EGHTESAD_NOVIN -> EghtesadNovin
        Bank.PARSIAN -> Parsian
        Bank.PASARGAD -> Pasargad
        Bank.AYANDEH -> Ayandeh
        Bank.TEJARAT -> Tejarat
        Bank.TOSE_TAAVON -> TosseTaavon
        Bank.TOSE_SADERAT -> ToseeSaderat
        Bank.DEY -> Day
        Bank.REFAH -> Refah
        Bank.SAMAN -> Saman
        Bank.SARMAYEH -> Sarmayeh
        Bank.SINA -> Sina
        Bank.SHAHR -> Shahr
        Bank.SADERAT -> Saderat
        Bank.SANAT_MADAN -> SanatMadan
        Bank.MEHR_IRAN -> MehrIran
        Bank.KARAFARIN -> Karafarin
        Bank.KESHAVARZI -> Keshavarzi
        Bank.GARDESHGARI -> Gardeshgari
        Bank.MARKAZI -> Markazi
        Bank.MASKAN -> Maskan
        Bank.MELLAT -> Mellat
        Bank.MELLI -> Melli
        Bank.POSTBANK -> PostBank
        Bank.ETEBARI_TOSE -> EtebariTosse
        Bank.RESALAT -> Resalat
        Bank.IRAN_ZAMIN -> IranZamin
        Bank.KHAVARMIANE -> Khavarmiane
        Bank.ETEBARI_MELAL -> Melal
    }
}
