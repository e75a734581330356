/*
 * Declares Account as a class with no properties, methods or constructor parameters.
 */
package com.alvalix.common.model

class Account
