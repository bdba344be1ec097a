/*
 * Builds a ResourceSpannableDecorator for Toothpick from a GlobalRouter and a ResourceProvider,
 * both taken from the requesting scope.
 */
package com.brirolor.diadoc.presentation.common;

import com.brirolor.diadoc.navigation.GlobalRouter;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ResourceSpannableDecorator__Factory implements Factory<ResourceSpannableDecorator> {

  @Override
  public ResourceSpannableDecorator createInstance(Scope scope) {
    // Fetching the target scope once makes both dependencies come from the same scope. They are
    // passed in the constructor's order, router first.
    Scope targetScope = getTargetScope(scope); 
    GlobalRouter globalRouter = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    // All the annotation flags are false, so a new decorator is made for each request even when
    // the router and provider are shared.
    return new ResourceSpannableDecorator(globalRouter, resourceProvider);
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
