/*
 * Builds a NotificationProcessor for Toothpick by resolving four collaborators from one target
 * scope: a PushInteractor, a NotificationMonitor, this package's NotificationManager and a
 * NotificationFactory. They reach the constructor in exactly that order.
 */
package com.brirolor.diadoc.notification;

import com.brirolor.diadoc.notification.common.NotificationFactory;
import com.brirolor.diadoc.notification.common.NotificationMonitor;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationProcessor__Factory implements Factory<NotificationProcessor> {

  @Override
  public NotificationProcessor createInstance(Scope scope) {
    // The target scope is fetched once and reused for all four lookups. Because getTargetScope
    // returns its argument, every lookup runs against the scope that made the request.
    Scope targetScope = getTargetScope(scope); 
    PushInteractor pushInteractor = targetScope.getInstance(com.brirolor.diadoc.notification.PushInteractor.class);
    NotificationMonitor notificationMonitor = targetScope.getInstance(com.brirolor.diadoc.notification.common.NotificationMonitor.class);
    // This resolves the app's own NotificationManager, not the platform service, which that class
    // takes as one of its constructor inputs.
    NotificationManager notificationManager = targetScope.getInstance(com.brirolor.diadoc.notification.NotificationManager.class);
    NotificationFactory notificationFactory = targetScope.getInstance(com.brirolor.diadoc.notification.common.NotificationFactory.class);
    return new NotificationProcessor(pushInteractor, notificationMonitor, notificationManager, notificationFactory);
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
