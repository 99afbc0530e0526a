/*
 * Signs in as the SBP worker, hosts the money fragment in a bare activity and taps its withdraw
 * button. Each screen the app starts is then built from its captured intent: first the complex
 * wallet screen, where a bank is picked and the agreement accepted, then the amount screen. The
 * withdrawal there is checked through its toast, the stored SBP account's bank alias and the
 * fetched balance. Robolectric records started activities instead of running them, so the test
 * builds each next screen itself. The two private helpers idle the main looper for 20 ms before
 * each probe.
 */
package com.yandex.dalveto.androidapp.money.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletActivity;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * The seeded worker "sbp" may add an SBP wallet (the stand-in knows its phone, INN and the banks). From the
 * money page's SBP card the complex wallet screen opens; the worker picks a bank, accepts the agreement and goes on to
 * the amount screen, whose withdrawal creates the wallet with that bank and the transaction.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplexWalletWithdrawTest {

    @Test
    public void choosingABankCreatesTheSbpWalletAndWithdraws() throws Exception {
        BackendStandIn.signIn("sbp", "sbp");
        AppCompatActivity money = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the polling
        // starts.
        money.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MoneyMainFragment.getNewInstance()).commitNow();
        BackendStandIn.await("the SBP card's withdraw button", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            View withdraw = money.getWindow().getDecorView().findViewById(R.id.withdraw_text);
            return withdraw != null && withdraw.isShown() ? withdraw : null;
        }).performClick();
        // The click only records the intent; nothing runs ComplexWalletActivity until it is built
        // below.
        Intent walletScreen = started(money, "the complex wallet screen");
        assertEquals(ComplexWalletActivity.class.getName(), walletScreen.getComponent().getClassName());

        ComplexWalletActivity activity = Robolectric.buildActivity(ComplexWalletActivity.class, walletScreen).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView chooseBank = shown(root, activity.getString(R.string.sbp_choose_bank));
        ((View) chooseBank.getParent()).findViewById(R.id.selectItemTouchArea).performClick();
        BackendStandIn.clickable(shown(root, "River Bank")).performClick();
        // Waits for the chosen bank's name to show again after the tap.
        shown(root, "River Bank");
        ((CheckBox) BackendStandIn.await("the agreement", () -> root.findViewById(R.id.checkbox))).setChecked(true);
        BackendStandIn.await("the enabled next button", () -> root.findViewById(R.id.next).isEnabled() ? Boolean.TRUE : null);
        root.findViewById(R.id.next).performClick();
        Intent amountScreen = started(activity, "the amount screen");
        assertEquals(MoneyWithdrawAmountActivity.class.getName(), amountScreen.getComponent().getClassName());
        // The next step is over, so its loader is gone for the worker who comes back to this screen.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, root.findViewById(R.id.loadingView).getVisibility());

        MoneyWithdrawAmountActivity amount = Robolectric.buildActivity(MoneyWithdrawAmountActivity.class, amountScreen).setup().get();
        ((TextView) amount.findViewById(R.id.amount_text)).setText("1.00");
        amount.findViewById(R.id.withraw_button).performClick();
        assertNotNull(BackendStandIn.await("the transaction's toast", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return amount.getString(R.string.money_transaction_successfully_created).equals(ShadowToast.getTextOfLatestToast())
                    ? Boolean.TRUE : null;
        }));
        Account wallet = (Account) amount.mMoneyAccountsInteractor.loadLocalAccount(PaymentSystems.SBP).blockingGet();
        assertEquals("river-bank", wallet.getDetailsJson().getString("bankAlias"));
        // compareTo is used instead of equals, so a balance of 2.0 still matches 2.00 despite the
        // different scale.
        assertEquals(0, new BigDecimal("2.00").compareTo(amount.mWorkerManager.fetch().blockingGet().getBalance()));
    }

    /**
     * Returns the next intent the activity started, polling with a looper idle because the start
     * may follow asynchronous work.
     */
    private static Intent started(android.app.Activity from, String what) throws Exception {
        return BackendStandIn.await(what, () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(from).getNextStartedActivity();
        });
    }

    /**
     * Polls under root for a view showing the exact text, idling the main looper before each probe
     * so pending layout and callbacks run.
     */
    private static TextView shown(View root, String text) throws Exception {
        return BackendStandIn.await(text, () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return BackendStandIn.shown(root, text);
        });
    }
}
