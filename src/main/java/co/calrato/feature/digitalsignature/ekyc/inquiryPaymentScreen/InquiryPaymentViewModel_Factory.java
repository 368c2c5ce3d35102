/*
 * Creates InquiryPaymentViewModel instances from an InitCertificateUseCase and a
 * GetOptStatusUseCase. get() takes one value from each provider, certificate use case first, and
 * passes both to newInstance, which calls the constructor. There is no later field injection.
 * Because the constructor is private, create() is the only public route to a factory.
 */
package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen;

import co.calrato.domain.digitalsignature.uscase.GetOptStatusUseCase;
import co.calrato.domain.digitalsignature.uscase.InitCertificateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InquiryPaymentViewModel_Factory implements Factory<InquiryPaymentViewModel> {
  private final Provider<InitCertificateUseCase> initCertificateUseCaseProvider;

  private final Provider<GetOptStatusUseCase> getOptStatusUseCaseProvider;

  private InquiryPaymentViewModel_Factory(
      Provider<InitCertificateUseCase> initCertificateUseCaseProvider,
      Provider<GetOptStatusUseCase> getOptStatusUseCaseProvider) {
    this.initCertificateUseCaseProvider = initCertificateUseCaseProvider;
    this.getOptStatusUseCaseProvider = getOptStatusUseCaseProvider;
  }

  /**
   * Every call builds a new view model and asks both providers again.
   */
  @Override
  public InquiryPaymentViewModel get() {
    return newInstance(initCertificateUseCaseProvider.get(), getOptStatusUseCaseProvider.get());
  }

  public static InquiryPaymentViewModel_Factory create(
      Provider<InitCertificateUseCase> initCertificateUseCaseProvider,
      Provider<GetOptStatusUseCase> getOptStatusUseCaseProvider) {
    return new InquiryPaymentViewModel_Factory(initCertificateUseCaseProvider, getOptStatusUseCaseProvider);
  }

  /**
   * Usable without a factory when both use cases are already at hand.
   */
  public static InquiryPaymentViewModel newInstance(InitCertificateUseCase initCertificateUseCase,
      GetOptStatusUseCase getOptStatusUseCase) {
    return new InquiryPaymentViewModel(initCertificateUseCase, getOptStatusUseCase);
  }
}
