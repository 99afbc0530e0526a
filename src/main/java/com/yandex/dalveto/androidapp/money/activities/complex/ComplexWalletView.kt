/*
 * Holds the row models for a wallet form shown through an adapter. Each row carries an id and
 * implements areItemsTheSame, so a list diff pairs rows of the same variant by id, while Separator
 * is paired by type alone. ItemSelector keeps a selected entry, which may be a Placeholder, plus
 * the real choices. RealItem and its nested Image write themselves into a Parcel by hand, so each
 * constructor that reads a Parcel must take fields in exactly the order writeToParcel puts them.
 */
package com.yandex.dalveto.androidapp.money.activities.complex

import android.os.Parcel
import android.os.Parcelable
import com.yandex.crowd.core.adapterdelegates.AdapterItem
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper

/**
 * Because the interface is sealed, a when over it must cover all six row variants declared here.
 */
sealed interface ComplexWalletView {
    val id: ComplexWalletViewId

    data class ReadOnlyField(
        override val id: ComplexWalletViewId,
        val titleRes: Int,
        val content: String,
        val hintRes: Int? = null
    ) : ComplexWalletView, AdapterItem {

        /**
         * Only the type and id are compared, so a row whose title or content changed still counts
         * as the same item.
         */
        override fun areItemsTheSame(other: AdapterItem): Boolean =
            other is ReadOnlyField && id == other.id
    }

    data class PhoneNumberWithFixedCodeInput(
        override val id: ComplexWalletViewId,
        val titleRes: Int,
        val isEnabled: Boolean,
        val phoneCode: String?,
        val phoneNumber: String,
        val phoneNumberHelper: MobilePhoneTextHelper,
        val maxlength: Int? = null,
    ) : ComplexWalletView, AdapterItem {

        override fun areItemsTheSame(other: AdapterItem): Boolean =
            other is PhoneNumberWithFixedCodeInput && id == other.id
    }

    object Separator : ComplexWalletView, AdapterItem {
        /**
         * Separator is an object, so this value is read from ComplexWalletViewId.newId once, when
         * the object is first initialized, and every use shares it.
         */
        private val SEPARATOR_ID = ComplexWalletViewId.newId
        override val id: ComplexWalletViewId = SEPARATOR_ID

        /**
         * There is a single Separator instance, so a type check alone is enough.
         */
        override fun areItemsTheSame(other: AdapterItem): Boolean =
            other is Separator
    }

    data class Checkbox(
        override val id: ComplexWalletViewId,
        val checked: Boolean,
        val htmlContentRes: Int
    ) : ComplexWalletView, AdapterItem {

        override fun areItemsTheSame(other: AdapterItem): Boolean =
            other is Checkbox && id == other.id
    }

    data class Disclaimer(
        override val id: ComplexWalletViewId,
        val htmlContent: String,
        val textColor: Int = R.color.crowd_font_widget_steel
    ) : ComplexWalletView, AdapterItem {

        override fun areItemsTheSame(other: AdapterItem): Boolean =
            other is Disclaimer && id == other.id
    }

    /**
     * allItems admits only RealItem, while selectedItem may also be a Placeholder.
     */
    data class ItemSelector(
        override val id: ComplexWalletViewId,
        val titleRes: Int,
        val isEnabled: Boolean,
        val selectedItem: Item,
        val allItems: List<Item.RealItem>,
    ) : ComplexWalletView, AdapterItem {

        override fun areItemsTheSame(other: AdapterItem): Boolean =
            other is ItemSelector && id == other.id

        sealed interface Item {
            val content: ComplexWalletTextSource

            data class RealItem(
                val id: String,
                override val content: ComplexWalletTextSource,
                val image: Image?
            ) : Item, Parcelable {

                /**
                 * Fields are read in write order: id string, content parcelable, then an int flag
                 * where 0 means no image and any other value means Image fields follow inline. The
                 * !! throws if the id or content reads back null.
                 */
                constructor(input: Parcel) : this(
                    input.readString()!!,
                    input.readParcelable(RealItem::class.java.classLoader)!!,
                    if (input.readInt() == 0) null else Image.CREATOR.createFromParcel(input)
                )

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(id)
                    out.writeParcelable(content, flags)
                    // The image is written without its class name, so the reader calls
                    // Image.CREATOR directly, and the 0/1 flag tells it whether anything follows.
                    if (image == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        image.writeToParcel(out, flags)
                    }
                }

                override fun describeContents(): Int = 0

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<RealItem> {
                        override fun createFromParcel(parcel: Parcel): RealItem = RealItem(parcel)
                        override fun newArray(size: Int): Array<RealItem?> = arrayOfNulls(size)
                    }
                }

                data class Image(
                    val imageUrl: String,
                    val fallbackRes: Int,
                ) : Parcelable {
                    /**
                     * Reads imageUrl then fallbackRes, matching the write order below. The !!
                     * throws on a null url.
                     */
                    constructor(input: Parcel) : this(
                        input.readString()!!,
                        input.readInt()
                    )

                    override fun writeToParcel(out: Parcel, flags: Int) {
                        out.writeString(imageUrl)
                        out.writeInt(fallbackRes)
                    }

                    override fun describeContents(): Int = 0

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Image> {
                            override fun createFromParcel(parcel: Parcel): Image = Image(parcel)
                            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Placeholder has no id or image and is not Parcelable, so only RealItem values can be
             * written to a Parcel.
             */
            data class Placeholder(override val content: ComplexWalletTextSource) : Item
        }
    }
}
