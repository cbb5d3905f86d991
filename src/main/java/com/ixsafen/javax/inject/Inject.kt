/*
 * Lets this module's code name javax.inject.Inject from its own package.
 */
package com.ixsafen.javax.inject

typealias Inject = javax.inject.Inject
