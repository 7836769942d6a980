/*
 * Recursive-descent JSON reader over a cursor kept in the fields testo and pos, plus a flat
 * writer. parseJson resets the cursor and reads one value through valore, which branches on the
 * next character and recurses for objects and arrays; the whole text must be a single object.
 * Because the cursor lives in fields, one instance must not parse two texts at once. mapToJson
 * writes every value as a JSON string or null.
 */
package it.zallavo.entrate.dic.common.v4;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

/**
 * Lettura e scrittura JSON delle dichiarazioni: un oggetto diventa una mappa (nell'ordine del
 * testo), un numero un BigDecimal (senza perdita di cifre), null resta null.
 */
public class BasicJsonParser {

	/**
	 * Parser state: the current text and the index of the next unread character, both reset by
	 * each parseJson call.
	 */
	private String testo;
	private int pos;

	public Map<String, Object> parseJson(String json) {
		testo = json;
		pos = 0;
		Object valore = valore();
		spazi();
		// Trailing text and top-level arrays or scalars are rejected; "{} x" stops at pos 3, since
		// x is still unread.
		if (!(valore instanceof Map) || pos != testo.length()) {
			throw new IllegalArgumentException("JSON non valido alla posizione " + pos);
		}
		@SuppressWarnings("unchecked")
		Map<String, Object> out = (Map<String, Object>) valore;
		return out;
	}

	public String mapToJson(Map<String, ?> map) {
		StringBuilder sb = new StringBuilder("{");
		for (Iterator<? extends Map.Entry<String, ?>> it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, ?> e = it.next();
			sb.append('"').append(JSONValue.escape(e.getKey())).append("\":");
			// Values are quoted whatever their type, so BigDecimal 12.5 is written as "12.5" and
			// Boolean true as "true"; nested maps appear as their toString text.
			sb.append(e.getValue() == null ? "null" : "\"" + JSONValue.escape(e.getValue().toString()) + "\"");
			if (it.hasNext()) {
				sb.append(',');
			}
		}
		return sb.append('}').toString();
	}

	private Object valore() {
		spazi();
		if (pos >= testo.length()) {
			throw new IllegalArgumentException("JSON incompleto");
		}
		char c = testo.charAt(pos);
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			pos++;
			spazi();
			// An empty object is accepted; otherwise each key must be a string, so a comma before
			// '}' fails in stringa at atteso('"').
			if (!prendi('}')) {
				do {
					spazi();
					String chiave = stringa();
					spazi();
					atteso(':');
					// A repeated key takes the last value but keeps the position of its first
					// occurrence in the LinkedHashMap.
					map.put(chiave, valore());
					spazi();
				} while (prendi(','));
				atteso('}');
			}
			return map;
		}
		if (c == '[') {
			List<Object> list = new ArrayList<>();
			pos++;
			spazi();
			if (!prendi(']')) {
				do {
					list.add(valore());
					spazi();
				} while (prendi(','));
				atteso(']');
			}
			return list;
		}
		if (c == '"') {
			return stringa();
		}
		// Literals match by prefix only, so "nullx" reads null and leaves x for the enclosing
		// object or array, or for parseJson, to reject.
		for (String parola : new String[] { "true", "false", "null" }) {
			if (testo.startsWith(parola, pos)) {
				pos += parola.length();
				return parola.equals("null") ? null : Boolean.valueOf(parola);
			}
		}
		int inizio = pos;
		// Takes any run of these characters and leaves validation to BigDecimal; an empty run, as
		// at "@", makes new BigDecimal("") throw NumberFormatException.
		while (pos < testo.length() && "+-0123456789.eE".indexOf(testo.charAt(pos)) >= 0) {
			pos++;
		}
		return new BigDecimal(testo.substring(inizio, pos));
	}

	private String stringa() {
		atteso('"');
		StringBuilder sb = new StringBuilder();
		while (testo.charAt(pos) != '"') {
			char c = testo.charAt(pos++);
			if (c == '\\') {
				char e = testo.charAt(pos++);
				switch (e) {
				case 'n': sb.append('\n'); break;
				case 't': sb.append('\t'); break;
				case 'r': sb.append('\r'); break;
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				case 'u': sb.append((char) Integer.parseInt(testo.substring(pos, pos + 4), 16)); pos += 4; break;
				default: sb.append(e);
				}
			} else {
				sb.append(c);
			}
		}
		// Steps past the closing quote.
		pos++;
		return sb.toString();
	}

	private void spazi() {
		while (pos < testo.length() && Character.isWhitespace(testo.charAt(pos))) {
			pos++;
		}
	}

	/**
	 * Consumes c only when it is the next character; atteso turns a miss into an error that
	 * carries the current position.
	 */
	private boolean prendi(char c) {
		if (pos < testo.length() && testo.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void atteso(char c) {
		if (!prendi(c)) {
			throw new IllegalArgumentException("Atteso '" + c + "' alla posizione " + pos);
		}
	}
}
