package com.yandex.crowd.core.adapterdelegates

import org.junit.Assert.assertEquals
import org.junit.Test

class AdapterDelegatesTest {

    private class For(private val kind: Class<*>) : AdapterDelegate() {
        override fun isForListItem(item: Any): Boolean = kind.isInstance(item)
    }

    private val delegates = AdapterDelegates(listOf(For(String::class.java), For(Number::class.java), For(Int::class.javaObjectType)))

    @Test
    fun anItemGoesToTheFirstDelegateThatIsForIt() {
        assertEquals(0, delegates.getItemViewType("text"))
        assertEquals(1, delegates.getItemViewType(42))
    }

    @Test(expected = IllegalStateException::class)
    fun anItemNoDelegateIsForIsRefused() {
        delegates.getItemViewType(Any())
    }
}
