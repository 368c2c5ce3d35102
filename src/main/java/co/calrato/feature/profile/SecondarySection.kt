/*
 * Lists the profile menu entries, each pairing a title string resource with an icon resource
 * through ProfileSection. Changelog takes its title from the shared UI resources module; the
 * others use this module's R.
 */
package co.calrato.feature.profile

enum class SecondarySection(override val titleRes: Int, override val iconRes: Int) : ProfileSection {
	Support(R.string.profile_support, co.calrato.hamrahplus.ui.resouces.R.drawable.ic_support),
	Suggestions(R.string.profile_suggestions, co.calrato.hamrahplus.ui.resouces.R.drawable.ic_suggestions),
	ContactUs(R.string.profile_contactus, co.calrato.hamrahplus.ui.resouces.R.drawable.ic_contact_us),
	Changelog(co.calrato.hamrahplus.ui.resouces.R.string.profile_changelog, co.calrato.hamrahplus.ui.resouces.R.drawable.ic_profile_changelog),
	ChangeTheme(R.string.profile_change_theme, co.calrato.hamrahplus.ui.resouces.R.drawable.ic_change_theme),
	Logout(R.string.profile_logout, co.calrato.hamrahplus.ui.resouces.R.drawable.ic_logout)
}
