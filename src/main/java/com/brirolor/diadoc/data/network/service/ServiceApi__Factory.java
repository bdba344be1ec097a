/*
 * Builds ServiceApi for Toothpick by first pulling a WebApi and then a MobileApi out of the scope,
 * and passing them in that order to its constructor. The false flags report the type as unscoped,
 * not singleton and not releasable.
 */
package com.brirolor.diadoc.data.network.service;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class ServiceApi__Factory implements Factory<ServiceApi> {

  @Override
  public ServiceApi createInstance(Scope scope) {
    // getTargetScope hands back the given scope, so both dependencies are looked up in the same
    // scope the injection was requested from.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.web.WebApi component0 = (com.brirolor.diadoc.data.network.service.web.WebApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.web.WebApi.class);;
    com.brirolor.diadoc.data.network.service.mobile.MobileApi component1 = (com.brirolor.diadoc.data.network.service.mobile.MobileApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.mobile.MobileApi.class);;
    // The argument order must match the constructor: WebApi first, MobileApi second.
    return new com.brirolor.diadoc.data.network.service.ServiceApi(component0, component1);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
