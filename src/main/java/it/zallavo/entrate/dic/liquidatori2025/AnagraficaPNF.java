package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * La seguente classe rappresenta l'implementazione dell'abstract sezione, serve per controllare l'anagrafica del non persona fisica.
 *
 */
public class AnagraficaPNF extends Sezione {

	/**
	 * Tipo fornitore.
	 */
	int tipoFornitore;
    
	/**
	 * Codice fiscale.
	 */
    protected String CF;
    
    /**
     * Denominazione.
     */
    protected String denominazione;
    
    /**
     * Codice di return.
     */
    protected int rc;
    
    /**
     * Codice di return secondario.
     */
    protected int rcFinestra;

	/**
	 * Flag che verifica se il CF è assente.
	 */
	protected boolean isCfAssente = false;
	
	/**
	 * Flag che verifica se è presente un banche o poste.
	 */
	protected boolean banchePoste=false;
    
	/**
	 * Costruttore classe.
	 *
	 * @param trace			oggetto di trace
	 * @param doc			riferimento al documento
	 * @param quadro		quadro
	 * @param tipoFornitore	tipo di fornitore
	 * @param CF			codice fiscale
	 * @param denominazione	denominazione
	 * @param rc			codice di return dei report di errore
	 */
    public AnagraficaPNF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione, int rc) {
        // Uses the same return code for both the main report and the finestra report.
        this(trace, doc, quadro, tipoFornitore, CF, denominazione, rc, rc);
    }
    
	/**
	 * Costruttore classe.
	 *
	 * @param trace			oggetto di trace
	 * @param doc			riferimento al documento
	 * @param quadro		quadro
	 * @param tipoFornitore	tipo di fornitore
	 * @param CF			codice fiscale
	 * @param denominazione	denominazione
	 * @param rc			codice di return dei report di errore
	 * @param rcFinestra	codice di return dei report di errore per la finestra
	 */
    protected AnagraficaPNF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione, int rc, int rcFinestra) {
        super(trace, doc, quadro);
        
    	//memorizziamo alcuni parametri
        this.tipoFornitore = tipoFornitore;
        this.CF = CF;
        this.denominazione = denominazione;
        this.rc = rc;
        this.rcFinestra = rcFinestra;
        
        // Supplier types 7 and 8 turn on banchePoste, as in AnagraficaPF.
        if(tipoFornitore == 7 || tipoFornitore == 8)
        	banchePoste=true;
        // This call is overridable and runs after CF is assigned, since it reads it.
        impostaCFAssente();
    }
    
	/**
	 * Effettua il controllo sull'anagrafica persona non fisica.
	 */
    @Override
	protected void liquidaComponente() {
    	// Evaluated before liquidaCF. A missing denominazione is skipped only for banchePoste with
    	// a present CF that passes controlloCFlegacy.
    	boolean controlloDaFare = controlloDaFare();
    	
    	liquidaCF();

        String codice = denominazione;
        if(S(codice).length() == 0 && controlloDaFare) DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");
	} 
    
	/**
     * Effettua il controllo sul codice fiscale.
	 * 
	 * @return booleano che identifica il controllo
	 */
	private boolean controlloDaFare() {
		boolean errore = true;
		
		if(banchePoste && !isCfAssente && Util.controlloCFlegacy(S(CF)))
			errore = false;
		
		return errore;
	}
	
	/**
	 * Identifica se il codice fiscale non è presente.
	 */
	protected void impostaCFAssente() {
		isCfAssente = S(CF).length()==0;
	}
	
	/**
	 * Effettua il controllo sul codice fiscale.
	 */
    protected void liquidaCF() {
        String codice = CF;
    	boolean errore=true;
    	if(banchePoste) {
    		// With banchePoste, an absent CF is tolerated when denominazione is filled in.
    		if(S(denominazione).length()>0) 
    			errore=false;
    	}
    	if(isCfAssente && errore) {
    		DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
    	}
    }
}
