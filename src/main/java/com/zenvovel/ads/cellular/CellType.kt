/*
 * Radio technology of a cell, one entry per CellInfo subclass.
 */
package com.zenvovel.ads.cellular

enum class CellType { CDMA, GSM, LTE, NR, TDSCDMA, WCDMA }
