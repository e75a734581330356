/*
 * Declares ITransactionData as an interface with no members of its own.
 */
package com.alvalix.common.model

interface ITransactionData
