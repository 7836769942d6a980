package it.wki.sispac.carrier.external.wkisdirest;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Legge le date dell'hub provando i formati di WkRestService nell'ordine: prima data e ora, poi la
 * sola data.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// A new SimpleDateFormat is made for each attempt because instances are not thread-safe.
		// parse(String) need not consume the whole text, so the longer format has to come first.
		String text = json.getAsString();
		for (String format : WkRestService.HUBWKI_DATE_FORMATS) {
			try {
				return new SimpleDateFormat(format).parse(text);
			} catch (ParseException e) {
			}
		}
		// Reached only when no format matches.
		throw new JsonParseException("Data non valida: " + text);
	}
}
