/*
 * Defines the app's navigation destinations as nested objects and classes. Each one carries a
 * fixed screen key and builds either a Fragment or an Intent. Fragment screens override
 * createFragment and pass their argument to the new fragment through its arguments Bundle.
 * Activity screens override createIntent to reach system pages, external apps or the PIN activity.
 * Many screens also override getExtra to flatten their argument into a string-keyed map. Screens
 * that take a parameter are classes, so each navigation carries its own value, while parameterless
 * ones are singletons; none hold mutable state of their own, and every create call builds a fresh
 * Fragment or Intent.
 */
package com.brirolor.diadoc.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.presentation.screen.contractor.ContractorContext
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListFragment
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsContext
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsFragment
import com.brirolor.diadoc.presentation.screen.department.DepartmentFilter
import com.brirolor.diadoc.presentation.screen.department.DepartmentListFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorType
import com.brirolor.diadoc.presentation.screen.document.approve.DocumentApprovementFragment
import com.brirolor.diadoc.presentation.screen.document.certificate.CertificateMissingFragment
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationFragment
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingFragment
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsFragment
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditFragment
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewContext
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorContext
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewErrorFragment
import com.brirolor.diadoc.presentation.screen.document.preview.DocumentPreviewFragment
import com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningFragment
import com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveFragment
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyFragment
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoFragment
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverForm
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFragment
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalFragment
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningInformalFragment
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectFragment
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.AcceptanceResultInfo
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceFragment
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterContext
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterFragment
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateContext
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateFragment
import com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusFragment
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaContext
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeFragment
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryFragment
import com.brirolor.diadoc.presentation.screen.documents.list.processing.DocumentProcessingFragment
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoContext
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoFragment
import com.brirolor.diadoc.presentation.screen.employee.EmployeeContext
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListFragment
import com.brirolor.diadoc.presentation.screen.onboarding.OnboardingFragment
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListFragment
import com.brirolor.diadoc.presentation.screen.policy.DataProcessingPolicyFragment
import com.brirolor.diadoc.presentation.screen.settings.SettingsFragment
import com.brirolor.diadoc2.R

import java.io.File
import java.net.URI

import ru.brirolor.chat.ChatManager
import ru.brirolor.chat.presentation.chat.ChatFragment
import ru.brirolor.pinlock.PinManager
import ru.brirolor.pinlock.PinOptions
import ru.brirolor.pinlock.PinMode
import ru.brirolor.pinlock.presentation.pin.PinActivity

/**
 * Screen objects stay stateless, so the singleton screens can be reused for any number of
 * navigations. Classes capture their argument in a constructor property and read it only when the
 * fragment, intent or extra map is built.
 */
object Screens {

  /**
   * Returns the VIEW intent only when the package manager finds an activity that can handle it,
   * and null otherwise. DssCryptoApp depends on that null to fall through to its next option. If
   * packageManager is null, the safe call yields null, the comparison is false, and the result is
   * null as well.
   */
  fun createResolvableViewNavigationIntent(context: Context, url: String): Intent? {
    val intent = createNavigationIntent(url)

    // Flags 0 means no extra match restrictions. A non-null ResolveInfo is taken to mean that
    // starting the intent will find a handler.
    return if (context.packageManager?.resolveActivity(intent, 0) != null) {
      intent
    } else {
      null
    }
  }

  /**
   * Wraps the string in a plain ACTION_VIEW intent. There is no resolution check, and Uri.parse
   * does not validate the string, so starting this intent can fail with ActivityNotFoundException
   * if nothing handles the URI.
   */
  fun createNavigationIntent(url: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
  }

