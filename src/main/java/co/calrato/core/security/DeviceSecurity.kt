package co.calrato.core.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import java.io.File

/**
 * True when the Build fields carry the marks of an emulator image (generic builds, the SDK's
 * goldfish/ranchu boards, Genymotion, VirtualBox).
 */
fun isEmulator(): Boolean {
    val fingerprint = Build.FINGERPRINT.orEmpty()
    val model = Build.MODEL.orEmpty()
    val product = Build.PRODUCT.orEmpty()
    val hardware = Build.HARDWARE.orEmpty()
    return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") ||
        fingerprint.contains("emulator") ||
        model.contains("google_sdk") || model.contains("Emulator") ||
        model.contains("Android SDK built for") ||
        Build.MANUFACTURER.orEmpty().contains("Genymotion") ||
        (Build.BRAND.orEmpty().startsWith("generic") && Build.DEVICE.orEmpty().startsWith("generic")) ||
        product.contains("sdk") || product.contains("emulator") || product.contains("simulator") ||
        product.contains("vbox86p") ||
        hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86")
}

/**
 * True when the system is signed with test keys, an su binary is on a usual path, or a root
 * manager app is installed.
 */
fun isRootedDevice(context: Context): Boolean {
    if (Build.TAGS.orEmpty().contains("test-keys")) return true
    if (SU_PATHS.any { File(it).exists() }) return true
    return ROOT_PACKAGES.any { name ->
        try {
            context.packageManager.getPackageInfo(name, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}

fun isConnectedDebugger(): Boolean = Debug.isDebuggerConnected() || Debug.waitingForDebugger()

fun isDebuggable(context: Context): Boolean =
    context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/**
 * True when the build is not signed with release keys or names a known custom ROM.
 */
fun isCustomRom(): Boolean {
    if (!Build.TAGS.orEmpty().contains("release-keys")) return true
    val build = listOf(Build.FINGERPRINT, Build.DISPLAY, Build.HOST, Build.PRODUCT)
        .joinToString(" ") { it.orEmpty().lowercase() }
    return CUSTOM_ROM_MARKS.any { build.contains(it) }
}

private val SU_PATHS = listOf(
    "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
    "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su",
)

private val ROOT_PACKAGES = listOf(
    "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
    "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
)

private val CUSTOM_ROM_MARKS = listOf(
    "lineage", "cyanogen", "omnirom", "resurrection", "pixelexperience", "paranoid",
    "aokp", "crdroid", "havoc", "evolution_x",
)
