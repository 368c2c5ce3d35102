/*
 * Identifies a bank from a card number or an IBAN-style string by matching leading digits against
 * two fixed tables keyed by each bank's singleton object. Each object supplies an icon and a title
 * resource. Lookups return null when nothing matches, and the is- checks only report whether the
 * leading characters appear in a table.
 */
package util

sealed interface BankInfo {
    val iconRes: Int
    val titleRes: Int

    companion object {

        /**
         * Matched with startsWith against a card's digits, and the first matching entry wins in
         * insertion order; Blu's 62198618 also starts with Saman's 621986, so Blu must stay listed
         * before Saman.
         */
        private val bankInfoCardPrefixes: Map<BankInfo, List<String>> = mapOf(
            Sepah to listOf("589210", "627381", "639599", "639370", "505801", "636949"),
            EghtesadNovin to listOf("627412"),
            Parsian to listOf("622106", "639194", "627884"),
            Pasargad to listOf("639347", "502229"),
            Ayandeh to listOf("636214"),
            Blu to listOf("62198618", "62198619"),
            Saman to listOf("621986"),
            Melli to listOf("603799"),
            Tejarat to listOf("585983", "627353"),
            Saderat to listOf("603769"),
            Mellat to listOf("610433", "991975"),
            Refah to listOf("589463"),
            Maskan to listOf("628023"),
            Keshavarzi to listOf("603770", "639217"),
            PostBank to listOf("627760"),
            ToseeSaderat to listOf("627648", "207177"),
            Karafarin to listOf("627488", "502910"),
            Sarmayeh to listOf("639607"),
            Sina to listOf("639346"),
            MehrIran to listOf("606373"),
            Day to listOf("502938"),
            Shahr to listOf("502806", "504706"),
            Gardeshgari to listOf("505416"),
            IranZamin to listOf("505785"),
            Resalat to listOf("504172", "504272"),
            Markazi to listOf("636795"),
            SanatMadan to listOf("627961"),
            TosseTaavon to listOf("502908"),
            EtebariTosse to listOf("628157"),
            Khavarmiane to listOf("585947"),
            Melal to listOf("606256"),
        )

        /**
         * Three-digit bank codes, compared for equality with the digits at indexes 2 to 4 of an
         * IBAN; no code appears under two banks.
         */
        private val ibanBankInfoPrefixes: Map<BankInfo, List<String>> = mapOf(
            Markazi to listOf("010"),
            SanatMadan to listOf("011"),
            Mellat to listOf("012"),
            Refah to listOf("013"),
            Maskan to listOf("014"),
            Sepah to listOf("015", "063", "079", "065", "052", "073"),
            Keshavarzi to listOf("016"),
            Melli to listOf("017"),
            Tejarat to listOf("018"),
            Saderat to listOf("019"),
            ToseeSaderat to listOf("020"),
            PostBank to listOf("021"),
            Karafarin to listOf("053"),
            Parsian to listOf("054"),
            EghtesadNovin to listOf("055"),
            Saman to listOf("056"),
            Pasargad to listOf("057"),
            Sarmayeh to listOf("058"),
            Sina to listOf("059"),
            MehrIran to listOf("060"),
            Shahr to listOf("061"),
            Ayandeh to listOf("062"),
            Day to listOf("066"),
            IranZamin to listOf("069"),
            Resalat to listOf("070", "071"),
            TosseTaavon to listOf("022"),
            Khavarmiane to listOf("078"),
            Melal to listOf("075"),
            Gardeshgari to listOf("064"),
            EtebariTosse to listOf("051"),
        )

        fun getBankByCardNumber(cardNumber: String): BankInfo? {
            // Non-digits are dropped, so "6037-9912" becomes "60379912", which starts with 603799
            // and returns Melli.
            val cardNumberWithoutDash = cardNumber.filter { it.isDigit() }
            val foundEntry = bankInfoCardPrefixes.entries.find { (_, prefixes) ->
                prefixes.any { prefix -> cardNumberWithoutDash.startsWith(prefix) }
            }
            return foundEntry?.key
        }

        /**
         * For "IR06 0170 ..." the digits are "060170...", so the two digits after the dropped
         * letters are skipped and "017" selects Melli.
         */
        fun getBankByIban(iban: String): BankInfo? {
            val digitsOnly = iban.filter { it.isDigit() }
            // Fewer than five digits cannot hold a code at indexes 2 to 4, so substring would
            // throw without this check.
            if (digitsOnly.length < 5) return null
            val bankCode = digitsOnly.substring(2, 5)
            val foundEntry = ibanBankInfoPrefixes.entries.find { (_, codes) ->
                codes.contains(bankCode)
            }
            return foundEntry?.key
        }

        fun getBankByCardOrIban(cardOrIban: String): BankInfo? {
            // This length counts every character, dashes and letters included, before any
            // filtering; card prefixes are tried first, so a string that fits both tables is
            // reported by its card bank.
            if (cardOrIban.length < 5) return null
            return getBankByCardNumber(cardOrIban) ?: getBankByIban(cardOrIban)
        }

        /**
         * Works on the raw, unfiltered string and keeps only its first five characters, then asks
         * whether any card prefix begins with them; for "60379912" the code is "60379", which
         * Melli's 603799 starts with, so the result is true.
         */
        fun isCardNumber(number: String): Boolean {
            if (number.length < 6) return false
            val binCode = number.substring(startIndex = 0, endIndex = 5)
            return bankInfoCardPrefixes.values.any { codes ->
                codes.any { it.startsWith(binCode) }
            }
        }

        fun isIbanNumber(number: String): Boolean {
            if (number.length < 5) return false
            // Reads indexes 2 to 4 of the unfiltered string and needs an exact code match, e.g.
            // "06017..." gives "017", a Melli code.
            val shebaCode = number.substring(2..4)
            return ibanBankInfoPrefixes.values.any { codes ->
                codes.any { it == shebaCode }
            }
        }
    }
}
