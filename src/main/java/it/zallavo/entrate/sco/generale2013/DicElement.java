package it.zallavo.entrate.sco.generale2013;

import it.zallavo.entrate.sco.generale2012.Campo;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementa un elemento della forma albero della dichiarazione. <br>
 * Un elemento è una classe con una Hashtable per contenere i sottoelementi.
 * 
 */
@SuppressWarnings("serial")
public abstract class DicElement implements Serializable, Cloneable {
  private static final long serialVersionUID = -772651458986935283L;
  /**
   * Tabella dei sottoelementi.
   */
  protected Hashtable<String, Object> subElements = new Hashtable<String, Object>() {
    private static final long serialVersionUID = -1863375734899782304L;

    @Override
    public synchronized String toString() {
      // Keys and elements are enumerated in parallel; this relies on both walking the table in the
      // same order, which holds because the method is synchronized on the table.
      int max = size() - 1;
      StringBuffer buf = new StringBuffer();
      Enumeration<String> k = keys();
      Enumeration<Object> e = elements();
      buf.append("\n");
      for (int i = 0; i <= max; i++) {
        String s1 = k.nextElement().toString();
        String s2 = e.nextElement().toString();
        // Each entry is written as an XML-like tag named after its key; nested elements produce
        // nested tags through their own toString.
        buf.append("<" + s1 + ">" + s2 + "</" + s1 + ">\n");
      }
      return buf.toString();
    }
  };

  public static final char LOOP_CHAR = '?';

  /**
   * Usato da searchForField per cercare (se possibile) i sottoelementi riconducibili alla stringa con wildcard.
   * 
   * @return bool true: la stringa passata contiene wildcard riconducibili ad una qualsiasi stringa; false: altrimenti
   */
  private static boolean isLoopKey(String key) {
    // An empty key passes this loop and counts as a loop key, so it selects every subelement.
    for (int i = 0; i < key.length(); i++) {
      if (key.charAt(i) != LOOP_CHAR) {
        return false;
      }
    }
    return true;
  }

  /**
   * Verifica se è stata impostata una stringa da elaborare in modo particolare (da chi la utilizza).
   * 
   * @return bool true: s è una stringa prevista; false: altrimenti
   */
  private boolean hasSplitLoop(String s) {
    // A negative value means this level has no split, so only an all-'?' key can act as a
    // wildcard.
    int splitAt = splitSearchKey();

    if (splitAt > -1) {
      // alla posizione 0 o alla posizione splitAt deve esserci una
      // wildcard
      if ((s.charAt(0) == LOOP_CHAR) || (s.charAt(splitAt) == LOOP_CHAR)) {
        return true;
      }
    }
    return false;
  }

  protected String modifyFieldCode(String s) {
    return s;
  }

  protected abstract Object newSubElement();

  /**
   * Aggiunge un nuovo campo a questo livello della gerarchia oppure crea un altro livello e lo inserisce in modo
   * ricorsivo.
   * 
   * @param c Campo da aggiungere
   */
  public void addField(Campo c) {
    // Tracks whether the subelement was already in the table, so an existing branch is not put
    // back.
    boolean eXistenZ = false;
    String relatedKey = this.getSubKeyFrom(c);
    Object subElem = null;
    // At the leaf level the value itself is stored and any previous value under the same key is
    // replaced.
    if (this.hasFieldValues()) {
      subElem = c.getValore();
    } else {
      subElem = subElements.get(relatedKey);
      if (subElem == null) {
        // A new branch is created only when the key is absent; the field is added to it before it
        // goes into the table.
        subElem = this.newSubElement();
      } else {
        eXistenZ = true;
      }
      ((DicElement) subElem).addField(c);
    }
    if (!eXistenZ) {
      subElements.put(relatedKey, subElem);
    }
  }

