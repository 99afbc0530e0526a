/*
 * Enum-like registry of support item kinds, each pairing a name with the creator that builds that
 * kind of item from a Parcel. Every constant registers itself in a shared name map from its
 * constructor, so valueOf can turn a stored name back into the same instance. createFromParcel
 * passes the type itself on to its creator.
 */
package com.yandex.dalveto.androidapp.support.structure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.dalveto.androidapp.support.structure.model.dto.CompositeHelp;
import com.yandex.dalveto.androidapp.support.structure.model.dto.ExtUrlItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.FaqItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportGroup;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem;

import java.util.HashMap;
import java.util.Map;

public class SupportItemType<T extends SupportItem> {

    /**
     * Must be declared before the constants: static initializers run in textual order, so the map
     * has to exist when each constructor puts itself into it; declared later, it would still be
     * null and the first constant would throw.
     */
    private static final Map<String, SupportItemType<?>> nameToValue = new HashMap<>();

    public static final SupportItemType<FaqItem> FAQ_EL = new SupportItemType<>("FAQ_EL", FaqItem.CREATOR);
    public static final SupportItemType<HelpItem> HELP_EL = new SupportItemType<>("HELP_EL", HelpItem.CREATOR);
    public static final SupportItemType<ExtUrlItem> EXT_URL_EL = new SupportItemType<>("EXT_URL_EL", ExtUrlItem.CREATOR);
    public static final SupportItemType<CompositeHelp> COMPOSITE_HELP = new SupportItemType<>("COMPOSITE_HELP", CompositeHelp.CREATOR);
    public static final SupportItemType<SupportGroup> GROUP = new SupportItemType<>("GROUP", SupportGroup.CREATOR);

    private final String typeName;
    private final SupportItem.SupportItemCreator<T> creator;

    private SupportItemType(String typeName, SupportItem.SupportItemCreator<T> creator) {
        this.typeName = typeName;
        this.creator = creator;
        nameToValue.put(typeName, this);
    }

    /**
     * Throws IllegalArgumentException for any name not registered, e.g. "FAQ" instead of "FAQ_EL";
     * a null name ends up here too, since HashMap.get(null) returns null when no null key was
     * stored.
     */
    public static SupportItemType<?> valueOf(String name) {
        SupportItemType<?> result = nameToValue.get(name);
        if (result == null) {
            throw new IllegalArgumentException(name + " is not an SupportItemType type.");
        }
        return result;
    }

    /**
     * The creator receives this type as well as the parcel, so one creator can learn which kind it
     * is building.
     */
    public T createFromParcel(Parcel in) {
        return creator.createFromParcel(this, in);
    }

    public Parcelable.Creator<T> getCreator() {
        return creator;
    }

    public String name() {
        return typeName;
    }
}
