/*
 * Immutable value pairing a numeric chain id with its ChainType.
 */
package com.alvalix.common.model

data class Chain(
    val id: Int,
    val type: ChainType,
)
