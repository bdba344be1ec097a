/*
 * Builds a DocumentFilterViewModel for the Toothpick injector from twelve dependencies resolved in
 * the requesting scope. Besides router, messenger, analytics, error handler and resources, it
 * receives the filter context and six dispatchers: department, contractor, the filter's own, date,
 * document type and document status. The date and status dispatcher types are also requested by
 * the date and status view model factories. Whether these view models reach the same dispatcher
 * objects therefore depends on the scope holding one binding per type, because the dispatcher
 * factories declare no singleton.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter;

import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;
import com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher;
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateDispatcher;
import com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusDispatcher;
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeDispatcher;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFilterViewModel__Factory implements Factory<DocumentFilterViewModel> {
  @Override @SuppressWarnings("unchecked")
  public DocumentFilterViewModel createInstance(Scope scope) {
    // getTargetScope returns the given scope, so every lookup below goes to the scope that asked
    // for this view model.
    Scope scope1 = getTargetScope(scope);
    GlobalRouter router = (GlobalRouter) scope1.getInstance(GlobalRouter.class);
    Messenger messenger = (Messenger) scope1.getInstance(Messenger.class);
    Analytics analytics = (Analytics) scope1.getInstance(Analytics.class);
    // The filter context is whatever the scope yields for DocumentFilterContext; this method
    // builds it from nothing else.
    DocumentFilterContext filterContext = (DocumentFilterContext) scope1.getInstance(DocumentFilterContext.class);
    DataErrorHandler dataErrorHandler = (DataErrorHandler) scope1.getInstance(DataErrorHandler.class);
    ResourceProvider resources = (ResourceProvider) scope1.getInstance(ResourceProvider.class);
    DepartmentDispatcher departmentDispatcher = (DepartmentDispatcher) scope1.getInstance(DepartmentDispatcher.class);
    ContractorDispatcher contractorDispatcher = (ContractorDispatcher) scope1.getInstance(ContractorDispatcher.class);
    // The six dispatcher lookups each ask the scope separately, so an unbound dispatcher type
    // would give this view model its own new instance.
    DocumentFilterDispatcher documentFilterDispatcher = (DocumentFilterDispatcher) scope1.getInstance(DocumentFilterDispatcher.class);
    DocumentFilterDateDispatcher documentFilterDateDispatcher = (DocumentFilterDateDispatcher) scope1.getInstance(DocumentFilterDateDispatcher.class);
    DocumentFilterDocumentTypeDispatcher documentFilterDocumentTypeDispatcher = (DocumentFilterDocumentTypeDispatcher) scope1.getInstance(DocumentFilterDocumentTypeDispatcher.class);
    DocumentFilterDocumentStatusDispatcher documentFilterDocumentStatusDispatcher = (DocumentFilterDocumentStatusDispatcher) scope1.getInstance(DocumentFilterDocumentStatusDispatcher.class);
    // The twelve arguments are positional and match the constructor exactly, so adding, removing
    // or reordering a parameter requires updating this call.
    return new DocumentFilterViewModel(router, messenger, analytics, filterContext, dataErrorHandler, resources, departmentDispatcher, contractorDispatcher, documentFilterDispatcher, documentFilterDateDispatcher, documentFilterDocumentTypeDispatcher, documentFilterDocumentStatusDispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No annotation flag is set, so the injector keeps no instance of this view model between
   * requests.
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
