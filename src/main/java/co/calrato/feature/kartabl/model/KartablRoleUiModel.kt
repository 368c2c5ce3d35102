/*
 * Lists the kartabl roles shown in the UI, each with its title string resource.
 */
package co.calrato.feature.kartabl.model

import co.calrato.hamrahplus.ui.resouces.R

enum class KartablRoleUiModel(val titleRes: Int) {
    CREATOR(R.string.kartabl_creator),
    APPROVER(R.string.kartabl_approver),
    EXECUTOR(R.string.kartabl_executor)
}
