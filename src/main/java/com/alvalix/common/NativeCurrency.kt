/*
 * Declares NativeCurrency as a class with no properties, methods or constructor parameters.
 */
package com.alvalix.common

class NativeCurrency
