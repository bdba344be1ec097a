/*
 * Drives the document creation screen: it keeps the picked files, the chosen recipient and the
 * power of attorney in one state and turns the user's action into uploads, signing and sending. On
 * creation it subscribes to several dispatchers on the UI thread and loads the signer, employee,
 * departments, partners and features in one zip, which showInfo then spreads into this state and
 * the two selectors. Every change to files or recipients ends in updateActionState, which decides
 * whether actions may be taken. handleAction records the chosen action in selectedAction before
 * anything is sent. sendSigned and sendForResolution read it later, when the DSS signing result or
 * the sending screen's data comes back through a dispatcher.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.core.extensions.subscribeOnIo
import ru.brirolor.core.extensions.observeOnUi
import android.net.Uri
import com.brirolor.diadoc.App
import com.brirolor.diadoc.domain.coordinator.DocumentCreationCoordinator
import com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor
import com.brirolor.diadoc.domain.model.contractor.ContractorStatus
import com.brirolor.diadoc.data.network.model.message.patch.ApiMessagePatchToPost
import com.brirolor.diadoc.data.network.model.message.patch.ApiResolutionRequestAttachment
import com.brirolor.diadoc.domain.model.common.file.FileUploadException
import com.brirolor.diadoc.domain.model.common.file.TooLargeFileUploadException
import com.brirolor.diadoc.domain.model.document.DocumentApprovalRouteType
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.document.filter.Feature
import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResultFile
import com.brirolor.diadoc.domain.model.dss.result.SigningResult
import com.brirolor.diadoc.domain.model.message.MessageData
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.features.document.creation.RecipientType
import com.brirolor.diadoc.features.document.creation.UploadTooLargeFileErrorDialogInfo
import com.brirolor.diadoc.log.analytic.Analytics
import com.brirolor.diadoc.log.common.Event
import com.brirolor.diadoc.presentation.base.AppBaseStore
import com.brirolor.diadoc.presentation.base.IFilePicker
import com.brirolor.diadoc.presentation.common.DataErrorHandler
import com.brirolor.diadoc.presentation.common.SigningDispatcher
import com.brirolor.diadoc.presentation.common.file.FileData
import com.brirolor.diadoc.presentation.common.file.FileDataProvider
import com.brirolor.diadoc.presentation.common.file.FileMime
import com.brirolor.diadoc.presentation.model.Attachment
import com.brirolor.diadoc.presentation.model.DocumentCreationInfo
import com.brirolor.diadoc.presentation.screen.contractor.ContractorContext
import com.brirolor.diadoc.presentation.screen.contractor.ContractorDispatcher
import com.brirolor.diadoc.presentation.screen.department.DepartmentContext
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher
import com.brirolor.diadoc.presentation.screen.department.DepartmentFilter
import com.brirolor.diadoc.presentation.screen.document.AttachmentDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationAction
import com.brirolor.diadoc.presentation.screen.document.create.action.CreationActionDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorSelector
import com.brirolor.diadoc.presentation.screen.document.create.selector.OrganizationSelector
import com.brirolor.diadoc.presentation.screen.document.create.selector.SetupHasContractorsState
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.sending.SendingData
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import com.brirolor.diadoc2.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import ru.brirolor.auth.extensions.getGlobalRouter
import ru.brirolor.chat.ChatManager
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.messenger.Messenger
import toothpick.ktp.KTP
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The store owns its two selectors and hands them callbacks built on itself, so selector changes
 * flow back into this state. The dispatchers are only subscribed to in init and are not kept as
 * fields.
 */
