/*
 * Builds a DataErrorHandler for Toothpick by resolving a GlobalRouter and the Android Resources
 * from the requesting scope, then passing them to the constructor in that order.
 */
package com.brirolor.diadoc.presentation.common;

import android.content.res.Resources;

import com.brirolor.diadoc.navigation.GlobalRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class DataErrorHandler__Factory implements Factory<DataErrorHandler> {

  @Override
  public DataErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    GlobalRouter globalRouter = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    // Resources is a platform class, so the scope has to supply it from a binding rather than
    // build it itself.
    Resources resources = targetScope.getInstance(android.content.res.Resources.class);
    return new DataErrorHandler(globalRouter, resources);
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
