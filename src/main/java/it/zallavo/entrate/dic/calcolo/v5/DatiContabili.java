package it.zallavo.entrate.dic.calcolo.v5;

import it.zallavo.entrate.dic.documento.v5.Codice;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Same access layer as the other DatiContabili, but bound to the v5 Codice and ContenutoDocumento;
 * the two copies must be kept in step by hand.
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

		// Delegates to v5 Codice.crea, so the code format follows the v5 document rules.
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

		// No modulo is passed; these lookups rely on Codice.crea defaulting to modulo 1.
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

		// The code is built first and the v5 document performs the typed read.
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

		// Riga and modulo are normalised through the v5 Codice helpers before the lookup.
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

		// Checks presence only, so an absent field can be told apart from a default value.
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
		// Used as the inclusive upper bound when iterating modules.
		return documento.getMaxModulo(quadro);
	}

}
