/*
 * Builds a CompositeTracker for Toothpick by fetching a List from the requesting scope and handing
 * it to the constructor. Nothing is cached, since all five annotation flags report false.
 */
package com.brirolor.diadoc.log.tracker;

import java.util.List;

import toothpick.Factory;
import toothpick.Scope;

public final class CompositeTracker__Factory implements Factory<CompositeTracker> {

  @Override
  public CompositeTracker createInstance(Scope scope) {
    // The raw List class is requested, so whatever List binding the scope holds is passed on, with
    // no element type checked at compile time.
    List trackerList = getTargetScope(scope).getInstance(List.class);
    return new CompositeTracker(trackerList);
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
