/*
 * Turns Android CellInfo records into JSON objects for the phone's visible cells. create picks a
 * subclass by SDK level, and its serialize dispatches on the runtime cell type. Each subclass
 * extends the shared per-technology builders with mobile country and network codes. Every
 * non-empty result carries "registered", "cellType" and "cellIdentity". Unhandled cell types yield
 * an empty JSONObject.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace.assignment.services.cellular

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import androidx.annotation.RequiresApi
import com.yandex.dalveto.androidapp.utils.jsonObjectOf
import org.json.JSONObject

/**
 * The per-technology builders below emit only fields common to both subclasses. Subclasses call
 * them through super and append version-specific keys.
 */
@RequiresApi(19)
abstract class CellInfoSerializer {

    abstract fun serialize(cell: CellInfo): JSONObject

    /**
     * Used below API 29, so it handles only CDMA, WCDMA, GSM and LTE. A TD-SCDMA or NR cell
     * reaching this serializer falls to the empty-object branch.
     */
    @RequiresApi(17)
    private class CellInfoSerializerApi17 : CellInfoSerializer() {

        override fun serialize(cell: CellInfo): JSONObject {
            return when {
                cell is CellInfoCdma -> serializeCellInfoCdma(cell)
                cell is CellInfoWcdma -> serializeCellInfoWcdma(cell)
                cell is CellInfoGsm -> serializeCellInfoGsm(cell)
                cell is CellInfoLte -> serializeCellInfoLte(cell)
                else -> JSONObject()
            }
        }

        /**
         * Reads the integer mcc and mnc getters, so the codes are written as JSON numbers rather
         * than strings.
         */
        override fun serializeCellInfoGsm(cell: CellInfoGsm): JSONObject {
            val cellIdentity = cell.cellIdentity
            return super.serializeCellInfoGsm(cell)
                    .put("mobileCountryCode", cellIdentity.mcc)
                    .put("mobileNetworkCode", cellIdentity.mnc)
        }

        override fun serializeCellInfoLte(cell: CellInfoLte): JSONObject {
            val cellIdentity = cell.cellIdentity
            return super.serializeCellInfoLte(cell)
                .put("mobileCountryCode", cellIdentity.mcc)
                .put("mobileNetworkCode", cellIdentity.mnc)
        }

        override fun serializeCellInfoWcdma(cell: CellInfoWcdma): JSONObject {
            val cellIdentity = cell.cellIdentity
            return super.serializeCellInfoWcdma(cell)
                .put("mobileCountryCode", cellIdentity.mcc)
                .put("mobileNetworkCode", cellIdentity.mnc)
        }
    }

    /**
     * Chosen from API 29 upward and adds TD-SCDMA and 5G NR on top of the four older technologies.
     */
    @RequiresApi(29)
    private class CellInfoSerializerApi29 : CellInfoSerializer() {

        override fun serialize(cell: CellInfo): JSONObject {
            return when {
                cell is CellInfoCdma -> serializeCellInfoCdma(cell)
                cell is CellInfoWcdma -> serializeCellInfoWcdma(cell)
                cell is CellInfoGsm -> serializeCellInfoGsm(cell)
                cell is CellInfoLte -> serializeCellInfoLte(cell)
                cell is CellInfoTdscdma -> serializeCellInfoTdscdma(cell)
                cell is CellInfoNr -> serializeCellInfoNr(cell)
                else -> JSONObject()
            }
        }

        /**
         * Uses mccString and mncString, so the codes are JSON strings here. The same key can
         * therefore hold a number or a string depending on SDK level.
         */
        override fun serializeCellInfoGsm(cell: CellInfoGsm): JSONObject {
            val cellIdentity = cell.cellIdentity
            return super.serializeCellInfoGsm(cell)
                .put("mobileCountryCode", cellIdentity.mccString)
                .put("mobileNetworkCode", cellIdentity.mncString)
        }

        override fun serializeCellInfoLte(cell: CellInfoLte): JSONObject {
            val cellIdentity = cell.cellIdentity
            return super.serializeCellInfoLte(cell)
                .put("mobileCountryCode", cellIdentity.mccString)
                .put("mobileNetworkCode", cellIdentity.mncString)
        }

