/*
 * Manages one RSA key pair under a fixed alias in the Android Key Store and uses it for key
 * attestation, signing, and raw or PKCS#1 encryption. The constructor loads the store and any
 * existing private-key entry for the alias. generateKey creates a 2048-bit pair bound to a
 * challenge and reloads the entry, and removeKey clears it. privateKeyEntry is the shared state:
 * the chain, nonce, sign and encrypt paths need it set, so a stored entry or a generateKey call
 * must come first. requestAttestKey hashes a challenge with the encoded certificate chain into a
 * nonce and reports the outcome to a listener asynchronously.
 */
package com.yandex.runtime.attestation.internal;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.yandex.runtime.attestation.RsaPublicKey;

import f5.PlayServicesUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertPath;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import m7.SafetyNetClient;
import m7.AttestationRequest;
import m7.AttestationResponse;

import n6.OnFailureListener;
import n6.OnSuccessListener;

public class PlatformKeystoreImpl implements PlatformKeystore {
    /**
     * Passed to isGooglePlayServicesAvailable as its version argument; attestation counts as
     * available only when that call returns 0.
     */
    private static final Integer GOOGLE_PLAY_SERVICES_VERSION_WITH_APP_ID_DEPENDENT_SAFETY_NET = 13000000;

    private KeyStore keyStore;
    private String alias;
    /**
     * Cached entry for alias. It is null until an entry is loaded or generated, and removeKey
     * resets it.
     */
    private KeyStore.PrivateKeyEntry privateKeyEntry;

    /**
     * Private, so instances come only from createKeystore, which maps the checked load failures to
     * null.
     */
    private PlatformKeystoreImpl(String alias) throws IOException, CertificateException {
        this.alias = alias;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            throw new IllegalStateException("No Android Key Store in the system: " + e.getMessage());
        }

        try {
            // The Android Key Store must be loaded before any alias query, and it takes no input
            // stream, hence null.
            keyStore.load(null);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Can't check the integrity of keystore: " + e.getMessage());
        }

