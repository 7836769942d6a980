/*
 * keys, keySet and entrySet each build a fresh copy of the current entries on every call, ordered
 * by the keys' toString. Iterating keys, the key set or the entries therefore yields keys in that
 * order.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Properties che restituisce (e quindi salva con store) le chiavi in ordine alfabetico.
 */
public class SortedProperties extends Properties {

	private static final long serialVersionUID = 1L;

	@Override
	public synchronized Enumeration<Object> keys() {
		return Collections.enumeration(keySet());
	}

	@Override
	public Set<Object> keySet() {
		// Keys with the same toString collapse to one, and the first is kept. Since the set is a
		// copy, removing from it does not change the properties.
		TreeSet<Object> sorted = new TreeSet<Object>(Comparator.comparing(Object::toString));
		sorted.addAll(super.keySet());
		return Collections.synchronizedSet(sorted);
	}

	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		TreeMap<Object, Object> sorted = new TreeMap<Object, Object>(Comparator.comparing(Object::toString));
		for (Map.Entry<Object, Object> e : super.entrySet())
			sorted.put(e.getKey(), e.getValue());
		return Collections.synchronizedSet(sorted.entrySet());
	}
}
