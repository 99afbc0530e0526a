/*
 * Converts an Android CellInfo into a JSONObject for the cell points response. The constructor
 * picks one of four private converters by runtime type: CDMA, WCDMA, GSM or LTE. Each converter
 * extends a base that starts an ObjectBuilder with the registered flag. Each subclass overrides
 * getObjectBuilder to append its own cellType and identity fields to that builder. The base toJSON
 * calls the overridden getObjectBuilder, so the subclass fields end up in the result.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother;

import android.annotation.SuppressLint;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

import com.yandex.dalveto.androidapp.utils.JSONUtils.ObjectBuilder;

import org.json.JSONObject;

public class BigBrotherServiceCellInfo {
    /**
     * Left null when the input is null or a CellInfo type other than the four handled here.
     */
    private JSONObject mJSONObject;

    @SuppressWarnings("WeakerAccess")
    public BigBrotherServiceCellInfo(CellInfo cellInfo) {
        // Exactly one branch matches a given input, because the four CellInfo types are separate
        // subclasses.
        if (cellInfo instanceof CellInfoCdma) {
            mJSONObject = new BigBrotherServiceCellInfoCdma((CellInfoCdma) cellInfo).toJSON();
        } else if (cellInfo instanceof CellInfoWcdma) {
            mJSONObject = new BigBrotherServiceCellInfoWcdma((CellInfoWcdma) cellInfo).toJSON();
        } else if (cellInfo instanceof CellInfoGsm) {
            mJSONObject = new BigBrotherServiceCellInfoGsm((CellInfoGsm) cellInfo).toJSON();
        } else if (cellInfo instanceof CellInfoLte) {
            mJSONObject = new BigBrotherServiceCellInfoLte((CellInfoLte) cellInfo).toJSON();
        }
    }

    /**
     * Returns null for inputs that matched no branch, so callers can receive null entries.
     */
    public JSONObject toJSON() {
        return mJSONObject;
    }

    /**
     * Holds the builder shared by every cell type; each subclass appends to this same instance.
     */
    private static class BigBrotherServiceCellInfoBase {
        private final ObjectBuilder mObjectBuilder;

        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoBase(CellInfo cellInfo) {
            // Every output object starts with registered, read from the CellInfo.
            mObjectBuilder = new ObjectBuilder()
                    .put("registered", cellInfo.isRegistered());
        }

        /**
         * Overridden by each subclass; the base version returns only the builder with the
         * registered flag.
         */
        public ObjectBuilder getObjectBuilder() {
            return mObjectBuilder;
        }

        /**
         * Dispatches to the subclass getObjectBuilder, so for example an LTE cell yields
         * registered plus the six LTE keys.
         */
        public JSONObject toJSON() {
            return getObjectBuilder().build();
        }
    }

    private static class BigBrotherServiceCellInfoCdma extends BigBrotherServiceCellInfoBase {
        CellIdentityCdma mCellIdentityCdma;

        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoCdma(CellInfoCdma cellInfo) {
            super(cellInfo);
            mCellIdentityCdma = cellInfo.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public ObjectBuilder getObjectBuilder() {
            // Under cellIdentity this stores the base station id, the same value as baseStationId.
            // This keeps the cellIdentity key present for CDMA as for the other types; latitude
            // and longitude are the raw values from CellIdentityCdma.
            return super.getObjectBuilder()
                    .put("cellType", "CDMA")
                    .put("networkId", mCellIdentityCdma.getNetworkId())
                    .put("systemId", mCellIdentityCdma.getSystemId())
                    .put("baseStationId", mCellIdentityCdma.getBasestationId())
                    .put("cellIdentity", mCellIdentityCdma.getBasestationId())  // FIXME: Это правильно? :)
                    .put("longitude", mCellIdentityCdma.getLongitude())
                    .put("latitude", mCellIdentityCdma.getLatitude());
        }
    }

    private static class BigBrotherServiceCellInfoWcdma extends BigBrotherServiceCellInfoBase {
        CellIdentityWcdma mCellIdentityWcdma;

        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoWcdma(CellInfoWcdma cellInfo) {
            super(cellInfo);
            mCellIdentityWcdma = cellInfo.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public ObjectBuilder getObjectBuilder() {
            // WCDMA adds primaryScramblingCode on top of the cell id, country, network and
            // location area codes.
            return super.getObjectBuilder()
                    .put("cellType", "WCDMA")
                    .put("cellIdentity", mCellIdentityWcdma.getCid())
                    .put("mobileCountryCode", mCellIdentityWcdma.getMcc())
                    .put("mobileNetworkCode", mCellIdentityWcdma.getMnc())
                    .put("locationAreaCode", mCellIdentityWcdma.getLac())
                    .put("primaryScramblingCode", mCellIdentityWcdma.getPsc());
        }
    }

    private static class BigBrotherServiceCellInfoGsm extends BigBrotherServiceCellInfoBase {
        CellIdentityGsm mCellIdentityGsm;

        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoGsm(CellInfoGsm cellInfo) {
            super(cellInfo);
            mCellIdentityGsm = cellInfo.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public ObjectBuilder getObjectBuilder() {
            // GSM writes the four keys it shares with WCDMA: cellIdentity, country code, network
            // code and locationAreaCode.
            return super.getObjectBuilder()
                    .put("cellType", "GSM")
                    .put("cellIdentity", mCellIdentityGsm.getCid())
                    .put("mobileCountryCode", mCellIdentityGsm.getMcc())
                    .put("mobileNetworkCode", mCellIdentityGsm.getMnc())
                    .put("locationAreaCode", mCellIdentityGsm.getLac());
        }
    }

    private static class BigBrotherServiceCellInfoLte extends BigBrotherServiceCellInfoBase {
        CellIdentityLte mCellIdentityLte;

        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoLte(CellInfoLte cellInfo) {
            super(cellInfo);
            mCellIdentityLte = cellInfo.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public ObjectBuilder getObjectBuilder() {
            // LTE reports physicalCellId and trackingAreaCode where GSM and WCDMA report a
            // location area code.
            return super.getObjectBuilder()
                    .put("cellType", "LTE")
                    .put("cellIdentity", mCellIdentityLte.getCi())
                    .put("mobileCountryCode", mCellIdentityLte.getMcc())
                    .put("mobileNetworkCode", mCellIdentityLte.getMnc())
                    .put("physicalCellId", mCellIdentityLte.getPci())
                    .put("trackingAreaCode", mCellIdentityLte.getTac());
        }
    }
}
