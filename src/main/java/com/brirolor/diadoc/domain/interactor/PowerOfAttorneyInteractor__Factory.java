/*
 * Constructs PowerOfAttorneyInteractor for Toothpick: it fetches a SessionInteractor, an Analytics
 * instance and a PowerOfAttorneyRepository from the scope it is given, then calls the
 * three-argument constructor with them in that order.
 */
package com.brirolor.diadoc.domain.interactor;

import com.brirolor.diadoc.data.repository.repos.powerOfAttorney.PowerOfAttorneyRepository;
import com.brirolor.diadoc.log.analytic.Analytics;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class PowerOfAttorneyInteractor__Factory implements Factory<PowerOfAttorneyInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public PowerOfAttorneyInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so no parent or other scope is chosen here.
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(SessionInteractor.class);
    Object param2 = targetScope.getInstance(Analytics.class);
    Object param3 = targetScope.getInstance(PowerOfAttorneyRepository.class);
    // Each Object is cast back to the class requested above; changing a lookup without changing
    // the matching cast would fail at runtime with a ClassCastException.
    return new PowerOfAttorneyInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) param1, (com.brirolor.diadoc.log.analytic.Analytics) param2, (com.brirolor.diadoc.data.repository.repos.powerOfAttorney.PowerOfAttorneyRepository) param3);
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
