/*
 * Converts UTF-8 JSON bytes, parsed with json-simple, into Java maps in two forms. caricaJson2Map
 * rebuilds the nested tree as insertion-ordered LinkedHashMaps and ArrayLists through the mutually
 * recursive toMap and toList. caricaJson2MapFlat instead walks the tree with flattenJson and
 * stores one string per leaf under a dotted path key, with putInMapFlat doing the value
 * conversion.
 */
package it.zallavo.entrate.dic.common.v4;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class JsonUtility {

	public Map<String, String> caricaJson2Map(byte[] jsonFile) {
		JSONObject x = null;
		try {
			x = (JSONObject) JSONValue.parse(new String(jsonFile, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// toMap always builds a LinkedHashMap, so this cast holds; the values are not checked, and
		// nested objects and arrays stay as maps and lists even though the declared value type is
		// String.
		@SuppressWarnings("unchecked")
		LinkedHashMap<?, ?> map = (LinkedHashMap<?, ?>) (toMap(x));

		return (Map<String, String>) map;
	}

	private List<Object> toList(JSONArray array) {
		List<Object> list = new ArrayList<Object>();
		// Elements keep their array order; nested arrays and objects are converted recursively,
		// and any other value is added as parsed.
		for (int i = 0; i < array.size(); i++) {
			Object value = array.get(i);
			if (value instanceof JSONArray) {
				value = toList((JSONArray) value);
			} else if (value instanceof JSONObject) {
				value = toMap((JSONObject) value);
			}
			list.add(value);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> toMap(JSONObject object) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Set<String> keysItr = object.keySet();

		for (Iterator<String> iterator = keysItr.iterator(); iterator.hasNext();) {
			String key = iterator.next();
			Object value = object.get(key);
			if (value instanceof JSONArray) {
				value = toList((JSONArray) value);
			} else if (value instanceof JSONObject) {
				value = toMap((JSONObject) value);
			}

			map.put(key, value);
		}
		return map;
	}

	public Map<String, String> caricaJson2MapFlat(byte[] jsonFile) {
		JSONObject json = null;
		try {
			json = (JSONObject) JSONValue.parse(new String(jsonFile, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Map<String, String> flatJson = new LinkedHashMap<String, String>();
		// The empty prefix makes top-level keys appear without a leading dot.
		this.flattenJson("", json, flatJson);

		return flatJson;
	}

	@SuppressWarnings("unchecked")
	private void flattenJson(String key, JSONObject json, Map<String, String> flatJson) {
		Set<String> keysItr = json.keySet();

		for(Iterator<String> iterator = keysItr.iterator(); iterator.hasNext();) {
			String jsonKey = iterator.next();
			String newKey;
			// Example: {"a":{"b":[1,{"c":true}]}} gives a, then a.b, and the array turns this into
			// the keys a.b.#0 -> "1" and a.b.#1.c -> "true".
			if(key.isEmpty()) {
				newKey = jsonKey;
			} else {
				newKey = key + "." + jsonKey;
			}

			Object jsonValue = json.get(jsonKey);
			if (jsonValue instanceof JSONObject) {
				flattenJson(newKey, (JSONObject)jsonValue, flatJson);
			} else if (jsonValue instanceof JSONArray) {
				// JSONArray extends ArrayList in json-simple, so this cast holds; each element is
				// keyed by its position after a ".#" segment.
				ArrayList<Object> valueList = (ArrayList<Object>) jsonValue;
				for(int i = 0; i < valueList.size(); i++) {
					if (valueList.get(i) instanceof JSONObject) {
						flattenJson(newKey + ".#" + i, (JSONObject)valueList.get(i), flatJson);
					} else {
						this.putInMapFlat(newKey + ".#" + i, valueList.get(i), flatJson);
					}
				}
			} else {
				this.putInMapFlat(newKey, jsonValue, flatJson);
			}
		}
	}

	/**
	 * Booleans, numbers and strings are stored as their string form; any other value, such as a
	 * JSON null or an array nested directly in an array, adds no entry.
	 */
	private void putInMapFlat(String newKey, Object jsonValue, Map<String, String> flatJson) {
		if(jsonValue instanceof Boolean) {
			flatJson.put(newKey, "" + jsonValue);
		} else if(jsonValue instanceof Long) {
			flatJson.put(newKey, "" + jsonValue);
		} else if(jsonValue instanceof Double) {
			flatJson.put(newKey, "" + jsonValue);
		} else if(jsonValue instanceof Float) {
			flatJson.put(newKey, "" + jsonValue);
		} else if(jsonValue instanceof Integer) {
			flatJson.put(newKey, "" + jsonValue);
		} else if(jsonValue instanceof String) {
			flatJson.put(newKey, (String)jsonValue);
		}
	}
}
