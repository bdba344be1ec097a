/*
 * Builds MessagePatchCreator for Toothpick by resolving a DocumentContentMapper from the scope and
 * handing it to the constructor. All flag methods answer false, so the creator is not scoped, not
 * held as a singleton and not releasable.
 */
package com.brirolor.diadoc.data.repository.mapper;

import toothpick.Factory;
import toothpick.Scope;

/*
 * Generated code. Do not modify!
 */
public final class MessagePatchCreator__Factory implements Factory<MessagePatchCreator> {

  @Override
  public MessagePatchCreator createInstance(Scope scope) {
    // getTargetScope returns the scope it receives, so the DocumentContentMapper is resolved in
    // the same scope the request came from.
    Scope targetScope = getTargetScope(scope);
    com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper component0 = (com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper) targetScope.getInstance(com.brirolor.diadoc.data.network.mapper.common.DocumentContentMapper.class);;
    return new com.brirolor.diadoc.data.repository.mapper.MessagePatchCreator(component0);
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
