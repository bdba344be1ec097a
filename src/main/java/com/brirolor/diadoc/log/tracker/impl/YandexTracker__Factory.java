/*
 * Builds a YandexTracker for Toothpick: createInstance resolves a LogWrapper from the requesting
 * scope and hands it to the tracker's constructor.
 */
package com.brirolor.diadoc.log.tracker.impl;

import com.brirolor.diadoc.log.error.LogWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class YandexTracker__Factory implements Factory<YandexTracker> {

  @Override
  public YandexTracker createInstance(Scope scope) {
    // This lookup runs on every createInstance call, because the false singleton and scope flags
    // below stop Toothpick from reusing a tracker it has already built.
    LogWrapper logWrapper = getTargetScope(scope).getInstance(com.brirolor.diadoc.log.error.LogWrapper.class);
    return new YandexTracker(logWrapper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
