/*
 * The print-form screen binds the view model and draws page one of the downloaded PDF into an
 * ImageView with PdfRenderer. It also adds a share item to the toolbar menu. The file path and
 * MIME type come from the view model's context, and sharing navigates through the view model's
 * global router.
 */
package com.brirolor.diadoc.presentation.screen.document.preview

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.brirolor.diadoc.databinding.FragmentDocumentPreviewBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel
import java.io.File
import java.io.IOException

/**
 * The print form of a document: its first page, a button that opens the file in another app and
 * a menu item that shares it.
 */
class DocumentPreviewFragment : BindFragment<FragmentDocumentPreviewBinding>(R.layout.fragment_document_preview) {

    private val viewModel by viewModel<DocumentPreviewViewModel> {
        it.bind(DocumentPreviewContext::class.java).toInstance(requireArguments().getSerializable("context") as DocumentPreviewContext)
    }

    override fun initBindingValues() {
        binding.setVm(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu is never called and the share item does
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
        // Rendering runs on the main thread, synchronously, while the view is being created.
        showFirstPage(view.findViewById(R.id.ivDocumentPreviewPage))
    }

    /** Draws the first page of the PDF at the width of the screen. */
    private fun showFirstPage(imageView: ImageView) {
        val file = File(viewModel.context.filePath)
        // A failure to open or parse the file returns quietly and leaves the image view empty; no
        // error is shown.
        val descriptor = try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: IOException) {
            return
        }
        val opened = try {
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            // PdfRenderer takes ownership of the descriptor only once it is built, so after a
            // failed constructor the descriptor is closed here.
            descriptor.close()
            return
        }
        // use closes the renderer, and with it the descriptor, even on the early return for a file
        // with no pages.
        opened.use { renderer ->
            if (renderer.pageCount == 0) return
            renderer.openPage(0).use { page ->
                val width = resources.displayMetrics.widthPixels
                // The height keeps the page's aspect ratio in integer math: a 595x842 page on a
                // screen 1080 pixels wide gives 1080*842/595 = 1528 pixels.
                val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                // PdfRenderer draws only the page content, so the bitmap is filled white first;
                // otherwise the unpainted areas would stay transparent.
                bitmap.eraseColor(android.graphics.Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_document_preview, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menuShare -> {
            // The file URI and MIME type go to the share screen unchanged, and returning true
            // marks the item as handled.
            viewModel.globalRouter.router.navigateTo(Screens.SharableApps(viewModel.context.filePath, viewModel.context.fileMimeType))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
