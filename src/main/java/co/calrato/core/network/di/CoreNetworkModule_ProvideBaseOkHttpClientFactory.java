/*
 * Dagger factory for the base OkHttpClient binding of CoreNetworkModule. get resolves seven
 * dependencies from their providers and passes them to provideBaseOkHttpClient on the module.
 * Those dependencies are two plain Interceptors, the auth, register and application-identity
 * interceptors, a UserAuthenticator and a CertificatePinner. How they are arranged inside the
 * client is decided by that module method, not here. The returned client is null-checked before it
 * reaches the graph.
 */
package co.calrato.core.network.di;

import co.calrato.core.network.ApplicationIdentityInterceptor;
import co.calrato.core.network.AuthInterceptor;
import co.calrato.core.network.RegisterInterceptor;
import co.calrato.core.network.UserAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class CoreNetworkModule_ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CoreNetworkModule module;

  /**
   * chucker and logging share the type Interceptor, so they are told apart only by their position
   * in the constructor and in create. Swapping the two arguments would compile but send each
   * provider into the wrong slot.
   */
  private final Provider<Interceptor> chuckerProvider;

  private final Provider<Interceptor> loggingProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Typed as UserAuthenticator rather than Interceptor; the role it plays in the client is set by
   * the module method.
   */
  private final Provider<UserAuthenticator> authenticatorProvider;

  private final Provider<RegisterInterceptor> registerInterceptorProvider;

  private final Provider<ApplicationIdentityInterceptor> applicationIdentityInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  private CoreNetworkModule_ProvideBaseOkHttpClientFactory(CoreNetworkModule module,
      Provider<Interceptor> chuckerProvider, Provider<Interceptor> loggingProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<UserAuthenticator> authenticatorProvider,
      Provider<RegisterInterceptor> registerInterceptorProvider,
      Provider<ApplicationIdentityInterceptor> applicationIdentityInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.chuckerProvider = chuckerProvider;
    this.loggingProvider = loggingProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.registerInterceptorProvider = registerInterceptorProvider;
    this.applicationIdentityInterceptorProvider = applicationIdentityInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every provider is asked for a value on each get, in parameter order. Each call therefore
    // invokes the module method again with whatever those providers return.
    return provideBaseOkHttpClient(module, chuckerProvider.get(), loggingProvider.get(), authInterceptorProvider.get(), authenticatorProvider.get(), registerInterceptorProvider.get(), applicationIdentityInterceptorProvider.get(), certificatePinnerProvider.get());
  }

  public static CoreNetworkModule_ProvideBaseOkHttpClientFactory create(CoreNetworkModule module,
      Provider<Interceptor> chuckerProvider, Provider<Interceptor> loggingProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<UserAuthenticator> authenticatorProvider,
      Provider<RegisterInterceptor> registerInterceptorProvider,
      Provider<ApplicationIdentityInterceptor> applicationIdentityInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new CoreNetworkModule_ProvideBaseOkHttpClientFactory(module, chuckerProvider, loggingProvider, authInterceptorProvider, authenticatorProvider, registerInterceptorProvider, applicationIdentityInterceptorProvider, certificatePinnerProvider);
  }

  /**
   * Static entry point that bypasses the providers. Argument order must match the module method
   * exactly, because the type system cannot tell chucker and logging apart.
   */
  public static OkHttpClient provideBaseOkHttpClient(CoreNetworkModule instance,
      Interceptor chucker, Interceptor logging, AuthInterceptor authInterceptor,
      UserAuthenticator authenticator, RegisterInterceptor registerInterceptor,
      ApplicationIdentityInterceptor applicationIdentityInterceptor,
      CertificatePinner certificatePinner) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseOkHttpClient(chucker, logging, authInterceptor, authenticator, registerInterceptor, applicationIdentityInterceptor, certificatePinner));
  }
}
