/*
 * Creates DocumentContextBag for Toothpick from a SyncRepository found in the requesting scope.
 * All the flags report false, so unless the scope binds DocumentContextBag explicitly, each
 * DocumentCategoryViewModel built through its factory gets its own bag and not a shared one.
 */
package com.brirolor.diadoc.presentation.screen.documents.list;

import com.brirolor.diadoc.data.repository.repos.sync.SyncRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentContextBag__Factory implements Factory<DocumentContextBag> {
  @Override
  public DocumentContextBag createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SyncRepository is the bag's only dependency and must be bound in this scope or a parent.
    SyncRepository syncrepository = targetScope.getInstance(SyncRepository.class);
    return new DocumentContextBag(syncrepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
