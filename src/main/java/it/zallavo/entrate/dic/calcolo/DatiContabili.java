package it.zallavo.entrate.dic.calcolo;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Addresses each accounting field by quadro, riga, colonna and modulo, builds its code through
 * Codice and reads the value from the wrapped document.
 */
public class DatiContabili {

	/**
	 * Documento
	 */
	protected ContenutoDocumento documento;

	/**
	 * Costruttore
	 * 
	 * @param doc documento
	 */
	public DatiContabili(ContenutoDocumento doc) {
		// The document is kept, not copied, so every read sees the document's current contents.
		this.documento = doc;
	}
	
	
	/**
	 * Costruisce il codice per l'oggetto contabile specificato
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return codice
	 */
	public String creaCodice(String quadro, int riga, int colonna, int modulo) {

		// The numeric and textual modulo overloads both delegate to Codice.crea, so the code
		// format is decided there and not in this class.
		return Codice.crea(quadro, riga, colonna, modulo);
	}

	/**
	 * Costruisce il codice per l'oggetto contabile specificato
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return codice
	 */
	public String creaCodice(String quadro, int riga, int colonna, String modulo) {

		return Codice.crea(quadro, riga, colonna, modulo);
	}

	/**
	 * Costruisce il codice per l'oggetto contabile specificato sul modulo 1
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @return codice
	 */
	public String creaCodiceMod1(String quadro, int riga, int colonna) {

		// This variant passes no modulo at all; these lookups rely on Codice.crea producing the
		// code for modulo 1 in that case.
		return Codice.crea(quadro, riga, colonna);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (stringa) sul modulo specificato
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public String S(String quadro, int riga, int colonna, int modulo) {

		// Every typed getter builds the code first and then lets the document convert the value,
		// so typing and missing-field handling belong to ContenutoDocumento.
		return documento.S(creaCodice(quadro, riga, colonna, modulo));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (long) sul modulo specificato
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public long L(String quadro, int riga, int colonna, int modulo) {

		return documento.L(creaCodice(quadro, riga, colonna, modulo));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (double) sul modulo specificato
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public double D(String quadro, int riga, int colonna, int modulo) {

		return documento.D(creaCodice(quadro, riga, colonna, modulo));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (float) sul modulo specificato
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public float F(String quadro, int riga, int colonna, int modulo) {

		return documento.F(creaCodice(quadro, riga, colonna, modulo));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (int) sul modulo specificato
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public int I(String quadro, int riga, int colonna, int modulo) {

		return documento.I(creaCodice(quadro, riga, colonna, modulo));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (stringa) sul modulo 1
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public String S(String quadro, int riga, int colonna) {

		// The three-argument getters mirror the four-argument ones but always target modulo 1.
		return documento.S(creaCodiceMod1(quadro, riga, colonna));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (long) sul modulo 1
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public long L(String quadro, int riga, int colonna) {

		return documento.L(creaCodiceMod1(quadro, riga, colonna));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (double) sul modulo 1
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public double D(String quadro, int riga, int colonna) {

		return documento.D(creaCodiceMod1(quadro, riga, colonna));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (float) sul modulo 1
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public float F(String quadro, int riga, int colonna) {

		return documento.F(creaCodiceMod1(quadro, riga, colonna));
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (int) sul modulo 1
	 * 
	 * @param quadro
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public int I(String quadro, int riga, int colonna) {

		return documento.I(creaCodiceMod1(quadro, riga, colonna));
	}

	/**
	 * Determina se esiste nella dichiarazione un quadro per la riga e il modulo
	 * specificati.
	 * 
	 * @param quadro codice
	 * @param riga
	 * @param modulo
	 * @return true se esiste, false altrimenti.
	 */
	public boolean esisteQuadroRigaModulo(String quadro, int riga, int modulo) {

		// Riga and modulo are converted through Codice.creaRiga and Codice.creaModulo before the
		// lookup, so they match the format stored in the declaration.
		return documento.dich.esisteQuadroRigaModello(quadro, Codice.creaRiga(riga), Codice.creaModulo(modulo));
	}

	/**
	 * Determina se esiste nella dichiarazione un campo per il codice di colonna, riga
	 * e modulo specificati.
	 * 
	 * @param quadro codice
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return true se esiste, false altrimenti.
	 */
	public boolean esisteCampo(String quadro, int riga, int colonna, int modulo) {

		// This checks whether the field exists, without reading its value; use it to tell a
		// missing field apart from whatever default the typed getters return.
		return documento.esisteCampo(creaCodice(quadro, riga, colonna, modulo));
	}

	/**
	 * Determina se esiste nella dichiarazione un campo per il codice di colonna e
	 * riga specificati sul modulo 1.
	 * 
	 * @param quadro codice
	 * @param riga
	 * @param colonna
	 * @return true se esiste, false altrimenti.
	 */
	public boolean esisteCampo(String quadro, int riga, int colonna) {

		return documento.esisteCampo(creaCodiceMod1(quadro, riga, colonna));
	}

	/**
	 * Restituisce il valore massimo di modulo presente nel quadro.
	 * 
	 * @param quadro
	 * @return valore massimo di modulo
	 */
	public int getMaxModulo(String quadro) {
		// The value comes from the document; callers that loop over modules use it as the
		// inclusive upper bound.
		return documento.getMaxModulo(quadro);
	}

}
