/*
 * Hosts the complex wallet flow. It sets up the toolbar with an up button and picks the title from
 * the mode extra. On first creation it adds a ComplexWalletWthdrawFragment built from the config
 * and mode extras. getStartIntent writes those extras under the same keys the activity reads back.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.activities.Mode

class ComplexWalletActivity : BaseActivity() {

    override fun getFragmentContainerId(): Int {
        return R.id.container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.complex_wallet_fragment_holder)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // A missing mode extra gives null, which selects the withdraw title and is passed on to
        // the fragment unchanged.
        val mode: Mode? = intent.getSerializableExtra(ACTIVITY_MODE) as Mode?
        when (mode) {
            Mode.EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY,
            Mode.EDIT_ASSOTIATTED_WALLET,
            -> {
                setTitle(R.string.money_edit_wallet_title)
            }
            Mode.WITHDRAW_MONEY,
            Mode.CREATE_WALLET_AND_WITHDRAW_MONEY,
            Mode.CREATE_WALLET_AND_OPEN_PAYONEER_LOGIN_LINK,
            null,
            -> {
                setTitle(R.string.money_withdraw_money_title)
            }
        }

        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            // If the extra is absent, the config comes back null and the fragment receives it as
            // it is.
            val config = IntentCompat.getParcelableExtra(intent, CONFIG, ComplexWalletConfig::class.java)
            val contentFragment = ComplexWalletWthdrawFragment.newInstance(config, mode)
            supportFragmentManager.beginTransaction().add(R.id.container, contentFragment).commit()
        }
    }

    companion object {
        private const val CONFIG = "config_param"
        private const val ACTIVITY_MODE = "activity_mode"

        fun getStartIntent(context: Context, activityMode: Mode, config: ComplexWalletConfig): Intent {
            return Intent(context, ComplexWalletActivity::class.java)
                .putExtra(CONFIG, config)
                .putExtra(ACTIVITY_MODE, activityMode)
        }
    }
}
