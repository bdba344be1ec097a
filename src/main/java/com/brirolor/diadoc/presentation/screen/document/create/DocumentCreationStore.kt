package com.brirolor.diadoc.presentation.screen.document.create

import ru.brirolor.core.extensions.subscribeOnIo
import ru.brirolor.core.extensions.observeOnUi
import android.net.Uri
import com.brirolor.diadoc.App
import com.brirolor.diadoc.domain.coordinator.DocumentCreationCoordinator
import com.brirolor.diadoc.domain.interactor.PowerOfAttorneyInteractor
import com.brirolor.diadoc.domain.model.contractor.ContractorStatus
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.domain.model.dss.result.DssCryptoResultFile
import com.brirolor.diadoc.domain.model.message.MessageData
import com.brirolor.diadoc.features.document.creation.DocumentCreationContract
import com.brirolor.diadoc.features.document.creation.RecipientType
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
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingContext
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingDispatcher
import com.brirolor.diadoc.presentation.screen.document.create.sending.AttachmentSendingMode
import com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditContext
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterField
import com.brirolor.diadoc.presentation.screen.dss.AttorneyInfo
import com.brirolor.diadoc2.R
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

class DocumentCreationStore(
  private val messenger: Messenger,
  private val analytics: Analytics,
  private val dataErrorHandler: DataErrorHandler,
  private val resourceProvider: ResourceProvider,
  private val fileDataProvider: FileDataProvider,
  private val chatManager: ChatManager,
  private val documentCreationCoordinator: DocumentCreationCoordinator,
  private val actionBuilder: CreationActionBuilder,
  departmentDispatcher: DepartmentDispatcher,
  contractorDispatcher: ContractorDispatcher,
  actionDispatcher: CreationActionDispatcher,
  signingDispatcher: SigningDispatcher,
  attachmentSendingDispatcher: AttachmentSendingDispatcher,
  attachmentDispatcher: AttachmentDispatcher,
  loadingDispatcher: LoadingDispatcher,
  private val powerOfAttorneyInteractor: PowerOfAttorneyInteractor,
) : AppBaseStore<DocumentCreationContract.Event, DocumentCreationContract.State, DocumentCreationContract.Effect>(),
  IFilePicker {

  companion object {

    /**
     * Shown in the title as count/limit, e.g. "3/30".
     */
    private val MAX_ATTACHMENTS_COUNT = if (App.Environment.isDebug) 2 else 30
    /**
     * 70 MiB is 73,400,320 bytes, or 2 MiB (2,097,152 bytes) in debug builds. The L keeps the
     * product a Long to match the Long file sizes.
     */
    private val MAX_FILE_SIZE = (if (App.Environment.isDebug) 2L else 70L) * 1024 * 1024
    /**
     * Locale.US forces '.' as the separator whatever the device locale. "#0.#" keeps at most one
     * fractional digit, so 3.0 formats as "3" and 0.46 as "0.5".
     */
    private val decimalFormat = DecimalFormat("#0.#", DecimalFormatSymbols.getInstance(Locale.US))
  }

  private val organizationSelector = OrganizationSelector(
    globalRouter = KTP.openRootScope().getGlobalRouter(),
    resourceProvider = resourceProvider,
    departmentDispatcher = departmentDispatcher,
    messenger = messenger,
    dataErrorHandler = dataErrorHandler,
    onDepartmentSelected = { handleRecipientDataChanged(currentState.sendTo) },
    onCancelled = { navigateBackToCurrentScreen() },
  )

  private val contractorSelector = ContractorSelector(
    resourceProvider = resourceProvider,
    departmentDispatcher = departmentDispatcher,
    contractorDispatcher = contractorDispatcher,
    messenger = messenger,
    dataErrorHandler = dataErrorHandler,
    documentCreationCoordinator = documentCreationCoordinator,
    loadingDispatcher = loadingDispatcher,
    onContractorSelected = { handleRecipientDataChanged(currentState.sendTo) },
    onCancelled = { navigateBackToCurrentScreen() },
  )

  private var selectedAction: CreationAction? = null

  private var employeeDepartmentId = ""

  private var hasAllowApprovementSignaturesFeature: Boolean = false

  init {
    compositeDisposable.add(
      attachmentDispatcher.observe()
        .observeOnUi()
        .subscribe({ attachment ->
          setState { copy(documents = documents.map { if (it.id == attachment.id) attachment else it }) }
          updateActionState()
        }, { dataErrorHandler.handle(it) })
    )
    compositeDisposable.add(
      loadingDispatcher.observe()
        .observeOnUi()
        .subscribe({ isLoading -> setState { copy(isLoading = isLoading) } }, { dataErrorHandler.handle(it) })
    )
    // Finishing the sending flow, like finishing signing below, returns to the root screen.
    compositeDisposable.add(
      attachmentSendingDispatcher.observe()
        .observeOnUi()
        .subscribe({ navigateBackToRootScreen() }, { dataErrorHandler.handle(it) })
    )
    compositeDisposable.add(
      actionDispatcher.observe()
        .observeOnUi()
        .subscribe({ handleAction(it) }, { dataErrorHandler.handle(it) })
    )
    compositeDisposable.add(
      signingDispatcher.observe()
        .observeOnUi()
        .subscribe({ navigateBackToRootScreen() }, { dataErrorHandler.handle(it) })
    )

    // Errors from the certificate lookup become false, so a user without a signing certificate
    // still gets the employee and feature data from the zip below.
    val certificateSingle = documentCreationCoordinator.certificateInteractor.getSigningCertificateWithAttorney()
      .map { true }
      .onErrorReturn { false }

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
        Function5 { _, employee, _, _, features -> Pair(employee, features) }
      )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { setState { copy(isLoading = true) } }
        .doAfterTerminate { setState { copy(isLoading = false) } }
        .subscribe({ (employee, features) ->
          employeeDepartmentId = employee.departmentId.orEmpty()
          hasAllowApprovementSignaturesFeature = features.allowApprovementSignatures
          updateActionState()
        }, { dataErrorHandler.handle(it) })
    )
  }

  override fun createInitialState(): DocumentCreationContract.State {
    return DocumentCreationContract.State()
  }

  fun createMessageData(
    resultFiles: List<DssCryptoResultFile>,
    firstOption: Boolean,
    secondOption: Boolean,
  ): MessageData {
    val state = currentState
    // The contractor path is chosen when a contractor is set in contractorRecipient, not by
    // sendTo.
    val toContractor = state.contractorRecipient.contractor != null
    val boxId = state.contractorRecipient.contractor?.boxId
    val departmentId = if (toContractor) {
      state.contractorRecipient.department?.id
    } else {
      state.organizationRecipient.department?.id
    }
    // The employee's own department is only sent for messages inside the organization
    val employeeDepartmentId = if (!toContractor) {
      // An empty id, meaning the employee load has not finished or failed, is sent as null rather
      // than as an empty string.
      this.employeeDepartmentId.takeIf { it.isNotEmpty() }
    } else {
      null
    }
    val powerOfAttorney = state.powerOfAttorney
    // Attorney details go out only when the attorney is available and the user has opted in.
    // Either flag being false sends null.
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
        setState { copy(powerOfAttorney = powerOfAttorney.copy(isUsed = event.isUsed)) }
      }
      is DocumentCreationContract.Event.ActionClicked -> {
        // A click without an action is ignored.
        event.action?.let { handleAction(action = it) }
      }
      is DocumentCreationContract.Event.EditDocumentClicked -> {
        val document = event.document
        // An id no longer in the list, for example after a delete, is ignored.
        val attachment = currentState.documents.firstOrNull {
          document.id == it.id
        } ?: return
        // Attachments without a MIME type cannot be opened for editing, so the click does nothing.
        attachment.mime?.let {
          val context = DocumentEditContext(
            id = attachment.id,
            fileName = attachment.name,
            comment = attachment.comment,
            fileExtension = attachment.extension,
            fileUri = attachment.uri,
            fileMime = it,
            needRecipientSignature = attachment.needRecipientSignature
          )

          analytics.creation.track(
            Event.Business("create_doc_file_details_opened", mapOf("fileName" to attachment.name))
          )

          setSideEffect { DocumentCreationContract.Effect.NavigateToAttachment(context) }
        }
      }
      is DocumentCreationContract.Event.DeleteAttachment -> {
        val item = event.attachment
        val current = currentState.documents.firstOrNull {
          it.id == item.id
        } ?: return

        // totalCount is taken before the removal, so it includes the deleted file.
        analytics.creation.trackCreateDocumentFileDeleted(
          sizeBytes = current.size,
          totalCount = currentState.documents.size,
          screenName = "list",
        )

        // Removes only the first element equal to current.
        setState { copy(documents = documents - current) }

        // Must run after the removal so the action flags see the shorter list.
        updateActionState()

        // The title is rebuilt from the updated list, e.g. "2/30" after deleting one of three
        // files.
        setState { copy(title = "${documents.size}/$MAX_ATTACHMENTS_COUNT") }
      }

      is DocumentCreationContract.Event.ChooseDepartment -> {
        // Contractor departments are limited to visible ones of the chosen box. Organization
        // departments exclude the employee's own.
        if (currentState.sendTo == RecipientType.Contractor) {
          val departmentId = contractorSelector.currentState.department?.id
          val boxId = contractorSelector.currentState.contractor?.boxId
          val context = DepartmentContext(
            initialDepartmentId = departmentId,
            contractorBoxId = boxId,
            dispatcherFilterKey = contractorSelector.dispatcherFilterKey,
            departmentFilter = listOf(DepartmentFilter.OnlyVisible)
          )
          setSideEffect { DocumentCreationContract.Effect.NavigateToDepartmentSelection(context) }
        } else {
          val departmentId = organizationSelector.currentState.department?.id
          val context = DepartmentContext(
            initialDepartmentId = departmentId,
            filterField = DocumentFilterField.Department,
            dispatcherFilterKey = organizationSelector.dispatcherFilterKey,
            departmentFilter = listOf(
              DepartmentFilter.WithoutEmployeeDepartment(
                employeeDepartmentId = organizationSelector.employeeDepartmentId
              )
            )
          )
          setSideEffect { DocumentCreationContract.Effect.NavigateToDepartmentSelection(context) }
        }
      }
      is DocumentCreationContract.Event.ChooseContractor -> {
        val boxId = contractorSelector.currentState.contractor?.boxId
        // Only partner contractors are offered, matching the partner check made at start-up.
        val context = ContractorContext(
          selectedBoxId = boxId,
          category = DocumentCategory.Internal,
          contractorStatuses = listOf(ContractorStatus.IsMyPartner),
          collapseOutgoingOnly = true,
          hideSearch = true
        )
        setSideEffect { DocumentCreationContract.Effect.NavigateToContractorSelection(context) }
      }
      is DocumentCreationContract.Event.HideDialog -> {
        setState { copy(dialog = null) }
      }
      DocumentCreationContract.Event.AttorneyLinkClick -> {
        powerOfAttorneyInteractor.handleAttorneyHowToWorkLinkClick()
      }
      is DocumentCreationContract.Event.OpenSupportChat -> {
        navigateSupportChat()
      }
      else -> Unit
    }
  }

  fun handleRecipientDataChanged(recipientType: RecipientType) {
    // This runs before the new recipient is copied into state, so its branch reads the previous
    // contractorRecipient. The validity values themselves are read straight from the selectors.
    updateActionState()
    if (recipientType == RecipientType.Contractor) {
      setState { copy(sendTo = recipientType, contractorRecipient = contractorSelector.currentState) }
    } else {
      setState { copy(sendTo = recipientType, organizationRecipient = organizationSelector.currentState) }
    }
  }

  fun handleAction(action: CreationAction) {
    val documents = currentState.documents
    // Per-file values are comma-joined in list order, e.g. filesSizes "1024, 2048" for two files.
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

    selectedAction = action

    when (action) {
      // Both signing actions take the same upload-then-sign path. The two send actions differ only
      // in the sending mode.
      CreationAction.SIGN_ATTACHMENTS,
      CreationAction.SIGN_WITH_PARTNER -> signAttachments()
      CreationAction.SEND_ATTACHMENTS -> {
        val context = AttachmentSendingContext(
          mode = AttachmentSendingMode.RequestSignature,
          allowApprovementSignatures = hasAllowApprovementSignaturesFeature
        )
        setSideEffect { DocumentCreationContract.Effect.NavigateToAttachmentSending(context) }
      }
      CreationAction.SEND_WITH_PARTNER -> {
        val context = AttachmentSendingContext(
          mode = AttachmentSendingMode.SigningForPartner,
          allowApprovementSignatures = hasAllowApprovementSignaturesFeature
        )
        setSideEffect { DocumentCreationContract.Effect.NavigateToAttachmentSending(context) }
      }
    }
  }

  fun navigateBackToRootScreen() {
    // The root screen follows whether a contractor is set, not sendTo.
    if (currentState.contractorRecipient.contractor != null) {
      setSideEffect { DocumentCreationContract.Effect.NavigateBackToContractorRoot }
    } else {
      setSideEffect { DocumentCreationContract.Effect.NavigateBackToOrganizationRoot }
    }
  }

  private fun navigateSupportChat() =
    setSideEffect { DocumentCreationContract.Effect.NavigateSupportChat(chatManager) }

  override fun onDestroy() {
    // The selectors hold their own subscriptions and are released along with the store.
    super.onDestroy()
    contractorSelector.onDestroy()
    organizationSelector.onDestroy()
  }

  override fun onFileSelected(result: Result<Uri>) {
    val uri = result.getOrNull()
    // A failed pick and a null uri are reported the same way.
    if (uri == null) {
      messenger.showSnackbar(R.string.document_creation_file_picker_error)
      return
    }
    val resolver = fileDataProvider.context.contentResolver
    // A null cursor or an empty result leaves file null, which shows the picker error below.
    val file = resolver.query(uri, null, null, null, null, null)?.use { cursor ->
      if (!cursor.moveToFirst()) {
        return@use null
      }
      // A null display name falls back to "Untitled" and a null size to 0.
      val nameIndex = cursor.getColumnIndex("_display_name")
      val name = if (!cursor.isNull(nameIndex)) cursor.getString(nameIndex) else "Untitled"
      val sizeIndex = cursor.getColumnIndex("_size")
      val size = if (!cursor.isNull(sizeIndex)) cursor.getLong(sizeIndex) else 0L
      // MIME types match case-insensitively. An unknown or missing type becomes ApplicationBinary.
      val mime = resolver.getType(uri)?.let { type ->
        FileMime.values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: FileMime.ApplicationBinary
      }
      FileData(name, size, mime ?: FileMime.ApplicationBinary, uri)
    }
    if (file == null) {
      messenger.showSnackbar(R.string.document_creation_file_picker_error)
    } else {
      // Drops only the last extension, so "report.final.pdf" gives "report.final". ".env" gives an
      // empty name, and a name without a dot is kept whole.
      val formattedName = file.name
        .let {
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

      val attachment = Attachment(
        name = formattedName,
        extension = formattedExtension,
        uri = file.uri,
        mime = file.mimeType,
        size = file.sizeBytes
      )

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

      // The list is copied because state holds an immutable snapshot.
      val documents = currentState.documents.toMutableList()
      documents.add(attachment)

      setState { copy(documents = documents) }

      // Runs after the new file is in state, so the size and emptiness checks include it.
      updateActionState()

      setState { copy(title = "${this.documents.size}/$MAX_ATTACHMENTS_COUNT") }
    }
  }

  fun signAttachments() {
    val uploadFiles = documentCreationCoordinator.uploadFiles(currentState.documents)

    val documents = currentState.documents
    val documentKeys = documents.map { it.shelfName }
    // The certificate is fetched again here, and a failure ends the chain in dataErrorHandler with
    // no navigation.
    val attachSigning = documentCreationCoordinator.certificateInteractor.getSigningCertificateWithAttorney().flatMap {
      documentCreationCoordinator.attachSigning(documents = documentKeys, certificate = it)
    }

    // Signing starts only after all files are uploaded
    disposeLater(
      uploadFiles
        .andThen(attachSigning)
        .observeOnUi()
        .doOnSubscribe { setState { copy(isLoading = true) } }
        .doAfterTerminate { setState { copy(isLoading = false) } }
        .subscribe({ setSideEffect { DocumentCreationContract.Effect.NavigateToSigning(it) } }, { dataErrorHandler.handle(it) })
    )
  }

  fun updateActionState() {
    val documentsNotEmpty = currentState.documents.isNotEmpty()
    // An empty list counts as size-valid, and a file of exactly MAX_FILE_SIZE passes because the
    // check is inclusive.
    val documentsNotTooLarge = currentState.documents.isEmpty() || currentState.documents.all {
      it.size <= MAX_FILE_SIZE
    }
    // A contractor recipient needs both a non-empty box id and a non-empty department id. An
    // organization recipient only needs a department.
    val recipientSelected = if (currentState.contractorRecipient.contractor != null) {
      val contractor = contractorSelector.currentState
      contractor.contractor?.boxId?.isNotEmpty() == true &&
        contractor.department?.id?.isNotEmpty() == true
    } else {
      organizationSelector.currentState.department != null
    }

    setState {
      copy(
        hasDocuments = documentsNotEmpty,
        isRecipientSelected = recipientSelected,
        isFilesSizeValid = documentsNotTooLarge
      )
    }
  }

  fun navigateBackToCurrentScreen() {
    setSideEffect { DocumentCreationContract.Effect.NavigateBackToCurrentScreen }
  }

  override fun onPermissionHardlyDenied() {
    setState { copy(isPermissionHardlyDenied = true) }
  }
}
