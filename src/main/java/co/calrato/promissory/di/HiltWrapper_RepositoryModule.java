package co.calrato.promissory.di;

/**
 * A Dagger module which wraps the {@link RepositoryModule} class.
 */
@dagger.Module(
    includes = RepositoryModule.class
)
public final class HiltWrapper_RepositoryModule {
}
