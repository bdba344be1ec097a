/*
 * Assembles a SessionRepository from three scope bindings: the ServiceApi, a Preferences store and
 * a ProtectedPreferences store. Lookups run against the same scope that requested the repository,
 * since getTargetScope returns it as is. The false flags mean the factory does not mark the result
 * as scoped or singleton.
 */
package com.brirolor.diadoc.data.repository.repos.common;

import toothpick.Factory;
import toothpick.Scope;

public final class SessionRepository__Factory implements Factory<SessionRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public SessionRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    ru.brirolor.preferences.Preferences param2 = (ru.brirolor.preferences.Preferences) targetScope.getInstance(ru.brirolor.preferences.Preferences.class);
    // Each preference store is fetched by its own class key, so each needs its own binding in the
    // scope chain. A binding for Preferences alone does not satisfy this lookup.
    ru.brirolor.preferences.ProtectedPreferences param3 = (ru.brirolor.preferences.ProtectedPreferences) targetScope.getInstance(ru.brirolor.preferences.ProtectedPreferences.class);
    return new SessionRepository(param1, param2, param3);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
