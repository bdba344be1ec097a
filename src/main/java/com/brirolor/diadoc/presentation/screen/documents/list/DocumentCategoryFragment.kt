/*
 * Shows a document list as a RecyclerView bound to DocumentCategoryViewModel, whose category comes
 * from the fragment's arguments. Scrolling to the end asks the view model's action processor for
 * the next page, using the category's cursor from the shared context bag, and the fragment
 * remembers that cursor so repeated scroll callbacks ask only once. The options menu reads the
 * view model's filter, create permission and category, and observers invalidate the menu whenever
 * the filter or the permission changes. Choosing another list from the menu replaces the
 * navigation root.
 */
package com.brirolor.diadoc.presentation.screen.documents.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.diadoc.databinding.FragmentDocumentsCategoryBinding
import com.brirolor.diadoc.domain.model.document.DocumentCategory
import com.brirolor.diadoc.presentation.base.BaseNavigationFragment
import com.brirolor.diadoc.presentation.navigation.Screens
import com.brirolor.diadoc.presentation.screen.documents.certificate.CertificateRequestFragment
import com.brirolor.diadoc.presentation.screen.documents.list.processing.DocumentProcessingFragment
import com.brirolor.diadoc2.BR
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * One document list (incoming, outgoing, internal, or a tab of the processing queue). Standing
 * alone it has its own toolbar and filter menu; as a tab it hides its toolbar and the processing
 * screen hands it the menu.
 */
class DocumentCategoryFragment : BaseNavigationFragment() {

    /**
     * Holds the binding from onCreateView until onDestroyView, and is null outside that time.
     */
    private var _binding: FragmentDocumentsCategoryBinding? = null

    /** The cursor a page was last asked with, so one scroll asks for each page once. */
    private var requestedCursor: DocumentCategoryListCursor? = null

    /**
     * The parent is read at each call, so this is meaningful only while the fragment is attached.
     */
    private val isTab get() = parentFragment is DocumentProcessingFragment

