/*
 * Lists three contact list actions, each pairing a drawable resource id with its display title.
 */
package co.calrato.feature.contact.contactList.optionSheet

import co.calrato.hamrahplus.ui.resouces.R

enum class ContactListAction(val imageRes: Int, val title: String) {
    SHARE(R.drawable.ic_copy, "اشتراک گذاری"),
    EDIT(R.drawable.ic_edit, "ویرایش عنوان"),
    DELETE(R.drawable.ic_delete, "حذف"),
}
