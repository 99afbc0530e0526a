/*
 * Fills {{inputParams.path}} placeholders in a template with values looked up in a JSON object. It
 * first rewrites bracket access into dot paths and trims any text before && inside the braces.
 * templateSafe adds a null check before calling template.
 */
package com.yandex.dalveto.androidapp.utils;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateUtils {

    private TemplateUtils() {
    }

    static String template(String template, JSONObject jsonObject) {
        // Example: {{inputParams['a'][0]}} becomes {{inputParams.a.0}}, and {{x && inputParams.b}}
        // becomes {{inputParams.b}}.
        String resultString = template.replace("['", ".")
                .replace("']", "")
                .replace("[\"", ".")
                .replace("\"]", "")
                .replace("[", ".")
                .replace("]", "")
                .replaceAll("\\{\\{[^\\{]*&&(\\s)*", "{{");


        Pattern p = Pattern.compile("\\{\\{inputParams\\.([\\w\\.-]*)\\}\\}");
        Matcher m = p.matcher(resultString);
        while (m.find()) {
            String field = m.group(1);
            String[] fieldsPath = field.split("\\.");

            Object node = jsonObject;
            int i;
            // Walks objects by key and arrays by numeric index. A non-numeric index, or a scalar
            // in the middle of the path, stops the walk early.
            for (i = 0; i < fieldsPath.length; i++) {
                String fieldPathElem = fieldsPath[i];
                if (node instanceof JSONObject) {
                    JSONObject objectNode = (JSONObject) node;
                    node = objectNode.opt(fieldPathElem);
                } else if (node instanceof JSONArray) {
                    JSONArray arrayNode = (JSONArray) node;
                    int index;
                    try {
                        index = Integer.parseInt(fieldPathElem);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    node = arrayNode.opt(index);
                } else {
                    break;
                }
            }
            // Missing keys, out-of-range indexes and unfinished walks give empty text, and replace
            // swaps every copy of the same placeholder. With {"a":[5]}, the path a.0 gives 5.
            boolean isTemplatable = (i == fieldsPath.length) && (node != null);
            String replacement = isTemplatable ? node.toString() : "";

            String sequence = "{{inputParams." + field + "}}";
            resultString = resultString.replace(sequence, replacement);
        }
        return resultString;
    }

    /**
     * Substitutes {{inputParams.path}} placeholders in templateString with values from taskJsonObject,
     * or returns defaultValue if taskJsonObject is null.
     */
    public static String templateSafe(@NonNull String templateString, JSONObject taskJsonObject, String defaultValue) {
        return taskJsonObject != null ? template(templateString, taskJsonObject) : defaultValue;
    }

}
