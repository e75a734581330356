/*
 * Serialization flags; signature requirement and verification both default to enabled.
 */
package org.p2p.solanaj.core

data class SerializeConfig(val requireAllSignatures: Boolean = true, val verifySignatures: Boolean = true)
