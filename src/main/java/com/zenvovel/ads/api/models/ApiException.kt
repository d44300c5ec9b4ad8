/*
 * Exception whose optional message is passed unchanged to Exception.
 */
package com.zenvovel.ads.api.models

class ApiException(message: String?): Exception(message)
