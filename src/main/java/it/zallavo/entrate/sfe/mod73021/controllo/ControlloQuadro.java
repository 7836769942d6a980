package it.zallavo.entrate.sfe.mod73021.controllo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiQuadro;

public abstract class ControlloQuadro extends ControlloDatiContabili  {
	

	/**
	 * quadro
	 */
	protected String quadro;
	protected Soggetto soggetto;

	protected ControlloQuadro(Trace d, ContenutoDocumento doc, QuadroDoc quadro, Soggetto soggetto) {
		// The frame code depends on the subject, so the same QuadroDoc gives different codes for
		// DIC and CON.
		this(d, doc, quadro.getValore(soggetto), soggetto);
	}
	
	
	protected ControlloQuadro(Trace d, ContenutoDocumento doc, String quadro, Soggetto soggetto) {
		// Builds a new DatiQuadro from the document; use the other constructors to share an
		// existing one.
		super(d, doc, new DatiQuadro(doc, quadro));
		this.quadro = quadro;
		this.soggetto = soggetto;
		
	}


	protected ControlloQuadro(Trace d, ContenutoDocumento doc,
			QuadroDoc quadro, DatiQuadro datiQuadro, Soggetto soggetto) {
		this(d, doc, quadro.getValore(soggetto), datiQuadro, soggetto);
	}

	protected ControlloQuadro(Trace d, ContenutoDocumento doc,
			String quadro, DatiQuadro datiQuadro, Soggetto soggetto) {
		super(d, doc, datiQuadro);
		this.quadro = quadro;
		this.soggetto = soggetto;
	}

	/**
	 * Permette di sapere se il soggetto è il dichiarante
	 * @return true se dichiarante, false altrimenti
	 */
	protected boolean isSoggettoDichiarante() {
		// Only DIC counts as the declarant; CON returns false.
		return (this.soggetto == Soggetto.DIC);
	}
	
	
	@Override
	protected abstract void liquidaComponente();

	/**
	 * Crea il codice di un campo contabile
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return codice
	 */
	protected String creaCodiceQuadro(int riga, int colonna, int modulo) {
		// The cast assumes datiContabili is a DatiQuadro, which every constructor of this class
		// guarantees.
		return ((DatiQuadro) datiContabili).creaCodice(riga, colonna, modulo);
	}

	/**
	 * Crea il codice di un campo contabile
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return codice
	 */
	protected String creaCodiceQuadro(int riga, int colonna, String modulo) {
		return ((DatiQuadro) datiContabili).creaCodice(riga, colonna, modulo);
	}


	protected String creaCodiceQuadroMod1(int riga, int colonna) {
		// Module 1 as the 8-digit string, the same as creaCodiceMod1.
		return ((DatiQuadro) datiContabili).creaCodice(riga, colonna, "00000001");
	}
	

	/**
	 * Restituisce la stringa del campo dal documento
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public String S(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).S(riga, colonna, modulo);
	}

	/**
	 * Restituisce il long del campo dal documento
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public long L(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).L(riga, colonna, modulo);
	}

	/**
	 * Restituisce il double del campo dal documento
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public double D(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).D(riga, colonna, modulo);
	}

	/**
	 * Restituisce il float  del campo dal documento
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public float F(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).F(riga, colonna, modulo);
	}

	/**
	 * Restituisce l'int del campo dal documento
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public int I(int riga, int colonna, int modulo) {
		return ((DatiQuadro) datiContabili).I(riga, colonna, modulo);
	}

	
	/**
	 * Restituisce la stringa del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public String S(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).S(riga, colonna);
	}
	
	/**
	 * Restituisce il long del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public long L(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).L(riga, colonna);
	}

	/**
	 * Restituisce il double del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public double D(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).D(riga, colonna);
	}

	/**
	 * Restituisce il float del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public float F(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).F(riga, colonna);
	}

	/**
	 * Restituisce l'int del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public int I(int riga, int colonna) {
		return ((DatiQuadro) datiContabili).I(riga, colonna);
	}

	/**
	 * Inserisce un campo contabile nel documento
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @param valore valore del campo
	 */
	public void inserisciCampo(int riga, int colonna, int modulo, String valore) {
		// Uses this instance's frame, so subclasses only give row, column and module.
		inserisciCampo(quadro, riga, colonna, modulo, valore);
	}

	/**
	 * Inserisce un campo contabile nel documento
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @param valore valore del campo
	 */
	public void inserisciCampo(int riga, int colonna, int modulo, double valore) {
		inserisciCampo(quadro, riga, colonna, modulo, valore);
	}

	/**
	 * Inserisce un campo contabile nel documento
	 * Imposta a 1 il modulo
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param valore valore del campo
	 */
	public void inserisciCampo(int riga, int colonna, String valore) {
		inserisciCampo(quadro, riga, colonna, valore);
	}
	
	
	
	/**
	 * Inserisce un campo contabile nel documento
	 * Imposta a 1 il modulo
	 * 
	 * @param riga riga
	 * @param colonna colonna
	 * @param valore valore del campo
	 */
	public void inserisciCampo(int riga, int colonna, double valore) {
		inserisciCampo(quadro, riga, colonna, valore);
	}


}
