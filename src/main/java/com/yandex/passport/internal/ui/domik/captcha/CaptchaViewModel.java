/*
 * Backs the captcha step of sign-in: it downloads the captcha image into captchaBitmap and retries
 * authorization through domikController. When the server asks for a captcha again, the callback
 * posts the "captcha.required" error together with the fresh URL into captchaUrl, so an observer
 * can call loadCaptcha with the new address. TOTP moves to the TOTP screen and success posts the
 * final result.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.AuthResult;
import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.interaction.AuthorizationInteraction;
import com.yandex.passport.internal.network.captcha.CaptchaUseCase;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class CaptchaViewModel extends BaseDomikViewModel {
    private static final String TAG = CaptchaViewModel.class.getSimpleName();
    private final CaptchaUseCase captchaUseCase;
    /**
     * Filled only by loadCaptcha on success, so observers receive the downloaded image.
     */
    final MutableLiveData<Bitmap> captchaBitmap = new MutableLiveData<>();
    public final MutableLiveData<String> captchaUrl = new MutableLiveData<>();
    final AuthorizationInteraction domikController;

    CaptchaViewModel(LoginHelper loginHelper, ClientRepository clientRepository, CaptchaUseCase captchaUseCase) {
        super(clientRepository);
        this.captchaUseCase = captchaUseCase;
        // Every callback publishes through postValue, which LiveData accepts from any thread.
        this.domikController = addChild(new AuthorizationInteraction(loginHelper, this.errorMapper, new AuthorizationInteraction.Callback() {
            @Override
            public final void onTotpRequired(DomikRouter router) {
                CaptchaViewModel.this.screen.postValue(createTotpScreen(router));
            }

            @Override
            public final void onCaptchaRequired(DomikRouter router, String captchaUrl) {
                CaptchaViewModel.this.errors.postValue("captcha.required");
                CaptchaViewModel.this.captchaUrl.postValue(captchaUrl);
            }

            @Override
            public final void onError(DomikRouter router, String errorCode) {
                // Each authorization error is reported to the client repository before it is shown
                // to observers.
                clientRepository.reportError(errorCode);
                CaptchaViewModel.this.errors.postValue(errorCode);
            }

            @Override
            public final void onSuccess(DomikRouter router, Account2 account2, AuthResult authResult) {
                CaptchaViewModel.this.postResult(router, account2, authResult);
            }
        }));
    }

    /**
     * Turns progress on, then starts the download; both the success and the failure branch turn
     * progress off, so it never stays on once the load ends.
     */
    public final void loadCaptcha(String captchaUrl) {
        this.progress.postValue(true);
        // The lambdas run after onMainThread() and use setValue, which LiveData allows only on the
        // main thread; the subscription goes to addDisposable rather than being dropped.
        addDisposable(this.captchaUseCase.load(captchaUrl).onMainThread().subscribe(bitmap -> {
            CaptchaViewModel.this.captchaBitmap.setValue(bitmap);
            CaptchaViewModel.this.progress.postValue(false);
        }, throwable -> {
            Logger.error(TAG, "Error download captcha", throwable);
            // The throwable is passed through errorMapper, so observers of errors receive a code
            // string rather than the exception.
            CaptchaViewModel.this.errors.setValue(CaptchaViewModel.this.errorMapper.translate(throwable));
            CaptchaViewModel.this.progress.postValue(false);
        }));
    }
}
