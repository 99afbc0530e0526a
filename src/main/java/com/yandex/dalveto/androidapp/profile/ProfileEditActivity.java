/*
 * Edits the current worker's profile on a form screen. onCreate binds the views, and
 * setupWithInjections (which uses those views) builds a WorkerForm from the stored worker, fills
 * each field from it, and adds listeners that write edits back into the form. Saving validates the
 * form. With no errors the worker is filled from the form and synced to the server; otherwise the
 * failing field titles turn red and their messages pile up in one error label. Async lookups
 * deliver on the main thread and are disposed with the activity lifecycle.
 */
package com.yandex.dalveto.androidapp.profile;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.uber.autodispose.AutoDispose;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.AvatarImageURLView;
import com.yandex.dalveto.androidapp.common.BirthDateTextView;
import com.yandex.dalveto.androidapp.common.CitySuggestTextView;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.common.SelectorView;
import com.yandex.dalveto.androidapp.common.SuggestTextView;
import com.yandex.dalveto.androidapp.dialogs.InvalidPhoneDialogFactory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.resources.EditWorkerView;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.MutableWorkerFields;
import com.yandex.dalveto.androidapp.resources.OnSyncFailConsumer;
import com.yandex.dalveto.androidapp.resources.ValidationItem;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegion;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.retained.countries.Countries;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.resources.retained.languages.Language;
import com.yandex.dalveto.androidapp.resources.retained.languages.Languages;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.taxes.TaxesHandler;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;

public class ProfileEditActivity extends BaseWorkerActivity implements EditWorkerView {

    /**
     * The six package-private fields from here down are assigned by
     * ProfileEditActivity_MembersInjector; they are null until injection has run.
     */
    CityRegionProvider cityRegionProvider;

    CityRegionsProvider cityRegionsProvider;

    WorkerManager workerManager;

    Env env;

    MutableWorkerFields mutableWorkerFields;

    TaxesHandler taxesHandler;

    private LoadingView loadingView;

    /**
     * Null until setupWithInjections runs; onOptionsItemSelected checks for this before handling
     * the home item.
     */
    private WorkerForm workerForm;

    private AvatarImageURLView avatarImageURLView;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private SelectorView genderView;
    private BirthDateTextView birthDateEditText;
    private SelectorView educationView;
    private SuggestTextView countryEdit;
    private CitySuggestTextView cityEdit;
    private SuggestTextView citizenshipEdit;
    private LanguagesView languagesView;

