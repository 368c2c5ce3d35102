package co.calrato.data.services.di;

import dagger.Module;

/**
 * This module carries no bindings itself, and including it installs RepositoryModule's bindings.
 */
@Module(
    includes = {
        RepositoryModule.class
    }
)
public final class HiltWrapper_RepositoryModule {
}
