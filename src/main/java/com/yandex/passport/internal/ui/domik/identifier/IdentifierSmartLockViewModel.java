/*
 * Adds nothing of its own: it passes the client repository to the shared base view model and
 * inherits all its members.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class IdentifierSmartLockViewModel extends BaseDomikViewModel {
    IdentifierSmartLockViewModel(ClientRepository clientRepository) {
        super(clientRepository);
    }
}
