/*
 * Builds DoPaySheetViewModel objects for Dagger from two providers, one for DoTransferUseCase and
 * one for RequestTransferOtpUseCase. create stores the providers once. Each get call fetches a
 * value from both providers and passes them through newInstance to the view model constructor.
 */
package co.calrato.moneytransfer.sheet.dopay;

import co.calrato.domain.moneytransfer.usecase.DoTransferUseCase;
import co.calrato.domain.moneytransfer.usecase.RequestTransferOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DoPaySheetViewModel_Factory implements Factory<DoPaySheetViewModel> {
  private final Provider<DoTransferUseCase> doTransferUseCaseProvider;

  private final Provider<RequestTransferOtpUseCase> requestTransferOtpUseCaseProvider;

  private DoPaySheetViewModel_Factory(Provider<DoTransferUseCase> doTransferUseCaseProvider,
      Provider<RequestTransferOtpUseCase> requestTransferOtpUseCaseProvider) {
    this.doTransferUseCaseProvider = doTransferUseCaseProvider;
    this.requestTransferOtpUseCaseProvider = requestTransferOtpUseCaseProvider;
  }

  @Override
  public DoPaySheetViewModel get() {
    // The transfer provider is read before the OTP provider on every call. Whether two view models
    // share a use case depends on how each is scoped.
    return newInstance(doTransferUseCaseProvider.get(), requestTransferOtpUseCaseProvider.get());
  }

  public static DoPaySheetViewModel_Factory create(
      Provider<DoTransferUseCase> doTransferUseCaseProvider,
      Provider<RequestTransferOtpUseCase> requestTransferOtpUseCaseProvider) {
    // A new factory is built for each create call, unlike the shared singletons used for factories
    // without providers.
    return new DoPaySheetViewModel_Factory(doTransferUseCaseProvider, requestTransferOtpUseCaseProvider);
  }

  /**
   * Static path that skips the providers, so callers can pass ready-made use cases straight to the
   * constructor.
   */
  public static DoPaySheetViewModel newInstance(DoTransferUseCase doTransferUseCase,
      RequestTransferOtpUseCase requestTransferOtpUseCase) {
    return new DoPaySheetViewModel(doTransferUseCase, requestTransferOtpUseCase);
  }
}
