/*
 * Fills the injectable fields of a MainActivity from five providers. create stores the providers,
 * and injectMembers resolves them and writes each one into its field through a static helper that
 * does a plain assignment. The biometric login helper is handled differently: it is wrapped with
 * DoubleCheck.lazy, so the activity receives a Lazy that builds the helper only when first read
 * and then reuses it. The other four are fetched eagerly during injection. The static helpers can
 * also be called on their own to set a single field.
 */
package co.calrato.hamrah.plus;

import co.calrato.core.navigation.Navigator;
import co.calrato.core.network.SessionEffect;
import co.calrato.core.network.guestAuth.GuestSessionManager;
import co.calrato.feature.login.BiometricLoginHelper;
import co.calrato.feature.onboarding.OnboardingStateHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BiometricLoginHelper> biometricLoginProvider;

  private final Provider<OnboardingStateHelper> onboardingStateHelperProvider;

  private final Provider<SessionEffect> sessionEffectProvider;

  private final Provider<GuestSessionManager> sessionManagerProvider;

  private final Provider<Navigator> appNavigatorProvider;

  /**
   * The constructor is private, so instances come only from create, which returns the
   * MembersInjector interface type.
   */
  private MainActivity_MembersInjector(Provider<BiometricLoginHelper> biometricLoginProvider,
      Provider<OnboardingStateHelper> onboardingStateHelperProvider,
      Provider<SessionEffect> sessionEffectProvider,
      Provider<GuestSessionManager> sessionManagerProvider,
      Provider<Navigator> appNavigatorProvider) {
    this.biometricLoginProvider = biometricLoginProvider;
    this.onboardingStateHelperProvider = onboardingStateHelperProvider;
    this.sessionEffectProvider = sessionEffectProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BiometricLoginHelper> biometricLoginProvider,
      Provider<OnboardingStateHelper> onboardingStateHelperProvider,
      Provider<SessionEffect> sessionEffectProvider,
      Provider<GuestSessionManager> sessionManagerProvider,
      Provider<Navigator> appNavigatorProvider) {
    return new MainActivity_MembersInjector(biometricLoginProvider, onboardingStateHelperProvider, sessionEffectProvider, sessionManagerProvider, appNavigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // No BiometricLoginHelper is built here. The provider is used only on the Lazy's first get,
    // and every later get returns that same object.
    injectBiometricLogin(instance, DoubleCheck.lazy(biometricLoginProvider));
    // These four provider calls run now, in this order, so any failure in building these objects
    // shows up during injection.
    injectOnboardingStateHelper(instance, onboardingStateHelperProvider.get());
    injectSessionEffect(instance, sessionEffectProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  @InjectedFieldSignature("co.calrato.hamrah.plus.MainActivity.biometricLogin")
  public static void injectBiometricLogin(MainActivity instance,
      Lazy<BiometricLoginHelper> biometricLogin) {
    // Assigns the field directly, so the field must be visible from this package; the annotation
    // records the field's full name.
    instance.biometricLogin = biometricLogin;
  }

  @InjectedFieldSignature("co.calrato.hamrah.plus.MainActivity.onboardingStateHelper")
  public static void injectOnboardingStateHelper(MainActivity instance,
      OnboardingStateHelper onboardingStateHelper) {
    instance.onboardingStateHelper = onboardingStateHelper;
  }

  @InjectedFieldSignature("co.calrato.hamrah.plus.MainActivity.sessionEffect")
  public static void injectSessionEffect(MainActivity instance, SessionEffect sessionEffect) {
    instance.sessionEffect = sessionEffect;
  }

  @InjectedFieldSignature("co.calrato.hamrah.plus.MainActivity.sessionManager")
  public static void injectSessionManager(MainActivity instance,
      GuestSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("co.calrato.hamrah.plus.MainActivity.appNavigator")
  public static void injectAppNavigator(MainActivity instance, Navigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
