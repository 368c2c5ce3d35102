/*
 * Empty Dagger module whose only role is to include NavigatorModule's bindings.
 */
package co.calrato.core.navigation;

import dagger.Module;

@Module(includes = {
    NavigatorModule.class
})
public final class HiltWrapper_NavigatorModule {
}
