/*
 * Lets the Toothpick injector construct a CertificateRequestViewModel by resolving Analytics,
 * GlobalRouter and ResourceProvider from the requesting scope and handing them to the constructor.
 */
package com.brirolor.diadoc.presentation.screen.documents.certificate;

import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class CertificateRequestViewModel__Factory implements Factory<CertificateRequestViewModel> {
  @Override @SuppressWarnings("unchecked")
  public CertificateRequestViewModel createInstance(Scope scope) {
    // scope1 is the passed scope unchanged, so all three dependencies come from whichever scope
    // requested the view model.
    Scope scope1 = getTargetScope(scope);
    Analytics analytics = (Analytics) scope1.getInstance(Analytics.class);
    GlobalRouter router = (GlobalRouter) scope1.getInstance(GlobalRouter.class);
    ResourceProvider resources = (ResourceProvider) scope1.getInstance(ResourceProvider.class);
    // Arguments are positional and must stay in the constructor's order: analytics, router,
    // resources; changing its parameters means changing this call.
    return new CertificateRequestViewModel(analytics, router, resources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No singleton or scope flag is set, so each request through this factory yields a new view
   * model.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
