/*
 * Builds a FeaturesRepository for the Toothpick injector by taking a ServiceApi and a
 * FeatureMapper from the requesting scope and passing them to the constructor. Every flag method
 * returns false, and getTargetScope returns its argument. As a result, lookups happen in whatever
 * scope asks, and the factory marks nothing for reuse.
 */
package com.brirolor.diadoc.data.repository.repos;

import toothpick.Factory;
import toothpick.Scope;

public final class FeaturesRepository__Factory implements Factory<FeaturesRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public FeaturesRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are fetched in the constructor's parameter order. If either lookup throws, the
    // exception leaves createInstance before any repository exists.
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    com.brirolor.diadoc.data.network.mapper.common.FeatureMapper param2 = (com.brirolor.diadoc.data.network.mapper.common.FeatureMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.common.FeatureMapper.class);
    return new FeaturesRepository(param1, param2);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
