/*
 * Calls this package's device check functions under Robolectric, with shadows of Build, the
 * package manager and the application info supplying the device state. @Before resets everything
 * to OrdinaryPhone, so each test starts from a device that passes every check and changes one
 * signal at a time.
 */
package co.calrato.core.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.testing.OrdinaryPhone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(AndroidJUnit4::class)
class DeviceSecurityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun ordinaryPhone() = OrdinaryPhone.apply()

    @Test
    fun ordinaryPhonePassesEveryCheck() {
        assertFalse(isEmulator())
        assertFalse(isRootedDevice(context))
        assertFalse(isConnectedDebugger())
        assertFalse(isDebuggable(context))
        assertFalse(isCustomRom())
    }

    @Test
    fun emulatorImageIsCaught() {
        // Fingerprint, product and hardware are all set to emulator values, so this check does not
        // show which one of them alone would be caught.
        ShadowBuild.setFingerprint("google/sdk_gphone64_x86_64/emu64xa:14/UE1A.230829.036/10802146:user/release-keys")
        ShadowBuild.setProduct("sdk_gphone64_x86_64")
        ShadowBuild.setHardware("ranchu")
        assertTrue(isEmulator())
    }

    @Test
    fun testKeysRootAppsCustomRomAndDebugFlagAreCaught() {
        // A test-keys build tag trips both the root check and the custom ROM check.
        ShadowBuild.setTags("test-keys")
        assertTrue(isRootedDevice(context))
        assertTrue(isCustomRom())

        ShadowBuild.setTags("release-keys")
        // With release keys back in place, a fingerprint from a build that is not stock still
        // trips the custom ROM check.
        ShadowBuild.setFingerprint("lineage/lineage_a52q/a52q:14/UQ1A.240205.004/eng.build:user/release-keys")
        assertTrue(isCustomRom())

        // Installing a known root-manager package through the package manager shadow trips the
        // root check without any change to the build tags.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        assertTrue(isRootedDevice(context))

        // Sets the debuggable flag on the running app's own application info.
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertTrue(isDebuggable(context))
    }
}
