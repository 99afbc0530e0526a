/*
 * A KeyStore built around a caller-supplied SPI and provider that loads itself with a null stream
 * and password during construction, so it starts empty and ready for use.
 */
package com.yandex.dalveto.androidapp.security;

import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;

public class KeyChainKeystore extends KeyStore
{
    public KeyChainKeystore(KeyStoreSpi keyStoreSpi, Provider provider, String type)
    {
        super(keyStoreSpi, provider, type);
        try
        {
            // Without a load call, a KeyStore throws on most operations. Loading with nulls
            // initializes an empty store.
            load(null, null);
        }
        catch (Exception e)
        {
            // load failures are ignored
        }
    }

}
