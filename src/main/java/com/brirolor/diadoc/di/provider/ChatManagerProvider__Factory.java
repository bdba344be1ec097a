/*
 * Builds a ChatManagerProvider for Toothpick by looking up five dependencies in the requesting
 * scope, namely the Application, NotificationMonitor, NotificationManager, AuthDispatcher and
 * AuthManager, and passing them to the constructor in that order. All annotation queries return
 * false and getTargetScope returns the given scope, so the lookups use the caller's scope.
 */
package com.brirolor.diadoc.di.provider;

import android.app.Application;

import com.brirolor.diadoc.notification.NotificationManager;
import com.brirolor.diadoc.notification.common.NotificationMonitor;
import com.brirolor.diadoc.presentation.common.AuthDispatcher;

import ru.brirolor.auth.AuthManager;

import toothpick.Factory;
import toothpick.Scope;

public final class ChatManagerProvider__Factory implements Factory<ChatManagerProvider> {
  @Override
  public ChatManagerProvider createInstance(Scope scope) {
    // Every instance is fetched eagerly with getInstance before the constructor runs, so a missing
    // binding for any of the five fails here.
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(Application.class);
    NotificationMonitor notificationMonitor = targetScope.getInstance(NotificationMonitor.class);
    NotificationManager notificationManager = targetScope.getInstance(NotificationManager.class);
    AuthDispatcher authDispatcher = targetScope.getInstance(AuthDispatcher.class);
    AuthManager authManager = targetScope.getInstance(AuthManager.class);
    return new ChatManagerProvider(application, notificationMonitor, notificationManager, authDispatcher, authManager);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
