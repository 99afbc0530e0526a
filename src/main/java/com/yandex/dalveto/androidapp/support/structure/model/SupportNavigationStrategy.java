/*
 * Callbacks that open each kind of support entry built by StructureParser: groups, composite help,
 * single help, FAQ and external URL. The string keys and int resource ids match those stored in
 * the parsed items.
 */
package com.yandex.dalveto.androidapp.support.structure.model;

import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem;

import java.util.List;

public interface SupportNavigationStrategy {

    void showGroup(String groupKey, List<SupportItem> supportItems);

    void showCompositeHelp(String groupKey, List<HelpItem> helpItems);

    void showHelp(String helpKey, int contentResId);

    void showFaq(String questionKey, int questionResId, int answerResId);

    /**
     * There are two overloads: this one takes a key string, and the next takes a string resource
     * id.
     */
    void showExtUrl(String keyUrl);

    void showExtUrl(int urlResId);
}
