/*
 * A horizontal pager that shows one wallet card per page, built by a WalletCardViews instance the
 * pager owns. setWalletsData and setWithdrawEnabled both go through resetAdapter, which records
 * the ordering and current position, applies the change to the cards, rebuilds the adapter and
 * restores the position when the ordering is unchanged. Click listeners live in fields and are
 * reached through forwarding lambdas given to the cards at construction, so they can be set or
 * replaced at any time. Measuring sizes the pager to its tallest attached page.
 */
package com.yandex.dalveto.androidapp.money.activities.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;

import java.util.List;
import java.util.Map;

public class WalletsPager extends ViewPager {

    /**
     * Asks mCards for a fresh page view per position, passing no view to reuse. The view itself is
     * the page key, so isViewFromObject compares by identity.
     */
    private class WalletsPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mCards.size();
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final View view = mCards.getView(position, null, container);
            view.setPadding(mSpacingValue, 0, 0, 0);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private final WalletsPagerAdapter mAdapter;
    private final WalletCardViews mCards;
    /**
     * Right padding of the pager in pixels. Clipping to padding is off, so the next page is drawn
     * inside this strip. onMeasure subtracts it from the width given to each page.
     */
    private final int mPaddingValue;

    @Nullable
    private WalletView.OnClickListener mDeleteOnClickListener;

    @Nullable
    private WalletView.OnClickListener mEditOnClickListener;
    private final int mSpacingValue;

    @Nullable
    private WalletView.OnClickListener mWithdrawOnClickListener;

    public WalletsPager(Context context) {
        this(context, null);
    }

    public WalletsPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The forwarding lambdas are built before any listener is set. They read the listener
        // fields only when a click happens.
        mCards = new WalletCardViews(
                context,
                callWithdrawListener(),
                callEditListener(),
                callDeleteListener(),
                false
        );
        mAdapter = new WalletsPagerAdapter();
        mPaddingValue = context.getResources().getDimensionPixelSize(R.dimen.XL);
        mSpacingValue = context.getResources().getDimensionPixelSize(R.dimen.S);

        setClipToPadding(false);
        setPadding(0, 0, mPaddingValue, 0);
        // Pages get a 1 px gap. The offscreen limit of 2 keeps up to two pages on each side
        // attached, and those pages also count toward the height in onMeasure.
        setPageMargin(1);
        setOffscreenPageLimit(2);
        setAdapter(mAdapter);
    }

    private WalletView.OnClickListener callDeleteListener() {
        return (system, data) -> {
            if (mDeleteOnClickListener != null) {
                mDeleteOnClickListener.onClick(system, data);
            }
        };
    }

    private WalletView.OnClickListener callEditListener() {
        return (system, data) -> {
            if (mEditOnClickListener != null) {
                mEditOnClickListener.onClick(system, data);
            }
        };
    }

    private WalletView.OnClickListener callWithdrawListener() {
        return (system, data) -> {
            if (mWithdrawOnClickListener != null) {
                mWithdrawOnClickListener.onClick(system, data);
            }
        };
    }

    /**
     * True once ViewPager has attached at least one page view. Touch handling below is off until
     * then, and also while resetAdapter has the pager disabled.
     */
    private boolean hasItems() {
        return getChildCount() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent evt) {
        return isEnabled() && hasItems() && super.onInterceptTouchEvent(evt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager attaches its pages in its own onMeasure; after setAdapter none are attached yet
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with an exact width of 1080 px and mPaddingValue of 96 px, each page is
        // measured exactly 984 px wide. If the padding exceeded the width, the size clamps to 0.
        // With an UNSPECIFIED width the spec passes through unchanged.
        final int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int childWidthMeasureSpec = widthMeasureSpec;

        if (measureMode != MeasureSpec.UNSPECIFIED) {
            // children are measured without the right padding
            int maxMeasuredWidth = Math.max(
                    0,
                    MeasureSpec.getSize(widthMeasureSpec) - mPaddingValue
            );
            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxMeasuredWidth, measureMode);
        }

        // Pages get unbounded height and the tallest one wins. With no pages this stays 0, so the
        // pager measures 0 px tall.
        int maxMeasuredHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(
                    childWidthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxMeasuredHeight) {
                maxMeasuredHeight = childHeight;
            }
        }
        int heightSpec =  MeasureSpec.makeMeasureSpec(maxMeasuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        return isEnabled() && hasItems() && super.onTouchEvent(evt);
    }

    /**
     * The ordering and position are read before the change runs, and touches are blocked through
     * isEnabled until the new state is in place. Re-setting the same adapter makes ViewPager drop
     * its pages and return to the first item. The old index is therefore restored, without
     * animation, only when the ordered wallet list is equal element by element; otherwise the
     * pager stays on the first page.
     */
    private void resetAdapter(Runnable change) {
        // restore current item if order of panels is not changed
        final List<PaymentSystem<?, ?>> lastOrdering = mCards.getOrderedWallets();
        final int lastPosition = getCurrentItem();

        setEnabled(false);
        change.run();
        mAdapter.notifyDataSetChanged();
        setAdapter(mAdapter);

        if (lastOrdering.equals(mCards.getOrderedWallets())) {
            setCurrentItem(lastPosition, false);
        }
        setEnabled(true);
    }

    /**
     * Scrolls with animation to the first page whose wallet equals walletPS. If none matches,
     * nothing happens.
     */
    public void scrollTo(PaymentSystem<?, ?> walletPS) {
        final List<PaymentSystem<?, ?>> ordering = mCards.getOrderedWallets();
        for (int i = 0; i < ordering.size(); i++) {
            if (ordering.get(i).equals(walletPS)) {
                setCurrentItem(i, true);
                break;
            }
        }
    }

    public void setDeleteOnClickListener(@Nullable WalletView.OnClickListener listener) {
        mDeleteOnClickListener = listener;
    }

    public void setEditOnClickListener(@Nullable WalletView.OnClickListener listener) {
        mEditOnClickListener = listener;
    }

    public void setWalletsData(Map<PaymentSystem<?, ?>, WalletData> wallets) {
        resetAdapter(() -> mCards.setWalletsData(wallets));
    }

    public void setWithdrawEnabled(boolean confirmedAccount, boolean inWithdrawMode) {
        resetAdapter(() -> mCards.setWithdrawEnabled(confirmedAccount, inWithdrawMode));
    }

    public void setWithdrawOnClickListener(@Nullable WalletView.OnClickListener listener) {
        mWithdrawOnClickListener = listener;
    }
}
