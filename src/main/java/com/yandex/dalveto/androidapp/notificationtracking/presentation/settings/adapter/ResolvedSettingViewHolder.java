/*
 * Shows one resolved notification-tracking setting: its name, package, tracking type label and
 * icon. The adapter calls bind for each position, and each tap on the row sends a
 * TypeSelectionAction for whichever setting was bound last, but only while that bind marked the
 * row enabled. The icon loads asynchronously, and the subscription is held so it can be cancelled
 * on rebind or recycle, which keeps a late drawable from an earlier item out of a reused view.
 */
package com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.IconSource;
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.ResolvedSetting;
import com.yandex.dalveto.androidapp.notificationtracking.domain.entities.TrackingType;
import com.yandex.dalveto.androidapp.notificationtracking.presentation.settings.SettingsAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolvedSettingViewHolder extends RecyclableViewHolder {
    /**
     * Starts as an already-disposed handle, so the dispose in the icon bind and in recycle is
     * harmless before the first bind.
     */
    private Disposable iconDisposable;
    /**
     * Checked at click time rather than at bind time, so a disabled row swallows taps without any
     * listener being removed or re-added.
     */
    private boolean enabled;
    private ResolvedSetting setting;

    public ResolvedSettingViewHolder(View itemView, final Function1<? super SettingsAction, Unit> listener) {
        super(itemView);
        Disposable disposable = Disposables.disposed();
        this.iconDisposable = disposable;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads the fields each time, so after a rebind a tap reports the new setting and
                // not the one present when the listener was created.
                if (ResolvedSettingViewHolder.this.enabled) {
                    listener.invoke(new SettingsAction.TypeSelectionAction(ResolvedSettingViewHolder.this.setting));
                }
            }
        });
    }

    /**
     * Maps the four tracking types to localized labels through the item view's context; any other
     * constant reaching the switch throws NoWhenBranchMatchedException, and a null type fails at
     * the switch itself.
     */
    private final String resolveTrackingType(TrackingType type) {
        int resId;
        switch (type) {
            case DISABLED:
                resId = R.string.notification_tracking_type_disabled;
                break;
            case POSTED_EVENT:
                resId = R.string.notification_tracking_type_posted;
                break;
            case HEADER:
                resId = R.string.notification_tracking_type_header;
                break;
            case FULL:
                resId = R.string.notification_tracking_type_full;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return this.itemView.getContext().getString(resId);
    }

    /**
     * Stores the enabled flag and setting for the click listener, then fills all three text views
     * with the same enabled state and starts the icon load.
     */
    public final void bind(boolean enabled, final ResolvedSetting setting) {
        this.enabled = enabled;
        this.setting = setting;
        TextView textView = (TextView) this.itemView.findViewById(R.id.textViewTitle);
        this.bind(textView, setting.getName(), enabled);
        textView = (TextView) this.itemView.findViewById(R.id.textViewPackageName);
        this.bind(textView, setting.getPackageName(), enabled);
        textView = (TextView) this.itemView.findViewById(R.id.textViewTrackingType);
        this.bind(textView, this.resolveTrackingType(setting.getTrackingType()), enabled);
        ImageView imageView = (ImageView) this.itemView.findViewById(R.id.imageViewIcon);
        this.bind(imageView, setting.getIconSource());
    }

    @Override
    public void recycle() {
        // Cancels a pending icon load once the view leaves the screen, so its drawable is never
        // set on a view about to be rebound.
        this.iconDisposable.dispose();
    }

    private final void bind(TextView view, String text, boolean enabled) {
        view.setText((CharSequence)text);
        view.setEnabled(enabled);
    }

    private final void bind(final ImageView view, IconSource source) {
        // Cancel any icon load still running for a previously bound item.
        this.iconDisposable.dispose();
        // The result is moved to the main thread because setImageDrawable touches the view; the
        // loaded drawable replaces whatever image the view held.
        Disposable disposable = source.load().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Drawable>() {
            @Override
            public final void accept(Drawable it) {
                view.setImageDrawable(it);
            }
        });
        this.iconDisposable = disposable;
    }
}
