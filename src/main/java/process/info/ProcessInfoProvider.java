/*
 * Provider that builds a fresh ProcessInfo on every get, using the context from the wrapped
 * provider.
 */
package process.info;

import android.content.Context;

import core.internal.Provider;

public final class ProcessInfoProvider implements Provider {
   public ProcessInfoProvider(Provider<Context> ctx) {
    this.contextProvider = ctx;
  }

  @Override
  public final Object get() {
       return new ProcessInfo(this.contextProvider.get());
    }
  public final Provider<Context> contextProvider;
}
