/*
 * Tells the Toothpick injector how to build an EmployeeDataMapper: a no-argument constructor call,
 * with no dependencies read from the scope and no caching flags set.
 */
package com.brirolor.diadoc.data.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeDataMapper__Factory implements Factory<EmployeeDataMapper> {
  @Override
  public EmployeeDataMapper createInstance(Scope scope) {
    EmployeeDataMapper employeeDataMapper = new EmployeeDataMapper();
    return employeeDataMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope unchanged binds the mapper to whichever scope requested it.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
