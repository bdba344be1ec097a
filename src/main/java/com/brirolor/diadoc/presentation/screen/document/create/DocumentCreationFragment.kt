/*
 * Hosts the Compose document-creation screen inside a fragment that can pick files. The
 * composition resolves a DocumentCreationStore from a Toothpick subscope and keeps it in a
 * StoreKeeper view model. The store goes to DocumentCreationScreen and is also kept as filePick.
 * File-selection results and permission denials from the FilePickerFragment callbacks are passed
 * on to it.
 */
package com.brirolor.diadoc.presentation.screen.document.create

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.creation.DocumentCreationScreen
import com.brirolor.diadoc.presentation.base.FilePickerFragment
import com.brirolor.diadoc.presentation.base.IFilePicker
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.ktp.KTP

class DocumentCreationFragment() : FilePickerFragment() {

    /**
     * This stays null until the content first composes, so the safe calls below drop any callbacks
     * that arrive before then.
     */
    private var filePick: IFilePicker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {

                    val scope = KTP
                        .openRootScope()
                        .openSubScope(DocumentCreationStore::class.java)

                    // Store instances are kept by a view model so they survive configuration changes
                    val vm = viewModel<StoreKeeper>(checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    })

                    val store = vm.getOrCreate(
                        DocumentCreationStore::class.java,
                    ) {
                        scope.getInstance(DocumentCreationStore::class.java)
                    }


                    // This is reassigned on each composition, and it compiles only while
                    // DocumentCreationStore implements IFilePicker.
                    filePick = store

                    // The screen starts picking through the fragment's workflow, and the result
                    // comes back through onFileSelected.
                    DocumentCreationScreen(store, ::startFileSelectionWorkflow)
                }
            }
        }
    }

    override fun onFileSelected(result: Result<Uri>) {
        filePick?.onFileSelected(result)
    }

    override fun onPermissionDenied() {
        // The store treats a denial reported here as a hard denial.
        filePick?.onPermissionHardlyDenied()
    }

    companion object
}
