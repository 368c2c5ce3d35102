/*
 * Runs the password and username view models under Robolectric with a plain Application, over one
 * real profile repository built by hand from the app's database providers, a Retrofit API and the
 * app's shared preferences. Each check replaces a field's whole text through its text field state
 * and then reads a derived property at once, so those properties must follow the field's current
 * text. Password strength, length limits, the confirmation match and the accept button are checked
 * together, because the button depends on all of them.
 */
package co.calrato.changepassword

import android.app.Application
import android.content.Context
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.changeusername.ChangeUsernameViewModel
import co.calrato.core.data.AppSharedPreferences
import co.calrato.core.di.DatabaseModule
import co.calrato.data.profile.ProfileApi
import co.calrato.data.profile.ProfileRepositoryImpl
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrength
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The rules a new password and a new username must meet before the settings screens send them. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CredentialRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The module's providers are called directly, without dependency injection, so the repository
     * gets a real DAO over a real database.
     */
    private val database = DatabaseModule().run { provideUserDao(provideDatabase(context)) }
    private val profileRepository = ProfileRepositoryImpl(
        database,
        Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ProfileApi::class.java),
        AppSharedPreferences(context),
    )

    /**
     * Replaces all text in the field and leaves the cursor at the end, as if a user had typed it
     * into an empty field.
     */
    private fun TextFieldState.type(text: String) = setTextAndPlaceCursorAtEnd(text)

    @Test
    fun strengthCountsTheRulesAPasswordMeets() {
        val form = ChangePasswordViewModel(profileRepository)
        // Whitespace only counts as nothing typed, so the level is NONE and not WEAK.
        form.newPass.type("   ")
        assertEquals(PasswordStrength.NONE, form.strengthPassword)
        // Each step adds one kind of character to an eight-character word: lowercase only gives
        // WEAK, a capital MEDIUM, a digit GOOD, and a special character from the accepted set
        // STRONG.
        form.newPass.type("abcdefgh")
        assertEquals(PasswordStrength.WEAK, form.strengthPassword)
        form.newPass.type("Abcdefgh")
        assertEquals(PasswordStrength.MEDIUM, form.strengthPassword)
        form.newPass.type("Abcdefg1")
        assertEquals(PasswordStrength.GOOD, form.strengthPassword)
        form.newPass.type("Abcdef1&")
        assertEquals("& is not one of the special characters", PasswordStrength.GOOD, form.strengthPassword)
        form.newPass.type("Abcdef1#")
        assertEquals(PasswordStrength.STRONG, form.strengthPassword)
    }

    @Test
    fun acceptNeedsEightToSixteenCharactersAGoodPasswordAndTheSameConfirmation() {
        val form = ChangePasswordViewModel(profileRepository)
        form.newPass.type("Abcdef1#")
        // The confirmation is one character short, so it is invalid and the button stays off even
        // though the new password is STRONG.
        form.confirmNewPass.type("Abcdef1")
        assertFalse(form.isConfirmPasswordValid)
        assertFalse(form.enableAcceptButton)
        form.confirmNewPass.type("Abcdef1#")
        assertTrue(form.enableAcceptButton)

        // Strength does not look at the upper length limit, so the accept button must also check
        // the validation state's length flag.
        form.newPass.type("Abcdefghijklm1#x1")
        form.confirmNewPass.type("Abcdefghijklm1#x1")
        assertEquals("17 characters still meet three rules", PasswordStrength.GOOD, form.strengthPassword)
        assertFalse(form.validationState.isMinOrMaxLength)
        assertFalse(form.enableAcceptButton)
    }

    @Test
    fun aNewUsernameMustNotBeBlank() {
        val form = ChangeUsernameViewModel(profileRepository)
        // A blank username keeps the button off, and any non-blank text turns it on.
        form.newUsername.type("   ")
        assertFalse(form.enableAcceptButton)
        form.newUsername.type("ali.rezaei")
        assertTrue(form.enableAcceptButton)
    }
}
