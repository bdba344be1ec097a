/*
 * Lets Toothpick build an UpdateManagerProvider: createInstance resolves the Application and the
 * Preferences from the scope it is handed, then passes both, in that order, to the constructor.
 */
package com.brirolor.diadoc.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class UpdateManagerProvider__Factory implements Factory<com.brirolor.diadoc.di.provider.UpdateManagerProvider> {
  @Override public UpdateManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    // Preferences is fetched by class with no qualifier name, so it must be bound without a name,
    // unlike lookups that pass one.
    ru.brirolor.preferences.Preferences preferences = targetScope.getInstance(ru.brirolor.preferences.Preferences.class);
    return new UpdateManagerProvider(application, preferences);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
