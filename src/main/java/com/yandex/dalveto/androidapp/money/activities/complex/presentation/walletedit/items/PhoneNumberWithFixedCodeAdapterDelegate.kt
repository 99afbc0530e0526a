/*
 * Renders a phone-number input whose country code is shown as fixed text beside it, and reports
 * the user's edits as a digit string through the constructor callback. The delegate adds one
 * TextWatcher per holder at creation, and that watcher calls the holder's swappable
 * afterTextChangedListener, so each bind points it at the current item's id and helper. The holder
 * also keeps at most one MobilePhoneTextWatcher, which it replaces only when the item brings a
 * different helper instance. A disabled item hides the input and shows the code and the formatted
 * number as plain text.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.items

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.adapterdelegates.LayoutAdapterDelegate
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.databinding.PhoneNumberWithFixedCodeBinding
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextWatcher
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.formatText
import views.setTextIfChanged
import com.yandex.dalveto.androidapp.core.utils.updateText
import com.yandex.dalveto.androidapp.core.utils.updateVisibility

class PhoneNumberWithFixedCodeAdapterDelegate(
    private val onPhoneNumberChanged: (id: ComplexWalletViewId, phoneNumber: String) -> Unit,
) : LayoutAdapterDelegate(R.layout.phone_number_with_fixed_code) {

    override fun isForListItem(item: Any) =
        item is ComplexWalletView.PhoneNumberWithFixedCodeInput

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        val vh = ViewHolder(itemView)
        // The watcher is attached once for the holder's lifetime, and the per-item behaviour is
        // chosen by whatever listener is assigned at the latest bind.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                vh.afterTextChangedListener?.invoke(s)
            }
        }
        vh.binding.phoneInput.addTextChangedListener(watcher)
        return vh
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        payloads: List<Any>
    ) {
        // The casts rely on isForListItem having matched this item.
        val phoneNumberWithFixedCodeInput = item as ComplexWalletView.PhoneNumberWithFixedCodeInput
        val vh = holder as ViewHolder
        val binding = vh.binding
        binding.title.setText(phoneNumberWithFixedCodeInput.titleRes)
        if (phoneNumberWithFixedCodeInput.isEnabled) {
            binding.phoneInput.updateVisibility(View.VISIBLE)

            if (phoneNumberWithFixedCodeInput.phoneCode != null) {
                // For example, phoneCode 7 is shown as "+7". A null code shows the no-data string
                // instead.
                binding.phoneCode.updateText("+${phoneNumberWithFixedCodeInput.phoneCode}")
            } else {
                binding.phoneCode.setText(R.string.sbp_no_data)
            }

            val mobilePhoneTextHelper = phoneNumberWithFixedCodeInput.phoneNumberHelper

            // This runs before the text is written, so the formatting watcher matching this item's
            // helper is the one attached while the bound value goes in.
            vh.updateMobilePhoneHelper(mobilePhoneTextHelper)

            // Filters are replaced only when maxlength is given. A null maxlength leaves the
            // EditText's filters unchanged.
            phoneNumberWithFixedCodeInput.maxlength?.let { length ->
                binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(length))
            }

            // The listener is cleared first because writing text into the EditText fires
            // afterTextChanged. Without this, binding would report the stored value back as a user
            // edit, possibly under a previous item's id.
            vh.afterTextChangedListener = null
            binding.phoneInput.setTextIfChanged(
                mobilePhoneTextHelper.formatText(
                    phoneNumberWithFixedCodeInput.phoneNumber
                )
            )

            // The callback receives what extractDigits returns from the current text, not the
            // displayed formatted text.
            vh.afterTextChangedListener = { s ->
                onPhoneNumberChanged.invoke(
                    phoneNumberWithFixedCodeInput.id,
                    mobilePhoneTextHelper.extractDigits(s?.toString() ?: "")
                )
            }
        } else {
            binding.phoneInput.updateVisibility(View.GONE)
            // The code and the formatted number are joined with nothing between them. For example,
            // code 7 gives "+7" followed by the formatted number.
            val rawText = buildString {
                if (phoneNumberWithFixedCodeInput.phoneCode != null) {
                    append("+${phoneNumberWithFixedCodeInput.phoneCode}")
                }
                append(
                    phoneNumberWithFixedCodeInput.phoneNumberHelper.formatText(
                        phoneNumberWithFixedCodeInput.phoneNumber,
                    )
                )
            }
            // A blank result happens when the code is null and the formatted number is blank. The
            // no-data string is shown in that case.
            if (rawText.isBlank()) {
                binding.phoneCode.setText(R.string.sbp_no_data)
            } else {
                binding.phoneCode.updateText(rawText)
            }

            // The input is hidden, so no edits are reported for a disabled item.
            vh.afterTextChangedListener = null
        }
    }

    private class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = PhoneNumberWithFixedCodeBinding.bind(view)

        var afterTextChangedListener: ((Editable?) -> Unit)? = null

        private var mobilePhoneHelper: MobilePhoneTextHelper? = null

        private var mobilePhoneTextWatcher: MobilePhoneTextWatcher? = null

        fun updateMobilePhoneHelper(mobilePhoneHelper: MobilePhoneTextHelper) {
            // The identity check keeps repeated binds with the same helper from stacking duplicate
            // formatting watchers on the input.
            if (this.mobilePhoneHelper === mobilePhoneHelper) return

            // The old watcher is removed so that only one formatting watcher stays attached when
            // the holder is recycled for an item with another helper.
            mobilePhoneTextWatcher?.let {
                binding.phoneInput.removeTextChangedListener(it)
            }

            mobilePhoneTextWatcher = MobilePhoneTextWatcher(binding.phoneInput, mobilePhoneHelper).also {
                binding.phoneInput.addTextChangedListener(it)
            }

            this.mobilePhoneHelper = mobilePhoneHelper
        }
    }
}
