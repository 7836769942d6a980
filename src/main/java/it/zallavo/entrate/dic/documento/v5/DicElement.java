package it.zallavo.entrate.dic.documento.v5;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe che modella un generico elemento del documento.
 * 
 * E' formata come una <code>HashTable</code> di <code>HashTable</code>, 
 * ciascuna delle quali puo' contenere a sua volta altre <code>HashTable</code>
 * o dei campi veri e propri.
 * 
 */
public abstract class DicElement implements Serializable, Cloneable
{
	
	private static final long serialVersionUID = -772651458986935283L;
	/**
	 * The table holds child DicElement objects, or only at the last level (hasFieldValues), String
	 * values.
	 */
	protected Hashtable<String, Object> subElements = new Hashtable<String, Object>()
	{
		private static final long serialVersionUID = -1863375734899782304L;
		/**
		 * Sovrascrive il toString
		 * @return s String
		 */
		@Override
		public synchronized String toString()
		{
			// Keys and elements are walked together, which assumes both enumerations follow the
			// same order.
			int max = size() - 1;
			StringBuffer buf = new StringBuffer();
			Enumeration<String> k = keys();
			Enumeration<Object> e = elements();
			buf.append("\n");
			for (int i = 0; i <= max; i++)
			{
				String s1 = k.nextElement().toString();
				String s2 = e.nextElement().toString();
				buf.append("<" + s1 + ">" + s2 + "</" + s1 + ">\n");
			}
			return buf.toString();
		}
	};
	public static final char LOOP_CHAR = '?';

	/**
	 * Inserisce un campo all'interno dell'area.<br/>
	 * Se necessario, crea una sottordinata <code>this</code>
	 * @see DicElement
	 */
	public void addField(Campo c)
	{
		boolean eXistenZ = false;
		String relatedKey = getSubKeyFrom(c);
		Object subElem;
		if (hasFieldValues())
			subElem = c.getValore();
		else
		{
			subElem = subElements.get(relatedKey);
			if (subElem == null) // Se non esiste la creo
			{
				subElem = newSubElement();
			}
			else
				eXistenZ = true;
			// Crea e popola la sottordinata
			((DicElement) subElem).addField(c);
		}
		// Inserisce la sottordinata all'interno di this, ma non lo fa
		// nel caso in cui essa esistesse già perché in realtà l'oggetto
		// è già stato modificato dalla stessa chiamata ricorsiva
		if (!eXistenZ)
			subElements.put(relatedKey, subElem);
	}

	/**
	 * Crea una copia dell'oggetto chiamante.
	 * @return Object
	 */
	@Override
	public synchronized Object clone()
	{
		// Inner levels are copied deeply; the last level copies the table only, sharing the String
		// values.
		try
		{
			DicElement copy = (DicElement) super.clone();
			if (!hasFieldValues())
			{
				copy.subElements = new Hashtable<String, Object>();
				Enumeration<String> enum1 = subElements.keys();
				while (enum1.hasMoreElements())
				{
					String key = enum1.nextElement();
					// Piazza ogni oggetto subelement
					copy.subElements.put(key,
							((DicElement) subElements.get(key)).clone());
				}
			}
			else
				// Copia semplice per i campi
				copy.subElements = (Hashtable) subElements.clone();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError();
		}
	}

	/**
	 * Verifica l'esistenza di un sottoelemento
	 * @param key label del sottolemento
	 * @return boolean risultato del controllo
	 */
	public boolean containsSubKey(String key)
	{
		return subElements.containsKey(key);
	}

	/**
	 * Restituisce il valore del campo passato come parametro.
	 * @param c campo
	 * @return value
	 * @see Campo
	 */
	public String getField(Campo c)
	{
		Object subElem = subElements.get(getSubKeyFrom(c));
		if (subElem != null)
		{
			if (hasFieldValues())
				return (String) subElem;
			return ((DicElement) subElem).getField(c);
		}
		return null;
	}

	/**
	 * Restituisce un subelement a partire dalla label.
	 * @param obj label
	 * @return subElement
	 */
	public Object getSubElement(Object obj)
	{
		return subElements.get(obj);
	}

	/**
	 * Inizializza un subelement.
	 * @param obj label del subElement
	 * @param elem subElement da aggiungere
	 * @return subElement precedente
	 */
	public Object setSubElement(Object obj, DicElement elem)
	{
		return subElements.put((String) obj, elem);
	}

	/**
	 * Estrae dal campo la parte sotto elemento della gerarchia.
	 * @param c campo
	 * @return String
	 * @see DicElement
	 */
	protected abstract String getSubKeyFrom(Campo c);

	protected abstract boolean hasFieldValues();

	/**
	 * Controlla se nelle label dei sottoelementi è efettivamente
	 * presente il <code>LOOP_CHAR </code>
	 * @param key subkey
	 * @return true | false
	 */
	private boolean hasSplitLoop(String key)
	{
		// Splitting works only where a subclass returns a position from splitSearchKey; the
		// default -1 turns it off.
		int splitAt = splitSearchKey();
		return (splitAt > -1 && (key.charAt(0) == LOOP_CHAR || key
				.charAt(splitAt) == LOOP_CHAR));
	}

	/**
	 * Ritorna true se la chiave e' composta solo da loop char
	 * @param key da controllare
	 * @return true | false
	 */
	private static boolean isLoopKey(String key)
	{
		// An empty key also counts as a loop key and so matches every child.
		for (int i = 0; i < key.length(); i++)
			if (key.charAt(i) != LOOP_CHAR)
				return false;
		return true;
	}

