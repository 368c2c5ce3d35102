/*
 * Maps each bill type to a drawable resource id; water, electricity, gas and both phone types get
 * their own icons.
 */
package co.calrato.feature.bill.util

import co.calrato.domain.model.bill.BillType
import co.calrato.hamrahplus.ui.resouces.R

fun BillType.iconRes(): Int {
    // This when has no else branch, so a new BillType entry won't compile until it gets an icon;
    // the remaining types share app_icon.
    return when (this) {
        BillType.WATER -> R.drawable.ic_water_bill
        BillType.ELECTRICITY -> R.drawable.ic_elctricity
        BillType.GAS -> R.drawable.ic_gas
        BillType.IMMOBILE_PHONE -> R.drawable.ic_immobile
        BillType.MOBILE_PHONE -> R.drawable.ic_call
        BillType.MUNICIPALITY_DUE -> R.drawable.app_icon
        BillType.MUNICIPALITY_7 -> R.drawable.app_icon
        BillType.TAX -> R.drawable.app_icon
        BillType.CUSTOM -> R.drawable.app_icon
        BillType.UNKNOWN -> R.drawable.app_icon
    }
}
