/*
 * Failure reasons for ads; AdRendererView reports NO_FILL when it cannot render a response.
 */
package com.zenvovel.ads

enum class AdError {
    NO_FILL
}
