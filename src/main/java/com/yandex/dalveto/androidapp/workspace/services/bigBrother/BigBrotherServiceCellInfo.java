/*
 * Turns one Android CellInfo into a JSON object whose keys depend on the radio type. The public
 * constructor checks the runtime class against CDMA, WCDMA, GSM and LTE, builds the matching
 * private helper and keeps only its toJSON result. Each helper extends a base that starts a
 * builder with the shared "registered" flag. The subclass overrides getObjectBuilder to append a
 * "cellType" tag and its own identity fields, and the base toJSON reaches that override through
 * dynamic dispatch.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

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
     * Null when the CellInfo is none of the four handled subclasses, or is null, since instanceof
     * is false for null. In that case toJSON returns null.
     */
    private JSONObject mJSONObject;

    @SuppressLint("NewApi")
    public BigBrotherServiceCellInfo(CellInfo cellInfo) {
        // At most one branch runs, and a CellInfo of any other class leaves the field unset
        // instead of throwing.
        if (cellInfo instanceof CellInfoCdma) {
            mJSONObject = new BigBrotherServiceCellInfoCdma((CellInfoCdma) cellInfo).toJSON();
        }
        else if (cellInfo instanceof CellInfoWcdma) {
            mJSONObject = new BigBrotherServiceCellInfoWcdma((CellInfoWcdma) cellInfo).toJSON();
        }
        else if (cellInfo instanceof CellInfoGsm) {
            mJSONObject = new BigBrotherServiceCellInfoGsm((CellInfoGsm) cellInfo).toJSON();
        }
        else if (cellInfo instanceof CellInfoLte) {
            mJSONObject = new BigBrotherServiceCellInfoLte((CellInfoLte) cellInfo).toJSON();
        }
    }

    /**
     * Returns the object built once in the constructor; later calls do not read the cell again.
     */
    public JSONObject toJSON() {
        return mJSONObject;
    }

    /**
     * Holds the builder that every radio type shares, seeded with the "registered" flag from the
     * common CellInfo.
     */
    @SuppressLint("NewApi")
    private static class BigBrotherServiceCellInfoBase {
        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoBase(CellInfo cellInfo) {
            // Created before any subclass field is assigned, so only CellInfo-level values go in
            // here; identity fields are added later in getObjectBuilder.
            mObjectBuilder = new ObjectBuilder()
                    .put("registered", cellInfo.isRegistered());
        }

        private final ObjectBuilder mObjectBuilder;

        public ObjectBuilder getObjectBuilder() {
            return mObjectBuilder;
        }

        /**
         * getObjectBuilder is called virtually, so for a subclass the result holds the fields its
         * override appends on top of "registered".
         */
        public JSONObject toJSON() {
            return getObjectBuilder().build();
        }
    }

    @SuppressLint("NewApi")
    private static class BigBrotherServiceCellInfoCdma extends BigBrotherServiceCellInfoBase {
        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoCdma(CellInfoCdma cellInfoCdma) {
            super(cellInfoCdma);
            // Assigned after super returns. This works only because getObjectBuilder, which reads
            // it, runs from toJSON after construction.
            mCellIdentityCdma = cellInfoCdma.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public ObjectBuilder getObjectBuilder() {
            // basestationId is written under both "baseStationId" and "cellIdentity", so CDMA
            // output has a "cellIdentity" key like the other types.
            return super.getObjectBuilder()
                    .put("cellType", "CDMA")
                    .put("networkId", mCellIdentityCdma.getNetworkId())
                    .put("systemId", mCellIdentityCdma.getSystemId())
                    .put("baseStationId", mCellIdentityCdma.getBasestationId())
                    .put("cellIdentity", mCellIdentityCdma.getBasestationId())
                    .put("longitude", mCellIdentityCdma.getLongitude())
                    .put("latitude", mCellIdentityCdma.getLatitude());
        }

        CellIdentityCdma mCellIdentityCdma;
    }

    @SuppressLint("NewApi")
    private static class BigBrotherServiceCellInfoWcdma extends BigBrotherServiceCellInfoBase {
        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoWcdma(CellInfoWcdma cellInfoWcdma) {
            super(cellInfoWcdma);
            mCellIdentityWcdma = cellInfoWcdma.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public ObjectBuilder getObjectBuilder() {
            // Uses the same key names as GSM plus "primaryScramblingCode", so cell, country,
            // network and area codes read the same way for both.
            return super.getObjectBuilder()
                    .put("cellType", "WCDMA")
                    .put("cellIdentity", mCellIdentityWcdma.getCid())
                    .put("mobileCountryCode", mCellIdentityWcdma.getMcc())
                    .put("mobileNetworkCode", mCellIdentityWcdma.getMnc())
                    .put("locationAreaCode", mCellIdentityWcdma.getLac())
                    .put("primaryScramblingCode", mCellIdentityWcdma.getPsc());
        }

        CellIdentityWcdma mCellIdentityWcdma;
    }

    @SuppressLint("NewApi")
    private static class BigBrotherServiceCellInfoGsm extends BigBrotherServiceCellInfoBase {
        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoGsm(CellInfoGsm cellInfoGsm) {
            super(cellInfoGsm);
            mCellIdentityGsm = cellInfoGsm.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public  ObjectBuilder getObjectBuilder() {
            return super.getObjectBuilder()
                    .put("cellType", "GSM")
                    .put("cellIdentity", mCellIdentityGsm.getCid())
                    .put("mobileCountryCode", mCellIdentityGsm.getMcc())
                    .put("mobileNetworkCode", mCellIdentityGsm.getMnc())
                    .put("locationAreaCode", mCellIdentityGsm.getLac());
        }

        CellIdentityGsm mCellIdentityGsm;
    }

    @SuppressLint("NewApi")
    private static class BigBrotherServiceCellInfoLte extends BigBrotherServiceCellInfoBase {
        @SuppressLint("NewApi")
        private BigBrotherServiceCellInfoLte(CellInfoLte cellInfoLte) {
            super(cellInfoLte);
            mCellIdentityLte = cellInfoLte.getCellIdentity();
        }

        @Override
        @SuppressLint("NewApi")
        public  ObjectBuilder getObjectBuilder() {
            // LTE reports its area under "trackingAreaCode" instead of "locationAreaCode" and adds
            // "physicalCellId"; here "cellIdentity" is the ci value.
            return super.getObjectBuilder()
                    .put("cellType", "LTE")
                    .put("cellIdentity", mCellIdentityLte.getCi())
                    .put("mobileCountryCode", mCellIdentityLte.getMcc())
                    .put("mobileNetworkCode", mCellIdentityLte.getMnc())
                    .put("physicalCellId", mCellIdentityLte.getPci())
                    .put("trackingAreaCode", mCellIdentityLte.getTac());
        }

        CellIdentityLte mCellIdentityLte;
    }
}
