package com.yandex.dalveto.androidapp.support.structure.view.activities

import android.view.MenuItem
import com.yandex.dalveto.androidapp.BaseWorkerActivity

/**
 * Base of the support screens: a worker's screen whose toolbar arrow goes back.
 */
abstract class BaseSupportViewActivity : BaseWorkerActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
