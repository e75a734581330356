/*
 * Robolectric tests for the process-wide ConnectManager. They check that init stores and hands
 * back what it is given, that setChain notifies registered ChainChangeCallbacks only on a real
 * change, and that the redirect URL, redirect delivery and Basic credentials match fixed values.
 * ConnectManager keeps state for the whole process, so reset clears it before every test: by
 * reflection for its lateinit fields, and through the public API for callbacks and the redirect
 * handler. Callbacks write into the shared heard list, so each test asserts on exactly what was
 * delivered.
 */
package com.alvalix.common

import android.content.Intent
import android.net.Uri
import com.alvalix.common.model.Chain
import com.alvalix.common.model.ChainType
import com.alvalix.common.model.DAppMetadata
import com.alvalix.common.utils.PrefUtils
import com.particle.base.ChainInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectManagerTest {
    /**
     * The Robolectric application, passed to init and used to resolve the redirect intent against
     * the app's declared activities.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val chainInfo = ChainInfo()
    private val dAppData = DAppMetadata()
    /**
     * Every callback appends here in delivery order, so one list shows both how many chains were
     * heard and which ones.
     */
    private val heard = mutableListOf<Chain>()
    /**
     * One shared instance; adding it twice checks that duplicates are kept once, since equals is
     * left as identity.
     */
    private val recorder = callback(1)

    /** Records what it hears, or throws as order 0; the hash code fixes where the set walks it. */
    private fun callback(order: Int) = object : ChainChangeCallback {
        override fun onChainChange(chain: Chain) {
            // check throws IllegalStateException, so order 0 gives a listener that always fails;
            // it shows that a failure does not stop later listeners.
            check(order != 0) { "failing callback" }
            heard.add(chain)
        }

        // equals stays identity, so two objects built with the same order are still distinct;
        // orders 0, 1 and 2 are also added in that order, so the failing one comes first.
        override fun hashCode() = order
    }

    /** ConnectManager is a process-wide object: put it back to its state before init. */
    @Before
    fun reset() {
        // A Kotlin object's fields are static, hence the null receiver. Nulling a lateinit field
        // makes it read as unset again, which lets the first test see the pre-init exceptions.
        for (name in listOf("context", "chain", "chainInfo", "dAppData")) {
            ConnectManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // PrefUtils.sp is cleared too, so the non-null check in the first test proves that this
        // test's init opened the preferences.
        prefsField().set(null, null)
        // The callback set and the redirect handler are reset through ConnectManager's own API
        // rather than by reflection.
        ConnectManager.clearChainChangeCallbacks()
        ConnectManager.redirectCallback = null
    }

    private fun prefsField() = PrefUtils::class.java.getDeclaredField("sp").apply { isAccessible = true }

    /**
     * Starts every test on chain 1 of type EVM with debug on; the chain tests count notifications
     * from this point.
     */
    private fun init() = ConnectManager.init(context, chainInfo, Chain(1, ChainType.EVM), dAppData, true)

    @Test
    fun initGivesBackWhatItGot() {
        // Both reading and setting the chain need init first, and each fails with the lateinit
        // exception rather than returning null.
        assertThrows(UninitializedPropertyAccessException::class.java) { ConnectManager.getChain() }
        assertThrows(UninitializedPropertyAccessException::class.java) { ConnectManager.setChain(Chain(2, ChainType.EVM)) }
        init()
        // assertEquals on a fresh Chain means Chain compares by id and type, not by identity.
        assertEquals(Chain(1, ChainType.EVM), ConnectManager.getChain())
        assertEquals(1, ConnectManager.getChainId())
        assertEquals(ChainType.EVM, ConnectManager.getChainType())
        // assertSame shows that init keeps the very ChainInfo, DAppMetadata and context objects it
        // was given.
        assertSame(chainInfo, ConnectManager.getChainInfo())
        assertSame(dAppData, ConnectManager.getDAppData())
        assertTrue(ConnectManager.isDebug)
        assertSame(context, ConnectManager.context)
        assertNotNull(prefsField().get(null))
    }

    @Test
    fun setChainNotifiesEachCallbackOnceWhenIdOrTypeChanges() {
        init()
        // The registered set is a throwing callback, recorder twice (kept once) and a second
        // recording callback of order 2.
        ConnectManager.addChainChangeCallback(callback(0))
        ConnectManager.addChainChangeCallback(recorder)
        ConnectManager.addChainChangeCallback(recorder)
        ConnectManager.addChainChangeCallback(callback(2))
        val solana = Chain(1, ChainType.Solana)
        val solana101 = Chain(101, ChainType.Solana)
        // Worked through: chain 1 EVM equals the current chain, so nobody hears it. Solana with id
        // 1 changes only the type, and id 101 changes only the id, so each of those reaches
        // recorder and callback 2 once. Callback 0 throws before adding anything, which leaves
        // four entries.
        ConnectManager.setChain(Chain(1, ChainType.EVM))
        ConnectManager.setChain(solana)
        ConnectManager.setChain(solana101)
        assertEquals(listOf(solana, solana, solana101, solana101), heard)
        assertEquals(solana101, ConnectManager.getChain())
    }

    @Test
    fun removedOrClearedCallbacksHearNothing() {
        init()
        ConnectManager.addChainChangeCallback(recorder)
        ConnectManager.removeChainChangeCallback(recorder)
        ConnectManager.setChain(Chain(2, ChainType.EVM))
        ConnectManager.addChainChangeCallback(recorder)
        // clear drops everything added so far, so chain 3 is heard by no one either.
        ConnectManager.clearChainChangeCallbacks()
        ConnectManager.setChain(Chain(3, ChainType.EVM))
        assertEquals(emptyList<Chain>(), heard)
    }

    @Test
    fun setChainInfoReplacesItWithoutNotifying() {
        init()
        ConnectManager.addChainChangeCallback(recorder)
        val newInfo = ChainInfo()
        // Swapping ChainInfo is not a chain change; callbacks react only to setChain.
        ConnectManager.setChainInfo(newInfo)
        assertSame(newInfo, ConnectManager.getChainInfo())
        assertEquals(emptyList<Chain>(), heard)
    }

    @Test
    fun redirectUrlCarriesTheAppId() {
        init()
        // The expected form is connect, then the app id, then ://, used as a custom scheme that
        // the wallet opens.
        assertEquals("connect4f7a2c1e-dapp-app://", ConnectManager.getRedirectUrl())
    }

    @Test
    fun walletRedirectReachesTheLatestHandler() {
        init()
        val uri = Uri.parse(ConnectManager.getRedirectUrl() + "result?code=1")
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager proves the app declares RedirectActivity as a
        // browsable VIEW target for this scheme.
        val resolved = context.packageManager.resolveActivity(intent, 0)
        assertEquals(RedirectActivity::class.java.name, resolved?.activityInfo?.name)
        var earlier: Uri? = null
        var later: Uri? = null
        // Each call replaces the single redirect handler rather than adding one, so only the
        // second lambda should see the URI.
        ConnectManager.handleRedirectResult { earlier = it }
        ConnectManager.handleRedirectResult { later = it }
        // create runs onCreate, which delivers the intent's URI and then calls finish; isFinishing
        // checks that below.
        val activity = Robolectric.buildActivity(RedirectActivity::class.java, intent).create().get()
        assertNull(earlier)
        assertEquals(uri, later)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun basicCredentialsJoinProjectIdAndClientKey() {
        // The expected value is Basic followed by the Base64 of the project id, a colon and the
        // client key, as HTTP Basic authentication builds it.
        init()
        // Base64 of "9b3d-dapp-project:c8e1-dapp-key"
        assertEquals("Basic OWIzZC1kYXBwLXByb2plY3Q6YzhlMS1kYXBwLWtleQ==", ConnectManager.getParticleBasicCredentials())
    }
}
