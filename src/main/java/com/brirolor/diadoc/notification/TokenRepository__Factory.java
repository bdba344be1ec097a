/*
 * Builds a TokenRepository for Toothpick from a single Context resolved in the requesting scope.
 */
package com.brirolor.diadoc.notification;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class TokenRepository__Factory implements Factory<TokenRepository> {

  @Override
  public TokenRepository createInstance(Scope scope) {
    // Context is requested by its general type, so whichever object the scope binds to Context is
    // what the repository receives. A new repository is built on every call.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new TokenRepository(context);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
