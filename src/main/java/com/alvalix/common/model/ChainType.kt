/*
 * Enumerates the two chain families, EVM and Solana; a Chain pairs one of them with a numeric id.
 */
package com.alvalix.common.model

enum class ChainType {
    EVM,
    Solana
}
