/*
 * Builds a FileDataProvider for Toothpick by taking the Application from the scope it is asked in
 * and passing it to the constructor. The flag methods all answer false, so the library treats the
 * object as unscoped and builds a fresh one on each request.
 */
package com.brirolor.diadoc.presentation.common.file;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.common.file.FileDataProvider}.
 */
public final class FileDataProvider__Factory implements Factory<com.brirolor.diadoc.presentation.common.file.FileDataProvider> {

  @Override
  public com.brirolor.diadoc.presentation.common.file.FileDataProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Constructor injection
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    return new com.brirolor.diadoc.presentation.common.file.FileDataProvider(application);
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returning the incoming scope means the Application lookup runs in whichever scope requested
   * the provider.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
