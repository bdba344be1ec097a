/*
 * Checks that the data binding of a document filter option shows a DocumentFilterIdField's label,
 * selected text and clear icon, and follows the field as it changes. The binding is built on a
 * shown activity. After each change the main looper is idled, because rebinding is posted rather
 * than done at once. A click on the clear icon reaches the field setting's unset callback, which
 * this class counts.
 */
package com.brirolor.diadoc.databinding

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brirolor.diadoc.BR
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterFieldSetting
import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterIdField
import com.brirolor.diadoc2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterOptionBindingTest {

    /**
     * Counts calls of the second callback handed to the field setting.
     */
    private var unset = 0
    private val field = DocumentFilterIdField(DocumentFilterFieldSetting({}, { unset++ }))

    // Built as the app's mapper builds it for the tag "layout/view_document_filter_option_0", on a
    // shown screen: a binding rebinds by itself only while its views are attached.
    private fun bind(): ViewDocumentFilterOptionBindingImpl {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.view_document_filter_option, null)
        activity.setContentView(root)
        // No component is passed, and the root comes from the already inflated layout.
        val binding = ViewDocumentFilterOptionBindingImpl(null, root)
        binding.setVariable(BR.label, "Sender")
        binding.setVariable(BR.emptyText, "Any")
        binding.setVariable(BR.vm, field)
        // Runs the first bind at once, so the first assertions see bound values without idling the
        // looper.
        binding.executePendingBindings()
        return binding
    }

    /**
     * Idles the main looper for 100 ms so pending rebinds run before the views are read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    @Test
    fun observableChangesReachTheViews() {
        val binding = bind()
        // The binding registers itself on its root view, which is where DataBindingUtil finds it.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        assertEquals("Sender", binding.mboundView1.text.toString())
        assertEquals("Any", binding.mboundView2.text.toString())
        // With nothing selected, the clear icon stays hidden.
        assertEquals(View.GONE, binding.mboundView3.visibility)

        field.set("42", "Acme")
        settle()
        assertEquals("Acme", binding.mboundView2.text.toString())
        assertEquals(View.VISIBLE, binding.mboundView3.visibility)

        // After setEnabled with no argument, the whole option root becomes GONE.
        field.setEnabled()
        settle()
        assertEquals(View.GONE, binding.root.visibility)
    }

    @Test
    fun clearIconUnsetsTheSelection() {
        val binding = bind()
        field.set("42", "Acme")
        settle()
        binding.mboundView3.performClick()
        settle()
        // The click clears the id, calls unset exactly once and brings back the empty text.
        assertNull(field.idField.get())
        assertEquals(1, unset)
        assertEquals("Any", binding.mboundView2.text.toString())
    }
}
