/*
 * Provides DateTimeMapper instances to Toothpick via the no-argument constructor;
 * DocumentDataMapper__Factory and DocumentHistoryDataMapper__Factory both request this type from
 * their scope.
 */
package com.brirolor.diadoc.data.network.mapper.common;

import toothpick.Factory;
import toothpick.Scope;

public final class DateTimeMapper__Factory implements Factory<DateTimeMapper> {
  @Override
  public DateTimeMapper createInstance(Scope scope) {
    // Each call yields a separate mapper, so the two document mappers do not share one instance
    // through this factory.
    DateTimeMapper dateTimeMapper = new DateTimeMapper();
    return dateTimeMapper;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
