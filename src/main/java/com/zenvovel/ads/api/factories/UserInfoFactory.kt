/*
 * Builds the UserModel for an ad request; birthday and gender come from the profile only when
 * consent allows, while the id is always set.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.api.submodels.UserModel
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.user.UserProfile

internal object UserInfoFactory {

    fun createUserInfo(context: Context): UserModel {
        // Without consent no UserProfile is created, so birthday and gender stay null.
        val userProfile = if (ConsentManager.canCollectData(context))
            UserProfile(context)
        else null

        return UserModel(
            birthday = userProfile?.birthday,
            gender = userProfile?.gender,
            id = AdSettings.getUserId(context)
        )
    }

}
