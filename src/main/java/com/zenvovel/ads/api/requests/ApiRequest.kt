/*
 * Request body that adds device, app, network, consent and user sections to AdRequest, each under
 * its own JSON key. Every section is a nullable var that starts as null, so callers build the
 * object first and then set only the parts they have. The class is open so that other request
 * types can inherit these fields.
 */
package com.zenvovel.ads.api.requests

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.api.submodels.AppInfo
import com.zenvovel.ads.api.submodels.BatteryInfo
import com.zenvovel.ads.api.submodels.DeviceInfoModel
import com.zenvovel.ads.api.submodels.InstalledApp
import com.zenvovel.ads.api.submodels.LocationModel
import com.zenvovel.ads.api.submodels.MediationInfo
import com.zenvovel.ads.api.submodels.NetworkInfoModel
import com.zenvovel.ads.api.submodels.SdkInfo
import com.zenvovel.ads.api.submodels.TelephonyInfo
import com.zenvovel.ads.api.submodels.UserModel
import com.zenvovel.ads.consent.models.ConsentData

open class ApiRequest: AdRequest() {

    /**
     * A default Gson instance leaves null fields out of the output, so an unset section sends no
     * key at all.
     */
    @SerializedName("app") var app: AppInfo? = null
    /**
     * Null means the list was not sent, while an empty list is serialized as [].
     */
    @SerializedName("apps") var apps: List<InstalledApp>? = null
    @SerializedName("battery") var battery: BatteryInfo? = null
    /**
     * The JSON key "cellular" carries the TelephonyInfo model, so the key and the type name do not
     * match.
     */
    @SerializedName("cellular") var cellular: TelephonyInfo? = null
    @SerializedName("consent") var consent: ConsentData? = null
    @SerializedName("device") var device: DeviceInfoModel? = null
    @SerializedName("google") var google: SdkInfo? = null
    @SerializedName("location") var location: LocationModel? = null
    @SerializedName("mediation") var mediation: MediationInfo? = null
    @SerializedName("network") var network: NetworkInfoModel? = null
    @SerializedName("user") var user: UserModel? = null

}
