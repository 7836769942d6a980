package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.Util;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Classe con funzionalità specifiche per la gestione di 
 * un quadro all'interno di un oggetto <tt>Dichiarazione</tt>.
 */
public class DicQuadro extends DicElement {

private static final long serialVersionUID = 4855471466023805695L;
 
/**
 * Costruttore.
 * Non effettua specifiche operazioni sull'istanza creata. 
 */
public DicQuadro() {
  }

/**
 * Costruttore.
 * @param subElements  una mappa di campi {@link Campo Campo}
 */

public DicQuadro (Hashtable<String, Object> subElements) {
	this.subElements = subElements;
}

/**
 * Controlla lo stato dei moduli di questo quadro.
 * @param modulo  numero del modulo da controllare
 * @return  <tt>true</tt> se questa istanza contiene l'elemento relativo
 * al modulo richiesto dalla chiamata
 */
public boolean esisteModulo (String modulo) {
	return  containsSubKey(modulo);
}

/**
 * Crea la chiave dell'elemento a partire dal numero di modulo del campo.
 * @param c  Campo da cui prendere i dati identificativi dell'elemento.
 */
@Override
protected String getSubKeyFrom (Campo c) {
	return  c.getNumModello();
}

/**
 * Indica se l'oggetto ha elementi di classe <tt>FieldValues</tt>.
 * 
 * @return sempre <tt>false</tt>.
 */
@Override
protected boolean hasFieldValues () {
	return  false;
}

/**
 * Crea una nuova istanza di <tt>DicModulo</tt>.
 */
@Override
protected Object newSubElement () {
	return  new DicModulo();
}

/**
 * Riordina i moduli in caso di eliminazione di uno di essi per motivi di rinumerazione
 * progressiva.
 *
 * @return <tt>true</tt> se
 * il riordino è stato effettuato, <tt>false</tt> altrimenti
 */
public boolean riordina () {
	// Finds the first gap in the 8-digit module numbers starting at 1.
	int i = 1;
	while (subElements.containsKey(Util.formNum(8, i)))
		i++;
	// Skips the gap; if the number after it is also missing there is nothing to shift down.
	if (!subElements.containsKey(Util.formNum(8, ++i)))
		return  false;
	DicModulo elem = null;
	// Shifts each following module down by one until the first missing number.
	while ((elem = (DicModulo) subElements.get(Util.formNum(8, i))) != null) {
		subElements.put(Util.formNum(8, i - 1), elem);
		i++;
	}
	// The last module is now duplicated one position lower, so its old key is removed.
	subElements.remove(Util.formNum(8, i - 1));
	return  true;
}

/**
 * Riordinamento relativo al modulo eliminato.
 * @param removedMod  numero del modulo cancellato.
 */
public boolean riordina (int removedMod) {
	// Keys must parse as integers, otherwise parseInt throws.
	int i = removedMod;
	Enumeration<String> l = subKeys();
	int max = 0;
	while (l.hasMoreElements())
		max = Math.max(Integer.parseInt(l.nextElement()), max);
	DicModulo elem = null;
	i++;
	// Moves each module above removedMod down by one; a missing number removes the slot below it
	// instead of leaving a stale copy.
	for (int y = i; y <= max; y++) {
		elem = (DicModulo) subElements.get(Util.formNum(8, y));
		
		if (elem == null)
			subElements.remove(Util.formNum(8, y - 1));
		else
			subElements.put(Util.formNum(8, y - 1), elem);
	}
	// Drops the highest key, which has already been copied one position down.
	if (removedMod < max)
		subElements.remove(Util.formNum(8, max));
	return  true;
}

/**
 * Restituisce tutti gli elementi figli di questa istanza.
 * Gli elementi figli di DicQuadro sono i moduli di questo quadro del modello.
 
 * @return  una mappa contenente i moduli del quadro al quale questa istanza si riferisce.
 */
public Hashtable<String, Object> subEntries () {
	return  subElements;
}

}
