/*
 * Builds a NotificationMonitor for Toothpick with its no-argument constructor, so no scope lookups
 * are made.
 */
package com.brirolor.diadoc.notification.common;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationMonitor__Factory implements Factory<NotificationMonitor> {

  @Override
  public NotificationMonitor createInstance(Scope scope) {
    // A fresh monitor is made per call. Because hasSingletonAnnotation and hasScopeAnnotation are
    // false, two injections get two separate monitors unless a scope binds one instance.
    return new NotificationMonitor();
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
