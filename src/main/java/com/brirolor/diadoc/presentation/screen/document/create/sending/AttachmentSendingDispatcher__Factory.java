/*
 * Supplies AttachmentSendingDispatcher instances to Toothpick through its no-argument constructor,
 * so nothing is read from the scope. All annotation flags answer false, so no instance is kept for
 * reuse.
 */
package com.brirolor.diadoc.presentation.screen.document.create.sending;

import toothpick.Factory;
import toothpick.Scope;

public final class AttachmentSendingDispatcher__Factory implements Factory<AttachmentSendingDispatcher> {
  @Override
  public AttachmentSendingDispatcher createInstance(Scope scope) {
    // The scope argument is ignored because the constructor takes no dependencies.
    return new AttachmentSendingDispatcher();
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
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
}
