/*
 * Parses one "key;flag" line. The first token becomes the key, and the second goes through
 * Boolean.valueOf, so only "true" in any letter case gives true. The weight stays null until it is
 * set.
 */
package it.wki.sispac.carrier.tengine.properties;

import java.util.StringTokenizer;

public class XmlObject {
	
	private String _key;
	private boolean _list;
	private Integer weight = null;
	
	public XmlObject (String key) {
		StringTokenizer st = new StringTokenizer(key, ";");
		String t0 = st.nextToken();
		// A line with no ";" makes nextToken throw NoSuchElementException.
		String t1 = st.nextToken();
		_key  = t0;
		_list = Boolean.valueOf(t1);
	}
	
	public String getKey() {
		return _key;
	}

	public boolean isList() {
		return _list;
	}
	
	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}
}
