/*
 * Fragment base that asks for read storage permission if it is missing, then opens the system
 * document picker and reports the choice through onFileSelected. Denial goes to
 * onPermissionDenied.
 */
package com.brirolor.diadoc.presentation.base

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

abstract class FilePickerFragment : BaseFragment() {
    /**
     * Registered at construction, before the fragment is created, as the Activity Result API
     * requires; a null Uri, as on cancel, is reported as a failure.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.apply {
                onFileSelected(Result.success(uri))
            } ?: onFileSelected(Result.failure(Exception()))
        }

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // Runs the check again, which now passes and launches the picker.
                startFileSelectionWorkflow()
            } else {
                onPermissionDenied()
            }
        }

    fun startFileSelectionWorkflow() {
        val hasReadExternalStorage = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasReadExternalStorage) {
            requestPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            getContent.launch(arrayOf("*/*"))
        }
    }

    abstract fun onFileSelected(result: Result<Uri>)

    abstract fun onPermissionDenied()
}
