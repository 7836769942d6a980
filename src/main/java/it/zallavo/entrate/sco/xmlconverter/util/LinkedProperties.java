/*
 * Properties whose keys iterate in first-insertion order. Every put records the key in a
 * LinkedHashSet, remove and clear keep that set in step with the table, and keys, keySet,
 * propertyNames and stringPropertyNames all iterate it.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Properties che conservano l'ordine di inserimento (e quindi l'ordine delle righe del file
 * caricato): i convertitori scorrono le chiavi nell'ordine dei campi del tracciato.
 */
public class LinkedProperties extends Properties {

	private static final long serialVersionUID = 1L;

	private final Set<Object> orderedKeys = new LinkedHashSet<Object>();

	@Override
	public synchronized Object put(Object key, Object value) {
		// Putting an existing key again keeps its first position, since the set ignores the
		// duplicate.
		orderedKeys.add(key);
		return super.put(key, value);
	}

	@Override
	public synchronized Object remove(Object key) {
		orderedKeys.remove(key);
		return super.remove(key);
	}

	@Override
	public synchronized void clear() {
		orderedKeys.clear();
		super.clear();
	}

	@Override
	public Set<Object> keySet() {
		// The view is read-only, because removing through it would leave the table and the order
		// out of step.
		return Collections.unmodifiableSet(orderedKeys);
	}

	@Override
	public synchronized Enumeration<Object> keys() {
		return Collections.enumeration(orderedKeys);
	}

	@Override
	public Enumeration<?> propertyNames() {
		return Collections.enumeration(orderedKeys);
	}

	@Override
	public Set<String> stringPropertyNames() {
		Set<String> names = new LinkedHashSet<String>();
		for (Object k : orderedKeys) {
			if (k instanceof String && get(k) instanceof String) {
				names.add((String) k);
			}
		}
		return names;
	}
}
