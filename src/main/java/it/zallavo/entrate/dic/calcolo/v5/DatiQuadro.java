package it.zallavo.entrate.dic.calcolo.v5;

import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Binds a v5 quadro code so that callers supply only riga, colonna and modulo.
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
		// The quadro is stored unchecked; an invalid code surfaces only on lookup.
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

		// Forwards to the inherited overload with the stored quadro prepended.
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

		// Modulo 1 variant of the forwarding.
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

		// The two-argument getters always read modulo 1.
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
		// Highest modulo for the stored quadro.
		return getMaxModulo(quadro);
	}
}
