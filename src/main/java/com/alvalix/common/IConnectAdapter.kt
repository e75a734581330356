/*
 * Defines the contract each wallet adapter implements. Descriptive getters report name, icon, url,
 * supported chain types, readiness and accounts. Most operations take the account's publicAddress
 * and return nothing, delivering their outcome later through a callback interface. Only connected
 * and verify return their answer directly. Chain addition and the three transaction operations are
 * each overloaded, taking either typed objects (AddEthereumChainParameter, ChainInfo,
 * ITransactionData) or plain strings.
 */
package com.alvalix.common

import com.alvalix.common.eip4361.Eip4361Message
import com.alvalix.common.model.Account
import com.alvalix.common.model.ChainType
import com.alvalix.common.model.ITransactionData
import com.alvalix.common.model.WalletReadyState
import com.particle.base.ChainInfo

interface IConnectAdapter {

    fun getName(): String

    fun getIcon(): String

    fun getUrl(): String

    fun getSupportChains(): List<ChainType>

    /**
     * Readiness is reported as a WalletReadyState value, separate from whether any account is
     * connected.
     */
    fun getReadyState(): WalletReadyState

    fun getAccounts(): List<Account>

    /**
     * connect
     */
    fun <T : ConnectConfig> connect(config: T?, callback: ConnectCallback)

    /**
     * disconnect
     */
    fun disconnect(publicAddress: String, callback: DisconnectCallback)

    /**
     * query connected state
     */
    fun connected(publicAddress: String): Boolean

    /**
     * Sign a message on behalf of a connected account.
     */
    fun login(
        publicAddress: String,
        message: Eip4361Message,
        callback: SignCallback
    )

    /**
     * Verify a string message
     */
    fun verify(
        publicAddress: String,
        signedMessage: String,
        originalMessage: String
    ): Boolean

    /**
     * addEthereumChain
     */
    fun addEthereumChain(
        publicAddress: String,
        addEthereumChainParameter: AddEthereumChainParameter,
        callback: AddETHChainCallback
    )

    /**
     * addEthereumChain
     */
    fun addEthereumChain(
        publicAddress: String,
        chainInfo: ChainInfo,
        callback: AddETHChainCallback
    )

    /**
     * switchEthereumChain
     */
    fun switchEthereumChain(publicAddress: String, chainId: Int, callback: SwitchETHChainCallback)

    /**
     * open-rpc
     */
    fun request(
        publicAddress: String,
        method: String,
        params: List<Any>?,
        callback: RequestCallback
    )


    /**
     * Signs and submits in one call and reports through TransactionCallback, whereas
     * signTransaction only signs and reports through SignCallback.
     */
    fun signAndSendTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: TransactionCallback
    )

    fun signTransaction(
        publicAddress: String,
        transaction: ITransactionData,
        callback: SignCallback
    )

    /**
     * Batch form: one SignAllCallback covers the whole list instead of one callback per
     * transaction.
     */
    fun signAllTransactions(
        publicAddress: String,
        transactions: List<ITransactionData>,
        callback: SignAllCallback
    )

    /**
     * Same operation as the typed overload, but the transaction arrives as a String; the contract
     * leaves its encoding to each adapter.
     */
    fun signAndSendTransaction(
        publicAddress: String,
        transaction: String,
        callback: TransactionCallback
    )

    fun signTransaction(
        publicAddress: String,
        transaction: String,
        callback: SignCallback
    )

    /**
     * String batch variant; it takes an Array here, while the typed variant takes a List.
     */
    fun signAllTransactions(
        publicAddress: String,
        transactions: Array<String>,
        callback: SignAllCallback
    )

    /**
     * Plain message signing; the result comes back through the same SignCallback type used by
     * signTransaction and login.
     */
    fun signMessage(
        publicAddress: String,
        message: String,
        callback: SignCallback
    )

    /**
     * Typed data is passed as one String, and parsing it is left to the adapter; results also
     * arrive via SignCallback.
     */
    fun signTypedData(
        publicAddress: String,
        data: String,
        callback: SignCallback
    )
}
