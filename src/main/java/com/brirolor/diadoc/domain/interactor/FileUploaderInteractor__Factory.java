/*
 * Makes FileUploaderInteractor objects for Toothpick from one FileUploaderRepository looked up in
 * the requesting scope, and like DocumentPreviewInteractor__Factory it needs no SessionInteractor.
 */
package com.brirolor.diadoc.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class FileUploaderInteractor__Factory implements Factory<com.brirolor.diadoc.domain.interactor.FileUploaderInteractor> {
  @Override
  public com.brirolor.diadoc.domain.interactor.FileUploaderInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // getTargetScope hands back the incoming scope, so the repository comes from that scope or one
    // of its parents.
    Object parentScopeInstance0 = targetScope.getInstance(com.brirolor.diadoc.data.repository.repos.attachment.FileUploaderRepository.class);
    return new com.brirolor.diadoc.domain.interactor.FileUploaderInteractor((com.brirolor.diadoc.data.repository.repos.attachment.FileUploaderRepository) parentScopeInstance0);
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

  /**
   * All flags stay false, which leaves the interactor unscoped with no request to keep or release
   * it.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
