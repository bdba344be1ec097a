/*
 * Builds a MyEmployeeInteractor for Toothpick dependency injection by pulling a SessionInteractor
 * and a MyEmployeeRepository from the requesting scope and passing them to the constructor.
 */
package com.brirolor.diadoc.domain.interactor;

import com.brirolor.diadoc.data.repository.repos.employee.MyEmployeeRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class MyEmployeeInteractor__Factory implements Factory<MyEmployeeInteractor> {
  @Override
  @SuppressWarnings("unchecked")
  public MyEmployeeInteractor createInstance(Scope scope) {
    // The target scope is the incoming scope itself, so both lookups resolve against the scope
    // where the request was made.
    Scope targetScope = getTargetScope(scope);
    Object param1 = targetScope.getInstance(SessionInteractor.class);
    Object param2 = targetScope.getInstance(MyEmployeeRepository.class);
    // Arguments go in constructor order, session first and repository second; if either lookup
    // above throws, this line is never reached and nothing is built.
    return new MyEmployeeInteractor((com.brirolor.diadoc.domain.interactor.SessionInteractor) param1, (com.brirolor.diadoc.data.repository.repos.employee.MyEmployeeRepository) param2);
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
