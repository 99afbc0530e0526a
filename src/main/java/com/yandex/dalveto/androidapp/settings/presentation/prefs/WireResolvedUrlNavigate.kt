/*
 * Lets a MainSmartRouter's navigateTo be passed as a (DalvetoScreen) -> Any? function. The
 * superclass gets arity 1, the receiver, the owner class, the name and the JVM signature, so the
 * reference reports itself as navigateTo.
 */
package com.yandex.dalveto.androidapp.settings.presentation.prefs

import com.yandex.dalveto.androidapp.MainSmartRouter
import com.yandex.dalveto.androidapp.DalvetoScreen

import kotlin.jvm.internal.FunctionReferenceImpl

private class WireResolvedUrlNavigate(
  receiver: Any
) : FunctionReferenceImpl(1, receiver, MainSmartRouter::class.java, "navigateTo", "navigateTo(Lcom/yandex/dalveto/androidapp/DalvetoScreen;)V", 0), (DalvetoScreen) -> Any? {
  override fun invoke(p1: DalvetoScreen): Any? {
    // If the receiver is not a MainSmartRouter, this cast throws ClassCastException; whatever
    // navigateTo returns is passed back as is.
    return (receiver as MainSmartRouter).navigateTo(p1)
  }
}
