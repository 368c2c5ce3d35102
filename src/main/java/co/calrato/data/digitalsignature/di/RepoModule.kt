/*
 * Binds the domain interfaces CaRepository, CertificateRepository and DocumentSigner to their
 * data-layer implementations. Only the CaRepository binding is @Singleton; the other two bindings
 * are unscoped.
 */
package co.calrato.data.digitalsignature.di

import co.calrato.data.digitalsignature.DocumentSignerImpl
import co.calrato.data.digitalsignature.repository.CaRepositoryImpl
import co.calrato.data.digitalsignature.repository.CsrRepositoryImpl
import co.calrato.domain.digitalsignature.repository.CaRepository
import co.calrato.domain.digitalsignature.repository.CertificateRepository
import co.calrato.domain.digitalsignature.repository.DocumentSigner

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepoModule {

    @Binds
    @Singleton
    fun provideLoanRepository(
        caRepositoryImpl: CaRepositoryImpl
    ): CaRepository

    @Binds
    fun provideCsrRepo(csr: CsrRepositoryImpl): CertificateRepository

    @Binds
    fun bindContentSigner(impl: DocumentSignerImpl): DocumentSigner
}
