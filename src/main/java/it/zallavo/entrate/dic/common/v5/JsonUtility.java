/*
 * Parses UTF-8 JSON bytes with json-simple into one of two shapes. caricaJson2Map converts the top
 * object recursively through toMap and toList into LinkedHashMaps and ArrayLists.
 * caricaJson2MapFlat walks it with flattenJson and putInMapFlat into one map from dotted keys to
 * string values. Both need the top-level value to be a JSON object.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class JsonUtility
{

	/**
	 * The result is cast to Map<String, String> unchecked, so values may really be nested maps,
	 * lists, Longs, Doubles, Booleans or null. If parsing yields null, toMap throws
	 * NullPointerException.
	 */
	public Map<String, String> caricaJson2Map(final byte[] jsonFile)
	{

		JSONObject x = null;
		try
		{
			x = (JSONObject) JSONValue.parse(new String(jsonFile, "UTF-8"));
		}
		catch (final UnsupportedEncodingException e)
		{
			LiquidazioneLogger.error("Errore nella decodifica UTF-8 del JSON", e);
		}
		final LinkedHashMap<?, ?> map = (LinkedHashMap<?, ?>) toMap(x);
		return (Map<String, String>) map;
	}

	/**
	 * Mirrors toMap for arrays, keeping element order and converting nested arrays and objects at
	 * any depth.
	 */
	private List<Object> toList(final JSONArray array)
	{
		final List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < array.size(); i++)
		{
			Object value = array.get(i);
			if (value instanceof JSONArray)
			{
				value = toList((JSONArray) value);
			}
			else if (value instanceof JSONObject)
			{
				value = toMap((JSONObject) value);
			}
			list.add(value);
		}
		return list;
	}

	/**
	 * Copies entries in the order the JSONObject yields its keys, replacing nested JSON containers
	 * with plain Java maps and lists.
	 */
	public Map<String, Object> toMap(final JSONObject object)
	{
		final Map<String, Object> map = new LinkedHashMap<String, Object>();
		final Set<String> keysItr = object.keySet();

		for (final String key : keysItr)
		{
			Object value = object.get(key);
			if (value instanceof JSONArray)
			{
				value = toList((JSONArray) value);
			}
			else if (value instanceof JSONObject)
			{
				value = toMap((JSONObject) value);
			}
			map.put(key, value);
		}
		return map;
	}

	public Map<String, String> caricaJson2MapFlat(final byte[] jsonFile)
	{

		JSONObject json = null;
		try
		{
			json = (JSONObject) JSONValue.parse(new String(jsonFile, "UTF-8"));
		}
		catch (final UnsupportedEncodingException e)
		{
			LiquidazioneLogger.error("Errore nella decodifica UTF-8 del JSON", e);
		}

		final Map<String, String> flatJson = new LinkedHashMap<String, String>();
		flattenJson("", json, flatJson);
		return flatJson;
	}

	/**
	 * Joins parent and child names with dots and marks array positions as .#index. For example,
	 * {"a":{"b":1},"c":[true,{"d":"x"}]} gives a.b=1, c.#0=true and c.#1.d=x. Colliding keys keep
	 * the last value written.
	 */
	private void flattenJson(final String key, final JSONObject json,
							 final Map<String, String> flatJson)
	{
		final Set<String> keysItr = json.keySet();
		for (final String jsonKey : keysItr)
		{
			String newKey;
			if (key.isEmpty())
			{
				newKey = jsonKey;
			}
			else
			{
				newKey = key + "." + jsonKey;
			}

			final Object jsonValue = json.get(jsonKey);
			if (jsonValue instanceof JSONObject)
			{
				flattenJson(newKey, (JSONObject) jsonValue, flatJson);
			}
			else if (jsonValue instanceof JSONArray)
			{
				// JSONArray extends ArrayList, so this cast holds.
				@SuppressWarnings("unchecked") final ArrayList<Object> valueList = (ArrayList<Object>) jsonValue;
				for (int i = 0; i < valueList.size(); i++)
				{

					if (valueList.get(i) instanceof JSONObject)
					{
						flattenJson(newKey + ".#" + i, (JSONObject) valueList.get(i), flatJson);
					}
					else
					{
						putInMapFlat(newKey + ".#" + i, valueList.get(i), flatJson);
					}
				}
			}
			else
			{
				putInMapFlat(newKey, jsonValue, flatJson);
			}

		}
	}

	/**
	 * Stores scalars through string concatenation, so a Double 1.5 becomes "1.5". Values of any
	 * other type, such as JSON null or an array nested directly in an array, are left out.
	 */
	private void putInMapFlat(final String newKey, final Object jsonValue,
							  final Map<String, String> flatJson)
	{
		if (jsonValue instanceof Boolean)
		{
			final Boolean value = (Boolean) jsonValue;
			flatJson.put(newKey, "" + value);
		}
		else if (jsonValue instanceof Long)
		{
			final Long value = (Long) jsonValue;
			flatJson.put(newKey, "" + value);
		}
		else if (jsonValue instanceof Double)
		{
			final Double value = (Double) jsonValue;
			flatJson.put(newKey, "" + value);
		}
		else if (jsonValue instanceof Float)
		{
			final Float value = (Float) jsonValue;
			flatJson.put(newKey, "" + value);
		}
		else if (jsonValue instanceof Integer)
		{
			final Integer value = (Integer) jsonValue;
			flatJson.put(newKey, "" + value);
		}
		else if (jsonValue instanceof String)
		{
			final String value = (String) jsonValue;
			flatJson.put(newKey, "" + value);
		}
	}
}
