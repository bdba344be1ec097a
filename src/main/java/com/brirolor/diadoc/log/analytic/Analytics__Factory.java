/*
 * Builds Analytics objects for the Toothpick injector. It resolves an ITracker and a
 * SessionRepository from the scope it is given and passes both to the Analytics constructor. Every
 * annotation flag reports false, so no singleton, scope or releasable handling is requested, and
 * each createInstance call constructs a new Analytics.
 */
package com.brirolor.diadoc.log.analytic;

import com.brirolor.diadoc.data.repository.repos.common.SessionRepository;
import com.brirolor.diadoc.log.tracker.ITracker;

import toothpick.Factory;
import toothpick.Scope;

public final class Analytics__Factory implements Factory<Analytics> {

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Analytics createInstance(Scope scope) {
    // getTargetScope hands back the incoming scope unchanged, so both dependencies must be
    // resolvable from the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    ITracker iTracker = targetScope.getInstance(ITracker.class);
    SessionRepository sessionRepository = targetScope.getInstance(SessionRepository.class);
    return new Analytics(iTracker, sessionRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
