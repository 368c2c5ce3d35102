/*
 * Brings RepoModule into the graph through includes. This class declares no bindings of its own.
 */
package co.calrato.data.loan.di;

@dagger.Module(includes = {RepoModule.class})
public final class HiltWrapper_RepoModule {}
