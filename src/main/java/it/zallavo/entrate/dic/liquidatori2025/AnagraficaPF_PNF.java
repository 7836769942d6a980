package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * La seguente classe rappresenta un'implementazione dell'abstract Sezione, serve per controllare l'anagrafica generica (Persona Fisica o persona Non Fisica).
 *
 */
public class AnagraficaPF_PNF extends Sezione{

	/**
	 * Tipo fornitore.
	 */
	protected int tipoFornitore;
    
	/**
	 * Codice fiscale.
	 */
    protected String CF;
    
    /**
     * Cognome.
     */
    private String cognome;
    
    /**
     * Nome.
     */
    private String nome;
    
    /**
     * File proprietà.
     */
    protected String file;
    
    /**
     * Denominazione.
     */
    protected String denominazione;
    
    /**
     * Comune di nascita.
     */
    private String comuneNascita;
    
    /**
     * Provincia di nascita.
     */
    private String provinciaNascita;
    
    /**
     * Data di nascita.
     */
    private String dataNascita;
    
    /**
     * Sesso.
     */
    private String sesso;
      
    /**
     * Codice di return.
     */
    private int rc;
    
    /**
     * Codice di return per la finestra.
     */
    private int rcFinestra;
    
	/**
	 * Costruttore della classe.
	 * 
	 * @param trace classe per la costruzione della traccia
	 * @param doc classe contenente il riferimento al documento principale
	 * @param quadro stringa contenente il codice del quadro
	 * @param tipoFornitore valore intero indicante il tipo di fornitore
	 * @param file nome del file proprietà
	 * @param rc valore intero contente la tipologia di return code
	 */
    public AnagraficaPF_PNF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc) {
        // Uses the same return code for both the main report and the finestra report.
        this(trace, doc, quadro, tipoFornitore, file, rc, rc);
    }

	/**
	 * Costruttore della classe.
	 * 
	 * @param trace classe per la costruzione della traccia
	 * @param doc classe contenente il riferimento al documento principale
	 * @param quadro stringa contenente il codice del quadro
	 * @param tipoFornitore valore intero indicante il tipo di fornitore
	 * @param file nome del file proprietà
	 * @param rc valore intero contente la tipologia di return code
	 * @param rcFinestra valore intero contente il return code per la finestra
	 */
    protected AnagraficaPF_PNF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra) {
        super(trace, doc, quadro);
        
        //leggiamo i campi da liquidare
        inizializzaRisorse(file);
        
        //memorizziamo alcuni parametri
        this.tipoFornitore = tipoFornitore;
        // The properties file name is kept so liquidaPF can build AnagraficaPF from the same
        // resources.
        this.file=file;
        
        //leggiamo i campi di competenza
        CF = leggiRisorse("CF"); 
        denominazione = leggiRisorse("denominazione"); 
        cognome = leggiRisorse("cognome"); 
        nome = leggiRisorse("nome"); 
        comuneNascita = leggiRisorse("comuneNascita"); 
        provinciaNascita = leggiRisorse("provinciaNascita"); 
        dataNascita = leggiRisorse("dataNascita"); 
        sesso = leggiRisorse("sesso"); 
        
    	//memorizziamo alcuni parametri
        this.rc = rc;
        this.rcFinestra = rcFinestra;
    }
	
	/**
	 * La seguente funzione implementa la liquidazione dell'anagrafica PF o PNF.
	 */
	@Override
	protected void liquidaComponente() {
		// A CF that is not a natural-person code is treated as a legal entity. Any personal field
		// filled in is then reported as 1316.
		if(!Util.isCFPFlegacy(S(CF))){
			String codice = cognome;
			if(S(codice).length() != 0) DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
			codice = nome;
			if(S(codice).length() != 0) DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
			codice = comuneNascita;
			if(S(codice).length() != 0) DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
			codice = dataNascita;
			// The birth date is compared numerically, so only a non-zero value is reported.
			if(L(codice) != 0) DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
			codice = sesso;
			if(S(codice).length() != 0) DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
		
			liquidaPNF();
		} else{
			// For a natural-person CF, a filled denominazione is reported instead.
			String codice = denominazione;
			if(S(codice).length() != 0) DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");		
			liquidaPF();
		}
	} 
	
	/**
	 * Se il codice fiscale è relativo a una Persona Fisica, viene richiamata la liquidazione della 
	 * AnagraficaPF
	 */
	protected void liquidaPF(){
		// Only rc is passed, so AnagraficaPF uses rc for the finestra report too, not this
		// object's rcFinestra.
		Sezione sez = new AnagraficaPF(d, doc, quadro, tipoFornitore, file, rc);
		sez.liquida();
	}
	
	/**
	 * Se il codice fiscale è relativo a una Persona non Fisica, viene richiamata la liquidazione della 
	 * AnagraficaPNF
	 */
	protected void liquidaPNF(){
		// AnagraficaPNF receives the resolved field codes for CF and denominazione, not their
		// values.
		Sezione sez = new AnagraficaPNF(d, doc, quadro, tipoFornitore, CF, denominazione, rc);
		sez.liquida();
	}

}
