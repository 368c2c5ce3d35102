/*
 * Creates ConvertNumberRepositoryImpl for Dagger from a single ConvertNumberApi provider stored by
 * create(). get() draws the API from that provider and passes it to newInstance. newInstance just
 * invokes the constructor and can be called directly when an API object already exists.
 */
package co.calrato.data.convertnumber.repository;

import co.calrato.data.convertnumber.api.ConvertNumberApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for [ConvertNumberRepositoryImpl]
 */
public final class ConvertNumberRepositoryImpl_Factory implements Factory<ConvertNumberRepositoryImpl> {
  private final Provider<ConvertNumberApi> convertNumberApiProvider;

  private ConvertNumberRepositoryImpl_Factory(
      Provider<ConvertNumberApi> convertNumberApiProvider) {
    this.convertNumberApiProvider = convertNumberApiProvider;
  }

  @Override
  public ConvertNumberRepositoryImpl get() {
    // A new repository is built on every call, because this class keeps none.
    return newInstance(convertNumberApiProvider.get());
  }

  public static ConvertNumberRepositoryImpl_Factory create(
      Provider<ConvertNumberApi> convertNumberApiProvider) {
    return new ConvertNumberRepositoryImpl_Factory(convertNumberApiProvider);
  }

  public static ConvertNumberRepositoryImpl newInstance(ConvertNumberApi convertNumberApi) {
    return new ConvertNumberRepositoryImpl(convertNumberApi);
  }
}
