package co.calrato.feature.profile

import co.calrato.hamrahplus.ui.resouces.R as UiR

/**
 * Enum class representing different sections of the user's profile.
 *
 * @property titleRes The string resource ID for the title of the section.
 * @property iconRes The drawable resource ID for the icon of the section.
 */
enum class MainSection(
    override val titleRes: Int,
    override val iconRes: Int
) : ProfileSection {
    /**
     * Represents the contacts section.
     *
     * @property titleRes The string resource ID for the title of the contacts section.
     * @property iconRes The drawable resource ID for the icon of the contacts section.
     */
    CONTACTS(R.string.profile_contacts, UiR.drawable.profile),

    /**
     * Represents the password change section.
     *
     * @property titleRes The string resource ID for the password change section title.
     * @property iconRes The drawable resource ID for the password change section icon.
     */
    PasswordChange(R.string.profile_password_change, UiR.drawable.ic_change_pass),

    /**
     * Represents the username change section.
     *
     * @property titleRes The string resource ID for the username change section.
     * @property iconRes The drawable resource ID for the username change section.
     */
    UsernameChange(R.string.profile_username_change, UiR.drawable.ic_username_change),

    /**
     * Upgrade section.
     *
     * @property titleRes The string resource ID for the upgrade section title.
     * @property iconRes The drawable resource ID for the upgrade section icon.
     */
    UpgradeAccount(R.string.profile_upgrade_account, UiR.drawable.ic_upgrade_account),

    /**
     * Biometric section.
     *
     * @property titleRes The string resource ID for the biometric section title.
     * @property iconRes The drawable resource ID for the biometric section icon.
     */
    Biometric(R.string.profile_biometric, UiR.drawable.ic_biometric),

    /**
     * Remove account section.
     *
     * @property titleRes The string resource ID for the remove account section title.
     * @property iconRes The drawable resource ID for the remove account section icon.
     */
    RemoveAccount(R.string.profile_remove_account, UiR.drawable.ic_remove_account),
}
