/*
 * Pairs each bill type with a label string and a drawable resource id; every entry points at the
 * same ic_snack_success drawable.
 */
package co.calrato.feature.bill.model

import androidx.annotation.DrawableRes
import kotlinx.serialization.Serializable

@Serializable
enum class BillTypeWithResource(val title: String, @DrawableRes  val imageRes: Int) {
    UNKNOWN("نامشخص" , co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    WATER("آب" , co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    ELECTRICITY("برق", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    GAS("گاز", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    IMMOBILE_PHONE("تلفن ثابت", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    MOBILE_PHONE("تلفن همراه", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    MUNICIPALITY_DUE("عوارض شهرداری", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    CUSTOM("سفارشی", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    MUNICIPALITY_7("شهرداری منطقه ۷", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
    TAX("مالیات", co.calrato.hamrahplus.ui.resouces.R.drawable.ic_snack_success),
}
