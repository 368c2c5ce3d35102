/*
 * Dagger factory for the CertificatePinner binding. It needs only the CoreNetworkModule instance:
 * each get calls provideCertificatePinner on that module and rejects a null result through
 * checkNotNullFromProvides.
 */
package co.calrato.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class CoreNetworkModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  private final CoreNetworkModule module;

  private CoreNetworkModule_ProvideCertificatePinnerFactory(CoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module);
  }

  public static CoreNetworkModule_ProvideCertificatePinnerFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_ProvideCertificatePinnerFactory(module);
  }

  /**
   * The static form builds the pinner from a module without creating a factory.
   */
  public static CertificatePinner provideCertificatePinner(CoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatePinner());
  }
}
