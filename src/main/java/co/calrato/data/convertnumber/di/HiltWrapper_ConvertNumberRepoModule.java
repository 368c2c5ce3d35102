/*
 * Empty Dagger module whose only role is including ConvertNumberRepoModule.
 */
package co.calrato.data.convertnumber.di;

import dagger.Module;

@Module(
    includes = {
        ConvertNumberRepoModule.class
    }
)
public final class HiltWrapper_ConvertNumberRepoModule {
}
