/*
 * Gives the rating as a stream shaped by the chosen CachePolicy.
 */
package com.yandex.dalveto.androidapp.achievements.domain.interactors;

import io.reactivex.Observable;

public interface RatingInteractor {

    Observable<Double> getRating(CachePolicy cachePolicy);
}
