/*
 * Gives Toothpick a way to create ContractorDepartmentDataMapper through its no-argument
 * constructor; since the mapper needs no collaborators, createInstance does not touch the scope it
 * receives.
 */
package com.brirolor.diadoc.data.network.mapper.contractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ContractorDepartmentDataMapper__Factory implements Factory<ContractorDepartmentDataMapper> {
  @Override
  public ContractorDepartmentDataMapper createInstance(Scope scope) {
    ContractorDepartmentDataMapper contractorDepartmentDataMapper = new ContractorDepartmentDataMapper();
    return contractorDepartmentDataMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Both provides-flags are false, so no provider-level releasable or singleton handling applies
   * to this binding either.
   */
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
