/*
 * Hosts the pin view type settings screen. It inflates the layout, makes the toolbar the support
 * action bar with an up arrow, and places PinViewTypeSettingsFragment in the container. Callers
 * build the launch intent with getStartIntent.
 */
package com.yandex.dalveto.androidapp.settings.presentation.pin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R

internal class PinViewTypeSettingsActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, PinViewTypeSettingsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_view_type)
        setupToolbar()
        addFragmentIfNeeded(savedInstanceState)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The up arrow goes through onBackPressed, so it leaves the screen the same way as the
        // system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun addFragmentIfNeeded(savedInstanceState: Bundle?) {
        // Only on a first start. After recreation the fragment manager restores the existing
        // fragment, and a new replace would swap it for a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    PinViewTypeSettingsFragment.getNewInstance(),
                    PinViewTypeSettingsFragment::class.java.simpleName
                )
                .commit()
        }
    }
}
