package com.yandex.dalveto.androidapp.utils.strategy;

import c.e.a.b_2;
import c.e.b.h;
import c.e.b.i;

/* package */ final class SkillIdFactory extends i implements b_2<String,String> {
    public static final SkillIdFactory INSTANCE = new SkillIdFactory();

    SkillIdFactory() {
        super(1);
    }

    public final String invoke(String it) {
        h.b(it, "it");
        // Example: "42" becomes "fetch_skill_by_id: 42", while the composite map key stays "42".
        return "fetch_skill_by_id: " + it;
    }
}
