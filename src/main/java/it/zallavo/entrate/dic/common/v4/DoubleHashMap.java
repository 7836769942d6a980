/*
 * Two-way string map: put stores key to value in m1 and value to key in m2, and the direction
 * argument selects which map is read. With a repeated value, m2 keeps only the last key while m1
 * keeps every key, so size, taken from m1, can exceed the reverse entries.
 */
package it.zallavo.entrate.dic.common.v4;

import java.util.HashMap;

public class DoubleHashMap
{
	HashMap<String, String> m1 = new HashMap<String, String>();

	HashMap<String, String> m2 = new HashMap<String, String>();
	
	public void put(String key, String value)
	{
		m1.put(key,value);
		m2.put(value,key);
	}
	
	// direction 1: da chiave a valore, direction 2: da valore a chiave
	public String get(String value,int direction)
	{
		if (direction == 1)
			return m1.get(value);
		if (direction == 2)
			return m2.get(value);
		return null;
	}
	
	public int size()
	{
		return m1.size();
	}
	
	public Object[] getKey(int direction)
	{
		// Any direction other than 1 returns the values, whereas get returns null for any
		// direction other than 1 or 2.
		return direction == 1 ? m1.keySet().toArray() : m2.keySet().toArray();
	}
}
