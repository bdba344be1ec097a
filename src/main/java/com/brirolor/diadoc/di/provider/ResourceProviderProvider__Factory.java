/*
 * Lets Toothpick build a ResourceProviderProvider: createInstance pulls the Application out of the
 * scope it is given and hands it to the constructor, making a new object on each call.
 */
package com.brirolor.diadoc.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class ResourceProviderProvider__Factory implements Factory<com.brirolor.diadoc.di.provider.ResourceProviderProvider> {
  @Override public ResourceProviderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    return new ResourceProviderProvider(application);
  }

  /**
   * The object is resolved in the caller's own scope, since no scope annotation ties this factory
   * to a particular one.
   */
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
