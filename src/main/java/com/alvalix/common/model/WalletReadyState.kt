/*
 * Declares WalletReadyState as an enum class with no constants.
 */
package com.alvalix.common.model

enum class WalletReadyState
