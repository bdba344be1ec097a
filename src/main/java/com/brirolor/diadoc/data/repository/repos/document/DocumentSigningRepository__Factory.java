/*
 * Supplies DocumentSigningRepository instances whose single dependency, the ServiceApi, is read
 * from the scope that requested them. The flag methods all return false, and getTargetScope
 * returns its argument unchanged.
 */
package com.brirolor.diadoc.data.repository.repos.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningRepository__Factory implements Factory<DocumentSigningRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentSigningRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.service.ServiceApi param1 = (com.brirolor.diadoc.data.network.service.ServiceApi) targetScope.getInstance(com.brirolor.diadoc.data.network.service.ServiceApi.class);
    // No singleton flag is set, so the factory itself does not reuse an earlier instance, and each
    // createInstance call reaches this constructor.
    return new DocumentSigningRepository(param1);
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
