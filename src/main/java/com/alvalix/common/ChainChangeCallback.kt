/*
 * Listener interface whose onChainChange is handed the Chain that has just become current.
 */
package com.alvalix.common

import com.alvalix.common.model.Chain

interface ChainChangeCallback {
    fun onChainChange(chain: Chain)
}
