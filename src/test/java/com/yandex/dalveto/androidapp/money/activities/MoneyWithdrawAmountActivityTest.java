/*
 * Signs in as "payee", hosts the money fragment in a bare activity, taps the wallet card's
 * withdraw button and builds the amount screen from the intent it starts. Withdrawing 1.00 there
 * must show the success toast and leave a fetched balance of 1.50. The recursive find looks up the
 * withdraw button across the whole window's view tree.
 */
package com.yandex.dalveto.androidapp.money.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;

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
 * From the money screen's wallet card, withdrawing an amount to the seeded YooMoney wallet makes a
 * transaction and lowers the balance. The stand-in's worker "payee" is used, whose balance no other test changes.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyWithdrawAmountActivityTest {

    @Test
    public void withdrawingToTheWalletLowersTheBalance() throws Exception {
        BackendStandIn.signIn("payee", "payee");
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MoneyMainFragment.getNewInstance()).commitNow();

        // Each probe idles the main looper first, so data loaded off-thread can bind and lay out
        // before the button's visibility is checked.
        BackendStandIn.await("the wallet's withdraw button", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            View withdraw = find(screen.getWindow().getDecorView(), R.id.withdraw_text);
            return withdraw != null && withdraw.isShown() ? withdraw : null;
        }).performClick();
        Intent amountScreen = BackendStandIn.await("the amount screen", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(screen).getNextStartedActivity();
        });
        // The card's click must start the amount screen directly, with no wallet screen in
        // between.
        assertEquals(MoneyWithdrawAmountActivity.class.getName(), amountScreen.getComponent().getClassName());

        MoneyWithdrawAmountActivity activity = Robolectric.buildActivity(MoneyWithdrawAmountActivity.class, amountScreen).setup().get();
        ((TextView) activity.findViewById(R.id.amount_text)).setText("1.00");
        activity.findViewById(R.id.withraw_button).performClick();
        assertNotNull(BackendStandIn.await("the transaction's toast", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return activity.getString(R.string.money_transaction_successfully_created).equals(ShadowToast.getTextOfLatestToast())
                    ? Boolean.TRUE : null;
        }));
        // compareTo ignores scale, so 1.5 and 1.50 compare equal where equals would not.
        assertEquals(0, new BigDecimal("1.50").compareTo(activity.mWorkerManager.fetch().blockingGet().getBalance()));
    }

    /**
     * A depth-first search that checks the view itself, then each child in order, and returns the
     * first view with the id, or null when none has it.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
