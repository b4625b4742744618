/*
 * Wraps a module in a provider; callers ask the provider for an UpdateManager.
 */
package core.update;

import core.internal.Provider;

/**
 * Builds the update manager from its module. The provider gives a new manager on every call.
 */
public final class UpdateComponent {
  public final Provider<UpdateManager> managerProvider;

  public UpdateComponent(final UpdateModule module) {
    this.managerProvider = new Provider<UpdateManager>() {
      @Override
      public UpdateManager get() {
        // Reads module.context at call time, so every manager gets the module's context.
        return new UpdateManager(module.context);
      }
    };
  }
}
