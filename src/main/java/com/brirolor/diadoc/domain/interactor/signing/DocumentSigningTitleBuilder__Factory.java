/*
 * Creates a DocumentSigningTitleBuilder for Toothpick, giving it the ResourceProvider found in the
 * requesting scope.
 */
package com.brirolor.diadoc.domain.interactor.signing;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Singleton")
public final class DocumentSigningTitleBuilder__Factory implements Factory<DocumentSigningTitleBuilder> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentSigningTitleBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the builder's single dependency; if this lookup throws, no builder is created.
    Object param1 = targetScope.getInstance(ResourceProvider.class);
    return new DocumentSigningTitleBuilder((ru.brirolor.components.environment.ResourceProvider) param1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // No singleton annotation, so this factory builds a fresh builder on every createInstance
    // call.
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
