package co.calrato.data.auth.di;

import dagger.Module;

/**
 * This module carries no bindings itself, and including it installs AuthRepoModule's bindings.
 */
@Module(
    includes = {
        AuthRepoModule.class
    }
)
public final class HiltWrapper_AuthRepoModule {
}
