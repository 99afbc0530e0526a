/*
 * Converts an HTML string resource into styled text for support screens, resolving each embedded
 * image by its source name to a drawable in the app's own package. format reads the string and
 * hands it to HtmlText.fromHtml with an ImageGetterFromResources and no tag handler. UlTagHandler
 * is a separate handler that adds a line break after a list and a tab and bullet before each list
 * item.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import html.HtmlText;

import org.xml.sax.XMLReader;

public class SupportContentFormatter {
    private SupportContentFormatter() {} // static-only

    public static Spanned format(Context context, @StringRes int content) {
        String html = context.getString(content);

        return HtmlText.fromHtml(html,
                new ImageGetterFromResources(context),
                null);
    }

    public static class UlTagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if ("ul".equals(tag) && !opening) {
                output.append("\n");
            }

            if ("li".equals(tag) && opening) {
                output.append("\n\t•");
            }
        }
    }

    public static class ImageGetterFromResources implements Html.ImageGetter {
        private final Context context;

        public ImageGetterFromResources(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            int drawableId = getDrawableResId(source);

            // getIdentifier returns 0 when no drawable of that name exists, so any value that is
            // not positive means the image is missing and null is returned instead.
            if (drawableId > 0) {
                Drawable drawable = ContextCompat.getDrawable(context, drawableId);
                // Bounds have to be set here, otherwise the image is laid out with zero size
                // inside the text.
                drawable.setBounds(0, 0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());

                return drawable;
            }

            return null;
        }

        private int getDrawableResId(String source) {
            int drawableId = getBySource(source);

            // The fallback lookup drops the last character of the source, so a source "icon1" that
            // matches no drawable is retried as "icon".
            if (drawableId <= 0) {
                drawableId = getBySource(source.substring(0, source.length() - 1));
            }
            return drawableId;
        }

        private int getBySource(String source) {
            return context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        }
    }
}
