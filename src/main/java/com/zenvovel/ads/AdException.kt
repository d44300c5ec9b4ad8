/*
 * Wraps an AdError in an exception whose message is the error's name.
 */
package com.zenvovel.ads

class AdException(val error: AdError) : Exception(error.name)
