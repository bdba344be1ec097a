/*
 * Tells Toothpick how to create a FilenameValidator, which needs no dependencies, so
 * createInstance ignores the scope and calls the no-argument constructor.
 */
package com.brirolor.diadoc.presentation.common.filename;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.common.filename.FilenameValidator}.
 */
public final class FilenameValidator__Factory implements Factory<com.brirolor.diadoc.presentation.common.filename.FilenameValidator> {

  @Override
  public com.brirolor.diadoc.presentation.common.filename.FilenameValidator createInstance(Scope scope) {
    // Constructor injection
    return new com.brirolor.diadoc.presentation.common.filename.FilenameValidator();
  }

  /**
   * All five flag methods return false, so there is no singleton, scope or releasable marking and
   * each request yields a new validator.
   */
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
