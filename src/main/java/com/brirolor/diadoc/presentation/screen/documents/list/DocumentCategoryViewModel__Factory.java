/*
 * Assembles DocumentCategoryViewModel for Toothpick by resolving eleven collaborators from the
 * requesting scope, among them navigation, analytics, messaging, the data coordinators, the filter
 * dispatcher, the action processor and SingleEventStorage. DocumentCategory is also fetched as an
 * instance, so the scope must hold a binding for the category this view model shows.
 * DocumentContextBag and DocumentCategoryActionProcessor come through their own factories, which
 * pull SyncRepository, the coordinators and the builders from the same scope chain.
 */
package com.brirolor.diadoc.presentation.screen.documents.list;

import com.brirolor.diadoc.data.db.SingleEventStorage;
import com.brirolor.diadoc.domain.coordinator.DocumentCoordinator;
import com.brirolor.diadoc.domain.coordinator.EmployeeOrganizationCoordinator;
import com.brirolor.diadoc.domain.model.document.DocumentCategory;
import com.brirolor.diadoc.log.analytic.Analytics;
import com.brirolor.diadoc.navigation.GlobalRouter;
import com.brirolor.diadoc.presentation.common.DataErrorHandler;
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDispatcher;

import ru.brirolor.messenger.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentCategoryViewModel__Factory implements Factory<DocumentCategoryViewModel> {
  @Override
  public DocumentCategoryViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GlobalRouter globalrouter = targetScope.getInstance(GlobalRouter.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    Messenger messenger = targetScope.getInstance(Messenger.class);
    // The category is a value bound into the scope and is not built by any factory shown here, so
    // if that binding is missing, creation fails at this line.
    DocumentCategory documentcategory = targetScope.getInstance(DocumentCategory.class);
    DataErrorHandler dataerrorhandler = targetScope.getInstance(DataErrorHandler.class);
    DocumentContextBag documentcontextbag = targetScope.getInstance(DocumentContextBag.class);
    DocumentCoordinator documentcoordinator = targetScope.getInstance(DocumentCoordinator.class);
    EmployeeOrganizationCoordinator employeeorganizationcoordinator = targetScope.getInstance(EmployeeOrganizationCoordinator.class);
    DocumentFilterDispatcher documentfilterdispatcher = targetScope.getInstance(DocumentFilterDispatcher.class);
    DocumentCategoryActionProcessor documentcategoryactionprocessor = targetScope.getInstance(DocumentCategoryActionProcessor.class);
    SingleEventStorage singleeventstorage = targetScope.getInstance(SingleEventStorage.class);
    // Arguments are passed in the order they were fetched, which follows the constructor's
    // parameter list.
    return new DocumentCategoryViewModel(globalrouter, analytics, messenger, documentcategory, dataerrorhandler, documentcontextbag, documentcoordinator, employeeorganizationcoordinator, documentfilterdispatcher, documentcategoryactionprocessor, singleeventstorage);
  }

  /**
   * Because the given scope is returned, lookups start there and fall back to parent scopes.
   */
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
