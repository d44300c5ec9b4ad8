/*
 * Identity of one cell, reduced to its cell id.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class CellIdentityInfo(
    @SerializedName("cellId") val cellId: Long?
)
