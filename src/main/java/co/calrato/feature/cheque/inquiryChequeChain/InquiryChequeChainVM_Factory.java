/*
 * Builds InquiryChequeChainVM for Dagger from an InquiryTransfersChainUseCase. The factory holds a
 * provider rather than the use case itself, so the use case is fetched on each get() and not when
 * the factory is made. create() wraps a provider in a new factory. newInstance() builds the view
 * model from a use case already in hand.
 */
package co.calrato.feature.cheque.inquiryChequeChain;

import co.calrato.domain.cheque.repository.usecase.InquiryTransfersChainUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InquiryChequeChainVM_Factory implements Factory<InquiryChequeChainVM> {
  private final Provider<InquiryTransfersChainUseCase> inquiryTransfersChainUseCaseProvider;

  // The constructor is private, so factories are made only through create().
  private InquiryChequeChainVM_Factory(
      Provider<InquiryTransfersChainUseCase> inquiryTransfersChainUseCaseProvider) {
    this.inquiryTransfersChainUseCaseProvider = inquiryTransfersChainUseCaseProvider;
  }

  @Override
  public InquiryChequeChainVM get() {
    // The provider is queried on every call, so whether two view models share one use case depends
    // on how that provider is scoped.
    return newInstance(inquiryTransfersChainUseCaseProvider.get());
  }

  public static InquiryChequeChainVM_Factory create(
      Provider<InquiryTransfersChainUseCase> inquiryTransfersChainUseCaseProvider) {
    return new InquiryChequeChainVM_Factory(inquiryTransfersChainUseCaseProvider);
  }

  public static InquiryChequeChainVM newInstance(
      InquiryTransfersChainUseCase inquiryTransfersChainUseCase) {
    return new InquiryChequeChainVM(inquiryTransfersChainUseCase);
  }
}
