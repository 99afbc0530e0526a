/*
 * Holds an RSA public key as two byte arrays, the modulus and the public exponent, alongside a
 * native object built from them. Each field is either set from Java, by the public constructor or
 * an archive read, or fetched from native code on the first getter call. A per-field flag records
 * which of these has happened. Serialization reads and writes the modulus first and then the
 * exponent, so both directions depend on that order.
 */
package com.yandex.runtime.attestation;

import androidx.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RsaPublicKey implements Serializable {

    private byte[] modulus;
    /**
     * False only for an instance wrapped around an existing native object; the getter then fetches
     * the value from native code once and caches it.
     */
    private boolean modulus__is_initialized = false;

    private byte[] publicExponent;
    private boolean publicExponent__is_initialized = false;

    public RsaPublicKey() {}

    @NonNull
    public synchronized byte[] getModulus() {
        if (!modulus__is_initialized) {
            modulus = getModulus__Native();
            modulus__is_initialized = true;
        }
        return modulus;
    }

    @NonNull
    public synchronized byte[] getPublicExponent() {
        if (!publicExponent__is_initialized) {
            publicExponent = getPublicExponent__Native();
            publicExponent__is_initialized = true;
        }
        return publicExponent;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            modulus = (byte[])archive.add(modulus, false);
            modulus__is_initialized = true;
            publicExponent = (byte[])archive.add(publicExponent, false);
            publicExponent__is_initialized = true;
            // The native object is rebuilt only after both fields are read, because init needs
            // both arrays.
            nativeObject = init(modulus, publicExponent);
        } else {
            // Writing goes through the getters, so a key wrapped around a native object fetches
            // its fields before they are written.
            archive.add(getModulus(), false);
            archive.add(getPublicExponent(), false);
        }
    }

    public RsaPublicKey(@NonNull byte[] modulus, @NonNull byte[] publicExponent) {
        if (modulus == null) { throw new IllegalArgumentException("Required field \"modulus\" cannot be null"); } 
        if (publicExponent == null) { throw new IllegalArgumentException("Required field \"publicExponent\" cannot be null"); } 
        nativeObject = init(modulus, publicExponent);
        this.modulus = modulus;  modulus__is_initialized = true; 
        this.publicExponent = publicExponent;  publicExponent__is_initialized = true; 
    }

    private native NativeObject init(byte[] modulus_, byte[] publicExponent_);
    private native byte[] getModulus__Native();
    private native byte[] getPublicExponent__Native();
    public static String getNativeName() {
        return "yandex::maps::runtime::attestation::RsaPublicKey";
    }

    private NativeObject nativeObject;

    /**
     * Leaves both flags false, so the getters pull their values from the wrapped native object.
     */
    private RsaPublicKey(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
