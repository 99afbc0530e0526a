package com.yandex.dalveto.androidapp.support.domain.interactors;

import com.yandex.dalveto.androidapp.support.domain.entities.OtherSection;

import java.util.Arrays;

import org.junit.Test;

public class OtherInteractorImplTest {

    @Test
    public void theOtherPageListsSupportRatingUpdatesAndAbout() {
        new OtherInteractorImpl().getSections().test()
                .assertValue(Arrays.asList(OtherSection.SUPPORT, OtherSection.RATE_APP, OtherSection.CHECK_UPDATES, OtherSection.ABOUT))
                .assertComplete();
    }
}
