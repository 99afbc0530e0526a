package com.yandex.dalveto.androidapp.money.activities;

import static com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage.find;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * The seeded worker "confirmer" has no wallet yet and must confirm the phone for each withdrawal. From the
 * money screen's YooMoney card the wallet screen opens; the wallet id entered there goes on to the amount screen,
 * whose withdrawal creates the wallet, is answered with the SMS step, and goes through once the code sent to the
 * phone is entered (a wrong one first is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyEditableWalletActivityTest {

    @Test
    public void aNewWalletIsCreatedAndTheWithdrawalConfirmedBySms() throws Exception {
        Intent walletScreen = walletScreen("confirmer");
        assertEquals(MoneyEditableWalletActivity.class.getName(), walletScreen.getComponent().getClassName());

        ActivityController<MoneyEditableWalletActivity> wallet = Robolectric.buildActivity(MoneyEditableWalletActivity.class, walletScreen).setup();
        ((EditText) wallet.get().findViewById(R.id.wallet_id)).setText("4100112345678");
        wallet.get().findViewById(R.id.go_next_button).performClick();
        Intent amountScreen = started(wallet.get(), "the amount screen");
        assertEquals(MoneyWithdrawAmountActivity.class.getName(), amountScreen.getComponent().getClassName());

        wallet.pause().stop();
        MoneyWithdrawAmountActivity amount = Robolectric.buildActivity(MoneyWithdrawAmountActivity.class, amountScreen).setup().get();
        ((EditText) amount.findViewById(R.id.amount_text)).setText("1.00");
        amount.findViewById(R.id.withraw_button).performClick();
        View sheet = BackendStandIn.await("the SMS confirmation", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            DialogFragment shown = (DialogFragment) amount.getSupportFragmentManager().findFragmentByTag("SmsConfirmationBottomSheet");
            return shown == null || shown.getDialog() == null ? null : shown.getDialog().getWindow().getDecorView();
        });
        String code = BackendStandIn.smsCode("79990003701");
        EditText codeField = find(sheet, EditText.class);
        codeField.setText(code.equals("0000") ? "1111" : "0000");
        find(sheet, Button.class).performClick();
        BackendStandIn.await("the wrong code's message", () -> BackendStandIn.shown(sheet, amount.getString(R.string.sms_confirmation_wrong_code)));
        assertEquals(0, new BigDecimal("2.50").compareTo(amount.mWorkerManager.fetch().blockingGet().getBalance()));

        codeField.setText(code);
        find(sheet, Button.class).performClick();
        BackendStandIn.await("the transaction's toast", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return amount.getString(R.string.money_transaction_successfully_created).equals(ShadowToast.getTextOfLatestToast())
                    ? Boolean.TRUE : null;
        });
        Account created = (Account) amount.mMoneyAccountsInteractor.loadLocalAccount(PaymentSystems.YOOMONEY).blockingGet();
        assertEquals("4100112345678", created.getDetailsJson().optString("accountNumber"));
        assertEquals(0, new BigDecimal("1.50").compareTo(amount.mWorkerManager.fetch().blockingGet().getBalance()));
    }

    /**
     * Signs in as the worker, opens the money screen from the drawer and taps its wallet card's withdraw button; returns
     * the screen that it starts. The main screen is stopped, as Android stops it under the next one.
     */
    static Intent walletScreen(String login) throws Exception {
        ActivityController<RootActivity> main = Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn(login, login)).setup();
        BackendStandIn.openFromDrawer(main.get(), R.id.money);
        BackendStandIn.await("the wallet card's withdraw button", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            View withdraw = main.get().findViewById(R.id.withdraw_text);
            return withdraw != null && withdraw.isShown() ? withdraw : null;
        }).performClick();
        Intent started = started(main.get(), "the wallet screen");
        main.pause().stop();
        return started;
    }

    private static Intent started(Activity from, String what) throws Exception {
        return BackendStandIn.await(what, () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(from).getNextStartedActivity();
        });
    }
}
