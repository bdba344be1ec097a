/*
 * Creates DepartmentDataMapper instances for Toothpick with the empty constructor and reports the
 * binding as unscoped, so the instance belongs to whichever scope performs the lookup.
 */
package com.brirolor.diadoc.data.network.mapper.contractor;

import toothpick.Factory;
import toothpick.Scope;

public final class DepartmentDataMapper__Factory implements Factory<DepartmentDataMapper> {
  @Override
  public DepartmentDataMapper createInstance(Scope scope) {
    DepartmentDataMapper departmentDataMapper = new DepartmentDataMapper();
    return departmentDataMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false keeps this binding out of Toothpick's releasable handling.
   */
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
