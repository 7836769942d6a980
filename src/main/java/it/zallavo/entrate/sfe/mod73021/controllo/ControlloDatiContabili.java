package it.zallavo.entrate.sfe.mod73021.controllo;

import it.zallavo.entrate.sfe.mod73020.calcolo.DatiContabili;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Recupera dal documento il codice di un campo
 * 
 *
 */
public abstract class ControlloDatiContabili extends Liquidatore {

	/**
	 * Every read and field code goes through this object; subclasses may pass a more specific
	 * type.
	 */
	protected  DatiContabili datiContabili;
		
	/**
	 * @param d
	 * @param doc
	 * @param datiContabili
	 */
	protected ControlloDatiContabili(Trace d, ContenutoDocumento doc,
			DatiContabili datiContabili) {
		super(d, doc);
		this.datiContabili = datiContabili;
	}


	
	@Override
	protected abstract void liquidaComponente();

	protected String creaCodice(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, modulo);
	}
	
	
	protected String creaCodice(String idQuadro, int riga, int colonna, String modulo) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, modulo);
	}


	
	protected String creaCodiceMod1(String idQuadro, int riga, int colonna) {
		// Module 1 is written as the 8-digit string "00000001".
		return datiContabili.creaCodice(idQuadro, riga, colonna, "00000001");
	}
	

	/**
	 * Inserisce un campo contabile nel documento
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @param valore valore del campo
	 */
	public void inserisciCampo(String idQuadro, int riga, int colonna, int modulo, String valore) {
		// Builds the field code from frame, row, column and module, then delegates to the base
		// insert.
		inserisciCampo(creaCodice(idQuadro, riga, colonna, modulo), valore);
	}


	/**
	 * Inserisce un campo contabile nel documento
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @param valore valore del campo
	 */
	public void inserisciCampo(String idQuadro, int riga, int colonna, int modulo, double valore) {
		inserisciCampo(creaCodice(idQuadro, riga, colonna, modulo), valore);
	}

	/**
	 * Inserisce un campo contabile nel documento
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @param valore valore del campo
	 */
	public void inserisciCampo(String idQuadro, int riga, int colonna, String valore) {
		// Always writes into module 1.
		inserisciCampo(creaCodiceMod1(idQuadro, riga, colonna), valore);
	}
	
	/**
	 * Inserisce un campo contabile nel documento
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @param valore valore del campo
	 */
	public void inserisciCampo(String idQuadro, int riga, int colonna, double valore) {
		inserisciCampo(creaCodiceMod1(idQuadro, riga, colonna), valore);
	}

	/**
	 * Restituisce la stringa del campo dal documento
	 * 
	 * @param idQuadro id Quadro
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public String S(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.S(idQuadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il long del campo dal documento
	 * 
	 * @param idQuadro id quadro
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public long L(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.L(idQuadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il double del campo dal documento
	 * 
	 * @param idQuadro id quadro
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public double D(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.D(idQuadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce il float del campo dal documento
	 * 
	 * @param idQuadro id quadro
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public float F(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.F(idQuadro, riga, colonna, modulo);
	}

	/**
	 * Restituisce l'int del campo dal documento
	 * 
	 * @param idQuadro id quadro
	 * @param riga riga
	 * @param colonna colonna
	 * @param modulo modulo
	 * @return valore
	 */
	public int I(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.I(idQuadro, riga, colonna, modulo);
	}
	
	/**
	 * Restituisce la stringa del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public String S(String idQuadro, int riga, int colonna) {
		return datiContabili.S(idQuadro, riga, colonna);
	}

	/**
	 * Restituisce il long del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public long L(String idQuadro, int riga, int colonna) {
		return datiContabili.L(idQuadro, riga, colonna);
	}

	/**
	 * Restituisce il double del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public double D(String idQuadro, int riga, int colonna) {
		return datiContabili.D(idQuadro, riga, colonna);
	}

	/**
	 * Restituisce il float del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public float F(String idQuadro, int riga, int colonna) {
		return datiContabili.F(idQuadro, riga, colonna);
	}

	/**
	 * Restituisce l'int del campo dal documento
	 * Modulo considerato pari ad 1
	 * 
	 * @param idQuadro id quadro 
	 * @param riga riga
	 * @param colonna colonna
	 * @return valore
	 */
	public int I(String idQuadro, int riga, int colonna) {
		return datiContabili.I(idQuadro, riga, colonna);
	}

	protected boolean assenzaCampo(String codiceCampo, int rcErrore) {
		
		// Reports error 1016 with the given return code when the field is missing; returns true
		// only in that case.
		if (!doc.esisteCampo(codiceCampo)) {
			DIA(rcErrore, "1016", codiceCampo, "", "");
			return true;
		}
		return false;
	}
}