	/**
	 * Permette di riscrivere il codice del campo.
	 * @param hierarCode codice originale
	 * @return hierarCode il nuovo codice
	 */
	protected String modifyFieldCode(String hierarCode)
	{
		return hierarCode;
	}

	/**
	 * Crea un nuovo sottoelemento del tipo corrente.
	 * @return s subElement
	 */
	protected abstract Object newSubElement();

	/**
	 * Rimuove un campo dal target.
	 * @param c campo da rimuovere
	 * @return true se dopo la rimozione la struttura e' vuota
	 */
	public boolean removeField(Campo c)
	{
		String subKey = getSubKeyFrom(c);
		Object subValue = subElements.get(subKey);
		if (subValue != null)
		{
			if (hasFieldValues())
			{
				subElements.remove(subKey);
				// Ritorna true se questa struttura è vuota!!!
				return subElements.isEmpty();
			}
			else if (((DicElement) subValue).removeField(c))
			{
				subElements.remove(subKey);
				// Ritorna true se questa struttura è vuota!!!
				return subElements.isEmpty();
			}
		}
		return false;
	}

	/**
	 * Rimuove il subelement a partire dalla sua label.
	 * @param obj label del subelement
	 * @return subElements.isEmpty() ? true | false
	 */
	public boolean removeSubElement(Object obj)
	{
		subElements.remove(obj);
		// Ritorna true se questa struttura è vuota!!!
		return subElements.isEmpty();
	}

	/**
	 * Ricerca i campi che presentano per il tipo di dato il tag specificato.
	 * @param c campo
	 * @param v vector dei campi trovati
	 * @param parentCodes codice accumulato dai livelli superiori
	 * @see DicElement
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
						v.addElement(new Campo(modifyFieldCode(parentCodes
								+ loopKey), (String) getSubElement(loopKey)));
					else
						((DicElement) getSubElement(loopKey))
								.searchForFields(c, v, parentCodes + loopKey);
				}
			}
			else
			{
				// If the key starts with '?', the part after the split is compared; otherwise the
				// part before it.
				int parseFrom = (key.charAt(0) != LOOP_CHAR ? 0
						: splitSearchKey());
				int parseTo = (parseFrom == 0 ? splitSearchKey() : key.length());
				String specKey = key.substring(parseFrom, parseTo);
				Enumeration<String> subElemKeys = subKeys();
				String loopKey;
				while (subElemKeys.hasMoreElements())
				{
					loopKey = subElemKeys.nextElement();
					// Each child key must be at least parseTo long, or substring throws.
					if (loopKey.substring(parseFrom, parseTo)
							.equals(specKey))
						v.addElement(new Campo(
										modifyFieldCode(parentCodes + loopKey),
										(String) getSubElement(loopKey)));
				}
			}
		}
		else
		// Controllo semplice
		{
			Object subElem = subElements.get(key);
			if (subElem != null)
			{
				if (hasFieldValues())
					v.addElement(new Campo(modifyFieldCode(parentCodes + key),
							(String) subElem));
				else
					((DicElement) subElem).searchForFields(c, v, parentCodes
							+ key);
			}
		}
	}

	/**
	 * Restituisce il valore del campo.
	 * @param c campo
	 * @param v wector dei valori
	 * @see DicElement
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
						v.addElement(getSubElement(loopKey));
					else
						((DicElement) getSubElement(loopKey))
								.searchForFieldValues(c, v);
				}
			}
			else
			{
				int parseFrom = (key.charAt(0) != LOOP_CHAR ? 0
						: splitSearchKey());
				int parseTo = (parseFrom == 0 ? splitSearchKey() : key.length());
				String specKey = key.substring(parseFrom, parseTo);
				Enumeration<String> subElemKeys = subKeys();
				String loopKey;
				while (subElemKeys.hasMoreElements())
				{
					loopKey = subElemKeys.nextElement();
					if (loopKey.substring(parseFrom, parseTo)
							.equals(specKey))
						v.addElement(getSubElement(loopKey));
				}
			}
		}
		else
		{
			Object subElem = subElements.get(key);
			if (subElem != null)
			{
				if (hasFieldValues())
					v.addElement(subElem);
				else
					((DicElement) subElem).searchForFieldValues(c, v);
			}
		}
	}
	
	/**
	 * Restituisci la lista degli elementi
	 * @return Hashtable<String, Object>
	 */
	public Hashtable<String, Object> shareData()
	{
		// Returns the live table, not a copy; changes affect this element.
		return subElements;
	}

	/**
	 * Restituisce il numero di subelement.
	 * @return size dei subelement
	 */
	public int size()
	{
		return subElements.size();
	}

	/**
	 * Restituisce la posizione in cui dividere la chiave di ricerca,
	 * -1 se la chiave non e' divisibile.
	 * @return int
	 */
	public int splitSearchKey()
	{
		return -1;
	}

	/**
	 * Restituisce il contenuto dei sotto campi.
	 * @return enumeration dei subelement
	 */
	public Enumeration<Object> subElements()
	{
		return subElements.elements();
	}

	/**
	 * Restituisce la lista delle label dei sottocampi.
	 * @return Enumeration delle label
	 */
	public Enumeration<String> subKeys()
	{
		return subElements.keys();
	}

	/**
	 * Stampa il contenuto del target.
	 * @return String
	 */
	@Override
	public String toString()
	{
		return subElements.toString();
	}
}
