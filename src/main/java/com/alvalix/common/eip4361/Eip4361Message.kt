/*
 * Declares Eip4361Message as a class with no properties, methods or constructor parameters.
 */
package com.alvalix.common.eip4361

class Eip4361Message
