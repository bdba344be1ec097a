/*
 * Creates OrganizationDataMapper objects for Toothpick dependency injection; the mapper takes no
 * constructor arguments, so nothing is resolved from the scope before construction.
 */
package com.brirolor.diadoc.data.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationDataMapper__Factory implements Factory<OrganizationDataMapper> {
  @Override
  public OrganizationDataMapper createInstance(Scope scope) {
    OrganizationDataMapper organizationDataMapper = new OrganizationDataMapper();
    return organizationDataMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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

  /**
   * A false here means no scope annotation ties the mapper to a particular scope, which is why
   * getTargetScope simply returns the requesting scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
