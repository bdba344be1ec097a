/*
 * Base Moxy fragment that carries out the shared BaseView commands: snackbar and toast messages,
 * back navigation, and navigation to each ChatScreen target. Presenters call these view methods.
 * navigateScreen casts its untyped value to the type each screen expects, so a mismatched value
 * throws ClassCastException. File screens hand files to other apps through a FileProvider URI
 * shown in a chooser. Attachment pushes ChatFileFragment onto the activity back stack, and
 * navigateBack later pops it.
 */
package ru.brirolor.chat.presentation.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.brirolor.diadoc2.R
import moxy.MvpAppCompatFragment
import ru.brirolor.chat.presentation.ChatScreen
import ru.brirolor.chat.presentation.chat.ChatFileContext
import ru.brirolor.chat.presentation.chat.ChatFileFragment
import ru.brirolor.chat.presentation.chat.ChatFileShare
import java.io.File

abstract class BaseFragment : MvpAppCompatFragment(), BaseView {

    private var defaultStatusBarColor: Int? = null
    private var defaultStatusTranslucent: Boolean = false

    protected fun hideKeyboard() {
        // Acts only when some view in the activity window has focus, because that view's window
        // token identifies the keyboard to hide.
        activity?.window?.currentFocus?.let {
            context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                .let { it as? InputMethodManager }
                ?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Выполняет навигацию в соответствии с переданным типом в [screen]
     *
     * @param screen [ChatScreen] тип экрана, на который выполняется навигация
     * @param value дополнительный объект для открытия экрана
     */
    override fun navigateScreen(screen: ChatScreen, value: Any?) {
        when (screen) {
            ChatScreen.OpenFile -> {
                // OpenFile and ShareFile both expect a ChatFileShare carrying the file path,
                // chooser title resource and MIME type.
                val data = value as ChatFileShare
                val file = File(data.filePath)
                val title = getString(data.titleId)
                // The authority must match a FileProvider declared for this package, and the file
                // must lie inside its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                val uri: Uri =
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.file_provider",
                        file
                    )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Lets the chosen app read the content URI without holding storage permission
                // itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, title))
            }
            ChatScreen.ShareText -> {
                val data = value as String
                val title = getString(R.string.ru_brirolor_chat_message_menu_share)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, data)
                startActivity(Intent.createChooser(intent, title))
            }
            ChatScreen.ShareFile -> {
                val data = value as ChatFileShare
                val file = File(data.filePath)
                val title = getString(data.titleId)
                val uri: Uri =
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.file_provider",
                        file
                    )
                val intent = Intent(Intent.ACTION_SEND)
                // The MIME type comes from the file, so the chooser offers only apps that accept
                // that type.
                intent.type = data.fileMime.type
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, title))
            }
            ChatScreen.Attachment -> {
                val data = value as ChatFileContext
                val fragment = ChatFileFragment()
                val bundle = Bundle()
                bundle.putSerializable("chat_file_context", data)
                fragment.arguments = bundle
                // The new fragment goes into the same container that holds this fragment's view.
                // Without a parent view, the id falls back to 0.
                val id = if (view?.parent is View) {
                    (view?.parent as View).id
                } else {
                    0
                }
                activity?.supportFragmentManager?.apply {
                    beginTransaction().apply {
                        add(id, fragment, null)
                        // This back-stack entry lets navigateBack's popBackStack remove the
                        // attachment screen again.
                        addToBackStack(ChatFileFragment::class.java.canonicalName)
                        commit()
                    }
                }
            }
        }
    }

    /**
     * Отображает текст сообщения с переданным ресурсом зранения текста [resId]
     */
    override fun showMessage(@StringRes resId: Int) {
        showSnackbar(resId)
    }

    private fun showSnackbar(@StringRes resId: Int, vararg args: Any) {
        // Prefers the chat container as the snackbar anchor and falls back to the activity content
        // root. If neither is found, nothing is shown.
        val view = (activity?.findViewById<View>(R.id.ru_brirolor_chat_clContainer))
            ?: activity?.findViewById<View>(android.R.id.content)
        if (view != null) {
            // Without args, getText keeps any styling in the resource. With args, getString
            // formats them into the resource's placeholders.
            if (args.isEmpty()) {
                Snackbar.make(
                    view,
                    view.resources.getText(resId),
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                Snackbar.make(
                    view, getString(resId, *args), Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Отображает текст сообщения с переданным ресурсом зранения текста [resId] и списком аргументов [args]
     */
    override fun showMessage(@StringRes resId: Int, args: Array<Any>) {
        showSnackbar(resId, *args)
    }

    /**
     * Оакрывается текущий экран - убирается со стека экранов
     */
    override fun navigateBack() {
        // Pops the top back-stack entry, such as the one the Attachment branch adds. Nothing
        // happens while the fragment has no activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Subclasses that override this must still call super.
     */
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun setSupportActionBar(toolbar: Toolbar?) {
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    /**
     * Отображает уведомление с текстовым содержанием с переданным ресурсом зранения текста [resId]
     * @param resId ресурс текста уведомления
     */
    override fun showToast(@StringRes resId: Int) {
        // Long toast, in contrast to showMessage, which shows a snackbar inside the screen.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
    }
}