class DocumentCreationStore(
  val messenger: Messenger,
  val analytics: Analytics,
  val dataErrorHandler: DataErrorHandler,
  private val resourceProvider: ResourceProvider,
  private val fileDataProvider: FileDataProvider,
  val chatManager: ChatManager,
  private val documentCreationCoordinator: DocumentCreationCoordinator,
  val actionBuilder: CreationActionBuilder,
  departmentDispatcher: DepartmentDispatcher,
  contractorDispatcher: ContractorDispatcher,
  actionDispatcher: CreationActionDispatcher,
  signingDispatcher: SigningDispatcher,
  attachmentSendingDispatcher: AttachmentSendingDispatcher,
  attachmentDispatcher: AttachmentDispatcher,
  loadingDispatcher: LoadingDispatcher,
  private val powerOfAttorneyInteractor: PowerOfAttorneyInteractor,
) : AppBaseStore<DocumentCreationContract.Event, DocumentCreationContract.State, DocumentCreationContract.SideEffect>(),
  IFilePicker {

  /**
   * These limits only feed the counter title and the size check in updateActionState. Nothing in
   * onFileSelected refuses a file.
   */
  companion object {

    /**
     * Shown as the right side of the title, e.g. "3/30" in release or "3/2" in debug.
     */
    val MAX_ATTACHMENTS_COUNT = if (App.Environment.isDebug) 2 else 30
    /**
     * In bytes: 70 × 1024 × 1024 = 73,400,320 in release and 2 × 1024 × 1024 = 2,097,152 in debug.
     */
    val MAX_FILE_SIZE = (if (App.Environment.isDebug) 2L else 70L) * 1024 * 1024
    private val decimalFormat = DecimalFormat("#0.#", DecimalFormatSymbols.getInstance(Locale.US))
  }

  /**
   * Built at construction, so its updateActionState and updateSelectionState callbacks can run
   * before init has loaded any data.
   */
  val organizationSelector = OrganizationSelector(
    globalRouter = KTP.openRootScope().getGlobalRouter(),
    resourceProvider = resourceProvider,
    departmentDispatcher = departmentDispatcher,
    messenger = messenger,
    dataErrorHandler = dataErrorHandler,
    updateActionState = OrganizationSelectorUpdate(this),
    updateSelectionState = WithinOrganizationSelected(this),
  )

  val contractorSelector = ContractorSelector(
    resourceProvider = resourceProvider,
    departmentDispatcher = departmentDispatcher,
    contractorDispatcher = contractorDispatcher,
    messenger = messenger,
    dataErrorHandler = dataErrorHandler,
    documentCreationCoordinator = documentCreationCoordinator,
    loadingDispatcher = loadingDispatcher,
    updateActionState = ContractorSelectorUpdate(this),
    updateSelectionState = ContractorSelected(this),
  )

  /**
   * Written only by handleAction. It stays null until the first action, and sendSigned then takes
   * the send-to-recipient branch because null is not SignOnly.
   */
  private var selectedAction: CreationAction? = null

  /**
   * Empty until showInfo fills it from the employee. createMessageData sends null rather than an
   * empty id.
   */
  var employeeDepartmentId = ""

  /**
   * Set from the organization's features in showInfo. It is passed to both sending contexts so the
   * sending screen knows about approving signatures.
   */
  var hasAllowApprovementSignaturesFeature: Boolean = false

  /**
   * Each subscription goes into compositeDisposable and delivers on the UI thread, so setState and
   * side effects run on the main thread.
   */
  init {
    compositeDisposable.add(
      attachmentDispatcher.observe()
        .observeOnUi()
        .subscribe(AttachmentUpdateConsumer(this), AttachmentErrorConsumer(this))
    )
    compositeDisposable.add(
      loadingDispatcher.observe()
        .observeOnUi()
        .subscribe({ isLoading -> setState(LoadingStateUpdate(isLoading)) }, LoadingErrorConsumer(this))
    )
    // Data from the sending screen opened by AttachmentSendingEffect comes back here, so a
    // resolution request is sent only after RequestApprovement or RequestSignature was handled.
    compositeDisposable.add(
      attachmentSendingDispatcher.observe()
        .observeOnUi()
        .subscribe({ sendForResolution(it) }, AttachmentSendingErrorConsumer(this))
    )
    // Actions dispatched from outside the screen take the same path as ActionClicked events,
    // including the analytics and selectedAction.
    compositeDisposable.add(
      actionDispatcher.observe()
        .observeOnUi()
        .subscribe({ handleAction(it) }, { dataErrorHandler.handle(it, ActionErrorSnackbarCallback(messenger)) })
    )
    // A signature made in DSS is sent with the files; a failed one gives the signing error
    // dialog.
    compositeDisposable.add(
      signingDispatcher.observe()
        .observeOnUi()
        .subscribe({ result ->
          when (result) {
            is SigningResult.Completed -> sendSigned(result.files)
            // Only the flag is set. HideDialog clears it.
            SigningResult.Error -> setState { copy(showSignErrorDialog = true) }
            SigningResult.Canceled -> Unit
          }
        }, { dataErrorHandler.handle(it) })
    )

    // Errors from the certificate lookup become an empty list, so a user without a signing
    // certificate still gets the employee and feature data from the zip below.
    val certificateSingle = documentCreationCoordinator.certificateInteractor.getSigningCertificateWithAttorney()
      .map { listOf(it) }
      .onErrorReturn { emptyList() }

    // Any source but the certificate failing fails the whole load and shows the LoadInfo snackbar.
    // The loading flag is set on subscribe and cleared after success or error alike. Only the
    // features request is put on the IO scheduler here.
    compositeDisposable.add(
      Single.zip(
        certificateSingle,
        documentCreationCoordinator.employeeInteractor.getMyEmployee(),
        documentCreationCoordinator.contractorInteractor.getContractors(null, listOf(ContractorStatus.IsMyPartner))
          .map { it.contractors }
          .map { it.isNotEmpty() },
        documentCreationCoordinator.departmentCoordinator.getDepartments(),
        documentCreationCoordinator.featuresRepository.getOrganizationFeatures(
          documentCreationCoordinator.sessionInteractor.getOrganizationBoxId()
        )
          .subscribeOnIo(),
        Function5 { certificate, employee, hasContractors, departments, features ->
          DocumentCreationInfo(employee, features, certificate.firstOrNull(), departments, hasContractors)
        }
      )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(SetLoadingOnSubscribe(this))
        .doAfterTerminate { setState(ClearLoadingFlag) }
        .subscribe({ showInfo(it) }, { dataErrorHandler.handle(it, LoadInfoSnackbarCallback(messenger)) })
    )
  }

  override fun createInitialState(): DocumentCreationContract.State {
    return DocumentCreationContract.State()
  }

  /**
   * Reads everything from currentState at call time, so the recipient, files and attorney toggle
   * are as they are when sending starts, not when the action was picked. sendSigned passes (files,
   * true, signOnly) and sendForResolution passes (emptyList, false, true).
   */
  fun createMessageData(
    resultFiles: List<DssCryptoResultFile>,
    firstOption: Boolean,
    secondOption: Boolean,
  ): MessageData {
    val state = currentState
    // The contractor path is chosen by sendTo, so a contractor picked earlier is ignored once the
    // recipient type is the organization.
    val toContractor = state.sendTo == RecipientType.Contractor
    // Only a contractor message carries a box id. For an organization message it is null, e.g. box
    // null, department from organizationRecipient.
    val boxId = if (toContractor) state.contractorRecipient.contractor?.boxId else null
    val departmentId = if (toContractor) {
      state.contractorRecipient.department?.id
    } else {
      state.organizationRecipient.department?.id
    }
    // The employee's own department is only sent for messages inside the organization
    val employeeDepartmentId = if (!toContractor) {
      // An empty id, as before showInfo runs, becomes null instead of an empty string.
      this.employeeDepartmentId.takeIf { it.isNotEmpty() }
    } else {
      null
    }
    val powerOfAttorney = state.powerOfAttorney
    // Attorney data is attached only when the attorney is both available and switched on. Either
    // flag false gives null.
    val attorneyInfo = if (powerOfAttorney.isAvailable && powerOfAttorney.isUsed) {
      AttorneyInfo(powerOfAttorney.registrationNumber, powerOfAttorney.issuerInn)
    } else {
      null
    }
    return MessageData(
      toContractor,
      boxId,
      departmentId,
      employeeDepartmentId,
      state.documents,
      resultFiles,
      firstOption,
      secondOption,
      attorneyInfo
    )
  }

  override fun handleEvent(event: DocumentCreationContract.Event) {
    when (event) {
      is DocumentCreationContract.Event.RecipientTypeChanged -> {
        handleRecipientDataChanged(event.recipientType)
      }
      is DocumentCreationContract.Event.PowerOfAttorneyUsageChanged -> {
        // Only the flag changes. It takes effect when createMessageData next builds a message.
        setState { copy(powerOfAttorney = powerOfAttorney.copy(isUsed = event.isUsed)) }
      }
      is DocumentCreationContract.Event.ActionClicked -> {
        // A click without an action does nothing.
        event.action?.let { handleAction(action = it) }
      }
      is DocumentCreationContract.Event.EditDocumentClicked -> {
        val document = event.document
        // The event's document is looked up by id in the current list, so one already deleted is
        // ignored by the early return.
        val attachment = currentState.documents.firstOrNull {
          document.id == it.id
        } ?: return
        // An attachment with no mime type does not open the editor.
        attachment.mime?.let {
          val context = DocumentEditContext(
            id = attachment.id,
            name = attachment.name,
            comment = attachment.comment,
            extension = attachment.extension,
            uri = attachment.uri,
            mime = it,
            needRecipientSignature = attachment.needRecipientSignature
          )

          analytics.creation.track(
            Event.Business("create_doc_file_details_opened", mapOf("fileName" to attachment.name))
          )

          // The editor gets a copy of the attachment's fields, not the attachment.
          setSideEffect(DocumentEditEffect(context))
        }
      }
      is DocumentCreationContract.Event.DeleteAttachment -> {
        val item = event.attachment
        // A missing id returns before analytics, so nothing is tracked for a stale item.
        val current = currentState.documents.firstOrNull {
          it.id == item.id
        } ?: return

        // totalCount is the count before removal, e.g. 3 when going from 3 files to 2.
        analytics.creation.trackCreateDocumentFileDeleted(
          sizeBytes = current.size,
          totalCount = currentState.documents.size,
          screenName = "list",
        )

        // Subtracting a single element removes only its first equal occurrence from the list.
        setState { copy(documents = documents - current) }

        // Must follow the removal, since it reads currentState.documents. Deleting the last file
        // turns actions off.
        updateActionState()

        // Title after removal, e.g. "2/30" in release.
        setState { copy(title = "${documents.size}/$MAX_ATTACHMENTS_COUNT") }
      }

      is DocumentCreationContract.Event.ChooseDepartment -> {
        // A contractor's departments are requested with the contractor's box id and only visible
        // ones. The organization's own list has a null box id and leaves out the employee's own
        // department.
        if (currentState.sendTo == RecipientType.Contractor) {
          val departmentId = contractorSelector.currentState.department?.id
          val boxId = contractorSelector.currentState.contractor?.boxId
          val context = DepartmentContext(
            departmentId = departmentId,
            organizationBoxId = boxId,
            filterKey = contractorSelector.dispatcherFilterKey,
            filters = listOf(DepartmentFilter.OnlyVisible)
          )
          // Each side passes its selector's filter key, so the chosen department goes back to the
          // selector that asked.
          setSideEffect(DepartmentSelectionEffect(context))
        } else {
          val departmentId = organizationSelector.currentState.department?.id
          val context = DepartmentContext(
            departmentId = departmentId,
            organizationBoxId = null,
            filterKey = organizationSelector.dispatcherFilterKey,
            filters = listOf(
              DepartmentFilter.WithoutEmployeeDepartment(
                employeeDepartmentId = organizationSelector.employeeDepartmentId
              )
            )
          )
          // The organization side uses its own effect type, separate from the contractor side.
          setSideEffect(DepartmentSelectionFallbackEffect(context))
        }
      }
      is DocumentCreationContract.Event.ChooseContractor -> {
        val boxId = contractorSelector.currentState.contractor?.boxId
        // The contractor already chosen is preselected. The list is limited to partners that are
        // not liquidated.
        val context = ContractorContext(
          contractorBoxId = boxId,
          documentCategory = DocumentCategory.Internal,
          statuses = listOf(ContractorStatus.IsMyPartner),
          needFilterNotLiquidated = true,
          needShowRoamingTitle = true
        )
        setSideEffect(ContractorSelectionEffect(context))
      }
      is DocumentCreationContract.Event.HideDialog -> {
        // The too-large-upload reducer runs first. The sign error and permission dialogs are then
        // closed in one copy.
        setState(ResetUploadTooLargeDialog)
        setState { copy(showSignErrorDialog = false, showPermissionDeniedDialog = false) }
      }
      DocumentCreationContract.Event.AttorneyLinkClick -> {
        // The attorney help link is handled by the interactor, with no change to this state.
        powerOfAttorneyInteractor.handleAttorneyHowToWorkLinkClick()
      }
      is DocumentCreationContract.Event.OpenSupportChat -> {
        navigateSupportChat()
      }
      else -> Unit
    }
  }

  /**
   * The matching selector's whole current state is copied in as a snapshot. Later selector changes
   * reach this state only through the selector callbacks.
   */
  fun handleRecipientDataChanged(recipientType: RecipientType) {
    // This runs after the new recipient type is copied into state, so its branch follows it. The
    // validity values themselves are read straight from the selectors.
    if (recipientType == RecipientType.Contractor) {
      setState { copy(sendTo = recipientType, contractorRecipient = contractorSelector.currentState) }
    } else {
      setState { copy(sendTo = recipientType, organizationRecipient = organizationSelector.currentState) }
    }
    // Run after every switch, since the two recipient kinds have different conditions for being
    // complete.
    updateActionState()
  }

  /**
   * The analytics sends one value per file, joined by ", ", e.g. two files of 10 and 20 bytes give
   * "10, 20".
   */
  fun handleAction(action: CreationAction) {
    val documents = currentState.documents
    analytics.creation.track(
      Event.Business(
        "create_doc_action",
        mapOf(
          "actionId" to action.id,
          "filesCount" to documents.size.toString(),
          "filesSizes" to documents.map { it.size }.joinToString(", "),
          "isCommentEmpty" to documents.map { it.comment.isEmpty() }.joinToString(", "),
          "isRequestPartnerSign" to documents.map { it.needRecipientSignature }.joinToString(", ")
        )
      )
    )

    // Stored before dispatch because the send step happens later, in a subscription, and branches
    // on it.
    selectedAction = action

    when (action) {
      // Both signing actions take the same upload-then-sign path. The two send actions differ only
      // in the sending type.
      CreationAction.SignOnly,
      CreationAction.SignAndSendToPartner -> signAttachments()
      // Nothing is sent yet. The sending screen opens, and its result comes back through
      // attachmentSendingDispatcher into sendForResolution.
      CreationAction.RequestApprovement -> {
        val context = AttachmentSendingContext(
          type = AttachmentSendingContext.Type.APPROVEMENT,
          hasAllowApprovementSignaturesFeature = hasAllowApprovementSignaturesFeature
        )
        setSideEffect(AttachmentSendingEffect(context))
      }
      // Same as approvement but with the SIGNING type. The route type is chosen again in
      // sendForResolution from selectedAction.
      CreationAction.RequestSignature -> {
        val context = AttachmentSendingContext(
          type = AttachmentSendingContext.Type.SIGNING,
          hasAllowApprovementSignaturesFeature = hasAllowApprovementSignaturesFeature
        )
        setSideEffect(AttachmentSendingEffect(context))
      }
    }
  }

  fun navigateBackToRootScreen() {
    // The root screen follows sendTo, as the message does.
    if (currentState.sendTo == RecipientType.Contractor) {
      setSideEffect(OutgoingAsRootEffect)
    } else {
      setSideEffect(InternalAsRootEffect)
    }
  }

  private fun navigateSupportChat() =
    setSideEffect(SupportChatEffect(this))

  /**
   * The selectors hold their own subscriptions and are torn down after the store's own.
   */
  override fun onDestroy() {
    super.onDestroy()
    contractorSelector.onDestroy()
    organizationSelector.onDestroy()
  }

  /**
   * The picker result is expected as a Result wrapping a Uri. A failure or any other value shows
   * the picker error snackbar.
   */
  override fun onFileSelected(file: Any) {
    val uri = (file as? Result<*>)?.getOrNull() as? Uri
    if (uri == null) {
      messenger.showSnackbar(R.string.document_creation_file_picker_error)
      return
    }
    val resolver = fileDataProvider.context.contentResolver
    // A null cursor or an empty one gives null fileData and the same snackbar as a bad Uri.
    val fileData = resolver.query(uri, null, null, null, null, null)?.use { cursor ->
      if (!cursor.moveToFirst()) {
        return@use null
      }
      val nameIndex = cursor.getColumnIndex("_display_name")
      // A null display name becomes "Untitled" and a null size becomes 0 bytes.
      val name = if (!cursor.isNull(nameIndex)) cursor.getString(nameIndex) else "Untitled"
      val sizeIndex = cursor.getColumnIndex("_size")
      val size = if (!cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else 0L
      // The resolver's type is matched without case against FileMime. Both an unknown type and no
      // type end up as ApplicationBinary.
      val mime = resolver.getType(uri)?.let { type ->
        FileMime.values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: FileMime.ApplicationBinary
      }
      FileData(name, size, mime ?: FileMime.ApplicationBinary, uri)
    }
    if (fileData == null) {
      messenger.showSnackbar(R.string.document_creation_file_picker_error)
    } else {
      val file: FileData = fileData
      // Everything before the last dot: "report.final.pdf" gives "report.final", ".env" gives "",
      // and "notes" stays "notes".
      val formattedName = file.name
        ?.let {
          val extensionIndex = it.lastIndexOf(".")
          if (extensionIndex != -1) {
            it.substring(0, extensionIndex)
          } else it
        }
        ?: ""

      // Text after the last dot; empty when the name has no dot
      val formattedExtension = file.name
        ?.substringAfterLast(".", "")
        ?.trim()
        ?.toString()
        ?: ""

      // A file over MAX_FILE_SIZE is still added; updateActionState then keeps actions unavailable
      // until it is removed.
      val attachment = Attachment(
        name = formattedName,
        extension = formattedExtension,
        uri = file.uri,
        mime = file.mimeType,
        size = file.sizeBytes
      )

      // filesCountBefore is read before the new file is added.
      analytics.creation.track(
        Event.Business(
          "create_doc_file_document_picked",
          mapOf(
            "fileSize" to attachment.size.toString(),
            "filesCountBefore" to currentState.documents.size.toString(),
            "fileExtension" to attachment.extension
          )
        )
      )

      // The list is copied so the state's list is replaced rather than changed in place.
      val documents = currentState.documents.toMutableList()
      documents.add(attachment)

      setState { copy(documents = documents) }

      // Runs after the file is in state. Adding a first file can make actions available if a
      // recipient is already complete.
      updateActionState()

      // Reads documents from the new state inside the reducer, e.g. "4/30" after the fourth file.
      setState { copy(title = "${this.documents.size}/$MAX_ATTACHMENTS_COUNT") }
    }
  }

  /**
   * Upload and signing are built from the documents as they are now. The certificate is fetched
   * again, not taken from the load in init. A certificate or signing failure reaches
   * handleUploadError and shows the default signing snackbar. Success goes to
   * NavigateToDssConsumer.
   */
  fun signAttachments() {
    val uploadFiles = documentCreationCoordinator.uploadFiles(currentState.documents)

    val documents = currentState.documents
    // Signing is requested by each document's shelfName, not by its id, in list order.
    val documentKeys = documents.map { it.shelfName }
    val attachSigning = documentCreationCoordinator.certificateInteractor.getSigningCertificateWithAttorney().flatMap {
      documentCreationCoordinator.attachSigning(documents = documentKeys, certificate = it)
    }

    // Signing starts only after all files are uploaded
    disposeLater(
      uploadFiles
        .andThen(attachSigning)
        .observeOnUi()
        .doOnSubscribe(SignAttachmentsOnSubscribe(this))
        .doAfterTerminate(MarkSigningResultReceivedAction(this))
        .subscribe(NavigateToDssConsumer(this), { handleUploadError(it) })
    )
  }

  /**
   * What was loaded on opening: the signer, the actions the user may take and the recipients to
   * choose from. A single department other than the user's own is chosen at once.
   */
  private fun showInfo(info: DocumentCreationInfo) {
    // Null when the certificate lookup failed in init, since that error became an empty list
    // there.
    val certificate = info.signingInitInfo?.certificate
    setState(ShowInfoSignerReducer(certificate))
    // Stored before the actions reducer runs, since that reducer receives this store.
    employeeDepartmentId = info.employee.departmentId
    setState(ShowInfoActionsReducer(this, certificate, info))
    hasAllowApprovementSignaturesFeature = info.features.contains(Feature.AllowApprovementSignatures)
    // Copied to a local because inside with(organizationSelector) the name employeeDepartmentId
    // means the selector's property, not this one.
    val ownDepartmentId = employeeDepartmentId
    with(organizationSelector) {
      employeeDepartmentId = ownDepartmentId
      // The user's own department is dropped, e.g. [own, Sales] leaves [Sales], and Sales is then
      // selected because it is the only one left.
      val departments = info.departments.filterNot { it.id == ownDepartmentId }
      handleDepartments(departments)
      departments.singleOrNull()?.let { handleDepartmentSelection(it.id, it.name) }
      // Pushes the selector's selection into this store through the callback given at
      // construction.
      updateSelectionState.invoke()
    }
    with(contractorSelector) {
      setState(SetupHasContractorsState(info.hasContractors))
      updateSelectionState.invoke()
    }
    // Run last, after both selectors are set up, so it sees their final state.
    updateActionState()
  }

  /**
   * The files are signed in DSS: the message carrying them with their signatures is posted. "Sign
   * only" posts it unsent (DelaySend), to be sent to the recipient later.
   */
  private fun sendSigned(files: List<DssCryptoResultFile>) {
    // Any action other than SignOnly, including null, takes the send-to-recipient branch.
    val signOnly = selectedAction == CreationAction.SignOnly
    // The DSS result files go in as the signatures. The two flags passed are true and signOnly.
    val send = documentCreationCoordinator.sendMessage(createMessageData(files, true, signOnly)).observeOnUi()
    if (signOnly) {
      disposeLater(
        send.doOnSubscribe(SendAndPatchMessageStartOnSubscribe(this))
          .doAfterTerminate(SendAndPatchMessageEndAction(this))
          .subscribe({
            // The root screen is picked from sendTo, the same field the message used.
            navigateBackToRootScreen()
            messenger.showSnackbar(R.string.document_creation_action_sign_resolution)
          }, { dataErrorHandler.handle(it, SendAndPatchMessageSnackbar(messenger)) })
      )
    } else {
      disposeLater(
        send.doOnSubscribe { setState(SendToRecipientStartReducer) }
          .doAfterTerminate(SendToRecipientEndAction(this))
          .subscribe({ SendToRecipientSuccessAction(this).run() }, { dataErrorHandler.handle(it, SendToRecipientSnackbar(messenger)) })
      )
    }
  }

  /**
   * The documents go inside the organisation for approval or signature: the files are uploaded,
   * the message is posted unsent (DelaySend) and each of its documents is put on the route to the
   * chosen department or, without one, the chosen colleague. A signature request that is to reach
   * the recipient once signed asks for the primary signature, otherwise for an approving one.
   */
  private fun sendForResolution(data: SendingData) {
    // An approval request always uses the Approvement route. For signature, needSendToRecipient
    // picks Signature, otherwise ApprovementSignature.
    val approve = selectedAction == CreationAction.RequestApprovement
    val type = when {
      approve -> DocumentApprovalRouteType.Approvement
      data.needSendToRecipient -> DocumentApprovalRouteType.Signature
      else -> DocumentApprovalRouteType.ApprovementSignature
    }
    // Resolution requests are posted to the user's own box, because these messages stay inside the
    // organization.
    val boxId = documentCreationCoordinator.sessionInteractor.getOrganizationBoxId()
    // As on the card: the root department stands for the whole organisation, so a colleague
    // chosen there is asked in person.
    val departmentId = data.departmentId.takeIf { it.isNotEmpty() && it != "00000000-0000-0000-0000-000000000000" }
    // A colleague is named only without a department, e.g. department "" and employee "e1" give
    // department null and employee "e1". Both empty give both null.
    val employeeId = data.employeeId.takeIf { departmentId == null && it.isNotEmpty() }
    // Upload, then the message with no signature files, then one patch with a request for every
    // entity id the send returned. The route type goes to the server as its ordinal, so reordering
    // DocumentApprovalRouteType changes what is sent.
    val request: Completable = documentCreationCoordinator.uploadFiles(currentState.documents)
      .andThen(documentCreationCoordinator.sendMessage(createMessageData(emptyList(), false, true)))
      .flatMap { response ->
        documentCreationCoordinator.messageRepository.postMessagePatch(
          ApiMessagePatchToPost(
            boxId = boxId,
            messageId = response.messageId,
            resolutionRequests = response.entityIds.map {
              ApiResolutionRequestAttachment(it, type.ordinal, employeeId, departmentId, data.commentValue)
            }
          )
        )
      }
      .ignoreElement()
      .observeOnUi()
    // The two branches differ only in their loading reducers, success actions and error snackbars.
    // Upload errors in both go through handleUploadError.
    if (approve) {
      disposeLater(
        request.doOnSubscribe { setState(SendToApproveStartReducer) }
          .doAfterTerminate(SendToApproveOrOrganizationLoadingEndAction(this, 0))
          .subscribe(SendToApproveSuccessAction(this), { handleUploadError(it, SendToApproveSnackbar(messenger)) })
      )
    } else {
      disposeLater(
        request.doOnSubscribe(SendToSignStartOnSubscribe(this))
          .doAfterTerminate(SendToSignEndAction(this))
          .subscribe(SendToSignSuccessAction(this), { handleUploadError(it, SendToSignSnackbar(messenger)) })
      )
    }
  }

  /** A file the server would not take gives its dialog; any other failure a snackbar. */
  private fun handleUploadError(error: Throwable, onMessage: (Int) -> Unit = SigningSnackbarCallback(messenger)) {
    // The too-large case is matched first; a when takes the first branch that matches, so it gets
    // its own dialog before the general upload dialog.
    when (error) {
      is TooLargeFileUploadException -> setState(UploadTooLargeDialog(error))
      is FileUploadException -> setState { copy(showUploadErrorDialog = true) }
      else -> dataErrorHandler.handle(error, onMessage)
    }
  }

  /**
   * Actions need at least one file, every file within MAX_FILE_SIZE and a complete recipient. In
   * release one file of 80 MiB (83,886,080 bytes) is over 73,400,320, so actions stay off.
   */
  fun updateActionState() {
    val documentsNotEmpty = currentState.documents.isNotEmpty()
    val documentsNotTooLarge = currentState.documents.isEmpty() || currentState.documents.all {
      it.size <= MAX_FILE_SIZE
    }
    // A contractor recipient needs a non-empty box id and a non-empty department id. An
    // organization recipient only needs some department chosen.
    val recipientSelected = if (currentState.sendTo == RecipientType.Contractor) {
      val contractor = contractorSelector.currentState
      contractor.contractor?.boxId?.isNotEmpty() == true &&
        contractor.department?.id?.isNotEmpty() == true
    } else {
      organizationSelector.currentState.department != null
    }

    setState {
      copy(actionsIsAvailable = documentsNotEmpty && recipientSelected && documentsNotTooLarge)
    }
  }

  fun navigateBackToCurrentScreen() {
    setSideEffect(NavigateBackEffect)
  }

  /**
   * Called by the file picker when permission is denied for good. The reducer decides what the
   * user sees.
   */
  override fun onPermissionHardlyDenied() {
    setState(PermissionHardlyDeniedReducer)
  }
}