  /**
   * Creates the chat fragment with no arguments; the constructor value is not passed to the
   * fragment here.
   */
  class Chat(private val chatManager: ChatManager) : Parametrized.FragmentScreen() {
    override val screenKey: String = "chat"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return ChatFragment()
    }
  }

  object Onboarding : Parametrized.FragmentScreen() {
    override val screenKey: String = "onboarding"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return OnboardingFragment()
    }
  }

  object Settings : Parametrized.FragmentScreen() {
    override val screenKey: String = "settings"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return SettingsFragment()
    }
  }

  object OrganizationList : Parametrized.FragmentScreen() {
    override val screenKey: String = "organization_list"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return OrganizationListFragment()
    }
  }

  /**
   * Passes the whole DepartmentContext to the fragment as a Serializable under "context". The
   * FragmentManager saves fragment arguments and restores them when the fragment is recreated, so
   * the value survives process and configuration changes. Other screens in this file follow the
   * same pattern.
   */
  class DepartmentList(val context: DepartmentContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "department_list"

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DepartmentListFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }

    /**
     * filterKey and filters are always present. departmentId and organizationBoxId are added only
     * when non-null, so no null value reaches the map.
     */
    override fun getExtra(): Map<String, Any> {
      return mutableMapOf<String, Any>(
        "filterKey" to context.filterKey,
        "filters" to context.filters.joinToString(", ") {
          // The when must cover every DepartmentFilter subtype to compile as an expression, so a
          // new subtype needs a branch here. For example, filters [WithoutEmployeeDepartment with
          // id d1, OnlyVisible] join to "without d1, only visible", and an empty list gives "".
          when (it) {
            is DepartmentFilter.WithoutEmployeeDepartment -> "without ${it.employeeDepartmentId}"
            is DepartmentFilter.OnlyVisible -> "only visible"
          }
        }
      ).apply {
        context.departmentId?.let { put("departmentId", it) }
        context.organizationBoxId?.let { put("organizationBoxId", it) }
      }
    }
  }

  class DepartmentDetails(val context: DepartmentDetailsContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "department_details"

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DepartmentDetailsFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }

    /**
     * Always yields departmentId and filterKey. organizationBoxId is added only when present.
     */
    override fun getExtra(): Map<String, Any> {
      return mutableMapOf<String, Any>(
        "departmentId" to context.departmentId,
        "filterKey" to context.filterKey
      ).apply {
        // When organizationBoxId is null, the Elvis operator runs return@apply, which leaves the
        // apply block before put is called. Any statement added after this line would also be
        // skipped in that case, so keep this line last.
        put("organizationBoxId", context.organizationBoxId ?: return@apply)
      }
    }
  }

  class EmployeeList(val context: EmployeeContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "employee_list"

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = EmployeeListFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }

    /**
     * Every value is a String. The nullable ids are added only when present, and the two nullable
     * Boolean permission filters become "true" or "false" when set. For example,
     * filterPermissionCanSignDocuments = true with the other optionals null gives departmentId,
     * defaultEmployeeName and filterPermissionCanSignDocuments = "true".
     */
    override fun getExtra(): Map<String, String> {
      return mutableMapOf<String, String>(
        "departmentId" to context.departmentId,
        "defaultEmployeeName" to context.defaultEmployeeName
      ).apply {
        context.employeeId?.let { put("employeeId", it) }
        context.defaultEmployeeId?.let { put("defaultEmployeeId", it) }
        context.filterPermissionCanSignDocuments?.let { put("filterPermissionCanSignDocuments", it.toString()) }
        context.filterPermissionCanAddResolutions?.let { put("filterPermissionCanAddResolutions", it.toString()) }
      }
    }
  }

  class ContractorList(val context: ContractorContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "contractor_list"

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = ContractorListFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }

    /**
     * documentCategory is stored by its key, and statuses become their value fields joined by ",
     * ", which gives "" for an empty list. The two flags are kept as Booleans because the map's
     * value type is Any.
     */
    override fun getExtra(): Map<String, Any> {
      return mutableMapOf<String, Any>(
        "documentCategory" to context.documentCategory.key,
        "statuses" to context.statuses.joinToString(", ") { it.value },
        "needFilterNotLiquidated" to context.needFilterNotLiquidated,
        "needShowRoamingTitle" to context.needShowRoamingTitle
      ).apply {
        // Skips contractorBoxId when it is null, using the same early exit from apply as
        // DepartmentDetails. This must stay the last statement in the block.
        put("contractorBoxId", context.contractorBoxId ?: return@apply)
      }
    }
  }

  /**
   * Identifies a document by the three parts of DocumentKey. The key itself goes into the fragment
   * arguments under "document_key" rather than "context".
   */
  class DocumentDetails(private val key: DocumentKey) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_details"

    override fun getExtra(): Map<String, String> {
      return mapOf(
        "boxId" to key.boxId,
        "messageId" to key.messageId,
        "documentId" to key.documentId,
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentDetailsFragment()
      fragment.arguments = Bundle().apply { putSerializable("document_key", key) }
      return fragment
    }
  }

  class DocumentPreview(private val context: DocumentPreviewContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_preview"

    /**
     * The three key parts and both file fields are always present as keys. The declared value type
     * allows null, so filePath or fileMimeType may be null in the map.
     */
    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "filePath" to context.filePath,
        "fileMimeType" to context.fileMimeType
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentPreviewFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentPreviewError(private val key: DocumentKey) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_preview_error"

    override fun getExtra(): Map<String, String> {
      return mapOf(
        "boxId" to key.boxId,
        "messageId" to key.messageId,
        "documentId" to key.documentId,
      )
    }

    /**
     * Wraps the key in a new DocumentPreviewErrorContext on each call, so the fragment receives a
     * context object even though the screen holds only the key.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
      val context = DocumentPreviewErrorContext(
        key
      )
      val fragment = DocumentPreviewErrorFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentSigningRedirect(private val context: DocumentActionContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_signing_redirect"

    /**
     * The same five-entry map is built by every screen that takes a DocumentActionContext: action
     * by its key, the three DocumentKey parts and isOutgoing. All keys are always present, and
     * only the screen key tells these screens apart.
     */
    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "action" to context.action.key,
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "isOutgoing" to context.isOutgoing
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentSigningRedirectFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentSigningFormal(private val context: DocumentActionContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_signing_formal"

    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "action" to context.action.key,
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "isOutgoing" to context.isOutgoing
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentSigningFormalFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentSigningInformal(private val context: DocumentActionContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_signing_informal"

    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "action" to context.action.key,
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "isOutgoing" to context.isOutgoing
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentSigningInformalFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  /**
   * Takes the same DocumentActionContext and exposes the same extras as the other signing screens.
   */
  class DocumentSigningApprovingly(private val context: DocumentActionContext) :
    Parametrized.FragmentScreen() {

    override val screenKey: String = "document_signing_approvingly"

    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "action" to context.action.key,
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "isOutgoing" to context.isOutgoing
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentSigningApprovinglyFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentSigningAcceptance(private val result: AcceptanceResultInfo) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_signing_acceptance"

    /**
     * Starts with acceptanceType as its numeric code in text form, then adds the fields in order:
     * name if non-null, type always, number if non-null, and date as text if non-null. For
     * example, with name and date null and number "12", the map holds acceptanceType, type and
     * number.
     */
    override fun getExtra(): Map<String, String> {
      val params = mutableMapOf<String, String>(
        "acceptanceType" to result.acceptanceType.code.toString(),
      ).apply {
        // return@apply here exits only this apply block, which is why each later optional field
        // gets its own apply. A null name then does not stop type, number and date from being
        // added.
        put("name", result.name?: return@apply)
      }

      params["type"] = result.type.toString()

      params.apply { put("number", result.number?: return@apply) }

      // The date is converted to text before the null check, so a null date leaves the map without
      // a "date" entry.
      params.apply { put("date", result.date?.toString()?: return@apply) }

      return params
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentSigningAcceptanceFragment()
      // AcceptanceResultInfo goes into the arguments as a Parcelable under "result", not as a
      // Serializable under "context".
      fragment.arguments = Bundle().apply { putParcelable("result", result) }
      return fragment
    }
  }

  class DocumentSigningCargoReceiver(private val form: DocumentSigningCargoReceiverForm) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_signing_cargo_receiver"

    /**
     * Every key is always present. When form.content is null, all entries except type map to null,
     * so callers reading this map must expect null values.
     */
    override fun getExtra(): Map<String, String?> {
      return mapOf(
        "type" to form.type.name,
        "name" to form.content?.name,
        "surname" to form.content?.surname,
        "patronymic" to form.content?.patronymic,
        "position" to form.content?.position,
        "organizationName" to form.content?.organizationName,
        "authorityBasement" to form.content?.authorityBasement,
        "employeeAuthorityBasement" to form.content?.employeeAuthorityBasement,
        "organizationAuthorityBasement" to form.content?.organizationAuthorityBasement,
        "employeeInfo" to form.content?.employeeInfo
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentSigningCargoReceiverFragment()
      // The form is handed over under "form" as a Serializable.
      fragment.arguments = Bundle().apply { putSerializable("form", form) }
      return fragment
    }
  }

  object DocumentSigningAuthorityInfo : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_signing_authority_info"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return DocumentSigningAuthorityInfoFragment()
    }
  }

  class DocumentResolve(private val context: DocumentActionContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_resolve"

    /**
     * Builds the same five-entry map as the other action screens; only the screen key and fragment
     * class differ.
     */
    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "action" to context.action.key,
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "isOutgoing" to context.isOutgoing
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentResolveFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentApprovement(private val context: DocumentActionContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_approvement"

    /**
     * Builds the same five-entry map as the other action screens.
     */
    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "action" to context.action.key,
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "isOutgoing" to context.isOutgoing
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentApprovementFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  object DocumentCreation : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_creation"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return DocumentCreationFragment()
    }
  }

  /**
   * Its screen key differs from the class name, so keep the string as it stands wherever the key
   * is compared.
   */
  class AttachmentSending(private val context: AttachmentSendingContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_attachment"

    /**
     * type is stored by its name, and the feature flag is stored as a Boolean.
     */
    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "type" to context.type.name,
        "hasAllowApprovementSignaturesFeature" to context.hasAllowApprovementSignaturesFeature
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = AttachmentSendingFragment()
      // AttachmentSendingContext is stored as a Parcelable, unlike most contexts here, which are
      // Serializable.
      fragment.arguments = Bundle().apply { putParcelable("context", context) }
      return fragment
    }
  }

  class DocumentEdit(private val context: DocumentEditContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_edit"

    /**
     * The value type is Comparable, so every field put here must be a Comparable type or null. The
     * map stores context.uri under the key "path".
     */
    override fun getExtra(): Map<String, Comparable<*>?> {
      return mapOf(
        "id" to context.id,
        "name" to context.name,
        "comment" to context.comment,
        "extension" to context.extension,
        "path" to context.uri,
        "needRecipientSignature" to context.needRecipientSignature
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentEditFragment()
      fragment.arguments = Bundle().apply { putParcelable("context", context) }
      return fragment
    }
  }

  class DocumentRejectSigning(private val context: DocumentActionContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_reject_signing"

    /**
     * Builds the same five-entry map as the other action screens.
     */
    override fun getExtra(): Map<String, Any?> {
      return mapOf(
        "action" to context.action.key,
        "boxId" to context.documentKey.boxId,
        "messageId" to context.documentKey.messageId,
        "documentId" to context.documentKey.documentId,
        "isOutgoing" to context.isOutgoing
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentRejectSigningFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentActionError(private val context: DocumentActionErrorType) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_action_error"

    /**
     * The single entry is the enum constant's name.
     */
    override fun getExtra(): Map<String, String> {
      return mapOf(
        "type" to context.name
      )
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentActionErrorFragment()
      // The error type itself is the fragment argument, stored as a Serializable under "context".
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  /**
   * Each of the three category screens builds the same fragment class through newInstance, and
   * only the DocumentCategory passed in differs.
   */
  object DocumentIncoming : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_incoming"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return DocumentCategoryFragment.newInstance(DocumentCategory.Incoming)
    }
  }

  object DocumentOutgoing : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_outgoing"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return DocumentCategoryFragment.newInstance(DocumentCategory.Outgoing)
    }
  }

  object DocumentInternal : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_internal"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return DocumentCategoryFragment.newInstance(DocumentCategory.Internal)
    }
  }

  object DocumentProcessing : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_processing"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return DocumentProcessingFragment()
    }
  }

  class DocumentFilter(private val context: DocumentFilterContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_filter"

    /**
     * category is always present, stored by its name. Each filter field is added only when both
     * the filter and that field are non-null, so a null filter leaves a map with only category.
     * includeSubDepartments becomes "true" or "false".
     */
    override fun getExtra(): Map<String, String> {
      return mutableMapOf<String, String>(
        "category" to context.category.name
      ).apply {
        context.filter?.partnerBoxId?.let { put("partnerBoxId", it) }
        context.filter?.partnerName?.let { put("partnerName", it) }

        context.filter?.documentTypeId?.let { put("documentTypeId", it) }
        context.filter?.documentTypeName?.let { put("documentTypeName", it) }
        context.filter?.documentStatusId?.let { put("documentStatusId", it) }
        context.filter?.documentStatusName?.let { put("documentStatusName", it) }

        context.filter?.senderDepartmentId?.let { put("senderDepartmentId", it) }
        context.filter?.senderDepartmentName?.let { put("senderDepartmentName", it) }
        context.filter?.recipientDepartmentId?.let { put("recipientDepartmentId", it) }
        context.filter?.recipientDepartmentName?.let { put("recipientDepartmentName", it) }
        context.filter?.locationDepartmentId?.let { put("locationDepartmentId", it) }
        context.filter?.locationDepartmentName?.let { put("locationDepartmentName", it) }
        context.filter?.includeSubDepartments?.let { put("includeSubDepartments", it.toString()) }
      }
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentFilterFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentFilterDate(private val context: DocumentFilterDateContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_filter_date"

    /**
     * The map allows null values, but each entry is added only when its value is non-null. An
     * empty context therefore gives an empty map.
     */
    override fun getExtra(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        context.titlePostfix?.let { put("titlePostfix", it) }
        // selectedDate is stored as its toString text, and selectedDateType is stored by its key.
        context.selectedDate?.let { put("selectedDate", it.toString()) }
        context.selectedDateType?.let { put("selectedDateType", it.key) }
      }
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentFilterDateFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentFilterDocumentType(private val context: DocumentFilterDocumentMetaContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_filter_document_type"

    /**
     * Unlike DocumentFilter, this screen stores the category by its key rather than its name. The
     * type and status ids are optional.
     */
    override fun getExtra(): Map<String, String> {
      return mutableMapOf<String, String>(
        "category" to context.category.key
      ).apply {
        context.documentTypeId?.let { put("documentTypeId", it) }
        context.documentStatusId?.let { put("documentStatusId", it) }
      }
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentFilterDocumentTypeFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DocumentFilterDocumentStatus(private val context: DocumentFilterDocumentMetaContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "document_filter_document_status"

    /**
     * Builds the same extras as DocumentFilterDocumentType from the same context type; only the
     * screen key and fragment differ.
     */
    override fun getExtra(): Map<String, String> {
      return mutableMapOf<String, String>(
        "category" to context.category.key
      ).apply {
        context.documentTypeId?.let { put("documentTypeId", it) }
        context.documentStatusId?.let { put("documentStatusId", it) }
      }
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DocumentFilterDocumentStatusFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }

  class DssCrypto(val context: DssCryptoContext) : Parametrized.FragmentScreen() {
    override val screenKey: String = "dss_crypto"

    /**
     * taskId and objectType, stored by its name, are always present. patchedContentId is optional,
     * and its put must stay last because of the early exit from apply.
     */
    override fun getExtra(): Map<String, String> {
      return mutableMapOf<String, String>(
        "taskId" to context.taskId,
        "objectType" to context.objectType.name
      ).apply {
        put("patchedContentId", context.patchedContentId ?: return@apply)
      }
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
      val fragment = DssCryptoFragment()
      fragment.arguments = Bundle().apply { putSerializable("context", context) }
      return fragment
    }
  }


  object DataProcessingPolicy : Parametrized.FragmentScreen() {
    override val screenKey: String = "data_processing_policy"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return DataProcessingPolicyFragment()
    }
  }


  object CertificateMissing : Parametrized.FragmentScreen() {
    override val screenKey: String = "certificate_missing"

    override fun createFragment(factory: FragmentFactory): Fragment {
      return CertificateMissingFragment()
    }
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no call
   * permission is needed. The number comes from a string resource and is prefixed with "tel:" to
   * form the URI.
   */
  object SupportPhone : Parametrized.ActivityScreen() {
    override val screenKey: String = "support_phone"

    override fun createIntent(context: Context): Intent {
      val phoneUrl = context.getString(R.string.app_support_phone)
      return Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneUrl"))
    }
  }

  /**
   * The "package" scheme with this app's package name makes the system open this app's own details
   * page in settings.
   */
  object ApplicationSettings : Parametrized.ActivityScreen() {
    override val screenKey: String = "application_settings"

    override fun createIntent(context: Context): Intent {
      return Intent().apply {
        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", context.packageName, null)
      }
    }
  }

  /**
   * Opens any URL string through ACTION_VIEW, without checking that a handler exists.
   */
  class ExternalUrl(val uri: String) : Parametrized.ActivityScreen() {
    override val screenKey: String = "external_url"

    override fun getExtra(): Map<String, String> {
      return mapOf(
        "url" to uri
      )
    }
    override fun createIntent(context: Context): Intent {
      return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }
  }

  /**
   * Opens a local file in another app. The file is shared through a content URI from FileProvider
   * because the receiving app should not get a raw file path. ExternalAppsUri and SharableApps use
   * the same screen key, so the key alone does not tell these three screens apart.
   */
  class ExternalApps(val path: URI, val mimeType: String) : Parametrized.ActivityScreen() {
    override val screenKey: String = "external_apps"

    override fun getExtra(): Map<String, Any> {
      return mapOf(
        "path" to path,
        "mimeType" to mimeType
      )
    }

    override fun createIntent(context: Context): Intent {
      // File(URI) accepts only an absolute, hierarchical file-scheme URI and throws
      // IllegalArgumentException for any other.
      val file = File(path)
      // The authority string must match the authority under which this app's FileProvider is
      // declared. getUriForFile throws IllegalArgumentException for a file outside the provider's
      // configured paths.
      val uri = FileProvider.getUriForFile(
        context, context.packageName + ".file_provider",
        file
      )

      val intent = Intent(Intent.ACTION_VIEW, uri)
      // The constructor sets only the data, so setDataAndType is used to add the MIME type while
      // keeping that data. Calling setData after setType would clear the type.
      intent.setDataAndType(uri, mimeType)
      // Grants the chosen app temporary read access to the content URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      // Wrapping the intent in a chooser makes the user pick an app each time, with a title from a
      // string resource.
      return Intent.createChooser(intent, context.getString(R.string.app_screen_open))
    }
  }

  /**
   * Works like ExternalApps but takes a ready-made Uri, so no FileProvider lookup or File
   * conversion happens. The URI goes out as given, with read permission granted.
   */
  class ExternalAppsUri(private val fileUri: Uri, private val mimeType: String) : Parametrized.ActivityScreen() {
    override val screenKey: String = "external_apps"

    override fun getExtra(): Map<String, String> {
      return mapOf(
        "path" to fileUri.toString(),
        "mimeType" to mimeType
      )
    }

    override fun createIntent(context: Context): Intent {
      val intent = Intent(Intent.ACTION_VIEW, fileUri)
      intent.setDataAndType(fileUri, mimeType)
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      return Intent.createChooser(intent, context.getString(R.string.app_screen_open))
    }
  }

  /**
   * Shares the file through ACTION_SEND instead of opening it. The content URI travels in
   * EXTRA_STREAM, not in the intent's data.
   */
  class SharableApps(val path: URI, val mimeType: String) : Parametrized.ActivityScreen() {
    override val screenKey: String = "external_apps"

    override fun getExtra(): Map<String, Any> {
      return mapOf(
        "path" to path,
        "mimeType" to mimeType
      )
    }

    override fun createIntent(context: Context): Intent {
      val file = File(path)
      val uri = FileProvider.getUriForFile(
        context, context.packageName + ".file_provider",
        file
      )

      val intent = Intent(Intent.ACTION_SEND)
      // For ACTION_SEND only the MIME type is set, because the file is carried in the extra rather
      // than the data field.
      intent.type = mimeType
      intent.putExtra(Intent.EXTRA_STREAM, uri)
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      return Intent.createChooser(intent, context.getString(R.string.app_screen_share))
    }
  }

  object DssCryptoApp : Parametrized.ActivityScreen() {
    override val screenKey: String = "my_dss_app"

    // Opens the app by deep link, then by its launcher, then the short and the full store page.
    override fun createIntent(context: Context): Intent {
      // The Elvis chain runs lazily, so each lookup happens only when the one before it returned
      // null. The last step has no resolution check, so this method always returns an intent even
      // when no store can handle it.
      return createResolvableViewNavigationIntent(context, "mydss://start_confirmation?callback=diadoc")
        ?: context.packageManager?.getLaunchIntentForPackage("ru.cryptopro.mydss")
        ?: createResolvableViewNavigationIntent(context, context.getString(R.string.mydss_short_store_url))
        ?: createNavigationIntent(context.getString(R.string.mydss_store_url))
    }
  }

  /**
   * Groups PIN-related screens under one namespace.
   */
  object Pin {
    class Setup(
      val manager: PinManager,
      val options: PinOptions
    ) : Parametrized.ActivityScreen() {
      override val screenKey: String = "pin_setup"

      /**
       * Starts PinActivity in SETUP mode with the screen's options; the manager property is not
       * passed on to the activity here.
       */
      override fun createIntent(context: Context): Intent {
        return PinActivity.getStartIntent(context, PinMode.SETUP, options)
      }
    }
  }

  object RateApp : Parametrized.ActivityScreen() {
    override val screenKey: String = "rate_app"

    /**
     * The store URL comes from a string resource and is opened without a resolution check.
     */
    override fun createIntent(context: Context): Intent {
      val storeUrl = context.getString(R.string.app_store_url)

      return Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
    }
  }

}
