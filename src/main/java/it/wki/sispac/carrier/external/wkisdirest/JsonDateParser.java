package it.wki.sispac.carrier.external.wkisdirest;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Legge le date dei metadati delle fatture passive, scritte come millisecondi dal 1970 oppure nella
 * forma "/Date(millisecondi)/"; le altre passano a DateDeserializer.
 */
public class JsonDateParser implements JsonDeserializer<Date> {

	/**
	 * Group 1 is the signed millisecond count. The optional offset is matched but ignored, since
	 * the milliseconds already fix the instant. Example: "/Date(1500000000000+0200)/" gives
	 * 1500000000000.
	 */
	private static final Pattern MILLIS = Pattern.compile("^/?Date\\((-?\\d+)([+-]\\d{4})?\\)/?$");

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// A bare JSON number is taken as milliseconds since 1970.
		if (json.getAsJsonPrimitive().isNumber()) {
			return new Date(json.getAsLong());
		}
		Matcher m = MILLIS.matcher(json.getAsString());
		if (m.matches()) {
			return new Date(Long.parseLong(m.group(1)));
		}
		// Any other text goes through the plain date formats and fails there if none fits.
		return new DateDeserializer().deserialize(json, typeOfT, context);
	}
}
