/*
 * Data holder for a chain description: id, name, currency, RPC endpoints, optional explorers and
 * icons.
 */
package com.alvalix.common

data class AddEthereumChainParameter(
    val chainId: String,
    val chainName: String,
    val nativeCurrency: NativeCurrency,
    val rpcUrls: List<String>,
    val blockExplorerUrls: List<String>?,
    val iconUrls: List<String>?
)
