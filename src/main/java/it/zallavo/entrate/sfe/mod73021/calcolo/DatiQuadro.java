package it.zallavo.entrate.sfe.mod73021.calcolo;

import it.zallavo.entrate.sfe.mod73020.calcolo.DatiContabili;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Contiene i metodi generici per il recupero dei dati contabili della dichiaraione 
 * 
 * 
 *
 */
public class DatiQuadro extends DatiContabili  {

	/**
	 * Quadro di riferimento
	 */
	protected String quadro;
	
	/**
	 * Costruttore 
	 * @param documento contiene i dati della dichiarazione.
	 * @param quadro il quadro di riferimento
	 */
	public DatiQuadro(ContenutoDocumento documento, final String quadro) {
		// Every accessor below prefixes the quadro fixed at construction, so one instance reads a
		// single quadro only.
		super(documento);
		this.quadro = quadro;
	}
	
	/**
	 * Costruisce il codice per il quadro appartente alla dichiarazione.
	 * 
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return String codice del campo.
	 */
	public String creaCodice(final int riga, final int colonna, final int modulo) {
		// The modulo may be an int or a String; both overloads delegate with the stored quadro.
		return(creaCodice(quadro,riga,colonna, modulo));
	}

	public String creaCodice(final int riga, final int colonna, final String modulo) {
		return(creaCodice(quadro,riga,colonna, modulo));
	}

	/**
	 * Builds the code for the first modulo of the stored quadro.
	 */
	public String creaCodiceMod1(final int riga, final int colonna) {
		return(creaCodiceMod1(quadro,riga,colonna));
	}
	
	/**
	 * Recupera un valore di tipo stringa dal quadro appartente alla dichiarazione
	 * con l'accredito se esistente.
	 * 
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore di tipo stringa
	 * 
	 */
	public String S(final int riga, final int colonna, final int modulo) {
		// These four-argument readers address an explicit modulo, while the two-argument ones
		// below leave the modulo to the inherited overloads.
		return(S(quadro,riga,colonna,modulo));
	}

	/**
	 * Recupera un valore di tipo long dal quadro appartente alla dichiarazione con
	 * l'accredito se esistente.
	 * 
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore di tipo long
	 * 
	 */
	public long L(final int riga, final int colonna, final int modulo) {
		return(L(quadro,riga,colonna,modulo));
	}

	/**
	 * Recupera un valore di tipo double dal quadro appartente alla dichiarazione con
	 * l'accredito se esistente.
	 * 
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore di tipo double
	 * 
	 */
	public double D(final int riga, final int colonna, final int modulo) {
		return(D(quadro,riga,colonna,modulo));
	}

	/**
	 * Recupera un valore di tipo float dal quadro appartente alla dichiarazione con
	 * l'accredito se esistente.
	 * 
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore di tipo float
	 * 
	 */
	public float F(final int riga, final int colonna, final int modulo) {
		return(F(quadro,riga,colonna,modulo));
	}

	/**
	 * Recupera un valore di tipo int dal quadro appartente alla dichiarazione con
	 * l'accredito se esistente.
	 * 
	 * @param riga
	 * @param colonna
	 * @param modulo
	 * @return valore di tipo int
	 * 
	 */
	public int I(final int riga, final int colonna, final int modulo) {
		return(I(quadro,riga,colonna,modulo));
	}

	/**
	 * Same readers without a modulo argument, delegating to the inherited quadro, riga, colonna
	 * versions.
	 */
	public String S(final int riga, final int colonna) {
		return(S(quadro,riga,colonna));
	}

	public long L(final int riga, final int colonna) {
		return(L(quadro,riga,colonna));
	}

	public double D(final int riga, final int colonna) {
		return(D(quadro,riga,colonna));
	}

	public float F(final int riga, final int colonna) {
		return(F(quadro,riga,colonna));
	}

	public int I(final int riga, final int colonna) {
		return(I(quadro,riga,colonna));
	}
	
}
