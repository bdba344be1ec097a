/*
 * Builds PrepareDocumentsToSignInteractor for Toothpick from a PrepareDocumentsToSignRepository
 * and a SessionInteractor, both resolved from the scope handed in.
 */
package com.brirolor.diadoc.domain.interactor.signing;

import com.brirolor.diadoc.data.repository.repos.dss.PrepareDocumentsToSignRepository;
import com.brirolor.diadoc.domain.interactor.SessionInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class PrepareDocumentsToSignInteractor__Factory implements Factory<PrepareDocumentsToSignInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public PrepareDocumentsToSignInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The repository is fetched before the session interactor, unlike the MyEmployeeInteractor and
    // OrganizationInteractor factories, which take SessionInteractor first; this order matches
    // this constructor's parameters.
    Object param1 = targetScope.getInstance(PrepareDocumentsToSignRepository.class);
    Object param2 = targetScope.getInstance(SessionInteractor.class);
    // The cast of param1 to the repository and of param2 to SessionInteractor must stay aligned
    // with the two lookups above.
    return new PrepareDocumentsToSignInteractor((com.brirolor.diadoc.data.repository.repos.dss.PrepareDocumentsToSignRepository) param1, (com.brirolor.diadoc.domain.interactor.SessionInteractor) param2);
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
