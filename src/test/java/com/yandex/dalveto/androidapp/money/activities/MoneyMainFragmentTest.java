package com.yandex.dalveto.androidapp.money.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The money screen titles itself with the worker's balance, and its withdrawal tab lists the transactions. The
 * stand-in's worker "earner" is used, whose balance no other test changes (the task tests' submits raise "worker"'s).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyMainFragmentTest {

    @Test
    public void theBalanceAndTheSeededTransactionAreShown() throws Exception {
        BackendStandIn.signIn("earner", "earner");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MoneyMainFragment.getNewInstance()).commitNow();

        TextView amount = BackendStandIn.await("a transaction row", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // scrolled to its end, as the user would: under the linked wallet's card the rows start below the screen
            RecyclerView list = activity.findViewById(R.id.transactions);
            if (list != null && list.getAdapter() != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return find(activity.getWindow().getDecorView(), R.id.transaction_amount);
        });
        assertEquals("$5.00", amount.getText().toString());
        assertEquals(activity.getString(R.string.money_main_title) + ": $2.50", activity.getTitle().toString());
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
