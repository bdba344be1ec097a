/*
 * Gives Toothpick a way to build DepartmentDispatcher with its no-argument constructor, leaving
 * the passed scope unused.
 */
package com.brirolor.diadoc.presentation.screen.department;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher}.
 */
public final class DepartmentDispatcher__Factory implements Factory<com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher> {

  @Override
  public com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher createInstance(Scope scope) {
    // Constructor injection
    return new com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher();
  }

  /**
   * With every flag false, the library sees no singleton or scope marking, so each call produces a
   * new dispatcher unless a scope binding says otherwise.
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
