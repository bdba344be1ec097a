/*
 * Builds a NotificationFactory for Toothpick and gives it the ResourceProvider found in the
 * requesting scope.
 */
package com.brirolor.diadoc.notification.common;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationFactory__Factory implements Factory<NotificationFactory> {

  @Override
  public NotificationFactory createInstance(Scope scope) {
    // Each call builds a new NotificationFactory, because the false scope and singleton flags keep
    // Toothpick from reusing one. The ResourceProvider itself may still be shared if its own
    // binding is scoped.
    ResourceProvider resourceProvider = getTargetScope(scope).getInstance(ResourceProvider.class);
    return new NotificationFactory(resourceProvider);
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
