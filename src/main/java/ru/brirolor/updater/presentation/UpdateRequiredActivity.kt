/*
 * Shows the update-required screen, whose one wired action opens the configured update URI with
 * ACTION_VIEW.
 */
package ru.brirolor.updater.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.brirolor.diadoc2.R
import ru.brirolor.updater.di.UpdateScope

/**
 * Экран "нужно обновить приложение": без обновления дальше не пустит
 */
class UpdateRequiredActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ru_brirolor_updater_activity_update_required)
        findViewById<Button>(R.id.ru_brirolor_updater_btnUpdate).setOnClickListener {
            // The scope is read when the button is tapped, not in onCreate, so it must still be
            // set at that moment.
            startActivity(Intent(Intent.ACTION_VIEW, UpdateScope.instance!!.config.appUpdateUri))
        }
    }
}
