/*
 * Lists the four actions the destination option sheet reports to its caller, each pairing a
 * drawable icon resource with a display title.
 */
package co.calrato.feature.contact.contactDestinationsList.optionSheet

import androidx.annotation.DrawableRes

import co.calrato.hamrahplus.ui.resouces.R

enum class DestinationListAction(
    @DrawableRes val imageRes: Int,
    val title: String,
 ) {
   EDIT(R.drawable.ic_edit, "ویرایش"),
   DELETE(R.drawable.ic_delete, "حذف"),
   SHARE(
    imageRes = R.drawable.ic_copy,
    "اشتراک گذاری",
  ),
   ADD_TO(
    imageRes = R.drawable.ic_add,
    "افزودن به مخاطبین دیگر",
  ),
  }
