package com.yandex.dalveto.androidapp.profile.domain.interactors;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.profile.domain.entities.Area;
import com.yandex.dalveto.androidapp.profile.domain.entities.City;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel;
import com.yandex.dalveto.androidapp.utils.Optional;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * Adapts area selection to the profile's city. save stores a chosen City through the profile
 * interactor. search looks up cities scoped to the country currently in the profile edit model and
 * to the current locale, and runs again whenever either of them changes.
 */
public final class ProfileCitySelectionInteractor implements AreaSelectionInteractor {
    private final ProfileInteractor profileInteractor;
    private final CityInteractor cityInteractor;
    private final LocaleProvider localeProvider;

    public ProfileCitySelectionInteractor(
            @NonNull ProfileInteractor profileInteractor,
            @NonNull CityInteractor cityInteractor,
            @NonNull LocaleProvider localeProvider
    ) {
        this.profileInteractor = profileInteractor;
        this.cityInteractor = cityInteractor;
        this.localeProvider = localeProvider;
    }
    
    @Override
    public void save(@NonNull Area area) {
        // Only City areas are accepted; passing a Country, for example, throws
        // IllegalArgumentException naming both classes.
        if (area instanceof City) {
            profileInteractor.saveCity((City) area);
        } else {
            throw new IllegalArgumentException("Unexpected area class, " +
                    "expected<" + City.class.getSimpleName() + ">, " +
                    "but was<" + area.getClass().getSimpleName() + ">"
            );
        }
    }

    @NonNull
    @Override
    public Observable<? extends List<Area>> search(@NonNull String query) {
        // combineLatest emits nothing until both the edit model stream and the locale stream have
        // emitted, then pairs the latest value of each. A missing country becomes an empty
        // Optional instead of null.
        Observable<Pair<Optional<Country.Code>, Locale>> countryCodeLocale = Observable.combineLatest(
                profileInteractor.fetchEditModel(),
                localeProvider.get(),
                (t1, t2) -> {
                    Locale locale = t2;
                    ProfileEditModel model = t1;
                    return new Pair<>(Optional.ofNullable(model.getCountry()), locale);
                }
        );
        // raw cast: the found cities are handed out as a list of areas
        return (Observable) countryCodeLocale
                .distinctUntilChanged()
                .switchMapSingle(pair -> {
                    // distinctUntilChanged skips consecutive pairs that compare equal.
                    // switchMapSingle drops a pending search when a new pair arrives, so only
                    // results for the latest country and locale are emitted. An empty Optional
                    // reaches search as a null country, which search accepts.
                    Optional<Country.Code> optionalCountryCode = pair.c();
                    Locale locale = pair.d();
                    return cityInteractor.search(query, optionalCountryCode.orNull(), locale);
                });
    }
}
