/*
 * Tooltip dialog built from a caller-supplied description, with R.string.empty as its title text
 * and a single OK button that runs the given callback.
 */
package com.yandex.dalveto.androidapp.money.accounts.mobile

import android.content.Context
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta
import com.yandex.dalveto.androidapp.dialogs.common.TooltipDialog

class MoneyTooltipDialog(context: Context,
                         description: TextViewMeta,
                         onButtonClicked: Runnable
) : TooltipDialog(
        context,
        TextViewMeta.res(R.string.empty),
        description,
        okButton(onButtonClicked),
        null
)
