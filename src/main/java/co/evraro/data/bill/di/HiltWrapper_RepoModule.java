/*
 * Carries no bindings itself; including it installs RepoModule's bindings.
 */
package co.evraro.data.bill.di;

import dagger.Module;

@Module(
    includes = {
        RepoModule.class
    }
)
public final class HiltWrapper_RepoModule {
}
