package it.zallavo.entrate.dic.controllo2026;

import it.zallavo.entrate.dic.calcolo.v5.Calcolato;
import it.zallavo.entrate.dic.calcolo.v5.DatiContabili;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;

public abstract class ControlloDatiContabili extends Liquidatore {

	/*
	=================================================================================
	======================= DATI
	=================================================================================
	*/  
	protected DatiContabili datiContabili;

	/*
	=================================================================================
	======================= COSTRUTTORI
	=================================================================================
	*/  
	protected ControlloDatiContabili(Trace trace, ContenutoDocumento doc, DatiContabili datiContabili) {
		super(trace, doc);
		// Every forwarding method below dereferences this field, so a null source makes each of
		// them throw NullPointerException; ControlloQuadro also casts it to DatiQuadro.
		this.datiContabili = datiContabili;
	}
	
	/*
	=================================================================================
	======================= METODI DI LIQUIDAZIONE
	=================================================================================
	*/
	@Override
	protected abstract void liquidaComponente();
	
	/*
	=================================================================================
	======================= ACCESSO AI DATI ATTUALI
	=================================================================================
	*/   
	protected String creaCodice(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, modulo);
	}
	
	protected String creaCodice(String idQuadro, int riga, int colonna, String modulo) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, modulo);
	}
	
	/**
	 * The module is fixed as the string "00000001" through the String creaCodice overload, whereas
	 * the module-less calculated-field wrappers below pass int 1 to the int overload.
	 */
	protected String creaCodiceMod1(String idQuadro, int riga, int colonna) {
		return datiContabili.creaCodice(idQuadro, riga, colonna, "00000001");
	}
	
	/**
	 * Builds the field code from section, row, column and module, then stores through the
	 * inherited code-keyed inserisciCampo; the String and double variants differ only in the
	 * stored value's type.
	 */
	protected void inserisciCampo(String idQuadro, int riga, int colonna, int modulo, String valore) {
		inserisciCampo(creaCodice(idQuadro,riga,colonna,modulo),valore);
	}
	
	protected void inserisciCampo(String idQuadro, int riga, int colonna, int modulo, double valore) {
		inserisciCampo(creaCodice(idQuadro,riga,colonna,modulo),valore);
	}
	
	/**
	 * Without a module the code comes from creaCodiceMod1, so these two always write into module
	 * "00000001".
	 */
	protected void inserisciCampo(String idQuadro, int riga, int colonna, String valore) {
		inserisciCampo(creaCodiceMod1(idQuadro,riga,colonna),valore);
	}

	protected void inserisciCampo(String idQuadro, int riga, int colonna, double valore) {
		inserisciCampo(creaCodiceMod1(idQuadro,riga,colonna),valore);
	}

	/*
	=================================================================================
	======================= ACCESSO AI DATI DICHIARATI
	=================================================================================
	*/
	protected String S(String idQuadro, int riga, int colonna, int modulo) {
		// Each one-letter reader forwards unchanged to the same-named method of datiContabili; the
		// three-argument forms below pass no module at all, leaving that choice to the source.
		return datiContabili.S(idQuadro, riga, colonna, modulo);
	}
	
	protected long L(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.L(idQuadro, riga, colonna, modulo);
	}
	
	protected double D(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.D(idQuadro, riga, colonna, modulo);
	}
	
	protected float F(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.F(idQuadro, riga, colonna, modulo);
	}
	
	protected int I(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.I(idQuadro, riga, colonna, modulo);
	}
	
	protected String S(String idQuadro, int riga, int colonna) {
		return datiContabili.S(idQuadro, riga, colonna);
	}
	
	protected long L(String idQuadro, int riga, int colonna) {
		return datiContabili.L(idQuadro, riga, colonna);
	}
	
	protected double D(String idQuadro, int riga, int colonna) {
		return datiContabili.D(idQuadro, riga, colonna);
	}
	
	protected float F(String idQuadro, int riga, int colonna) {
		return datiContabili.F(idQuadro, riga, colonna);
	}
	
	protected int I(String idQuadro, int riga, int colonna) {
		return datiContabili.I(idQuadro, riga, colonna);
	}
	
	/**
	 * Existence is asked of datiContabili, unlike controlloPresenzaCampo, which asks the document.
	 */
	protected boolean esisteCampo(String idQuadro, int riga, int colonna, int modulo) {
		return datiContabili.esisteCampo(idQuadro, riga, colonna, modulo);
	}
		
	protected boolean esisteCampo(String idQuadro, int riga, int colonna) {
		return datiContabili.esisteCampo(idQuadro, riga, colonna);	
	}
	
	protected boolean esisteQuadroRigaModulo(String idQuadro, int riga, int modulo) {
		return datiContabili.esisteQuadroRigaModulo(idQuadro, riga, modulo);
	}
	
	/**
	 * Returns true when the document holds codiceCampo; otherwise reports rcErrore through DIA
	 * with the fixed code "1016", the field code and two empty strings, and returns false so the
	 * caller can branch on it.
	 */
	protected boolean controlloPresenzaCampo(String codiceCampo, int rcErrore) {
		if (!doc.esisteCampo(codiceCampo)) { 
			DIA(rcErrore,"1016",codiceCampo,"","");
			return false;
		}
		return true;
	}
	
	/*
	=================================================================================
	======================= VALIDAZIONE CAMPI CALCOLATI
	=================================================================================
	*/ 
	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, int modulo, long importo, int rc) {
		// The code is built once and reused, so the stored field and the checked field are the
		// same one.
		String codice = creaCodice(quadro, riga, colonna, modulo);
		inserisciCampo(codice, importo);
		// The write comes first, then importo is compared at that code under return code rc.
		controllaUguaglianza(codice, importo, rc);
	}
	
	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, long importo, int rc) {
		// The module defaults to int 1 here, through the int creaCodice overload.
		inserisciControllaCalcolato(quadro, riga, colonna, 1, importo, rc); 
	}
	
	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, int modulo, Calcolato calcolato, int rc) {
		String codice = creaCodice(quadro, riga, colonna, modulo);
		// getValore is read once so the written and the checked value are the same number; a null
		// calcolato throws before anything is written.
		long valore = calcolato.getValore();
		inserisciCampo(codice,valore);
		// The tolerance comes from the same Calcolato and goes to controllaMoltiplicazione rather
		// than controllaUguaglianza.
		controllaMoltiplicazione(codice,valore,rc,calcolato.getTolleranza());
	}
	
	protected void inserisciControllaCalcolato(String quadro, int riga, int colonna, Calcolato calcolato, int rc) {
		inserisciControllaCalcolato(quadro, riga, colonna, 1, calcolato, rc);
	}
	
}
