/*
 * Version-aware wrappers for PackageManager calls whose signatures changed across API levels. Each
 * one checks SDK_INT and calls the new form, or else falls back to the deprecated one.
 */
package com.zenvovel.ads.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * From API 28, longVersionCode holds the full 64-bit code. Older devices have only the int
 * versionCode, which is widened here.
 */
internal val PackageInfo.compatVersionCode: Long
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode
    else @Suppress("DEPRECATION") versionCode.toLong()

internal fun PackageManager.getCompatInstalledPackages(flags: Int): List<PackageInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * API 33 takes the flags as a PackageInfoFlags object that wraps a Long.
         */
        getInstalledPackages(PackageManager.PackageInfoFlags.of(flags.toLong()))
    else @Suppress("DEPRECATION") getInstalledPackages(flags)

/**
 * From API 30 this reads getInstallSourceInfo. Unlike getPackageInfo below, any exception here
 * reaches the caller.
 */
internal fun PackageManager.getCompatInstallerPackageName(packageName: String): String? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) getInstallSourceInfo(packageName).installingPackageName
    else @Suppress("DEPRECATION") getInstallerPackageName(packageName)

/** This app's package info, null if the package manager fails. */
internal fun Context.getPackageInfo(flags: Int): PackageInfo? = runCatching {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else @Suppress("DEPRECATION") packageManager.getPackageInfo(packageName, flags)
}.getOrNull()
