package com.zenvovel.ads.models

/**
 * Free key/value data sent along with a request.
 */
class Extras : HashMap<String, Any?>()
