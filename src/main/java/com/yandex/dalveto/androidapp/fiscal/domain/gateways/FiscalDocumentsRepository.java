/*
 * Gateway streaming verification documents, where each emission is an Optional that may hold no
 * documents.
 */
package com.yandex.dalveto.androidapp.fiscal.domain.gateways;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationDocuments;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Observable;

public interface FiscalDocumentsRepository {
    Observable<Optional<VerificationDocuments>> verificationDocumentsUpdates();
}
