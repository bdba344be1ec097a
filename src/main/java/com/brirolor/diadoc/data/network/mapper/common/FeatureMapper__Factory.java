/*
 * Supplies FeatureMapper objects to Toothpick by plain construction, with no dependencies pulled
 * from the scope and every lifecycle flag returning false.
 */
package com.brirolor.diadoc.data.network.mapper.common;

import toothpick.Factory;
import toothpick.Scope;

public final class FeatureMapper__Factory implements Factory<FeatureMapper> {
  @Override
  public FeatureMapper createInstance(Scope scope) {
    FeatureMapper featureMapper = new FeatureMapper();
    return featureMapper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument unchanged keeps the instance in the scope that asked for it.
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
