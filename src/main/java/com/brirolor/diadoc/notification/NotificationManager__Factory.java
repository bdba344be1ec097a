/*
 * Builds this package's NotificationManager for Toothpick from two scope lookups, the Application
 * and the platform notification service, which go to the constructor in that order.
 */
package com.brirolor.diadoc.notification;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationManager__Factory implements Factory<NotificationManager> {

  @Override
  public NotificationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope); 
    Application application = targetScope.getInstance(android.app.Application.class);
    // The platform class has the same simple name as the class being built, so it is written fully
    // qualified. It cannot be built here and has to come from the scope.
    android.app.NotificationManager systemManager = targetScope.getInstance(android.app.NotificationManager.class);
    return new NotificationManager(application, systemManager);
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
