/*
 * Provides LoanRepositoryImpl instances. create captures the LoanApi provider, and each get()
 * resolves it and passes the API to newInstance, which calls the constructor. No result is cached
 * here, so each call builds a new repository.
 */
package co.calrato.data.loan.repository;

import co.calrato.data.loan.api.LoanApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoanRepositoryImpl_Factory implements Factory<LoanRepositoryImpl> {
  private final Provider<LoanApi> loanApiProvider;

  private LoanRepositoryImpl_Factory(Provider<LoanApi> loanApiProvider) {
    this.loanApiProvider = loanApiProvider;
  }

  @Override
  public LoanRepositoryImpl get() {
    return newInstance(loanApiProvider.get());
  }

  public static LoanRepositoryImpl_Factory create(Provider<LoanApi> loanApiProvider) {
    return new LoanRepositoryImpl_Factory(loanApiProvider);
  }

  public static LoanRepositoryImpl newInstance(LoanApi loanApi) {
    return new LoanRepositoryImpl(loanApi);
  }
}
