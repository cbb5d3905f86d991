/*
 * Checks three helpers: EventBus delivery to Otto @Subscribe listeners, CollectionUtils treating
 * null as empty, and RefreshHelper running again when an update arrives mid-refresh.
 */
package com.lanvovo.tompoes

import com.lanvovo.tompoes.util.CollectionUtils
import com.lanvovo.tompoes.util.EventBus
import com.lanvovo.tompoes.util.RefreshHelper
import com.squareup.otto.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class TompoesUtilsTest {
    class Listener {
        val received = mutableListOf<String>()

        @Subscribe
        fun onEvent(event: String) {
            received += event
        }
    }

    @Test
    fun eventBusDeliversToRegisteredListenersOnly() {
        val bus = EventBus(true)
        val listener = Listener()
        bus.register(listener)
        bus.post("first")
        // Unregistering twice, or from a null bus, must not throw, and afterwards posts no longer
        // reach the listener.
        EventBus.unregister(bus, listener)
        EventBus.unregister(bus, listener)
        EventBus.unregister(null, listener)
        bus.post("second")
        assertEquals(listOf("first"), listener.received)
    }

    @Test(expected = IllegalArgumentException::class)
    fun validatingEventBusRejectsObjectsWithoutSubscribers() {
        EventBus(true).register(Any())
    }

    @Test
    fun collectionUtilsTreatNullAsEmpty() {
        assertTrue(CollectionUtils.isEmpty(null) && CollectionUtils.isEmpty(emptyList<Int>()))
        assertEquals(0, CollectionUtils.sizeOf(null))
        assertEquals(2, CollectionUtils.sizeOf(listOf(1, 2)))
        val list: List<Int>? = null
        assertTrue(CollectionUtils.orEmpty(list).isEmpty())
        val set = setOf(1)
        // A non-null collection comes back as the same instance, not a copy.
        assertTrue(CollectionUtils.orEmpty(set) === set)
    }

    @Test
    fun refreshHelperRefreshesAgainForAnUpdateDuringTheRefresh() {
        val refreshes = CountDownLatch(2)
        // lateinit lets the refresh lambda refer to the helper it is passed to.
        lateinit var helper: RefreshHelper
        helper = RefreshHelper("chats", { // the first refresh sees an update from another thread
            // Only the first run, seen while the count is still 2, posts an update and joins it,
            // so the update lands during that refresh, and the latch then needs a second run
            // within 2 seconds.
            if (refreshes.count == 2L) thread { helper.updateRefreshTime() }.join()
            refreshes.countDown()
        }, 5, 50)
        helper.updateRefreshTime()
        assertTrue(refreshes.await(2, TimeUnit.SECONDS))
    }
}
