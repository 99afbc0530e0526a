/*
 * Defines one payment method that withdrawals can go to. Each concrete subclass is a single shared
 * instance identified by its name string, which alone drives equals, hashCode, toString and the
 * default tracking value. Public entry points take the untyped WalletData, cast it to the
 * subclass's WD type and delegate to protected Casted hooks, so callers must pass the data
 * belonging to this system. Backend JSON flows through readDetails into readWalletData to produce
 * WD. toDetails turns WD back into details, while createWalletView and requestEditableWalletIntent
 * hand WD to the UI.
 */
package com.yandex.dalveto.androidapp.money.systems;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo;
import com.yandex.dalveto.androidapp.money.activities.Mode;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;

import java.math.BigDecimal;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;

public abstract class PaymentSystem<T extends Account.Details, WD extends WalletData> {
    private final String name;
    /**
     * Creation position supplied by the registry; it plays no part in equality or hashing.
     */
    private final int ordinal;
    private final int nameStringResId;
    private final int transactionDurationInfoStringResId;
    private final boolean showOnEmpty;
    private final String taxRateFieldName;

    protected PaymentSystem(@NonNull String name, int ordinal, int nameStringResId, int transactionDurationInfoStringResId, boolean showOnEmpty, String taxRateFieldName) {
        this.name = name;
        this.ordinal = ordinal;
        this.nameStringResId = nameStringResId;
        this.transactionDurationInfoStringResId = transactionDurationInfoStringResId;
        this.showOnEmpty = showOnEmpty;
        this.taxRateFieldName = taxRateFieldName;
    }

    /**
     * Delegates with a null tax rate field name, so getTaxRateFieldName returns null for systems
     * built this way.
     */
    protected PaymentSystem(@NonNull String name, int ordinal, int nameStringResId, int transactionDurationInfoStringResId, boolean showOnEmpty) {
        this(name, ordinal, nameStringResId, transactionDurationInfoStringResId, showOnEmpty, null);
    }

    @NonNull
    public final WalletView<?> createWalletView(@NonNull WalletData d, WalletConfig config) {
        // The cast is unchecked, so WalletData of another system's subtype is not rejected here;
        // it raises ClassCastException once the subclass override receives it.
        return createWalletViewCasted((WD)d, config);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means a subclass instance never equals
        // its parent. Within one class, equality falls to the name, which hashCode also uses,
        // keeping the two consistent.
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            final PaymentSystem that = (PaymentSystem) o;
            return name.equals(that.name);
        }
    }

    public int getOrdinal() {
        return ordinal;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public final WD readBackendWalletData(@NotNull Account account,
                                          @NonNull WalletData walletData) throws JSONException {
        return readBackendWalletDataCasted(account, (WD) walletData);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public WD readBackendWalletDataCasted(@NotNull Account account, @NonNull WD walletData) throws JSONException {
        return readWalletData(account);
    }

    public String getTaxRateFieldName() {
        return taxRateFieldName;
    }

    /**
     * With a linked account, its details fill the primary slot, the withdrawal details fill the
     * secondary one and accountExists is true. Without an account, the withdrawal details take the
     * primary slot, the secondary is null and accountExists is false. The fee ratio is passed on
     * in both cases.
     */
    public WD readWalletData(@NotNull WithdrawalInfo withdrawalInfo, Account account) throws JSONException {
        if (account != null) {
            return readWalletData(true, readDetails(account.getDetailsJson()), readDetails(withdrawalInfo.getDetails()), withdrawalInfo.getFeeRatio());
        } else {
            return readWalletData(false, readDetails(withdrawalInfo.getDetails()), null, withdrawalInfo.getFeeRatio());
        }
    }

    /**
     * Returns a raw Single. By default it comes from
     * MoneyEditableWalletActivity.requestStartIntent, given this system, the cast wallet data and
     * the mode; the other dependencies are only available to overrides.
     */
    @NonNull
    public final Single requestEditableWalletIntent(@NonNull Context context,
                                                    @NonNull WorkerManager workerManager,
                                                    @NonNull EnvInteractor envInteractor,
                                                    @NonNull WalletConfigProvider walletConfigProvider,
                                                    @NonNull MoneyAccountsInteractor moneyAccountsInteractor,
                                                    @NonNull WithdrawTransactionMinAmountAPIRequests minAmountApiRequests,
                                                    @NonNull WalletData walletData,
                                                    @NonNull Mode mode) {
        return requestEditableWalletIntentCasted(context,
                workerManager,
                envInteractor,
                walletConfigProvider,
                moneyAccountsInteractor,
                minAmountApiRequests,
                (WD) walletData,
                mode);
    }

    @NonNull
    protected Single requestEditableWalletIntentCasted(@NonNull Context context,
                                                       @NonNull WorkerManager workerManager,
                                                       @NonNull EnvInteractor envInteractor,
                                                       @NonNull WalletConfigProvider walletConfigProvider,
                                                       @NonNull MoneyAccountsInteractor moneyAccountsInteractor,
                                                       @NonNull WithdrawTransactionMinAmountAPIRequests minAmountApiRequests,
                                                       @NonNull WD walletData,
                                                       @NonNull Mode mode) {
        return MoneyEditableWalletActivity.requestStartIntent(context, walletConfigProvider, this, walletData, mode);
    }

    public final T toDetails(@NonNull WalletData w) throws JSONException {
        return toDetailsCasted((WD)w);
    }

    public String trackingValue() {
        // Locale.US keeps lowercasing independent of the device locale, e.g. "PRIVATBANK" becomes
        // "privatbank" rather than getting a dotless i under a Turkish locale.
        return name.toLowerCase(Locale.US);
    }

    public boolean showOnEmpty() {
        return showOnEmpty;
    }

    public int getTransactionDurationInfoStringResId() {
        return transactionDurationInfoStringResId;
    }

    public WD readWalletData(@NotNull Account account) throws JSONException {
        // For a stored account with no withdrawal context: accountExists is true, there are no
        // secondary details and no fee ratio.
        return readWalletData(true, readDetails(account.getDetailsJson()), null);
    }

    @NonNull
    abstract public T readDetails(@NonNull JSONObject json) throws JSONException;

    @NonNull
    abstract protected WalletView<?> createWalletViewCasted(@NonNull WD w, WalletConfig config);

    /**
     * Subclasses build WD here; withdrawalDetails may be null, as both callers above can pass it.
     */
    @NonNull
    protected abstract WD readWalletData(boolean accountExists, @NotNull T account, T withdrawalDetails);

    /**
     * The default drops the fee ratio, so only systems that override this overload ever see it.
     */
    @NonNull
    protected WD readWalletData(boolean accountExists, @NotNull T account, T withdrawalDetails, BigDecimal feeRatio) {
        return readWalletData(accountExists, account, withdrawalDetails);
    }

    protected abstract T toDetailsCasted(@NonNull WD walletData) throws JSONException;

    public int localizedNameResId() {
        return nameStringResId;
    }

    public String name() {
        return name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