  /**
   * Crea una copia dell'elemento; i sottoelementi non foglia vengono a loro volta clonati.
   * 
   * @return oggetto clonato
   */
  @SuppressWarnings("unchecked")
  public synchronized Object clone() {
    try {
      // Leaf tables hold immutable String values, so a shallow copy of the table is enough.
      DicElement d = (DicElement) super.clone();
      if (this.hasFieldValues()) {
        d.subElements = (Hashtable<String, Object>) this.subElements.clone();
      } else {
        // Branch tables get a fresh table with each child cloned recursively, so the copy shares
        // no nested elements with the original.
        d.subElements = new Hashtable<String, Object>();
        for (Enumeration<String> e = this.subElements.keys(); e
            .hasMoreElements();) {
          String o = e.nextElement();
          d.subElements.put(o, ((DicElement) this.subElements.get(o)).clone());
        }
      }
      return d;
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }

  public boolean containsSubKey(String key) {
    return subElements.containsKey(key);
  }

  /**
   * Ricava dal campo passato la chiave del sottoelemento a questo livello.
   */
  protected abstract String getSubKeyFrom(Campo c);

  /**
   * 
   * @return true: a questo livello i sottoelementi sono i valori dei campi; false: sono altri elementi
   */
  protected abstract boolean hasFieldValues();

  /**
   * Cerca e, se esiste, restituisce il valore relativo al campo passato.
   * 
   * @param c Campo di cui si vuole estrarre il valore
   * @return valore associato al campo (null: se non trovato).
   */
  public String getField(Campo c) {
    // A missing key at any level ends the descent with null.
    Object subElem = subElements.get(this.getSubKeyFrom(c));
    if (subElem != null) {
      if (this.hasFieldValues()) {
        return (String) subElem;
      } else {
        return ((DicElement) subElem).getField(c);
      }
    }
    return null;
  }

  public Object getSubElement(Object obj) {
    return subElements.get(obj);
  }

  /**
   * Verifica dimensioni e contenuto della tabella e decide se rimuovere questo sottoelemento alla struttura di livello
   * superiore.
   * 
   * @return bool true: la tabella è vuota; false: spazio occupato da sottoelementi
   */
  public boolean removeField(Campo c) {
    String subKey = this.getSubKeyFrom(c);
    Object subValue = subElements.get(subKey);
    if (subValue != null) {
      // Leaves are removed directly; a branch is removed only when its own removeField reports it
      // became empty.
      if (this.hasFieldValues() || ((DicElement) subValue).removeField(c)) {
        subElements.remove(subKey);
        // Returns true only when this removal emptied the table, so the caller can drop this
        // element in turn.
        if (subElements.isEmpty()) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean removeSubElement(Object obj) {
    subElements.remove(obj);
    // The result tells the caller whether this element is now empty.
    return subElements.isEmpty();
  }

  /**
   * Cerca tutti i campi riconducibili al parametro c. Una chiave composta solo da '?' seleziona tutti i sottoelementi;
   * se splitSearchKey() indica una divisione, un '?' in posizione 0 o alla divisione fa confrontare solo l'altra parte
   * della chiave.
   * 
   * @param c Campo di riferimento
   * @param v Vettore dove memorizzare i campi individuati
   * @param parentCodes codici dei livelli superiori
   */
  public void searchForFields(Campo c, Vector<Campo> v, String parentCodes) {
    String key = this.getSubKeyFrom(c);
    if (isLoopKey(key) || hasSplitLoop(key)) {
      // An all-'?' key takes every subelement and, on branch levels, recurses with the same field.
      if (isLoopKey(key))
      {
        Enumeration<String> subElemKeys = subKeys();
        String loopKey = null;
        while (subElemKeys.hasMoreElements()) {
          loopKey = subElemKeys.nextElement();
          if (this.hasFieldValues()) {
            // The found field's code is parentCodes plus the key, reshaped by modifyFieldCode
            // before the Campo is built.
            v.addElement(new Campo(this.modifyFieldCode(parentCodes + loopKey),
                (String) this.getSubElement(loopKey)));
          } else {
            ((DicElement) this.getSubElement(loopKey)).searchForFields(c, v,
                parentCodes + loopKey);
          }
        }
        // Stops here so the split handling below runs only for keys that are not fully wildcard.
        return;
      }
      // chiave divisa: si confronta solo la parte senza wildcard
      int parseFrom, parseTo;
      // A leading '?' compares the part after the split; otherwise the part before it. With split
      // 3, key "???005" compares chars 3 to 6, "012???" compares chars 0 to 3.
      parseFrom = ((key.charAt(0) != LOOP_CHAR) ? 0 : splitSearchKey());
      parseTo = ((parseFrom == 0) ? splitSearchKey() : key.length());
      String specKey = key.substring(parseFrom, parseTo);
      Enumeration<String> subElemKeys = subKeys();
      String loopKey = null;
      while (subElemKeys.hasMoreElements()) {
        loopKey = subElemKeys.nextElement();
        // Split matching adds values directly without recursing, so it only fits leaf levels;
        // every stored key must be at least parseTo long.
        if (loopKey.substring(parseFrom, parseTo).equals(specKey)) {
          v.addElement(new Campo(this.modifyFieldCode(parentCodes + loopKey),
              (String) this.getSubElement(loopKey)));
        }
      }
    } else {
      Object subElem = subElements.get(key);
      if (subElem != null) {
        if (this.hasFieldValues()) {
          v.addElement(new Campo(this.modifyFieldCode(parentCodes + key),
              (String) subElem));
        } else {
          ((DicElement) subElem).searchForFields(c, v, parentCodes + key);
        }
      }
    }
  }

  /**
   * Cerca i valori di tutti i campi riconducibili al parametro c, con le stesse wildcard di searchForFields.
   * 
   * @param c Campo di riferimento
   * @param v Vettore dove memorizzare i valori individuati
   */
  public void searchForFieldValues(Campo c, Vector<Object> v) {
    String key = this.getSubKeyFrom(c);
    // Same wildcard rules as searchForFields, but only values are collected and no codes are
    // built.
    if (isLoopKey(key) || hasSplitLoop(key)) {
      if (isLoopKey(key))
      {
        Enumeration<String> subElemKeys = subKeys();
        String loopKey = null;
        while (subElemKeys.hasMoreElements()) {
          loopKey = subElemKeys.nextElement();
          if (this.hasFieldValues()) {
            v.addElement(this.getSubElement(loopKey));
          } else {
            ((DicElement) this.getSubElement(loopKey)).searchForFieldValues(c,
                v);
          }
        }
        return;
      }
      // chiave divisa: si confronta solo la parte senza wildcard
      int parseFrom, parseTo;
      parseFrom = ((key.charAt(0) != LOOP_CHAR) ? 0 : splitSearchKey());
      parseTo = ((parseFrom == 0) ? splitSearchKey() : key.length());
      String specKey = key.substring(parseFrom, parseTo);
      Enumeration<String> subElemKeys = subKeys();
      String loopKey = null;
      while (subElemKeys.hasMoreElements()) {
        loopKey = subElemKeys.nextElement();
        if (loopKey.substring(parseFrom, parseTo).equals(specKey)) {
          v.addElement(this.getSubElement(loopKey));
        }
      }
    } else {
      Object subElem = subElements.get(key);
      if (subElem != null) {
        if (this.hasFieldValues()) {
          v.addElement(subElem);
        } else {
          ((DicElement) subElem).searchForFieldValues(c, v);
        }
      }
    }
  }

  public Hashtable<String, Object> shareData() {
    // Returns the live table, not a copy, so changes by the caller affect this element.
    return subElements;
  }

  /**
   * @return numero di chiavi a questo livello
   */
  public int size() {
    return subElements.size();
  }

  public int splitSearchKey() {
    // The default of -1 disables split wildcards; subclasses return the split position.
    return -1;
  }

  /**
   * Emette un enumeratore di Object per i sottoelementi immediati.
   * 
   * @return enumeratore di sottoelementi immediati
   */
  public Enumeration<Object> subElements() {
    return subElements.elements();
  }

  /**
   * Emette un enumeratore di String per le chiavi dei diretti sottoelementi.
   * 
   * @return enumeratore di chiavi
   */
  public Enumeration<String> subKeys() {
    return subElements.keys();
  }

  /**
   * Emette una stringa con la descrizione XML della forma albero del dichiarazione corrente.
   * 
   * @return stringa con la struttura XML
   */
  public String toString() {
    return subElements.toString();
  }

  
}
