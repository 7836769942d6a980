package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Questa <code>class</code> definisce la classe per l'effettuazione di tutti i
 * controlli relativi a una sezione di un quadro.
 */
public class Sezione extends Liquidatore {

	protected String quadro;
	
	protected int primaRiga;
	
	protected int ultimaRiga;

	/**
	 * Max numero di moduli ammesso per la sezione
	 */
	private long numMaxMod;

	/**
	 * Indica se usare le segnalazioni di warning (default true).
	 */
	protected boolean usaWarning = true;
	
	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 */
	public Sezione(Trace trace, ContenutoDocumento doc, String quadro) {
		// The constructors without numMaxMod set it to 1, and a row bound of 0 means no row was
		// given.
		this(trace, doc, quadro, 0, 0);
	}

	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param primaRiga La prima riga da cui partire a controllare
	 */
	public Sezione(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga) {
		this(trace, doc, quadro, primaRiga, 0);
	}

	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param primaRiga La prima riga da cui partire a controllare
	 * @param ultimaRiga L'ultima riga alla quale fermarsi
	 */
	public Sezione(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		// This delegates with numMaxMod fixed at 1.
		this(trace, doc, quadro, 1, primaRiga, ultimaRiga);
	}

	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 */
	public Sezione(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod) {
		this(trace, doc, quadro, numMaxMod, 0, 0);
	}
	
	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param primaRiga La prima riga da cui partire a controllare
	 */
	public Sezione(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		this(trace, doc, quadro, numMaxMod, primaRiga, 0);
	}

	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param primaRiga La prima riga da cui partire a controllare
	 * @param ultimaRiga L'ultima riga alla quale fermarsi
	 */
	public Sezione(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {

		super(trace, doc);
		this.quadro = quadro;
		// The upper limit on modules is stored as given and is not checked here.
		this.numMaxMod = numMaxMod;
		this.primaRiga = primaRiga;
		this.ultimaRiga = ultimaRiga;
	}

	/**
	 * Numero massimo di moduli previsti per la sezione
	 */
	public long getNumMaxMod() {
		return numMaxMod;
	}
	
	/**
	 * Ritorna il codice quadro liquidato da questa operazione.
	 *
	 * @return Codice quadro liquidato da questa operazione
	 */
	public String getQuadro() {
		return quadro;
	}



	/**
	 * @return La prima riga da cui partire a controllare
	 */
	public int getPrimaRiga() {
		return primaRiga;
	}

	/**
	 * @return L'ultima riga alla quale fermarsi
	 */
	public int getUltimaRiga() {
		return ultimaRiga;
	}
	
	public boolean isUsaWarning() {
		return usaWarning;
	}

	public void setUsaWarning(boolean usaWarning) {
		this.usaWarning = usaWarning;
	}

}
