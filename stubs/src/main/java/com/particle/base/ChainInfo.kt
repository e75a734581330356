/**
 * Stand-in for the outside ChainInfo class, which this library only stores and hands on.
 */
package com.particle.base

class ChainInfo
