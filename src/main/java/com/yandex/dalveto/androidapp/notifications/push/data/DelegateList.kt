/*
 * Groups the MessagingServiceDelegate sets for Firebase and Huawei, and each set holds a given
 * delegate at most once.
 */
package com.yandex.dalveto.androidapp.notifications.push.data

import com.yandex.dalveto.androidapp.notifications.push.android.services.MessagingServiceDelegate

data class DelegateList(
    val firebaseDeleagates: Set<MessagingServiceDelegate>,
    val huaweiDeleagates: Set<MessagingServiceDelegate>
)
