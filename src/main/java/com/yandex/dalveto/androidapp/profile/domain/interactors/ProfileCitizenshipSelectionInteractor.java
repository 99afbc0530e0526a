/*
 * Adapts the generic area-selection contract to citizenship. search returns the country
 * interactor's results for a query, and save stores the chosen area as the profile's citizenship
 * through the profile interactor.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.profile.domain.entities.Area;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.Observable;

import java.util.List;

public final class ProfileCitizenshipSelectionInteractor implements AreaSelectionInteractor {
    private final ProfileInteractor profileInteractor;
    private final CountryInteractor countryInteractor;

    public ProfileCitizenshipSelectionInteractor(
            @NonNull ProfileInteractor profileInteractor,
            @NonNull CountryInteractor countryInteractor
    ) {
        this.profileInteractor = profileInteractor;
        this.countryInteractor = countryInteractor;
    }

    @Override
    public void save(@NonNull Area area) {
        // Only Country areas are accepted. Any other Area, such as a City, throws
        // IllegalArgumentException with a message like "expected<Country>, but was<City>".
        if (area instanceof Country) {
            profileInteractor.saveCitizenship((Country) area);
        } else {
            throw new IllegalArgumentException("Unexpected area class, " +
                    "expected<" + Country.class.getSimpleName() + ">, " +
                    "but was<" + area.getClass().getSimpleName() + ">"
            );
        }
    }

    @NonNull
    @Override
    public Observable<? extends List<Area>> search(@NonNull String query) {
        return countryInteractor.search(query);
    }
}
