package json

import decimal.DecimalConverter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Reads fields of the backend's JSON. A missing field and a JSON null both read as absent: null,
 * or the default where one is given. Decimals are read from numbers and numeric strings alike.
 */
object JsonFieldReader {

    private fun value(json: JSONObject, key: String): Any? = json.opt(key)?.takeUnless { it == JSONObject.NULL }

    @JvmStatic
    fun readString(json: JSONObject, key: String): String? = value(json, key)?.toString()

    @JvmStatic
    fun getString(json: JSONArray, index: Int): String? = json.opt(index)?.takeUnless { it == JSONObject.NULL }?.toString()

    @JvmStatic
    fun readDouble(json: JSONObject, key: String): Double? = DecimalConverter.convert(value(json, key))?.toDouble()

    @JvmStatic
    fun readLong(json: JSONObject, key: String): Long? = DecimalConverter.convert(value(json, key))?.toLong()

    @JvmStatic
    fun readInt(json: JSONObject, key: String): Int? = DecimalConverter.convert(value(json, key))?.toInt()

    @JvmStatic
    fun readNumber(json: JSONObject, key: String): BigDecimal? = DecimalConverter.convert(value(json, key))

    @JvmStatic
    fun readDecimal(json: JSONObject, key: String, default: BigDecimal): BigDecimal = readNumber(json, key) ?: default

    @JvmStatic
    fun readDecimal(json: JSONObject, key: String, converter: DecimalConverter): BigDecimal? = converter.convert(value(json, key))

    /**
     * Throws JSONException when the text is not a JSON object.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseObject(text: String): JSONObject = JSONObject(text)

    /**
     * Puts a decimal in its plain string form, the form the backend reads; null removes the field.
     */
    @JvmStatic
    fun putDecimal(json: JSONObject, key: String, value: BigDecimal?): JSONObject = json.put(key, value?.toPlainString())
}
