/*
 * Turns each support navigation request into an Android screen change. Help, FAQ, group and
 * composite help requests each build a start intent from the matching activity's getStartIntent
 * and launch it through the held context. External URLs, given directly or as string resource ids,
 * are handed to the web router. It keeps no state beyond the context and router given at
 * construction, so it is only usable while that context is. SupportGroupViewActivity creates one
 * on itself and passes it to its list adapter, so tapped items open the next screen.
 */
package com.yandex.dalveto.androidapp.support.structure.view;

import android.content.Context;

import androidx.annotation.StringRes;

import com.yandex.dalveto.androidapp.support.structure.model.SupportNavigationStrategy;
import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem;
import com.yandex.dalveto.androidapp.support.structure.view.activities.faq.SupportFaqViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity;

import java.util.List;

import web.WebRouter;

public class SupportActivityNavigationStrategy implements SupportNavigationStrategy {
    private final Context context;
    private final WebRouter webRouter;

    public SupportActivityNavigationStrategy(Context context, WebRouter webRouter) {
        this.context = context;
        this.webRouter = webRouter;
    }

    @Override
    public void showHelp(String title, @StringRes int helpActivityResId) {
        context.startActivity(SupportHelpViewActivity.getStartIntent(context, title, helpActivityResId));
    }

    @Override
    public void showExtUrl(String url) {
        webRouter.open(context, url);
    }

    @Override
    public void showExtUrl(@StringRes int urlResId) {
        // Resolves the resource to text through the current context before delegating, so both
        // overloads end in the same webRouter.open call.
        showExtUrl(context.getString(urlResId));
    }

    @Override
    public void showFaq(String title, @StringRes int questionResId, @StringRes int answerResId) {
        context.startActivity(SupportFaqViewActivity.getStartIntent(context, title, questionResId, answerResId));
    }

    @Override
    public void showGroup(String title, List<SupportItem> items) {
        context.startActivity(SupportGroupViewActivity.getStartIntent(context, title, items));
    }

    @Override
    public void showCompositeHelp(String title, List<HelpItem> helpItems) {
        context.startActivity(SupportCompositeHelpViewActivity.getStartIntent(context, title, helpItems));
    }

}
