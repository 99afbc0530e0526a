/*
 * Missing keys and JSON nulls read as null or the given default; several of these pairs call the
 * same reader.
 */
package json

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

/**
 * JsonFieldReader's reads as extensions of the JSON they read.
 */

fun JSONObject.optStringOrNull(key: String): String? = JsonFieldReader.readString(this, key)

/**
 * Reads by index; an index outside the array also gives null.
 */
fun JSONArray.optStringOrNull(index: Int): String? = JsonFieldReader.getString(this, index)

fun JSONObject.readOptionalString(key: String): String? = JsonFieldReader.readString(this, key)

fun JSONObject.readNullableInt(key: String): Int? = JsonFieldReader.readInt(this, key)

fun JSONObject.readDecimal(key: String, default: BigDecimal): BigDecimal = JsonFieldReader.readDecimal(this, key, default)

fun JSONObject.optBigDecimal(key: String, default: BigDecimal): BigDecimal = JsonFieldReader.readDecimal(this, key, default)

/**
 * Writes the plain string form, so 1E+3 goes out as "1000".
 */
fun JSONObject.putBigDecimal(key: String, value: BigDecimal?): JSONObject = JsonFieldReader.putDecimal(this, key, value)

fun JSONObject.optBigDecimalOrNull(key: String): BigDecimal? = JsonFieldReader.readNumber(this, key)

fun JSONObject.optLongOrNull(key: String): Long? = JsonFieldReader.readLong(this, key)

/**
 * A string "true" reads as true; any other non-boolean value reads as false, not null.
 */
fun JSONObject.getBooleanOrNull(key: String): Boolean? = if (isNull(key)) null else optBoolean(key)
