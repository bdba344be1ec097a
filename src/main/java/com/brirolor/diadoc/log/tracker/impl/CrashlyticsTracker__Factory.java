/*
 * Builds a CrashlyticsTracker for Toothpick by first resolving the LogWrapper it needs from the
 * requesting scope, then passing it to the constructor.
 */
package com.brirolor.diadoc.log.tracker.impl;

import com.brirolor.diadoc.log.error.LogWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class CrashlyticsTracker__Factory implements Factory<CrashlyticsTracker> {

  @Override
  public CrashlyticsTracker createInstance(Scope scope) {
    // The LogWrapper comes through the same scope, so its own factory or binding there decides
    // whether several trackers share one wrapper.
    LogWrapper logWrapper = getTargetScope(scope).getInstance(com.brirolor.diadoc.log.error.LogWrapper.class);
    return new CrashlyticsTracker(logWrapper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means dependencies are resolved where the request was made, not in
    // a fixed other scope.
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
