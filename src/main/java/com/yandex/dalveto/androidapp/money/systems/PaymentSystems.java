/*
 * Static registry of every payment system instance, filled as the class initializes. Each constant
 * is built through create, which assigns the next ordinal, stores the instance under its name and
 * records conflicts with earlier systems in both directions. Lookups key on the name string each
 * system passes to its constructor, not the field name. So valueOf("YAMONEY_RU") finds YOOMONEY_RU
 * while valueOf("YOOMONEY") finds nothing.
 */
package com.yandex.dalveto.androidapp.money.systems;

import java.util.function.Function;

import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.accounts.associated.FlutterwaveDetails;
import com.yandex.dalveto.androidapp.money.accounts.associated.QiwiDetails;
import com.yandex.dalveto.androidapp.money.accounts.associated.SBPDetails;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PaymentSystems {
    // Advanced once per create call, so ordinals follow field declaration order: MOBILE gets 0,
    // YOOMONEY 1, YOOMONEY_RU 2, and so on up to FLUTTERWAVE at 12.
    private static int ordinal;
    // These maps must stay declared above the constants: static initializers run top to bottom,
    // and create would otherwise meet null maps.
    private static final Map<String, PaymentSystem<? extends Account.Details, ? extends WalletData>> values = new HashMap<>();
    private static final Map<String, Set<PaymentSystem<? extends Account.Details, ? extends WalletData>>> conflictSystems = new HashMap<>();

    public static final PaymentSystem<Account.MobileDetails, WalletData.Mobile> MOBILE = create(MobilePaymentSystem::new);

    public static final PaymentSystem<Account.YooMoneyDetails, WalletData.YooMoney> YOOMONEY = create(YooMoneyPaymentSystem.General::new);

    // Declared after YOOMONEY so the conflict argument is already set. Once the next constant also
    // runs, getConflicts(YOOMONEY) holds both YOOMONEY_RU and YOOMONEY_RU_SE.
    public static final PaymentSystem<Account.YooMoneyDetails, WalletData.YooMoney>
            YOOMONEY_RU = create(YooMoneyPaymentSystem.Ru::new, YOOMONEY);

    public static final PaymentSystem<Account.YooMoneyDetails, WalletData.YooMoney>
            YOOMONEY_RU_SE = create(YooMoneyPaymentSystem.RuSe::new, YOOMONEY, YOOMONEY_RU);

    public static final PaymentSystem<Account.PayPalDetails, WalletData.PayPal> PAYPAL = create(PayPalPaymentSystem.General::new);

    public static final PaymentSystem<Account.PayPalDetails, WalletData.PayPal>
            PAYPAL_RU = create(PayPalPaymentSystem.Ru::new, PAYPAL);

    public static final PaymentSystem<Account.SkrillDetails, WalletData.Skrill> SKRILL = create(SkrillPaymentSystem::new);

    public static final PaymentSystem<Account.PrivatbankDetails, WalletData.Privatbank> PRIVATBANK = create(PrivatbankPaymentSystem::new);

    public static final PaymentSystem<Account.PaparaDetails, WalletData.Papara> PAPARA = create(PaparaPaymentSystem::new);

    public static final PaymentSystem<Account.PayoneerDetails, WalletData.Payoneer> PAYONEER = create(PayoneerPaymentSystem::new);

    public static final PaymentSystem<SBPDetails, WalletData.SBP> SBP = create(SBPPaymentSystem::new);

    public static final PaymentSystem<QiwiDetails, WalletData.Qiwi> QIWI = create(QiwiPaymentSystem::new);

    public static final PaymentSystem<FlutterwaveDetails, WalletData.Flutterwave> FLUTTERWAVE = create(
            FlutterwavePaymentSystem::new);

    private PaymentSystems() {
        // no op
    }

    public static boolean isSupported(String value) {
        return values.containsKey(value);
    }

    public static PaymentSystem<? extends Account.Details, ? extends WalletData> valueOf(String value) {
        return values.get(value);
    }

    public static Collection<PaymentSystem<?, ?>> values() {
        // Returns the map's value view, so iteration follows HashMap order rather than ordinals;
        // the double cast only widens the generic type.
        return (Collection<PaymentSystem<?, ?>>) (Collection<? extends PaymentSystem<?, ?>>) values.values();
    }

    public static int valuesCount() {
        return values.size();
    }

    public static Set<PaymentSystem<?, ?>> getConflicts(PaymentSystem<?, ?> system) {
        // Systems never named in a conflict have no map entry, so the lookup yields null and the
        // result is whatever CollectionUtils.emptyIfNull gives for null.
        return CollectionUtils.emptyIfNull(conflictSystems.get(system.name()));
    }

    @SuppressWarnings("unchecked")
    static private <T extends Account.Details, WD extends WalletData> void appendConflict(PaymentSystem<T, WD> system1, PaymentSystem<T, WD> system2) {
        // Recording both directions keeps the relation symmetric: linking YOOMONEY_RU to YOOMONEY
        // lists each under the other's name.
        appendConflictSystem(system1.name(), system2);
        appendConflictSystem(system2.name(), system1);
    }

    @SuppressWarnings("unchecked")
    static private <T extends Account.Details, WD extends WalletData> void appendConflictSystem(String name, PaymentSystem<T, WD> system) {
        Set<PaymentSystem<T, WD>> existSystems = (Set<PaymentSystem<T, WD>>) (Set) conflictSystems.get(name);
        // A set is created on the first conflict for a name; being a HashSet, it ignores the same
        // system recorded twice.
        if (existSystems == null) {
            existSystems  = new HashSet<>();
            conflictSystems.put(name, (Set<PaymentSystem<? extends Account.Details, ? extends WalletData>>) (Set) existSystems);
        }
        existSystems.add(system);
    }

    @SuppressWarnings("unchecked")
    @SafeVarargs
    static private <T extends Account.Details, WD extends WalletData> PaymentSystem<T, WD> create(
            Function<Integer, PaymentSystem<T, WD>> constructor,
            PaymentSystem<T, WD> ... conflicts) {

        // Post-increment: the constructor receives the current count, then the counter moves on
        // for the next system.
        final PaymentSystem<T, WD> instance = constructor.apply(ordinal++);
        final String name = instance.name();
        // A repeated name fails static initialization with IllegalStateException, surfacing as
        // ExceptionInInitializerError on first class load, instead of silently replacing the
        // earlier instance.
        if (values.put(name, instance) != null) {
            throw new IllegalStateException("duplicate enum value: " + name);
        }

        // Each conflict must be a constant created earlier; a null entry would fail in
        // appendConflict when its name is read.
        for (PaymentSystem<T, WD> conflict: conflicts) {
            appendConflict(instance, conflict);
        }

        return instance;
    }


}