        // An entry already stored under alias is loaded here, so hasKey and the key operations
        // work without regenerating the key.
        if (hasEntry()) {
            tryLoadEntry();
        }
    }

    /**
     * Requires the keystore checks, a successful Play services check, and a SHA-256 digest
     * provider, which createNonce uses. Any one missing yields false.
     */
    public static boolean attestationAvailable() {
        if (!keystoreAvailable()) {
            return false;
        }

        final PlayServicesUtil apiAvailability = PlayServicesUtil.getInstance();
        if (apiAvailability.isGooglePlayServicesAvailable(
                com.yandex.runtime.Runtime.getApplicationContext(),
                GOOGLE_PLAY_SERVICES_VERSION_WITH_APP_ID_DEPENDENT_SAFETY_NET
        ) != 0) {
            return false;
        }

        return Security.getProviders("MessageDigest.SHA-256").length != 0;
    }

    public static PlatformKeystore createKeystore(String alias) {
        try {
            return new PlatformKeystoreImpl(alias);
        } catch (IOException | CertificateException e) {
            // IllegalStateException from the constructor is not caught here and still propagates;
            // only IOException and CertificateException become null.
            return null;
        }
    }

    /**
     * The nonce is SHA-256 over the challenge followed by the encoded certificate chain, which
     * ties the challenge to this key. The 32-byte digest becomes 44 URL-safe Base64 characters,
     * one of them '=' padding, on a single line. A null chain yields null, which requestAttestKey
     * reports as a failure.
     */
    private String createNonce(byte[] challenge) {
        try {
            byte[] certificateChain = getCertificateChain();
            if (certificateChain == null) {
                return null;
            }

            MessageDigest hash = MessageDigest.getInstance("SHA-256");
            hash.update(challenge);
            hash.update(certificateChain);

            return Base64.encodeToString(hash.digest(), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No SHA-256 algorithm in the environment: " + e.getMessage());
        }
    }

    /**
     * Throws when no entry is loaded, but returns null on certificate or encoding errors, so
     * callers can treat those as soft failures. The CertPath uses the factory's default encoding.
     */
    private byte[] getCertificateChain() {
        if (privateKeyEntry == null) {
            throw new IllegalStateException("Key entry is null. Generate key first.");
        }

        CertificateFactory factory;
        try {
            factory = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            throw new IllegalStateException("X.509 is unsupported in the system: " + e.getMessage());
        }

        CertPath certPath;
        try {
            certPath = factory.generateCertPath(Arrays.asList(privateKeyEntry.getCertificateChain()));
        } catch (CertificateException e) {
            return null;
        }

        try {
            return certPath.getEncoded();
        } catch (CertificateEncodingException e) {
            return null;
        }
    }

    /**
     * Queries the store itself rather than the cached privateKeyEntry.
     */
    private boolean hasEntry() {
        try {
            return keyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            throw new IllegalStateException("Keystore is not initialized: " + e.getMessage());
        }
    }

    /**
     * Probes the algorithms that the later paths request: RSA key generation and key factory in
     * AndroidKeyStore, SHA256withRSA from any provider, both cipher transformations used by
     * rsaEncrypt, and X.509 for the certificate chain. Returns false at the first missing one
     * instead of throwing.
     */
    public static boolean keystoreAvailable() {
        final Provider provider = Security.getProvider("AndroidKeyStore");
        if (provider == null) {
            return false;
        }

        if (provider.getService("KeyPairGenerator", "RSA") == null) {
            return false;
        }

        if (provider.getService("KeyFactory", "RSA") == null) {
            return false;
        }

        if (Security.getProviders("Signature.SHA256withRSA").length == 0) {
            return false;
        }

        // Check availability of RSA transformations

        try {
            // Obtaining the cipher is only a capability check; the instance is discarded.
            Cipher.getInstance("RSA/ECB/PKCS1Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            return false;
        }

        try {
            Cipher.getInstance("RSA/ECB/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            return false;
        }

        // check x.509 availability
        try {
            CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            return false;
        }

        return true;
    }

    /**
     * A null result leaves privateKeyEntry unchanged. An entry of any other kind, such as a secret
     * key, is treated as an error.
     */
    private void tryLoadEntry() {
        KeyStore.Entry entry;
        try {
            entry = keyStore.getEntry(alias, null);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No such algorithm in the environment: " + e.getMessage());
        } catch (KeyStoreException e) {
            throw new IllegalStateException("Keystore has not been loaded: " + e.getMessage());
        } catch (UnrecoverableEntryException e) {
            throw new IllegalStateException("Entry is protected: " + e.getMessage());
        }

        if (entry == null) {
            return;
        }

        if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
            throw new IllegalStateException("Key entry is not an instance of a KeyStore.PrivateKeyEntry");
        }

        privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
    }

    /**
     * Generates the pair inside the Android Key Store under alias and then reloads the entry. The
     * challenge is set on the spec for key attestation, so it ends up in the certificate chain
     * that createNonce later hashes.
     */
    @Override
    public void generateKey(byte[] attestationChallenge) {
        KeyPairGenerator keyPairGenerator;
        try {
            keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("RSA algorithm is unsupported in AndroidKeyStore: " + e.getMessage());
        } catch (NoSuchProviderException e) {
            throw new IllegalStateException("No Android Key Store in the system: " + e.getMessage());
        }

        try {
            // Purposes and paddings match what rsaEncrypt and rsaSign request: encryption with
            // both NoPadding and PKCS#1, and signing with PKCS#1 over SHA-256. Randomized
            // encryption is switched off because the keystore otherwise rejects the non-randomized
            // NoPadding mode.
            keyPairGenerator.initialize(
                    new KeyGenParameterSpec.Builder(alias,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_SIGN)
                            .setDigests(KeyProperties.DIGEST_SHA256,
                                    KeyProperties.DIGEST_NONE)
                            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE,
                                    KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                            .setRandomizedEncryptionRequired(false)
                            .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                            .setAttestationChallenge(attestationChallenge)
                            .setKeySize(2048)
                            .build()
            );
        } catch (InvalidAlgorithmParameterException e) {
            throw new IllegalStateException("Arguments for initialization of RSA algorithm are invalid: " + e.getMessage());
        }

        keyPairGenerator.generateKeyPair();
        // Without this reload, privateKeyEntry would stay null or still refer to the previous key.
        tryLoadEntry();
    }

    /**
     * The proof is the encoded certificate chain, the same bytes that createNonce hashes.
     */
    @Override
    public byte[] getKeystoreProof() {
        return getCertificateChain();
    }

    /**
     * Reads the modulus and exponent from the certificate's public key through an
     * RSAPublicKeySpec; privateKeyEntry must be set first.
     */
    @Override
    public RsaPublicKey getRsaPublicKey() {
        KeyFactory factory;
        try {
            factory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("RSA algorithm is unsupported in AndroidKeyStore: " + e.getMessage());
        }

        RSAPublicKeySpec publicKeySpec;
        try {
            publicKeySpec = factory.getKeySpec(privateKeyEntry.getCertificate().getPublicKey(), RSAPublicKeySpec.class);
        } catch (InvalidKeySpecException e) {
            throw new IllegalStateException("Invalid KeySpec or key could not be processed: " + e.getMessage());
        }

        BigInteger encodedModulus = publicKeySpec.getModulus();
        BigInteger encodedPublicExponent = publicKeySpec.getPublicExponent();

        // BigInteger.toByteArray is big-endian two's complement, so a modulus with its top bit set
        // gets a leading zero byte. For example, a 2048-bit modulus gives 257 bytes, and an
        // exponent of 65537 gives the three bytes 01 00 01.
        return new RsaPublicKey(encodedModulus.toByteArray(), encodedPublicExponent.toByteArray());
    }

    /**
     * Clears the cache first, so hasKey reports false even if the store deletion then throws.
     */
    @Override
    public void removeKey() {
        privateKeyEntry = null;

        if (hasEntry()) {
            try {
                keyStore.deleteEntry(alias);
            } catch (KeyStoreException e) {
                throw new IllegalStateException("Keystore is not initialized: " + e.getMessage());
            }
        }
    }

    /**
     * A null nonce is reported to the listener synchronously, while a missing key entry makes
     * createNonce throw instead. Otherwise the outcome arrives later through the callbacks
     * registered on the task. The nonce and sessionId are the only values passed into the request
     * chain.
     */
    @Override
    public void requestAttestKey(final byte[] challenge,
                                 final long sessionId,
                                 final AttestationListener listener) {
        final String nonce = createNonce(challenge);
        if (nonce == null) {
            listener.onAttestationFailed("Could not create nonce");
            return;
        }

        AttestationRequest request = AttestationRequest.a()
                .c(nonce)
                .b(sessionId)
                .a();

        SafetyNetClient client = SafetyNetClient.a(com.yandex.runtime.Runtime.getApplicationContext());
        Task<AttestationResponse> task = client.a(request);

        // On success the listener receives the response's a() value. On failure it receives only
        // the exception message, which may be null.
        task.h(new OnSuccessListener<AttestationResponse>() {
            @Override
            public void onSuccess(AttestationResponse attestationResponse) {
                listener.onAttestationReceived(attestationResponse.a());
            }
        });

        task.f(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                listener.onAttestationFailed(e.getMessage());
            }
        });
    }

    /**
     * Encrypts with the private key, with PKCS#1 v1.5 padding or with none. For a generated
     * 2048-bit key the input is at most 245 bytes with padding, or 256 bytes without padding. The
     * checked exceptions from the cipher become IllegalStateException.
     */
    @Override
    public byte[] rsaEncrypt(byte[] in, boolean usePaddings) {
        if (privateKeyEntry == null) {
            throw new IllegalStateException("Key entry is null. Generate key first.");
        }

        final String transformation;
        if (usePaddings) {
            transformation = "RSA/ECB/PKCS1Padding";
        } else {
            transformation = "RSA/ECB/NoPadding";
        }

        try {
            final Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getPrivateKey());

            return cipher.doFinal(in);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No " + transformation + "algorithm support: " + e.getMessage());
        } catch (InvalidKeyException e) {
            throw new IllegalStateException("Key provided for encription is invalid: " + e.getMessage());
        } catch (BadPaddingException e) {
            throw new IllegalStateException("Key is in decryption mode and padding is incorrect: " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            throw new IllegalStateException("No " + transformation + "padding support: " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            throw new IllegalStateException("Data length is not a multiplier of a block size: " + e.getMessage());
        }
    }

    /**
     * Signs the SHA-256 digest of the input with PKCS#1 v1.5 padding, the digest and padding
     * allowed for the key at generation. Checked failures become IllegalStateException.
     */
    @Override
    public byte[] rsaSign(byte[] in) {
        if (privateKeyEntry == null) {
            throw new IllegalStateException("Key entry is null. Generate key first.");
        }

        Signature signature;
        try {
            signature = Signature.getInstance("SHA256withRSA");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("No SHA256withRSA support: " + e.getMessage());
        }

        try {
            signature.initSign(privateKeyEntry.getPrivateKey());
        } catch (InvalidKeyException e) {
            throw new IllegalStateException("Key provided for signing is invalid: " + e.getMessage());
        }

        try {
            signature.update(in);
            return signature.sign();
        } catch (SignatureException e) {
            throw new IllegalStateException("Could not sign provided data: " + e.getMessage());
        }
    }

    /**
     * Reflects the cached entry, not a fresh store query like hasEntry.
     */
    @Override
    public boolean hasKey() {
        return privateKeyEntry != null;
    }
}