        override fun serializeCellInfoWcdma(cell: CellInfoWcdma): JSONObject {
            val cellIdentity = cell.cellIdentity
            return super.serializeCellInfoWcdma(cell)
                .put("mobileCountryCode", cellIdentity.mccString)
                .put("mobileNetworkCode", cellIdentity.mncString)
        }

        /**
         * Built whole rather than through a base builder, because only this subclass knows
         * TD-SCDMA. Its keys follow the GSM/WCDMA layout of cid plus location area code.
         */
        private fun serializeCellInfoTdscdma(cell: CellInfoTdscdma): JSONObject {
            val cellIdentity = cell.cellIdentity
            return jsonObjectOf(
                "registered" to cell.isRegistered,
                "cellType" to "TD-SCDMA",
                "cellIdentity" to cellIdentity.cid,
                "locationAreaCode" to cellIdentity.lac,
                "mobileCountryCode" to cellIdentity.mccString,
                "mobileNetworkCode" to cellIdentity.mncString
            )
        }

        private fun serializeCellInfoNr(cell: CellInfoNr): JSONObject {
            // CellInfoNr exposes its identity through the general CellIdentity type, so it is cast
            // to reach nci and tac. The NR layout mirrors LTE by using a tracking area code
            // instead of a location area code.
            val cellIdentity = cell.cellIdentity as CellIdentityNr
            return jsonObjectOf(
                "registered" to cell.isRegistered,
                "cellType" to "5G NR",
                "cellIdentity" to cellIdentity.nci,
                "trackingAreaCode" to cellIdentity.tac,
                "mobileCountryCode" to cellIdentity.mccString,
                "mobileNetworkCode" to cellIdentity.mncString
            )
        }
    }

    /**
     * Neither subclass overrides this, so CDMA output never includes country or network codes.
     * basestationId is written twice, under "baseStationId" and "cellIdentity", so CDMA results
     * still carry the "cellIdentity" key the other types have.
     */
    protected open fun serializeCellInfoCdma(cell: CellInfoCdma): JSONObject {
        val cellIdentity = cell.cellIdentity
        return jsonObjectOf(
            "registered" to cell.isRegistered,
            "cellType" to "CDMA",
            "networkId" to cellIdentity.networkId,
            "systemId" to cellIdentity.systemId,
            "baseStationId" to cellIdentity.basestationId,
            "cellIdentity" to cellIdentity.basestationId,
            "longitude" to cellIdentity.longitude,
            "latitude" to cellIdentity.latitude
        )
    }

    /**
     * Base GSM fields only. Both subclasses append the country and network codes.
     */
    protected open fun serializeCellInfoGsm(cell: CellInfoGsm): JSONObject {
        val cellIdentity = cell.cellIdentity
        return jsonObjectOf(
            "registered" to cell.isRegistered,
            "cellType" to "GSM",
            "cellIdentity" to cellIdentity.cid,
            "locationAreaCode" to cellIdentity.lac
        )
    }

    protected open fun serializeCellInfoLte(cell: CellInfoLte): JSONObject {
        val cellIdentity = cell.cellIdentity
        return jsonObjectOf(
            "registered" to cell.isRegistered,
            "cellType" to "LTE",
            "cellIdentity" to cellIdentity.ci,
            "physicalCellId" to cellIdentity.pci,
            "trackingAreaCode" to cellIdentity.tac
        )
    }

    protected open fun serializeCellInfoWcdma(cell: CellInfoWcdma): JSONObject {
        val cellIdentity = cell.cellIdentity
        return jsonObjectOf(
            "registered" to cell.isRegistered,
            "cellType" to "WCDMA",
            "cellIdentity" to cellIdentity.cid,
            "locationAreaCode" to cellIdentity.lac,
            "primaryScramblingCode" to cellIdentity.psc
        )
    }

    companion object {

        /**
         * Build.VERSION_CODES.Q is API 29. For example, SDK_INT 28 gets the API 17 serializer, and
         * 29 or higher gets the API 29 one.
         */
        fun create(): CellInfoSerializer {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CellInfoSerializerApi29()
            } else {
                CellInfoSerializerApi17()
            }
        }
    }
}
