/*
 * Describes a wallet account identified by a phone number and a money operator, encoded with
 * kotlinx.serialization for storage and backend calls and written into Android parcels by hand.
 * The outer object holds an optional suggested account plus loose nullable fields. When all seven
 * of those fields are set, existingAccount assembles them into a complete account, and
 * prioritizedAccount prefers that account over the suggestion. ExistingAccount, SuggestedAccount
 * and MoneyOperator each write and read their own parcel layout. The outer writeToParcel and
 * CREATOR must keep exactly the same field order, with integer flags marking whether a nullable
 * nested part follows.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated

import android.os.Parcel
import android.os.Parcelable
import com.yandex.dalveto.androidapp.utils.kotlinxjson.serializers.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Every property defaults to null, so a JSON object that lacks any key still decodes; the phone
 * number is stored and read under the accountNumber key.
 */
@Serializable
data class FlutterwaveDetails(
    val suggestedAccount: SuggestedAccount? = null,
    @SerialName("accountNumber") val fullPhoneNumber: String? = null,
    val moneyOperator: String? = null,
    val countryCode: String? = null,
    val countryCallingCode: String? = null,
    val currencyCode: String? = null,
    @Serializable(with = BigDecimalSerializer::class) val exchangeRate: BigDecimal? = null,
    val availableMoneyOperators: List<MoneyOperator>? = null
) : Account.Details, Parcelable {

    /**
     * Payload for creating an account; paymentSystem is still emitted by getBackendJson because
     * the shared Json instance encodes defaults.
     */
    @Serializable
    data class BackendCreateAccount(
        val accountNumber: String,
        val countryCode: String,
        val moneyOperator: String,
        val paymentSystem: String = ""
    )


    /**
     * Complete account built by existingAccount; every field is non-null, so its parcel layout
     * needs no presence flags.
     */
    @Serializable
    data class ExistingAccount(
        @SerialName("accountNumber") val fullPhoneNumber: String,
        val moneyOperator: String,
        override val countryCode: String,
        override val countryCallingCode: String,
        override val currencyCode: String,
        @Serializable(with = BigDecimalSerializer::class) override val exchangeRate: BigDecimal,
        override val availableMoneyOperators: List<MoneyOperator>
    ) : FlutterwaveAccount, Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Layout is five strings, the rate as a Serializable, the operator count, then each
         * operator inline; CREATOR must read in this exact order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fullPhoneNumber)
            dest.writeString(moneyOperator)
            dest.writeString(countryCode)
            dest.writeString(countryCallingCode)
            dest.writeString(currencyCode)
            dest.writeSerializable(exchangeRate)
            dest.writeInt(availableMoneyOperators.size)

            availableMoneyOperators.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExistingAccount> = object : Parcelable.Creator<ExistingAccount> {

                override fun createFromParcel(source: Parcel): ExistingAccount {
                    // The !! throws a NullPointerException if the parcel holds a null string here,
                    // which writeToParcel does not produce because these fields are non-null.
                    val fullPhoneNumber = source.readString()!!
                    val moneyOperator = source.readString()!!
                    val countryCode = source.readString()!!
                    val countryCallingCode = source.readString()!!
                    val currencyCode = source.readString()!!
                    val exchangeRate = source.readSerializable() as BigDecimal
                    // The count tells how many inline MoneyOperator records follow; a count that
                    // differs from what was written would misalign every later read.
                    val availableMoneyOperatorsSize = source.readInt()

                    val availableMoneyOperators = ArrayList<MoneyOperator>(availableMoneyOperatorsSize)

                    for (i in 0 until availableMoneyOperatorsSize) {
                        availableMoneyOperators.add(MoneyOperator.CREATOR.createFromParcel(source))
                    }

                    return ExistingAccount(
                        fullPhoneNumber = fullPhoneNumber,
                        moneyOperator = moneyOperator,
                        countryCode = countryCode,
                        countryCallingCode = countryCallingCode,
                        currencyCode = currencyCode,
                        exchangeRate = exchangeRate,
                        availableMoneyOperators = availableMoneyOperators
                    )
                }

                override fun newArray(size: Int): Array<ExistingAccount?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Account without a phone number or operator choice, carrying only the country, currency, rate
     * and operator list shared through FlutterwaveAccount.
     */
    @Serializable
    data class SuggestedAccount(
        override val countryCode: String,
        override val countryCallingCode: String,
        override val currencyCode: String,
        @Serializable(with = BigDecimalSerializer::class) override val exchangeRate: BigDecimal,
        override val availableMoneyOperators: List<MoneyOperator>
    ) : FlutterwaveAccount, Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Same layout as ExistingAccount minus its first two strings, so the two creators cannot
         * read each other's parcels.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(countryCode)
            dest.writeString(countryCallingCode)
            dest.writeString(currencyCode)
            dest.writeSerializable(exchangeRate)
            dest.writeInt(availableMoneyOperators.size)

            availableMoneyOperators.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuggestedAccount> = object : Parcelable.Creator<SuggestedAccount> {

                override fun createFromParcel(source: Parcel): SuggestedAccount {
                    val countryCode = source.readString()!!
                    val countryCallingCode = source.readString()!!
                    val currencyCode = source.readString()!!
                    val exchangeRate = source.readSerializable() as BigDecimal
                    val availableMoneyOperatorsSize = source.readInt()

                    val availableMoneyOperators = ArrayList<MoneyOperator>(availableMoneyOperatorsSize)

                    for (i in 0 until availableMoneyOperatorsSize) {
                        availableMoneyOperators.add(MoneyOperator.CREATOR.createFromParcel(source))
                    }

                    return SuggestedAccount(
                        countryCode = countryCode,
                        countryCallingCode = countryCallingCode,
                        currencyCode = currencyCode,
                        exchangeRate = exchangeRate,
                        availableMoneyOperators = availableMoneyOperators
                    )
                }

                override fun newArray(size: Int): Array<SuggestedAccount?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One selectable operator; it is parcelled as id followed by title.
     */
    @Serializable
    data class MoneyOperator(
        val id: String,
        val title: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MoneyOperator> = object : Parcelable.Creator<MoneyOperator> {

                override fun createFromParcel(source: Parcel): MoneyOperator =
                    with(source) {
                        MoneyOperator(id = readString()!!, title = readString()!!)
                    }

                override fun newArray(size: Int): Array<MoneyOperator?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Common view over existing and suggested accounts, so prioritizedAccount and isWalletBroken
     * can treat either one alike.
     */
    interface FlutterwaveAccount {
        val countryCode: String
        val countryCallingCode: String
        val currencyCode: String
        val exchangeRate: BigDecimal
        val availableMoneyOperators: List<MoneyOperator>
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable nested part is preceded by 1 or 0 so the reader knows whether to parse it; for
     * example, with no suggested account and two operators the parcel holds 0, the five strings,
     * the rate, then 1, 2 and two operator records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        suggestedAccount?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        dest.writeString(fullPhoneNumber)
        dest.writeString(moneyOperator)
        dest.writeString(countryCode)
        dest.writeString(countryCallingCode)
        dest.writeString(currencyCode)
        // writeSerializable accepts a null rate here, and the reader casts the result back to a
        // nullable BigDecimal.
        dest.writeSerializable(exchangeRate)

        availableMoneyOperators?.let { moneyOperators ->
            dest.writeInt(1)
            dest.writeInt(moneyOperators.size)

            moneyOperators.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    companion object {

        /**
         * encodeDefaults makes properties equal to their defaults, such as null fields and
         * paymentSystem, appear in the output instead of being dropped.
         */
        private val json = Json { encodeDefaults = true }

        @JvmField
        val CREATOR: Parcelable.Creator<FlutterwaveDetails> =
            object : Parcelable.Creator<FlutterwaveDetails> {

                override fun createFromParcel(source: Parcel): FlutterwaveDetails =
                    with(source) {
                        // Any nonzero value counts as present, although the writer only ever
                        // writes 1.
                        val suggestedAccountMetaInfo = readInt()

                        val suggestedAccount = if (suggestedAccountMetaInfo == 0) null
                        else SuggestedAccount.CREATOR.createFromParcel(source)

                        val fullPhoneNumber = readString()
                        val moneyOperator = readString()
                        val countryCode = readString()
                        val countryCallingCode = readString()
                        val currencyCode = readString()
                        val exchangeRate = readSerializable() as BigDecimal?
                        val availableMoneyOperatorsMetaInfo = readInt()

                        val availableMoneyOperators = if (availableMoneyOperatorsMetaInfo == 0) null
                        else {
                            // The size is in the parcel only when the flag was nonzero, so it must
                            // be read inside this branch.
                            val size = readInt()
                            ArrayList<MoneyOperator>(size).apply {
                                for (i in 0 until size) {
                                    val moneyOperators = MoneyOperator.CREATOR.createFromParcel(source)
                                    add(moneyOperators)
                                }
                            }
                        }

                        FlutterwaveDetails(
                            suggestedAccount = suggestedAccount,
                            fullPhoneNumber = fullPhoneNumber,
                            moneyOperator = moneyOperator,
                            countryCode = countryCode,
                            countryCallingCode = countryCallingCode,
                            currencyCode = currencyCode,
                            exchangeRate = exchangeRate,
                            availableMoneyOperators = availableMoneyOperators
                        )
                    }

                override fun newArray(size: Int): Array<FlutterwaveDetails?> = arrayOfNulls(size)
            }

    }

    // Present only when every field of an existing account is filled in
    val existingAccount: ExistingAccount? by lazy {
        // Checking each nullable field lets the smart casts below treat them as non-null; one
        // missing field, such as a null exchangeRate, yields null even when the other six are set.
        // The lazy result is computed on first access and reused, which holds because every field
        // is a val.
        if (
            fullPhoneNumber == null
            || moneyOperator == null
            || countryCode == null
            || countryCallingCode == null
            || currencyCode == null
            || exchangeRate == null
            || availableMoneyOperators == null
        ) {
            return@lazy null
        }

        ExistingAccount(
            fullPhoneNumber = fullPhoneNumber,
            moneyOperator = moneyOperator,
            countryCode = countryCode,
            countryCallingCode = countryCallingCode,
            currencyCode = currencyCode,
            exchangeRate = exchangeRate,
            availableMoneyOperators = availableMoneyOperators
        )
    }

    /**
     * Encodes only the creation fields, giving an object with accountNumber, countryCode,
     * moneyOperator and paymentSystem; toBackendModel throws IllegalStateException when the phone
     * number, country code or operator is null.
     */
    override fun getBackendJson(): JSONObject
        = toBackendModel().run {
            val backendString = json.encodeToString(this)
            return JSONObject(backendString)
        }

    /**
     * Encodes the whole object through its serializer, including the nested suggestedAccount and
     * the operator list, with nulls written out because of encodeDefaults.
     */
    override fun getPersistanceJson(): JSONObject
        = this.run {
            val backendString = json.encodeToString(this)
            JSONObject(backendString)
        }

    /**
     * checkNotNull turns a missing field into an IllegalStateException instead of producing a
     * partial payload.
     */
    private fun toBackendModel() = BackendCreateAccount(
        accountNumber = checkNotNull(fullPhoneNumber),
        countryCode = checkNotNull(countryCode),
        moneyOperator = checkNotNull(moneyOperator)
    )

    /**
     * True when there is no account or the chosen one offers no operators; for example, all seven
     * fields set with an empty operator list gives an existing account, so the suggestion is never
     * consulted and the result is true.
     */
    val isWalletBroken: Boolean
        get() {
            val currentAccount = this.prioritizedAccount

            return currentAccount == null || currentAccount.availableMoneyOperators.isEmpty()
        }

    /**
     * A complete existing account wins; otherwise the suggestion is used, or null if neither
     * exists.
     */
    val prioritizedAccount: FlutterwaveAccount?
        get() = existingAccount ?: suggestedAccount
}
