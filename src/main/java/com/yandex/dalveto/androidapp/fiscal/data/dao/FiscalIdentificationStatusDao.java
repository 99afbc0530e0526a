/*
 * Declares storage access for fiscal identification status rows, keyed by a long id.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao;

public interface FiscalIdentificationStatusDao {

    void insertOrReplace(FiscalIdentificationStatusEntity entity);

    FiscalIdentificationStatusEntity selectById(long id);

}
