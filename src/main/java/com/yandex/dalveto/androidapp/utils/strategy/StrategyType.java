/*
 * Names the three strategy kinds that strategy subclasses pass to their base constructor.
 */
package com.yandex.dalveto.androidapp.utils.strategy;

public enum StrategyType {
    SHARE,
    REPLACE,
    KEEP
}
