/*
 * Declares reading verification documents by long id and inserting a new VerificationDocuments
 * record.
 */
package com.yandex.dalveto.androidapp.fiscal.data.dao;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationDocuments;

public interface VerificationDocumentsDao {

    VerificationDocuments selectById(long id);

    void insert(VerificationDocuments documents);

}
