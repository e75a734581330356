/*
 * Declares ConnectConfig as an interface with no members of its own.
 */
package com.alvalix.common

interface ConnectConfig
