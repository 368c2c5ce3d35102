/*
 * Empty Dagger module whose only role is including this package's RepoModule.
 */
package co.calrato.data.digitalsignature.di;

import dagger.Module;

@Module(
    includes = {
        RepoModule.class
    }
)
public final class HiltWrapper_RepoModule {
}
