/*
 * Bottom-sheet dialog that lets the user pick a reward on a SeekBar and returns it to a callback.
 * Money amounts are scaled by 100 into integer bar steps and back, the label follows every
 * progress change, and pressing save passes the chosen amount to the consumer and dismisses the
 * dialog. The sheet is forced fully expanded when shown.
 */
package com.yandex.dalveto.androidapp.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.utils.Consumer;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import h.g.a.b.i.h.MoneyValues;

import java.math.BigDecimal;

public class RewardRangeDialog extends BottomSheetDialog implements SeekBar.OnSeekBarChangeListener {
    /**
     * Bar steps per money unit, giving 0.01 resolution: progress 250 becomes 2.5.
     */
    private static final float MULTIPLIER = 100f;
    private final MoneyFormatter moneyFormatter;
    private final Consumer<BigDecimal> chosenRewardConsumer;

    private SeekBar seekBar;
    private TextView currentRewardTextView;
    private TextView fromTextView;
    private BottomSheetBehavior<View> behavior;

    public RewardRangeDialog(Context context, BigDecimal minRewardPerAssignment, BigDecimal maxReward, MoneyFormatter moneyFormatter, Consumer<BigDecimal> chosenRewardConsumer) {
        // The second converted value becomes the bar's starting position, and the bar's maximum is
        // the larger of the two converted values.
        this(context, convertToSeekBarValue(minRewardPerAssignment, true), convertToSeekBarValue(maxReward, false), moneyFormatter, chosenRewardConsumer);
    }

    private static BigDecimal convertToMoneyValue(int value) {
        return MoneyValues.toBigDecimal(value / MULTIPLIER);
    }

    // Min reward is rounded up, other values to the nearest integer
    private static int convertToSeekBarValue(BigDecimal originVal, boolean isMinReward) {
        double val = originVal.doubleValue() * MULTIPLIER;
        // Example: 0.123 scales to 12.3, so a minimum becomes 13 while any other value becomes 12.
        return (int) (isMinReward ? Math.ceil(val) : Math.round(val));
    }

    private RewardRangeDialog(Context context, int minSeekBarValue, int currentSeekBarValue, MoneyFormatter moneyFormatter, Consumer<BigDecimal> chosenRewardConsumer) {
        super(context);
        this.moneyFormatter = moneyFormatter;
        // initView must run first because it looks up the SeekBar and the label that the next two
        // calls use; the save listener reads chosenRewardConsumer only on click, after the
        // assignment below has run.
        initView();
        initSeekBar(Math.max(minSeekBarValue, currentSeekBarValue), currentSeekBarValue);
        // setProgress ran before the listener was attached, so the label for the starting value is
        // set here explicitly.
        refreshCurrentRewardText(currentSeekBarValue);
        this.chosenRewardConsumer = chosenRewardConsumer;
    }

    private BigDecimal getNewReward() {
        return convertToMoneyValue(seekBar.getProgress());
    }

    private void initSeekBar(int maxProgress, int seekBarValue) {
        seekBar.setMax(maxProgress);
        seekBar.setProgress(seekBarValue);
        seekBar.setOnSeekBarChangeListener(this);
    }

    private void initView() {
        setContentView(R.layout.reward_dialog);
        currentRewardTextView = findViewById(R.id.current_min_reward);
        fromTextView = findViewById(R.id.from);
        fromTextView.setText(String.format(" %s ", getContext().getString(R.string.from)));
        seekBar = findViewById(R.id.reward_bar);
        findViewById(R.id.save_changes).setOnClickListener(view -> {
            // Reads the bar's position at click time, so the amount is whatever the user last
            // dragged to.
            chosenRewardConsumer.consume(getNewReward());
            dismiss();
        });
        behavior = BottomSheetBehavior.from((View) findViewById(R.id.bottom_sheet_dialog_layout).getParent());
        // Skipping the collapsed state, together with expanding on show, keeps the sheet either
        // fully open or hidden.
        behavior.setSkipCollapsed(true);
        setOnShowListener(dialogInterface -> behavior.setState(BottomSheetBehavior.STATE_EXPANDED));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and programmatic changes alike, so the label never lags the bar.
        refreshCurrentRewardText(progress);
    }

    private void refreshCurrentRewardText(int seekBarValue) {
        BigDecimal reward = convertToMoneyValue(seekBarValue);
        currentRewardTextView.setText(moneyFormatter.format(reward));
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
