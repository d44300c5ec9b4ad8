/*
 * User details for requests; birthday and gender are plain strings, and all fields are optional.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("id") val id: String?
)