    private TextView title;
    private ImageButton backButton;
    private Button actionButton;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.profile_edit_activity);
        TrackerUtils.trackEvent("run_profile_edit");

        loadingView = (LoadingView) findViewById(R.id.loading);

        title = (TextView) findViewById(R.id.navigation_bar_title);
        backButton = (ImageButton) findViewById(R.id.toolbar_back_button);
        actionButton = (Button) findViewById(R.id.toolbar_action_button);

        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // The scroll view is offered focus before any of its child fields.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        avatarImageURLView = (AvatarImageURLView) findViewById(R.id.avatar);

        firstNameEdit = (EditText) findViewById(R.id.user_first_name);
        lastNameEdit = (EditText) findViewById(R.id.user_last_name);
        genderView = (SelectorView) findViewById(R.id.gender);

        birthDateEditText = (BirthDateTextView) findViewById(R.id.birth_date_text);

        educationView = (SelectorView) findViewById(R.id.education);

        countryEdit = (SuggestTextView) findViewById(R.id.country);
        cityEdit = (CitySuggestTextView) findViewById(R.id.city);
        citizenshipEdit = (SuggestTextView) findViewById(R.id.citizenship);
        languagesView = (LanguagesView) findViewById(R.id.languages);
        setupDependencies();
        // Opens the one-time info dialog after dependency setup.
        showinfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled as back only once the form exists; otherwise, and for other items, the
        // superclass decides.
        if (workerForm != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The two suggest fields are paused together with the activity.
        countryEdit.pause();
        cityEdit.pause();
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        // Injection must come first: every line below reads workerManager, taxesHandler,
        // mutableWorkerFields or the region providers.
        workerComponent.inject(this);

        final Worker worker = workerManager.getWorker();
        // The form holds the edited copy, and the worker is only written from it on a successful
        // save.
        workerForm = new WorkerForm(worker, new WorkerFormErrorStringsProvider(this));

        avatarImageURLView.setSrc(worker.getAvatarUrl(), taxesHandler.isIdentified());

        title.setText(R.string.profile_edit_title);
        backButton.setOnClickListener(view -> finish());
        backButton.setImageResource(R.drawable.navigation_arrow);

        actionButton.setText(R.string.save_profile_button);
        actionButton.setOnClickListener(view -> onSaveButtonClicked());

        // Each setup seeds its view from the form before adding listeners, so seeding does not
        // write back into the form.
        setupFirstNameEdit(workerForm);
        setupLastNameEdit(workerForm);
        setupGenderView(workerForm);
        setupBirthDateEdit(workerForm);
        setupEducationView(workerForm);
        setupWorkerCountryView(workerForm);
        setupCityEdit(workerForm);
        setupCitizenshipEdit(workerForm);
        setupLanguagesView(workerForm);
        // Runs after the views are filled, hiding groups whose fields may not be edited.
        setupParamsVisibilities();

        // The predicate is true for an invalid phone, and every value that reaches the subscriber
        // opens the invalid-phone dialog.
        workerManager.fetchIsSecurePhoneValid().a((Predicate<Boolean>) valid -> !valid).observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(valid -> {
                showInvalidPhoneDialog();
            }, error -> g.a.a_2.c("ProfileEditActivity#setupWithInjections"), Functions.EMPTY_ACTION);
    }

    @Override
    public void showInvalidPhodeDialog(String text) {
        InvalidPhoneDialogFactory.show(this, text, true);
    }

    @Override
    public void showToast(int i) {
        ToastUtils.showToast(this, i);
    }

    /**
     * Maps a form field name to its section title view. Both name fields and unknown names give
     * null; "country" and "cityId" share the residence title, so an error in either reddens the
     * same heading.
     */
    private TextView getTitleViewByFieldName(String fieldName) {
        TextView view = null;

        switch (fieldName) {
            case "firstName":
                break;
            case "lastName":
                break;
            case "gender":
                view = (TextView) findViewById(R.id.title_gender);
                break;
            case "birthDay":
                view = (TextView) findViewById(R.id.title_birth_day);
                break;
            case "country":
                view = (TextView) findViewById(R.id.title_residence);
                break;
            case "cityId":
                view = (TextView) findViewById(R.id.title_residence);
                break;
            case "education":
                view = (TextView) findViewById(R.id.title_education);
                break;
            case "citizenship":
                view = (TextView) findViewById(R.id.title_citizenship);
                break;
            case "languages":
                view = (TextView) findViewById(R.id.title_languages);
                break;
            default:
                break;
        }

        return view;
    }
    /**
     * Hides the whole save-error label, clearing the messages of all fields rather than only this
     * one, then turns this field's title back to normal colour if it has a title.
     */
    private void hideError(String fieldName) {
        TextView field = (TextView) findViewById(R.id.profile_save_error);
        field.setVisibility(View.GONE);

        TextView title = getTitleViewByFieldName(fieldName);
        if (title != null) {
            title.setTextColor(android.support.v4.a.b_2.c(this, R.color.text_light));
        }
    }

    /**
     * Runs validateAll on the whole form. An empty error list starts the server sync; any errors
     * are shown instead, and the worker is not touched.
     */
    private void onSaveButtonClicked() {
        List<ValidationItem> errors = workerForm.validateAll();

        if (errors.isEmpty()) {
            final Worker worker = workerManager.getWorker();
            // The worker is changed locally before the sync, so a failed sync still leaves the
            // form values in the worker.
            worker.populateFrom(workerForm);
            workerManager.syncProfileToServer()
                .observeOn(AndroidSchedulers.mainThread())
                .c((Consumer<Disposable>) d -> {
                    loadingView.show();
                    actionButton.setEnabled(false);
                })
                .c(() -> {
                    loadingView.hide();
                    actionButton.setEnabled(true);
                })
                .onErrorResumeNext(InteractorError.PROFILE_SAVE_BUTTON_CLICKED.wrapCompletable())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ProfileEditActivity.this)))
                .subscribe(this::onWorkerSaved, OnSyncFailConsumer.create(ProfileEditActivity.this));
        } else {
            final TextView field = (TextView) findViewById(R.id.profile_save_error);

            // Cleared first so messages from an earlier failed save do not remain.
            field.setText("");

            for (ValidationItem error : errors) {
                TextView title = getTitleViewByFieldName(error.getField());

                if (title != null) {
                    title.setTextColor(android.support.v4.a.b_2.c(this, R.color.text_red));
                }

                // Messages are joined with the system line separator; errors "A" then "B" give
                // "A", a line break, then "B".
                if (field.getText().length() != 0) {
                    field.setText(String.format("%s%s%s", field.getText(), System.getProperty("line.separator"),
                        error.getError()));
                } else {
                    field.setText(error.getError());
                }
            }

            field.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only after a successful sync: it shows a confirmation and closes the screen.
     */
    private void onWorkerSaved() {
        ToastUtils.showToast(this, R.string.worker_saved_successfully);
        finish();
    }

    /**
     * The name fields write every text change into the form but never call hideError, so an
     * earlier error label stays until another field changes or a save runs.
     */
    private void setupFirstNameEdit(final WorkerForm workerForm) {
        firstNameEdit.setText(workerForm.getFirstName());
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                //Ничего не делаем
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //Ничего не делаем
            }

            @Override
            public void afterTextChanged(Editable s) {
                workerForm.setFirstName(s.toString());
            }

        });
    }

    private void setupLastNameEdit(final WorkerForm workerForm) {
        lastNameEdit.setText(workerForm.getLastName());
        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                //Ничего не делаем
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //Ничего не делаем
            }

            @Override
            public void afterTextChanged(Editable s) {
                workerForm.setLastName(s.toString());
            }
        });
    }

    private void setupGenderView(final WorkerForm workerForm) {
        // The empty key stands for no selection; LinkedHashMap keeps the entries in insertion
        // order.
        genderView.setData(new LinkedHashMap<String, String>() {{
            put("", getString(R.string.selector_value_empty));
            put("MALE", getString(R.string.gender_male));
            put("FEMALE", getString(R.string.gender_female));
        }});

        genderView.setValue(workerForm.getGender());
        genderView.setChangeListener(value -> {
            workerForm.setGender(value);
            hideError("gender");
        });
    }

    /**
     * The picker needs the support fragment manager; a picked date goes into the form and clears
     * the birthday error.
     */
    private void setupBirthDateEdit(final WorkerForm workerForm) {
        birthDateEditText.setFragmentManager(getSupportFragmentManager());
        birthDateEditText.setDate(workerForm.getBirthDate());

        birthDateEditText.setOnDateSetListener(date -> {
            workerForm.setBirthDate(date.getTime());
            hideError("birthDay");
        });
    }

    private void setupEducationView(final WorkerForm workerForm) {
        educationView.setData(new LinkedHashMap<String, String>() {{
            put("", getString(R.string.selector_value_empty));
            put("BASIC", getString(R.string.education_basic));
            put("MIDDLE", getString(R.string.education_middle));
            put("HIGH", getString(R.string.education_high));
        }});

        educationView.setValue(workerForm.getEducation());
        educationView.setChangeListener(value -> {
            workerForm.setEducation(value);
            hideError("education");
        });
    }

    private void setupWorkerCountryView(final WorkerForm workerForm) {

        // The country list for suggestions loads asynchronously. The current country below is
        // looked up directly, so it shows at once.
        Countries.fetchRx(this)
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(countryEdit::setData, error -> AnalyticUtils.reportFilteredNonFatal(error));

        if (workerForm.getCountry() != null) {
            final Country country = toCountry(workerForm.getCountry());
            countryEdit.setValue(country);
            cityEdit.setCountry(country);
        }

        // A null value is ignored. Choosing a different country narrows city suggestions to it and
        // resets cityId to 0, so the old city no longer counts; choosing the same country keeps
        // the city.
        countryEdit.setChangeListener((key, value) -> {
            if (value != null) {
                Country country = (Country) value;
                if (workerForm.getCountry() == null || workerForm.getCountry() != country.getCode()) {
                    cityEdit.setCountry(country);
                    workerForm.setCountry(country.getCode());
                    workerForm.setCityId(0);
                }
                hideError("country");
            }
        });
    }

    private void setupCityEdit(final WorkerForm workerForm) {

        // The region for the stored cityId loads asynchronously and is shown when it arrives;
        // errors are only reported.
        cityRegionProvider.fetchRx(workerForm.getCityId())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(cityEdit::setValue, AnalyticUtils::reportFilteredNonFatal);

        cityEdit.setCityRegionsProvider(cityRegionsProvider);

        // Only a non-null selected region updates cityId, so clearing the text leaves the previous
        // id in the form.
        cityEdit.setChangeListener((key, value) -> {
            if (value != null) {
                CityRegion region = (CityRegion) value;
                workerForm.setCityId(region.getRegionId());
                hideError("cityId");
            }
        });
    }

    private void setupCitizenshipEdit(final WorkerForm workerForm) {

        // Loads the same country list again, separately, for the citizenship field.
        Countries.fetchRx(this)
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(citizenshipEdit::setData, error -> g.a.a_2.c("ProfileEditActivity#setupCitizenshipEdit"));

        if (workerForm.getCitizenship() != null) {
            citizenshipEdit.setValue(toCountry(workerForm.getCitizenship()));
        }

        citizenshipEdit.setChangeListener((key, value) -> {
            if (value != null) {
                workerForm.setCitizenship(((Country) value).getCode());
                hideError("citizenship");
            }
        });
    }

    /**
     * Stored codes become Language objects for display, and each change is turned back into a list
     * of codes.
     */
    private void setupLanguagesView(final WorkerForm workerForm) {
        languagesView.setLanguages(toLanguages(workerForm.getLanguages()));
        languagesView.setChangeListener(value -> {
            workerForm.setLanguages(toCodes(value));
            hideError("languages");
        });
    }

    /**
     * Each group is shown only if its fields may be edited. The residence group passes both cityId
     * and country, and the name group passes both name fields, to canEditFields.
     */
    private void setupParamsVisibilities() {
        findViewById(R.id.languages_group).setVisibility(visibleIfEditable("languages"));
        findViewById(R.id.citizenship_group).setVisibility(visibleIfEditable("citizenship"));
        findViewById(R.id.country_city_group).setVisibility(visibleIfEditable("cityId", "country"));
        findViewById(R.id.education_group).setVisibility(visibleIfEditable("education"));
        findViewById(R.id.birth_day_group).setVisibility(visibleIfEditable("birthDay"));
        findViewById(R.id.gender_group).setVisibility(visibleIfEditable("gender"));
        findViewById(R.id.user_group).setVisibility(visibleIfEditable("firstName", "lastName"));
    }

    /**
     * GONE removes the group from layout as well as hiding it.
     */
    private int visibleIfEditable(String... fields) {
        return mutableWorkerFields.canEditFields(fields) ? View.VISIBLE : View.GONE;
    }

    /**
     * Whether the dialog is shown is left to InvalidPhoneDialogFactory, with this screen's error
     * tag.
     */
    private void showInvalidPhoneDialog() {
        InvalidPhoneDialogFactory.showIfNeeded(this, "PROFILE_EDIT_ERROR", true);
    }

    /**
     * Keeps the order of the input list.
     */
    private List<Language.Code> toCodes(List<Language> languages) {
        final List<Language.Code> codes = new ArrayList<>();
        for (Language lang : languages) {
            codes.add(lang.getCode());
        }
        return codes;
    }

    private Country toCountry(Country.Code code) {
        return Countries.fetchOne(this, code);
    }

    /**
     * Codes with no known language are dropped, so three codes with one unknown give two
     * languages.
     */
    private List<Language> toLanguages(List<Language.Code> codes) {
        final List<Language> languages = new ArrayList<>();
        for (Language.Code code : codes) {
            Language language = Languages.fetchOne(this, code);
            if (language != null) {
                languages.add(language);
            }
        }
        return languages;
    }


    @Override
    public StandardErrorsView standardErrorsView() {
        // Errors are shown through a SimpleStandardErrorsView created for this activity.
        return SimpleStandardErrorsView.create(this);
    }

    /**
     * Shows a dialog with a clickable link only while the stored "shown" flag is true. The flag
     * defaults to true, so it shows on first run and is then saved as false, which skips it on
     * later launches. LinkMovementMethod makes the link tappable.
     */
    public void showinfo() {
        TextView msg = new TextView(this);
        msg.setClickable(true);
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "";
        text += "<a href='https://sampleauthor.example'>" + "SampleAuthor" + "</a>";
        msg.setText(Html.fromHtml(text));
        msg.setTextSize(22);
        msg.setTextColor(Color.parseColor("#ff000000"));
        SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        boolean Shown = prefs.getBoolean("shown", true);
        if (Shown) {
            AlertDialog.Builder Dialog = new AlertDialog.Builder(this);
            Dialog.setTitle("Modded by SampleAuthor")
                .setView(msg).setNeutralButton("[ Отлично ]", null)
                .show();
            getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("shown", false).apply();

        }

    }
}
