/*
 * Receives the wallet's browsable redirect intent and passes its data URI to
 * ConnectManager.redirectCallback when both exist. It then finishes at once without setting any
 * content.
 */
package com.alvalix.common

import android.app.Activity
import android.os.Bundle

/**
 * Opened by a wallet through the redirect URL; hands the URL back to the dApp's handler.
 */
class RedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { ConnectManager.redirectCallback?.invoke(it) }
        finish()
    }
}
