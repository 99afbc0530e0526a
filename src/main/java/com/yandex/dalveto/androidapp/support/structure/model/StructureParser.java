/*
 * Reads a compiled XML resource describing a tree of support entries and turns it into SupportItem
 * objects. parse opens the resource, finds the first start tag and hands it to parseItem, which
 * dispatches on the tag name. Groups and composite-help recurse by consuming events up to their
 * own end tag, while leaf elements read only their attributes and leave the parser where it is.
 * Attribute values are string-resource names resolved against the app's package: an unknown name
 * throws IllegalStateException, except that a missing or empty name-key becomes a placeholder key
 * with empty text.
 */
package com.yandex.dalveto.androidapp.support.structure.model;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.support.structure.model.dto.CompositeHelp;
import com.yandex.dalveto.androidapp.support.structure.model.dto.ExtUrlItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.FaqItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportGroup;
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StructureParser {

    /**
     * These are the only tag names recognised; any other start tag that reaches parseItem throws.
     */
    private static final String GROUP_TAG_NAME = "group";
    private static final String COMPOSITE_HELP_TAG_NAME = "composite-help";
    private static final String HELP_ELEMENT_TAG_NAME = "help-element";
    private static final String FAQ_ELEMENT_TAG_NAME = "faq-element";
    private static final String EXT_URL_ELEMENT_TAG_NAME = "ext-url-element";

    private static final String NAME_KEY_ATTR_NAME = "name-key";
    private static final String CONTENT_KEY_ATTR_NAME = "content-key";
    private static final String URL_KEY_ATTR_NAME = "url-key";
    private static final String QUESTION_KEY_ATTR_NAME = "question-key";
    private static final String ANSWER_KEY_ATTR_NAME = "answer-key";

    /**
     * The key given to items that carry no name-key; it is always paired with empty text.
     */
    private static final String NAME_KEY_EMPTY_ATTR_VALUE = "empty-name-key-attr";

    private final Context context;

    public StructureParser(Context context) {
        this.context = context;
    }

    /**
     * Returns the item built from the root element alone; nothing after the root's subtree is
     * read. The root can be any supported tag, not only a group.
     */
    public SupportItem parse(int resId) throws IOException, XmlPullParserException {
        XmlResourceParser xmlResourceParser = context.getResources().getXml(resId);
        try {

        // move past the start of the document
        xmlResourceParser.next();

        {
            // After the first next() the current event may already be the root START_TAG, so the
            // loop checks the current event before advancing again.
            int eventType = xmlResourceParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG: {
                        // parseItem consumes the whole root subtree. Returning from inside try
                        // still runs finally, so the parser is closed on success and on exceptions
                        // alike.
                        return parseItem(xmlResourceParser);
                    }
                }

                eventType = xmlResourceParser.next();
            }
        }

        // Reached only when END_DOCUMENT arrives before any start tag.
        throw new IllegalStateException("root-group not found");
        } finally {
            xmlResourceParser.close();
        }
    }

    /**
     * Matches by name, so a leaf's end tag never closes a group. A nested group consumes its own
     * end tag inside its recursive call, so the outer loop does not see it.
     */
    private boolean isGroupEndTag(XmlResourceParser parser, int eventType) {
        return (eventType == XmlPullParser.END_TAG) && GROUP_TAG_NAME.equals(parser.getName());
    }

    private boolean isCompositeHelpEndTag(XmlResourceParser parser, int eventType) {
        return (eventType == XmlPullParser.END_TAG) && COMPOSITE_HELP_TAG_NAME.equals(parser.getName());
    }

    private SupportGroup parseGroup(XmlResourceParser parser) throws IOException, XmlPullParserException {
        List<SupportItem> subItems = new ArrayList<>();
        // Attributes are readable only while the parser sits on the START_TAG, so the name is read
        // before next() moves past it.
        StringResValue nameData = parseNameAttr(parser);

        int eventType = parser.next();

        // Each child start tag is fully parsed by parseItem. Leaf children leave the parser on
        // their start tag, so their end tags arrive through next() here and are ignored, as are
        // text events.
        while (!isGroupEndTag(parser, eventType)) {
            if (eventType == XmlPullParser.START_TAG) {
                SupportItem supportItem = parseItem(parser);
                subItems.add(supportItem);
            }

            eventType = parser.next();
        }

        return new SupportGroup(StringResValue.getKey(nameData), StringResValue.getText(nameData), subItems);
    }


    /**
     * Expects the parser to be positioned on a START_TAG; getName returns that tag's name, which
     * picks the handler.
     */
    private SupportItem parseItem(XmlResourceParser parser) throws IOException, XmlPullParserException {
        String tagName = parser.getName();

        switch (tagName) {
            case GROUP_TAG_NAME:
                return parseGroup(parser);
            case HELP_ELEMENT_TAG_NAME:
                return parseHelpElement(parser);
            case COMPOSITE_HELP_TAG_NAME:
                return parseCompositeHelpElement(parser);
            case EXT_URL_ELEMENT_TAG_NAME:
                return parseExtUrlElement(parser);
            case FAQ_ELEMENT_TAG_NAME:
                return parseFaqElement(parser);
            default:
                throw new IllegalStateException("unsupported tag-name");
        }
    }

    /**
     * Reads attributes only and does not advance the parser, so the caller's loop sees this
     * element's end tag next.
     */
    private HelpItem parseHelpElement(XmlResourceParser parser) {
        StringResValue nameData = parseNameAttr(parser);
        StringResId contentResId = parseResIdAttr(parser, CONTENT_KEY_ATTR_NAME);

        return new HelpItem(StringResValue.getKey(nameData), StringResValue.getText(nameData), StringResId.getResId(contentResId));
    }

    private CompositeHelp parseCompositeHelpElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        List<HelpItem> helpSubItems = new ArrayList<>();
        StringResValue nameData = parseNameAttr(parser);

        int eventType = parser.next();

        while (!isCompositeHelpEndTag(parser, eventType)) {
            // Only help-element start tags are collected; any other start tag is skipped, although
            // help-elements nested inside it are still picked up. The loop stops at the first
            // composite-help end tag.
            if (eventType == XmlPullParser.START_TAG && HELP_ELEMENT_TAG_NAME.equals(parser.getName())) {
                HelpItem helpItem = parseHelpElement(parser);
                helpSubItems.add(helpItem);
            }

            eventType = parser.next();
        }

        return new CompositeHelp(StringResValue.getKey(nameData), StringResValue.getText(nameData), helpSubItems);
    }

    /**
     * A FAQ item has no name-key; the question's resource name serves as its key.
     */
    private FaqItem parseFaqElement(XmlResourceParser parser) {
        StringResId questionResId = parseResIdAttr(parser, QUESTION_KEY_ATTR_NAME);
        StringResId answerResId = parseResIdAttr(parser, ANSWER_KEY_ATTR_NAME);

        return new FaqItem(StringResId.getKey(questionResId), StringResId.getResId(questionResId), StringResId.getResId(answerResId));
    }

    private ExtUrlItem parseExtUrlElement(XmlResourceParser parser) {
        StringResValue nameData = parseNameAttr(parser);
        StringResId urlResId = parseResIdAttr(parser, URL_KEY_ATTR_NAME);

        return new ExtUrlItem(StringResValue.getKey(nameData), StringResValue.getText(nameData), StringResId.getResId(urlResId));
    }

    @NonNull
    private StringResValue parseNameAttr(XmlResourceParser parser) {
        String nameKeyAttrValue = parser.getAttributeValue(null, NAME_KEY_ATTR_NAME);

        if (TextUtils.isEmpty(nameKeyAttrValue)) {
            return new StringResValue(NAME_KEY_EMPTY_ATTR_VALUE, "");
        }

        String stringValue = extractResourse(nameKeyAttrValue);

        if (stringValue == null) {
            throw new IllegalStateException("Incorrect name-attrs: name-key: " + nameKeyAttrValue);
        }

        return new StringResValue(nameKeyAttrValue, stringValue);
    }

    private StringResId parseResIdAttr(XmlResourceParser parser, String attrName) {
        String attrValue = parser.getAttributeValue(null, attrName);

        // getIdentifier returns 0 when no string resource has that name, so 0 marks a failed
        // lookup; the exception names both the value and the attribute.
        int resId = getStringResId(attrValue);

        if (resId == 0) {
            throw new IllegalStateException("Incorrect resource name: " + attrValue + ", inside attr: " + attrName);
        }

        return new StringResId(attrValue, resId);
    }

    /**
     * Returns null when resName is null or names no string resource. The caller turns that null into
     * an exception.
     */
    private String extractResourse(String resName) {
        if (resName != null) {
            int resId = getStringResId(resName);

            if (resId != 0) {
                // Resolves the text at parse time, so the tree carries the string as it reads in
                // the current configuration.
                return context.getResources().getString(resId);
            }
        }

        return null;
    }

    private int getStringResId(String resName) {
        // Looks the name up in type "string" within the app's own package, so names from other
        // packages are not found by a plain entry name.
        return context.getResources().getIdentifier(resName, "string", context.getPackageName());
    }

    /**
     * Pairs a resource name with its resolved text; static accessors read the two fields.
     */
    private static class StringResValue {
        private final String key;
        private final String text;

        static String getKey(StringResValue value) {
            return value.key;
        }

        static String getText(StringResValue value) {
            return value.text;
        }

        private StringResValue(String key, String text) {
            this.key = key;
            this.text = text;
        }
    }

    /**
     * Pairs a resource name with its numeric id, keeping the id rather than the resolved text.
     */
    private static class StringResId {
        private final String key;
        private final int resId;

        static String getKey(StringResId value) {
            return value.key;
        }

        static int getResId(StringResId value) {
            return value.resId;
        }

        private StringResId(String key, int resId) {
            this.key = key;
            this.resId = resId;
        }
    }
}
