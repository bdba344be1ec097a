/*
 * Creates SessionInteractor for Toothpick from seven dependencies: analytics, the pin and auth
 * managers, push handling, the sync and session repositories, and the notification manager. Each
 * is fetched from the passed scope in turn, and the results are passed to the constructor
 * positionally.
 */
package com.brirolor.diadoc.domain.interactor;

import com.brirolor.diadoc.data.repository.repos.common.SessionRepository;
import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository;
import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.notification.NotificationManager;
import com.brirolor.diadoc.notification.PushInteractor;

import ru.brirolor.auth.AuthManager;
import ru.brirolor.pinlock.PinManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class SessionInteractor__Factory implements Factory<SessionInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public SessionInteractor createInstance(Scope scope) {
    // The scope is used as given, since getTargetScope performs no redirection.
    Scope targetScope = getTargetScope(scope);
    // Resolution order follows the constructor's parameter order from param1 to param7, so any
    // dependency these lookups build is created in that sequence.
    Object param1 = targetScope.getInstance(Analytics.class);
    Object param2 = targetScope.getInstance(PinManager.class);
    Object param3 = targetScope.getInstance(PushInteractor.class);
    Object param4 = targetScope.getInstance(AuthManager.class);
    Object param5 = targetScope.getInstance(SyncRepository.class);
    Object param6 = targetScope.getInstance(SessionRepository.class);
    Object param7 = targetScope.getInstance(NotificationManager.class);
    // The seven casts must line up with the classes looked up above; if any getInstance call
    // throws, no SessionInteractor is created.
    return new SessionInteractor((com.brirolor.diadoc.log.analytic.Analytics) param1, (ru.brirolor.pinlock.PinManager) param2, (com.brirolor.diadoc.notification.PushInteractor) param3, (ru.brirolor.auth.AuthManager) param4, (com.brirolor.diadoc.data.repository.repos.sync.SyncRepository) param5, (com.brirolor.diadoc.data.repository.repos.common.SessionRepository) param6, (com.brirolor.diadoc.notification.NotificationManager) param7);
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
