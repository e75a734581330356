/*
 * Declares DAppMetadata as a class with no properties, methods or constructor parameters.
 */
package com.alvalix.common.model

class DAppMetadata
