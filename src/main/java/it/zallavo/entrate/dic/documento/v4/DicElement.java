/*
 * Stores a declaration as a tree of hash tables in which each level turns a Campo into its own
 * sub-key. Inner levels hold child DicElement nodes, and the leaf level (hasFieldValues true)
 * holds the String values. addField, getField and removeField follow one key path down the tree:
 * they create children on the way in and prune empty ones on the way out. The two search methods
 * walk the same path but accept '?' wildcard keys and collect the matches into a caller's Vector.
 * Subclasses choose the key, the split point and how the collected codes are rearranged.
 */
package it.zallavo.entrate.dic.documento.v4;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public abstract class DicElement implements Serializable, Cloneable
{	private static final long serialVersionUID = -772651458986935283L;

	// Renders the entries as "<key>value</key>" lines
	protected Hashtable<String, Object> subElements =
		new Hashtable<String, Object>()
	{private static final long serialVersionUID = -1863375734899782304L;
		@Override
		public synchronized String toString()
		{
			// Pairs keys() with elements() entry by entry, so it relies on both walking the table
			// in the same order; being synchronized, the table cannot change between them. Nested
			// DicElement values print through their own toString as nested tags.
			int max = size() - 1;
			StringBuffer buf = new StringBuffer();
			Enumeration<String> k = keys();
			Enumeration<Object> e = elements();
			String s1, s2;

			buf.append("\n");

			for (int i = 0; i <= max; i++)
			{
				s1 = k.nextElement().toString();
				s2 = e.nextElement().toString();
				buf.append("<" + s1 + ">" + s2 + "</" + s1 + ">\n");
			}

			return buf.toString();
		}

	};

	/**
	 * A key made only of this character matches every sub-key; on levels with a split point it may
	 * also fill one half of the key.
	 */
	public static final char LOOP_CHAR = '?';

	public void addField(Campo c)
	{
		boolean eXistenZ = false;
		String relatedKey = getSubKeyFrom(c);
		Object subElem;

		// On the leaf level a value replaces any earlier one under the same key, since eXistenZ
		// stays false and put always runs; on inner levels an existing child is reused and only a
		// new one is put.
		if (hasFieldValues())
		{
			subElem = c.getValore();
		}
		else
		{
			subElem = subElements.get(relatedKey);
			if (subElem == null)
			{
				subElem = newSubElement();
			}
			else
			{
				eXistenZ = true;
			}
			((DicElement) subElem).addField(c);
		}

		if (!eXistenZ)
		{
			subElements.put(relatedKey, subElem);
		}

	}

	public synchronized Object clone()
	{
		try
		{
			// super.clone shares the table reference, so both branches give the copy its own
			// table: inner levels clone each child recursively, and the leaf level copies its
			// immutable String values.
			DicElement trace = (DicElement) super.clone();

			if (!hasFieldValues())
			{
				trace.subElements = new Hashtable<String, Object>();
				Enumeration<String> enum1 = subElements.keys();
				String key;
				while (enum1.hasMoreElements())
				{
					key = enum1.nextElement();
					trace.subElements.put(
						key,
						((DicElement) subElements.get(key)).clone());
				}
			}
			else
			{
				trace.subElements = (Hashtable) subElements.clone();
			}

			return trace;
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError();
		}
	}

	public boolean containsSubKey(String key)
	{return subElements.containsKey(key);}

	public String getField(Campo c)
	{
		String returned = null;

		// Null when any level along the path lacks the key.
		Object subElem = subElements.get(getSubKeyFrom(c));

		if (subElem != null)
		{
			if (hasFieldValues())
			{
				returned = (String) subElem;
			}
			else
			{
				returned = ((DicElement) subElem).getField(c);
			}
		}

		return returned;
	}

	public Object getSubElement(Object obj)
	{ return subElements.get(obj); }

	public Object setSubElement(Object obj, DicElement elem)
	{ return subElements.put((String) obj, elem); }

	protected abstract String getSubKeyFrom(Campo c);

	protected abstract boolean hasFieldValues();
	
	/**
	 * Only a level whose splitSearchKey is non-negative can split: the key must then start with
	 * LOOP_CHAR or have it at the split index.
	 */
	private boolean hasSplitLoop(String key)
	{
		int splitAt = splitSearchKey();
		return (
			splitAt > -1
				&& (key.charAt(0) == LOOP_CHAR
					|| key.charAt(splitAt) == LOOP_CHAR));
	}

	private static boolean isLoopKey(String key)
	{
		for (int i = 0; i < key.length(); i++)
		{
			if (key.charAt(i) != LOOP_CHAR)
			{
				return false;
			}
		}
		return true;
	}

	protected String modifyFieldCode(String hierarCode)
	{ return hierarCode; }

	protected abstract Object newSubElement();

	public boolean removeField(Campo c)
	{
		String subKey = getSubKeyFrom(c);
		Object subValue = subElements.get(subKey);

		if (subValue != null)
		{
			// A child is dropped once its removal leaves it empty, and the returned flag tells the
			// parent whether this node is now empty too, so empty branches are pruned bottom-up; a
			// missing key returns false and changes nothing.
			if (hasFieldValues() || ((DicElement) subValue).removeField(c))
			{
				subElements.remove(subKey);
				return subElements.isEmpty();
			}
		}

		return false;
	}

	public boolean removeSubElement(Object obj)
	{
		subElements.remove(obj);
		return subElements.isEmpty();
	}

	/**
	 * Each matching leaf yields a Campo whose code is the sub-keys passed down through
	 * parentCodes, reshaped by modifyFieldCode.
	 */
	public void searchForFields(Campo c, Vector<Campo> v, String parentCodes)
	{
		String key = getSubKeyFrom(c);
		if (isLoopKey(key) || hasSplitLoop(key))
		{
			if (isLoopKey(key))
			{
			Enumeration<String> subElemKeys = subKeys();
			String loopKey;
			while (subElemKeys.hasMoreElements())
			{
				loopKey = subElemKeys.nextElement();
				if (hasFieldValues())
				{
					v.addElement(
						new Campo(
							modifyFieldCode(parentCodes + loopKey),
							(String) getSubElement(loopKey)));
				}
				else
				{
					((DicElement) getSubElement(loopKey)).searchForFields(
						c,
						v,
						parentCodes + loopKey);
				}
			}
				
			}
			else
			{
				// Only the part of the key without wildcards is compared
				int parseFrom, parseTo;
				// With split 3, key "001???" compares loopKey.substring(0, 3) to "001"; key
				// "???002" gives parseFrom 3 and parseTo 6, the key length, so characters 3 to 6
				// are compared with "002". Sub-keys must be at least that long.
				if (key.charAt(0) != LOOP_CHAR)
				{
					parseFrom = 0;
					parseTo = splitSearchKey();
				}
				else
				{
					parseFrom = splitSearchKey();
					parseTo = parseFrom == 0 ? splitSearchKey() : key.length();
				}
				
				Enumeration<String> subElemKeys = subKeys();
				String loopKey;
				String specKey = key.substring(parseFrom, parseTo);
				while (subElemKeys.hasMoreElements())
				{
					loopKey = subElemKeys.nextElement();
					if (loopKey.substring(parseFrom, parseTo).equals(specKey))
					{
						v.addElement(
							new Campo(
								modifyFieldCode(parentCodes + loopKey),
								(String) getSubElement(loopKey)));
					}
				}
			}
		}
		else
		{
			Object subElem = subElements.get(key);
			if (subElem != null)
			{
				if (hasFieldValues())
				{
					v.addElement(
						new Campo(
							modifyFieldCode(parentCodes + key),
							(String) subElem));
				}
				else
				{
					((DicElement) subElem).searchForFields(
						c,
						v,
						parentCodes + key);
				}
			}
		}
	}

	/**
	 * Same walk as searchForFields but collects only the raw values, with no codes built.
	 */
	public void searchForFieldValues(Campo c, Vector<Object> v)
	{
		String key = getSubKeyFrom(c);
		if (isLoopKey(key) || hasSplitLoop(key))
		{
			if (isLoopKey(key))
			{
			Enumeration<String> subElemKeys = subKeys();
			String loopKey;
			while (subElemKeys.hasMoreElements())
			{
				loopKey = subElemKeys.nextElement();
				if (hasFieldValues())
				{
					v.addElement(getSubElement(loopKey));
				}
				else
				{
					((DicElement) getSubElement(loopKey))
						.searchForFieldValues(c, v);
				}
			}
			}
			else
			{
				// Only the part of the key without wildcards is compared
				int parseFrom, parseTo;
				if (key.charAt(0) != LOOP_CHAR)
				{
					parseFrom = 0;
					parseTo = splitSearchKey();
				}
				else
				{
					parseFrom = splitSearchKey();
					parseTo = parseFrom == 0 ? splitSearchKey() : key.length();
				}
				
				Enumeration<String> subElemKeys = subKeys();
				String loopKey;
				String specKey = key.substring(parseFrom, parseTo);
				while (subElemKeys.hasMoreElements())
				{
					loopKey = subElemKeys.nextElement();
					if (loopKey.substring(parseFrom, parseTo).equals(specKey))
					{
						v.addElement(getSubElement(loopKey));
					}
				}
			}
		}
		else
		{
			Object subElem = subElements.get(key);
			if (subElem != null)
			{
				if (hasFieldValues())
				{
					v.addElement(subElem);
				}
				else
				{
					((DicElement) subElem).searchForFieldValues(c, v);
				}
			}
		}
	}

	/**
	 * Returns the live table, so changes through it alter this node.
	 */
	public Hashtable<String, Object> shareData()
	{
		return subElements;
	}

	public int size()
	{ return subElements.size(); }

	public int splitSearchKey()
	{ return -1; }

	public Enumeration<Object> subElements()
	{ return subElements.elements(); }

	public Enumeration<String> subKeys()
	{ return subElements.keys(); }

	public String toString()
	{
		return subElements.toString();
	}

}
