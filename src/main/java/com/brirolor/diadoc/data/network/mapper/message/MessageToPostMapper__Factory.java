/*
 * Lets Toothpick create MessageToPostMapper through its no-argument constructor, with nothing
 * resolved from the scope; every flag method answers false, so the type is reported as unscoped,
 * not singleton and not releasable.
 */
package com.brirolor.diadoc.data.network.mapper.message;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class MessageToPostMapper__Factory implements Factory<MessageToPostMapper> {

  @Override
  public MessageToPostMapper createInstance(Scope scope) {
    // Each call builds a fresh mapper, because the factory keeps no instance between calls.
    return new com.brirolor.diadoc.data.network.mapper.message.MessageToPostMapper();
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
  public boolean hasProvidesReleasableAnnotation() {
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
