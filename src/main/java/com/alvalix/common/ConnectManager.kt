/*
 * Holds process-wide connection state in a singleton: the application context, current chain,
 * chain info, dApp metadata and a debug flag. init sets all of these and also initialises
 * PrefUtils, so it must run before any getter, because reading an unset lateinit field throws.
 * setChain swaps the chain and then tells every registered ChainChangeCallback. The redirect
 * scheme and the Basic credentials header are both built from manifest meta-data read through the
 * stored context.
 */
package com.alvalix.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.alvalix.common.model.Chain
import com.alvalix.common.model.ChainType
import com.alvalix.common.model.DAppMetadata
import com.alvalix.common.utils.AppUtils
import com.alvalix.common.utils.Base64Utils
import com.alvalix.common.utils.PrefUtils
import com.particle.base.ChainInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Lint flags a Context held in a static field; this suppresses that warning for the object.
 */
@SuppressLint("StaticFieldLeak")
object ConnectManager {

    lateinit var context: Context
        private set

    private lateinit var chain: Chain
    private lateinit var chainInfo: ChainInfo
    private lateinit var dAppData: DAppMetadata

    var isDebug = false
        private set

    /**
     * A set view over a ConcurrentHashMap, so adding the same callback twice keeps one entry, and
     * adding or removing during the notify loop does not throw.
     */
    private val chainCallbacks =
        Collections.newSetFromMap(ConcurrentHashMap<ChainChangeCallback, Boolean>())

    internal var redirectCallback: ((Uri) -> Unit)? = null

    fun init(
        context: Context, chainInfo: ChainInfo, chain: Chain, dAppData: DAppMetadata,
        isDebug: Boolean = false
    ) {
        this.context = context
        this.chain = chain
        this.dAppData = dAppData
        this.chainInfo = chainInfo
        PrefUtils.init(context)
        this.isDebug = isDebug
    }

    fun getChain() = chain

    fun getChainInfo() = chainInfo

    fun getDAppData() = dAppData

    fun getChainId(): Int {
        return chain.id
    }

    fun getChainType(): ChainType {
        return chain.type
    }

    fun setChain(chain: Chain) {
        // Notifies only on a real change: same id with a different type still counts, while an
        // identical id and type does nothing.
        if (this.chain.id != chain.id || this.chain.type != chain.type) {
            this.chain = chain
            for (callback in chainCallbacks) {
                // Each callback is wrapped separately, so an exception in one is printed and the
                // remaining callbacks still run.
                try {
                    callback.onChainChange(this.chain)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setChainInfo(chainInfo: ChainInfo) {
        // Unlike setChain, this replaces the value without notifying callbacks.
        this.chainInfo = chainInfo
    }

    fun handleRedirectResult(callback: ((Uri) -> Unit)) {
        redirectCallback = callback
    }

    fun getRedirectUrl(): String {
        return "connect${AppUtils.getMetaData(context, "particle.network.app_id")}://"
    }

    fun getParticleBasicCredentials(): String {
        val particleProjectId = AppUtils.getMetaData(context, "particle.network.project_id")
        val particleClientKey =
            AppUtils.getMetaData(context, "particle.network.project_client_key")
        // Joins project id and client key as "id:key" and Base64-encodes it behind "Basic ", the
        // HTTP Basic authorization format.
        val merge = "$particleProjectId:$particleClientKey"
        return "Basic " + Base64Utils.encode(merge.toByteArray())
    }

    fun addChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.add(cb)
    }

    fun removeChainChangeCallback(cb: ChainChangeCallback) {
        chainCallbacks.remove(cb)
    }

    fun clearChainChangeCallbacks() {
        chainCallbacks.clear()
    }
}
