package it.zallavo.entrate.dic.documento.v5;

import java.util.Hashtable;

/**
 * Classe con funzionalità specifiche per la gestione di 
 * un modulo all'interno di un oggetto {@link Dichiarazione Dichiarazione}.
 */
public class DicModulo extends DicElement {

private static final long serialVersionUID = 3956946782930557685L;

/**
 * Costruttore.
 * Non effettua specifiche operazioni sull'istanza creata. 
 */
public DicModulo() {
  }

/**
 * Costruttore.
 * @param subElements  una mappa di campi {@link Campo Campo}
 */
public DicModulo (Hashtable<String, Object> subElements) {
	this.subElements = subElements;
}

/**
 * Crea la chiave dell'elemento unendo riga e colonna del campo.
 * @param c  Campo da cui prendere i dati identificativi dell'elemento. 
 */
@Override
protected String getSubKeyFrom (Campo c) {
   // Key is riga followed by colonna, matching the 3+3 split read back by DicEnumerator.
   return  new StringBuffer(c.fieldRiga).append(c.fieldColonna).toString();
}

/**
 * Indica se l'oggetto ha elementi di classe <tt>FieldValues</tt>.
 * @return sempre <tt>true</tt>.
 */
@Override
protected boolean hasFieldValues () {
	return  true;
}


/**
 * Modifica il codice di un campo prima della creazione di una
 * nuova chiave di ricerca, spostando la parte a partire dal decimo carattere
 * subito dopo i primi due caratteri.
 * @param code  codice del campo da modificare.
 */
@Override
protected String modifyFieldCode (String code) {
	// Moves the part from index 10 to just after the first two chars: "QQMMMMMMMMRRRCCC", as
	// searchForFields builds it, becomes "QQ" + "RRRCCC" + "MMMMMMMM". Codes shorter than 10
	// chars throw.
	return  new StringBuffer(code.substring(0,2)).append(code.substring(10)).append(code.substring(2,10)).toString();
}

/**
 * @return sempre <tt>null</tt>.
 */
@Override
protected Object newSubElement() {
	// A modulo is a leaf level, so there is no child container to create.
	return  (Object) null;
}

@Override
public int splitSearchKey () {
	return 3;
}

/**
 * Restituisce tutti gli elementi figli di questa istanza.
 * Gli elementi figli di <tt>DicModulo</tt> sono le righe/colonne dei quadri del modello
 * e quindi sono di tipo <tt>String</tt>.
 
 * @return  una mappa contenente le righe/colonne dei quadri del modello in forma di stringhe.
 */
public Hashtable<String, Object> subEntries () {
	return  this.subElements;
}

}