    /**
     * The category written by newInstance is bound into the view model's dependencies, and a
     * fragment created without it fails on the cast.
     */
    val viewModel by viewModel<DocumentCategoryViewModel> {
        it.bind(DocumentCategory::class.java).toInstance(requireArguments().getSerializable(CATEGORY) as DocumentCategory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tab adds no menu items of its own.
        setHasOptionsMenu(!isTab)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDocumentsCategoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_documents_category, container, false)
        _binding = binding
        binding.setVm(viewModel)
        // Each row type gets its own layout, and every row also receives the view model as parent.
        binding.setBinding(ItemBinding.of(OnItemBind<DocumentCategoryEntityViewModel> { itemBinding, _, item ->
            when (item) {
                is DocumentCategoryEntityViewModel.Document -> itemBinding.set(BR.item, R.layout.item_document)
                is DocumentCategoryEntityViewModel.Date -> itemBinding.set(BR.item, R.layout.item_document_day)
                is DocumentCategoryEntityViewModel.State -> itemBinding.set(BR.item, R.layout.item_document_state)
            }
            itemBinding.bindExtra(BR.parent, viewModel)
        }))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        // Lets LiveData used in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model's own lifecycle follows this view: while there is none, a change of the
        // stored documents reloads the list from the store.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            viewModel.viewLifecycle.handleLifecycleEvent(event)
        })
        if (isTab) {
            binding.toolbar.visibility = View.GONE
        } else {
            binding.toolbar.setTitle(titleOf(viewModel.category))
            setSupportActionBar(binding.toolbar)
        }
        binding.rvDocuments.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDocuments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll step, and fetchNextPageAtEnd decides whether a page is
            // due.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = fetchNextPageAtEnd()
        })
        // Rows that a refresh brings in above the top row are shown, while the list shows its top.
        binding.executePendingBindings()
        // Registering needs the adapter that the executed bindings have just set; while the
        // adapter is null, the safe call registers nothing.
        binding.rvDocuments.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // For example, three rows inserted at position 0 while the list is at its top
                // cause a scroll to 0, so they come into view. Once the user has scrolled down,
                // canScrollVertically(-1) is true and the position is kept.
                if (positionStart == 0 && !binding.rvDocuments.canScrollVertically(-1)) binding.rvDocuments.scrollToPosition(0)
            }
        })
        // Invalidating makes the menu run onPrepareOptionsMenu again, which updates the filter
        // icon and the create item.
        viewModel.filterHolder.isActive.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.createDocumentPermissionChange.observe(viewLifecycleOwner) { activity?.invalidateOptionsMenu() }
        viewModel.missingCertificateDialog.observe(viewLifecycleOwner) {
            CertificateRequestFragment().show(childFragmentManager, CertificateRequestFragment::class.java.name)
        }
    }

    /** Asks for the next page once the last row is on screen and no page is being loaded. */
    private fun fetchNextPageAtEnd() {
        val layoutManager = _binding?.rvDocuments?.layoutManager as? LinearLayoutManager ?: return
        val documents = viewModel.documents
        // An empty list, or a state row at the end, means no page is requested.
        if (documents.isEmpty() || documents.last() is DocumentCategoryEntityViewModel.State) return
        // For example, with 20 rows a fetch is considered only once position 19 is visible.
        if (layoutManager.findLastVisibleItemPosition() < documents.size - 1) return
        val cursor = viewModel.documentContextBag.cursorCache[viewModel.category]
        // The cursor is compared by identity, so only a new cursor object in the cache leads to
        // another request, and a category with no cached cursor requests nothing.
        if (cursor == null || cursor === requestedCursor) return
        requestedCursor = cursor
        // The request carries the current filter along with the cursor.
        viewModel.documentCategoryActionProcessor.pushFetchChunk(viewModel.filterHolder.get(), cursor)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Two menu resources are inflated into the same menu.
        inflater.inflate(R.menu.menu_filter, menu)
        inflater.inflate(R.menu.menu_document_category, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The filter icon switches to the active one whenever the filter is not empty.
        menu.findItem(R.id.menuFilter)?.setIcon(
            if (viewModel.filterHolder.get().isEmpty()) R.drawable.ic_filter else R.drawable.ic_filter_active
        )
        menu.findItem(R.id.menuCreateDocument)?.isVisible = viewModel.mayCreateDocuments
        // Only the lists in CATEGORY_ITEMS have a menu item, so nothing is checked in a resolution
        // list.
        CATEGORY_ITEMS.entries.firstOrNull { it.value.first == viewModel.category }?.let { menu.findItem(it.key)?.isChecked = true }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menuFilter -> {
            viewModel.navigateFilter()
            true
        }
        R.id.menuCreateDocument -> {
            viewModel.globalRouter.router.navigateTo(Screens.DocumentCreation)
            true
        }
        in CATEGORY_ITEMS -> {
            // The other list becomes the root, as after creating a document, so back does not walk
            // through the lists visited before.
            val (category, screen) = CATEGORY_ITEMS.getValue(item.itemId)
            // Choosing the list already shown is consumed without navigating.
            if (category != viewModel.category) viewModel.globalRouter.router.newRootScreen(screen)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemReselected() {
        // Reselecting the navigation item scrolls this list back to its first row.
        _binding?.rvDocuments?.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is cleared, the safe calls in fetchNextPageAtEnd and
        // onNavigationItemReselected do nothing.
        _binding = null
    }

    /**
     * The when names every category, so each new DocumentCategory needs a title here.
     */
    private fun titleOf(category: DocumentCategory): Int = when (category) {
        DocumentCategory.Incoming -> R.string.document_list_incoming_title
        DocumentCategory.Outgoing -> R.string.document_list_outgoing_title
        DocumentCategory.Internal -> R.string.document_list_internal_title
        DocumentCategory.PendingResolutions -> R.string.document_processing_pending_resolution_title
        DocumentCategory.ClosedResolutions -> R.string.document_processing_closed_resolution_title
    }

    companion object {
        /**
         * The argument key shared by newInstance and the view model binding.
         */
        private const val CATEGORY = "category"

        /** The lists the toolbar's menu switches between, by their menu items. */
        private val CATEGORY_ITEMS = mapOf(
            R.id.menuDocumentIncoming to (DocumentCategory.Incoming to Screens.DocumentIncoming),
            R.id.menuDocumentOutgoing to (DocumentCategory.Outgoing to Screens.DocumentOutgoing),
            R.id.menuDocumentInternal to (DocumentCategory.Internal to Screens.DocumentInternal)
        )

        /**
         * Sets the category argument that the view model binding reads; the fragment must be
         * created this way.
         */
        fun newInstance(category: DocumentCategory): DocumentCategoryFragment = DocumentCategoryFragment().apply {
            arguments = Bundle().apply { putSerializable(CATEGORY, category) }
        }
    }
}
