/*
 * Builds DssCryptoViewModel for Toothpick from nine collaborators fetched from the requesting
 * scope: a router, a DssCryptoContext, messenger and chat services, an error handler, resources, a
 * DssCryptoCoordinator, a SigningDispatcher and a ResourceSpannableDecorator. It resolves them in
 * the scope that getTargetScope returns, which is the caller's own, and passes them to the
 * constructor in the same order. No annotation flag is set, so nothing is cached and each request
 * yields a new view model.
 */
package com.brirolor.diadoc.presentation.screen.dss;

import com.brirolor.diadoc.domain.coordinator.dss.DssCryptoCoordinator;
import com.brirolor.diadoc.navigation.GlobalRouter;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;
import com.brirolor.diadoc.presentation.common.ResourceSpannableDecorator;
import com.brirolor.diadoc.presentation.common.SigningDispatcher;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoViewModel__Factory implements Factory<DssCryptoViewModel> {
  @Override
  public DssCryptoViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GlobalRouter globalrouter = targetScope.getInstance(GlobalRouter.class);
    // DssCryptoContext must already be bound in this scope or a parent, or creation fails at this
    // lookup before the remaining services are resolved.
    DssCryptoContext dsscryptocontext = targetScope.getInstance(DssCryptoContext.class);
    Messenger messenger = targetScope.getInstance(Messenger.class);
    ChatManager chatmanager = targetScope.getInstance(ChatManager.class);
    DataErrorHandler dataerrorhandler = targetScope.getInstance(DataErrorHandler.class);
    ResourceProvider resourceprovider = targetScope.getInstance(ResourceProvider.class);
    DssCryptoCoordinator dsscryptocoordinator = targetScope.getInstance(DssCryptoCoordinator.class);
    SigningDispatcher signingdispatcher = targetScope.getInstance(SigningDispatcher.class);
    ResourceSpannableDecorator resourcespannabledecorator = targetScope.getInstance(ResourceSpannableDecorator.class);
    return new DssCryptoViewModel(globalrouter, dsscryptocontext, messenger, chatmanager, dataerrorhandler, resourceprovider, dsscryptocoordinator, signingdispatcher, resourcespannabledecorator);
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
