package it.zallavo.entrate.dic.calcolo;

import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Fixes the quadro once so that callers pass only riga, colonna and modulo; every method forwards
 * to the DatiContabili overload carrying the stored quadro.
 */
public class DatiQuadro extends DatiContabili {

	/**
	 * Codice quadro
	 */
	protected String quadro;

	/**
	 * Costruttore
	 *
	 * @param doc Documento
	 * @param quadro Quadro
	 */
	public DatiQuadro(ContenutoDocumento doc, String quadro) {
		super(doc);
		// The quadro is stored as given with no check; a wrong code only shows up when the fields
		// are looked up.
		this.quadro = quadro;
	}

	/**
	 * Costruisce il codice per l'oggetto contabile specificato
	 *
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return codice
	 */
	public String creaCodice(int riga, int colonna, int modulo) {

		// The added int argument selects the inherited four-argument overload, so renaming or
		// reordering parameters in either class changes which method is called.
		return creaCodice(quadro, riga, colonna, modulo);
	}

	/**
	 * Costruisce il codice per l'oggetto contabile specificato
	 *
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return codice
	 */
	public String creaCodice(int riga, int colonna, String modulo) {

		return creaCodice(quadro, riga, colonna, modulo);
	}

	/**
	 * Costruisce il codice per l'oggetto contabile specificato sul modulo 1
	 *
	 * @param riga
	 * @param colonna
	 * @return codice
	 */
	public String creaCodiceMod1(int riga, int colonna) {

		// Same forwarding pattern, restricted to modulo 1.
		return creaCodiceMod1(quadro, riga, colonna);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (stringa) sul modulo specificato
	 *
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public String S(int riga, int colonna, int modulo) {

		return S(quadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (long) sul modulo specificato
	 *
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public long L(int riga, int colonna, int modulo) {

		return L(quadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (double) sul modulo specificato
	 *
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public double D(int riga, int colonna, int modulo) {

		return D(quadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (float) sul modulo
	 * specificato
	 *
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public float F(int riga, int colonna, int modulo) {

		return F(quadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (int) sul modulo specificato
	 *
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore
	 */
	public int I(int riga, int colonna, int modulo) {

		return I(quadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (stringa) sul modulo 1
	 *
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public String S(int riga, int colonna) {

		// These two-argument getters read from modulo 1 of the stored quadro.
		return S(quadro, riga, colonna);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (long) sul modulo 1
	 *
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public long L(int riga, int colonna) {

		return L(quadro, riga, colonna);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (double) sul modulo 1
	 *
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public double D(int riga, int colonna) {

		return D(quadro, riga, colonna);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (float) sul modulo 1
	 *
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public float F(int riga, int colonna) {

		return F(quadro, riga, colonna);
	}

	/**
	 * Restituisce il valore dell'oggetto contabile (int) sul modulo 1
	 *
	 * @param riga
	 * @param colonna
	 * @return valore
	 */
	public int I(int riga, int colonna) {

		return I(quadro, riga, colonna);
	}

	/**
	 * Restituisce il valore massimo di modulo presente nel quadro
	 *
	 * @return valore massimo di modulo
	 */
	public int getMaxModulo() {
		// The highest modulo present for the stored quadro, read from the document.
		return getMaxModulo(quadro);
	}
}
