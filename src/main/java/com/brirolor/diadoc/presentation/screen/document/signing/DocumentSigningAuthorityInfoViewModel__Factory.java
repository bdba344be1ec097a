/*
 * Gives Toothpick a way to create DocumentSigningAuthorityInfoViewModel, which needs only a
 * GlobalRouter and a ChatManager taken from the requesting scope.
 */
package com.brirolor.diadoc.presentation.screen.document.signing;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentSigningAuthorityInfoViewModel__Factory implements Factory<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel> {
  @Override
  public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel createInstance(
      Scope scope) {
    // getTargetScope returns the scope it receives, so both lookups start from the caller's scope
    // and fall back to its parents.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.navigation.GlobalRouter router = targetScope.getInstance(com.brirolor.diadoc.navigation.GlobalRouter.class);
    ru.brirolor.chat.ChatManager chatManager = targetScope.getInstance(ru.brirolor.chat.ChatManager.class);
    // Every call builds a new view model; because no annotation flag is set, this factory does not
    // ask Toothpick to cache it.
    return new com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel(router, chatManager);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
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
