/*
 * Models the payout wallet linked to each payment system as a sealed family of Parcelable
 * variants. Each variant reports whether it is associated, whether it is valid, a status, and a
 * walletId taken from its own fields. Each one writes its own Parcel layout by hand, and its
 * CREATOR reads the values back in exactly the order writeToParcel wrote them. The companion turns
 * a list of withdrawal accounts into a map keyed by payment system. It hands parsing to each
 * account's payment system, and any account whose JSON fails to parse is reported and left out of
 * the map.
 */
package com.yandex.dalveto.androidapp.money.accounts

import android.os.Parcel
import android.os.Parcelable
import com.yandex.crowd.core.errors.ErrorCategory
import com.yandex.dalveto.androidapp.money.accounts.associated.FlutterwaveDetails
import com.yandex.dalveto.androidapp.money.accounts.sbp.AvailableBank
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccount
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException as ErrorEvent
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import java.math.BigDecimal
import java.util.HashMap
import com.yandex.dalveto.androidapp.utils.Optional
import org.json.JSONException

/**
 * Ordering compares the other wallet's isAssociated with this one's, which reverses the usual
 * Boolean order so associated wallets sort first. For example, if this wallet is associated and
 * the other is not, false.compareTo(true) is negative, so this wallet comes before the other.
 */
sealed class WalletData : Comparable<WalletData>, Parcelable {
    abstract val isAssociated: Boolean
    abstract val isValid: Boolean
    /**
     * Each variant derives this from its own data. For Payoneer, and wherever the source field is
     * null or missing, the value is empty rather than null.
     */
    abstract val walletId: String
    abstract val status: String?

    override fun compareTo(other: WalletData) = other.isAssociated.compareTo(isAssociated)

