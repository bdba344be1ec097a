/*
 * Creates a DocumentContentFileRepository whose only dependency is the Android Application,
 * resolved from the requesting scope. Its flags are all false, and getTargetScope returns the
 * argument, so the scope used is the caller's.
 */
package com.brirolor.diadoc.data.repository.repos.document;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentContentFileRepository__Factory implements Factory<DocumentContentFileRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public DocumentContentFileRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application param1 = (android.app.Application) targetScope.getInstance(android.app.Application.class);
    // This repository type is also a dependency of DocumentMessagePatchRepository, which obtains
    // it through the scope rather than by calling this factory directly.
    return new DocumentContentFileRepository(param1);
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