    /**
     * The walletId of this variant is simply the stored yoomoneyWalletId.
     */
    data class YooMoney(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val yoomoneyWalletId: String
    ) : WalletData() {

        override val walletId: String
            get() = yoomoneyWalletId

        override fun describeContents(): Int = 0

        // Booleans are written as ints 1 or 0 because the Parcel is positional. The reader turns
        // any nonzero int back into true, so the field order here must match createFromParcel
        // exactly.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(yoomoneyWalletId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YooMoney> = object : Parcelable.Creator<YooMoney> {
                // The non-null assertion holds only because writeToParcel writes the non-nullable
                // yoomoneyWalletId. A Parcel laid out differently would throw NullPointerException
                // here.
                override fun createFromParcel(parcel: Parcel) = YooMoney(
                    isAssociated = parcel.readInt() != 0,
                    isValid = parcel.readInt() != 0,
                    status = parcel.readString(),
                    yoomoneyWalletId = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<YooMoney?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries no account identifier, so walletId is empty and the Parcel holds just the three
     * common fields.
     */
    data class Payoneer(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?
    ) : WalletData() {

        override val walletId: String
            get() = ""

        override fun describeContents(): Int = 0

        /**
         * Writes only the flags and status, and the CREATOR below reads back the same three values
         * in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payoneer> =
                object : Parcelable.Creator<Payoneer> {
                    override fun createFromParcel(parcel: Parcel): Payoneer {
                        return Payoneer(
                            isAssociated = parcel.readInt() != 0,
                            isValid = parcel.readInt() != 0,
                            status = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Payoneer?> {
                        return arrayOfNulls(
                            size
                        )
                    }
                }
        }
    }

    /**
     * The bank list arrives as one raw string in banks and is parsed only on demand. The parsed
     * list and the selected bank are never stored in the Parcel.
     */
    data class SBP(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val selectedBankAlias: String?,
        val inn: String?,
        val mobileNumber: String?,
        val banks: String?
    ) : WalletData() {

        /**
         * The lazy delegate parses once per instance and caches the result, or null when banks is
         * null. NONE mode skips locking, so if several threads touch it first at the same moment,
         * the parse can run more than once.
         */
        val banksList: List<AvailableBank>? by lazy(LazyThreadSafetyMode.NONE) {
            banks?.let(AvailableBank.Companion::fromString)
        }

        /**
         * This resolves the selected bank from its alias. A null alias gives null. Otherwise the
         * first parsed bank with a matching alias is used. If the list is null or has no match, a
         * bank holding only the alias is built instead. For example, alias "a" with a list that
         * contains only "b" yields AvailableBank("a", null, null).
         */
        val selectedBank: AvailableBank? by lazy(LazyThreadSafetyMode.NONE) {
         when {
             selectedBankAlias == null -> null
             else -> {
                 banksList?.firstOrNull { it.alias == selectedBankAlias } ?: AvailableBank(selectedBankAlias, null, null)
             }
         }

        }

        /**
         * The displayed identifier comes from the resolved bank. It is empty only when no alias
         * was selected, because any non-null alias resolves to some bank.
         */
        override val walletId: String
            get() = selectedBank?.humanReadableString ?: ""


        override fun describeContents(): Int = 0

        /**
         * The raw banks string is written rather than the parsed list. After unparceling,
         * banksList and selectedBank are rebuilt lazily from the same inputs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(selectedBankAlias)
            dest.writeString(inn)
            dest.writeString(mobileNumber)
            dest.writeString(banks)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SBP> = object : Parcelable.Creator<SBP> {
                override fun createFromParcel(parcel: Parcel) = SBP(
                    isAssociated = parcel.readInt() != 0,
                    isValid = parcel.readInt() != 0,
                    status = parcel.readString(),
                    selectedBankAlias = parcel.readString(),
                    inn = parcel.readString(),
                    mobileNumber = parcel.readString(),
                    banks = parcel.readString()
                )

                override fun newArray(size: Int): Array<SBP?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The walletId of this variant is the Skrill email, which the constructor requires to be
     * non-null.
     */
    data class Skrill(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val skrillEmail: String
    ) : WalletData() {

        override val walletId: String
            get() = skrillEmail

        override fun describeContents(): Int = 0

        /**
         * The email is written last, after the shared flags and status. The CREATOR asserts it
         * back to non-null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(skrillEmail)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Skrill> =
                object : Parcelable.Creator<Skrill> {
                    override fun createFromParcel(parcel: Parcel): Skrill {
                        return Skrill(
                            isAssociated = parcel.readInt() != 0,
                            isValid = parcel.readInt() != 0,
                            status = parcel.readString(),
                            skrillEmail = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Skrill?> {
                        return arrayOfNulls(
                            size
                        )
                    }
                }
        }
    }

    /**
     * The walletId of this variant is the PayPal email. The field order in the Parcel matches
     * Skrill's: flags, status, then email.
     */
    data class PayPal(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val paypalEmail: String
    ) : WalletData() {

        override val walletId: String
            get() = paypalEmail

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(paypalEmail)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PayPal> =
                object : Parcelable.Creator<PayPal> {
                    override fun createFromParcel(parcel: Parcel): PayPal {
                        return PayPal(
                            isAssociated = parcel.readInt() != 0,
                            isValid = parcel.readInt() != 0,
                            status = parcel.readString(),
                            paypalEmail = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<PayPal?> {
                        return arrayOfNulls(
                            size
                        )
                    }
                }
        }
    }

    /**
     * The account number may be null. walletId falls back to empty, and the reader uses readString
     * without an assertion so a null value survives the round trip.
     */
    data class Qiwi(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val accountNumber: String?
    ) : WalletData() {

        override val walletId: String
            get() = accountNumber ?: ""

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(accountNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Qiwi> = object : Parcelable.Creator<Qiwi> {
                override fun createFromParcel(parcel: Parcel) = Qiwi(
                    isAssociated = parcel.readInt() != 0,
                    isValid = parcel.readInt() != 0,
                    status = parcel.readString(),
                    accountNumber = parcel.readString()
                )

                override fun newArray(size: Int): Array<Qiwi?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The walletId of this variant is the required account number. A null read back from the
     * Parcel fails at the assertion in createFromParcel.
     */
    data class Papara(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val paparaAccountNumber: String
    ) : WalletData() {

        override val walletId: String
            get() = paparaAccountNumber

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(paparaAccountNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Papara> =
                object : Parcelable.Creator<Papara> {
                    override fun createFromParcel(parcel: Parcel): Papara {
                        return Papara(
                            isAssociated = parcel.readInt() != 0,
                            isValid = parcel.readInt() != 0,
                            status = parcel.readString(),
                            paparaAccountNumber = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Papara?> {
                        return arrayOfNulls(
                            size
                        )
                    }
                }
        }
    }

    /**
     * The walletId of this variant is phoneHash, not the masked phone. Carrier and masked phone
     * are optional, but the hash is required.
     */
    data class Mobile(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val carrier: String?,
        val maskedPhone: String?,
        val phoneHash: String
    ) : WalletData() {

        /**
         * This wraps the nullable carrier for callers that use Optional. A new wrapper is built on
         * every access.
         */
        val optionalCarrier: Optional<String>
            get() = Optional.ofNullable(carrier)

        override val walletId: String
            get() = phoneHash

        override fun describeContents(): Int = 0

        /**
         * The order is flags, status, carrier, masked phone, then hash. The reader must follow the
         * same sequence because the Parcel has no field tags.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(carrier)
            dest.writeString(maskedPhone)
            dest.writeString(phoneHash)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mobile> = object : Parcelable.Creator<Mobile> {
                override fun createFromParcel(parcel: Parcel) = Mobile(
                    isAssociated = parcel.readInt() != 0,
                    isValid = parcel.readInt() != 0,
                    status = parcel.readString(),
                    carrier = parcel.readString(),
                    maskedPhone = parcel.readString(),
                    phoneHash = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Mobile?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The walletId of this variant is the required card number part. The holder's names and phone
     * are optional and are carried through the Parcel unchanged.
     */
    data class Privatbank(
        override val isAssociated: Boolean,
        override val isValid: Boolean,
        override val status: String?,
        val cardNumPart: String,
        val firstname: String?,
        val lastname: String?,
        val phone: String?
    ) : WalletData() {

        override val walletId: String
            get() = cardNumPart


        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            dest.writeInt(if (isValid) 1 else 0)
            dest.writeString(status)
            dest.writeString(cardNumPart)
            dest.writeString(firstname)
            dest.writeString(lastname)
            dest.writeString(phone)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Privatbank> =
                object : Parcelable.Creator<Privatbank> {
                    // The reads mirror writeToParcel field for field. Only cardNumPart is asserted
                    // non-null.
                    override fun createFromParcel(parcel: Parcel): Privatbank {
                        return Privatbank(
                            isAssociated = parcel.readInt() != 0,
                            isValid = parcel.readInt() != 0,
                            status = parcel.readString(),
                            cardNumPart = parcel.readString()!!,
                            firstname = parcel.readString(),
                            lastname = parcel.readString(),
                            phone = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Privatbank?> {
                        return arrayOfNulls(
                            size
                        )
                    }
                }
        }
    }

    /**
     * Status and validity are not stored on this variant. They are read from paymentSystemDetails
     * each time, so this variant holds only the association flag, the details and an optional fee
     * ratio.
     */
    data class Flutterwave(
        override val isAssociated: Boolean,
        val paymentSystemDetails: FlutterwaveDetails,
        val feeRatio: BigDecimal?
    ) : WalletData() {

        override val status: String?
            get() = paymentSystemDetails.nullableStatus

        /**
         * This uses the full phone number from the details, or empty when the details have none.
         */
        override val walletId: String
            get() = paymentSystemDetails.fullPhoneNumber.orEmpty()


        override val isValid: Boolean
            get() = paymentSystemDetails.isValid


        override fun describeContents(): Int = 0

        /**
         * The details are written inline, not as a nested Parcelable, so
         * FlutterwaveDetails.CREATOR must consume exactly what its writeToParcel produced before
         * feeRatio is read. The fee ratio goes in as a Serializable, and null is allowed.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAssociated) 1 else 0)
            paymentSystemDetails.writeToParcel(dest, flags)
            dest.writeSerializable(feeRatio)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Flutterwave> =
                object: Parcelable.Creator<Flutterwave> {
                    override fun newArray(size: Int): Array<Flutterwave?> = arrayOfNulls(size)

                    // The reads follow the write order: the flag, then the inline details, then
                    // the serialized fee ratio. The nullable cast keeps a null feeRatio as null.
                    override fun createFromParcel(parcel: Parcel): Flutterwave =
                        Flutterwave(
                            isAssociated = parcel.readInt() != 0,
                            paymentSystemDetails = FlutterwaveDetails.CREATOR.createFromParcel(parcel),
                            feeRatio = parcel.readSerializable() as BigDecimal?,
                        )

                }
        }
    }

    companion object {

        /**
         * Builds one WalletData per payment system. If two accounts share a payment system key,
         * the later account overwrites the earlier one in the map.
         */
        @JvmStatic
        fun fromAccounts(withdrawalAccounts: List<WithdrawalAccount>): Map<PaymentSystem<*, out WalletData>, WalletData> {
            // The map is presized to the input count. It is keyed by PaymentSystem, so the key's
            // equality decides which entries collide.
            val walletDataSparseArray = HashMap<PaymentSystem<*, out WalletData>, WalletData>(withdrawalAccounts.size)
            for (withdrawalAccount in withdrawalAccounts) {
                // The try block wraps each account separately, so one malformed account does not
                // stop the loop or discard wallets that were already parsed.
                try {
                    withdrawalAccount.paymentSystem.let {
                        walletDataSparseArray[it] = readWalletData(withdrawalAccount)
                    }
                } catch (jse: JSONException) {
                    // A JSON failure is reported with a wallet-data error code and category, and
                    // that payment system is simply missing from the result.
                    ErrorReporter.report(ErrorEvent(SandboxErrorCode.WALLET_DATA_JSON_ERROR, ErrorCategory.JSON_ERROR, jse))
                }
            }
            return walletDataSparseArray
        }

        /**
         * Parsing is delegated to the account's payment system, which receives the withdrawal info
         * and the account. Any JSONException it throws propagates to the caller, and fromAccounts
         * is the caller that catches it.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun readWalletData(withdrawalAccount: WithdrawalAccount): WalletData {
            return withdrawalAccount.paymentSystem.readWalletData(
                withdrawalAccount.withdrawalInfo,
                withdrawalAccount.account
            )
        }
    }
}
