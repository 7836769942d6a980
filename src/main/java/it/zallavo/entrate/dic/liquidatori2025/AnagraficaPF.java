package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * La seguente classe rappresenta l'implementazione dell'abstract sezione, serve per controllare l'anagrafica persona fisica.
 *
 */
public class AnagraficaPF extends Sezione {
	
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
    protected String cognome;
    
    /**
     * Nome.
     */
    protected String nome;
    
    /**
     * Comune di nascita.
     */
    protected String comuneNascita;
    
    /**
     * Provincia di nascita.
     */
    protected String provinciaNascita;
    
    /**
     * Data di nascita.
     */
    protected String dataNascita;
    
    /**
     * Sesso.
     */
    protected String sesso;
     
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
	 * Flag che verifica se è soggetto estero.
	 */
	protected boolean isSoggettoEstero = false;
    
	/**
	 * Costruttore classe.
	 *
	 * @param trace					oggetto trace
	 * @param doc					riferimento al documento
	 * @param quadro				nome del quadro
	 * @param tipoFornitore			tipo di fornitore
	 * @param file					file proprietà
	 * @param rc					codice di errore report
	 */
    public AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc) {
        // Uses the same return code for both the main report and the finestra report.
        this(trace, doc, quadro, tipoFornitore, file, rc, rc);
    }
    
	/**
	 * Costruttore classe.
	 *
	 * @param trace					oggetto trace
	 * @param doc					riferimento al documento
	 * @param quadro				nome del quadro
	 * @param tipoFornitore			tipo di fornitore
	 * @param file					file proprietà
	 * @param rc					codice di errore report
	 * @param rcFinestra			codice di errore report finestra
	 */
    public AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra) {
        this(trace, doc, quadro, tipoFornitore, file, rc, rcFinestra, false);
    }
    
    /**
	 * Costruttore classe.
	 *
	 * @param trace				oggetto trace
	 * @param doc				riferimento al documento
	 * @param quadro			nome del quadro
	 * @param tipoFornitore		tipo di fornitore
	 * @param file				file proprietà
	 * @param rc				codice di errore report
	 * @param soggetto_estero	flag soggetto estero
	 */
    public AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, boolean soggetto_estero) {
        this(trace, doc, quadro, tipoFornitore, file, rc, rc, soggetto_estero);
    }
    
	/**
	 * Costruttore classe.
	 *
	 * @param trace				oggetto trace
	 * @param doc				riferimento al documento
	 * @param quadro			nome del quadro
	 * @param tipoFornitore		tipo di fornitore
	 * @param file				file proprietà
	 * @param rc				codice di errore report
	 * @param rcFinestra		codice di errore report finestra
	 * @param soggetto_estero	flag soggetto estero
	 */
    protected AnagraficaPF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra, boolean soggetto_estero) {
        // Resources must be loaded before leggiRisorse, and the field codes must be read before
        // impostaCFAssente, which reads the CF field.
        super(trace, doc, quadro);
        
        //leggiamo i campi da liquidare
        inizializzaRisorse(file);
        
        //memorizziamo alcuni parametri
        this.tipoFornitore = tipoFornitore;
        
        //leggiamo i campi di competenza
        CF = leggiRisorse("CF"); 
        cognome = leggiRisorse("cognome"); 
        nome = leggiRisorse("nome"); 
        comuneNascita = leggiRisorse("comuneNascita"); 
        provinciaNascita = leggiRisorse("provinciaNascita"); 
        dataNascita = leggiRisorse("dataNascita"); 
        sesso = leggiRisorse("sesso"); 
        
    	//memorizziamo alcuni parametri
        this.rc=rc;
        this.rcFinestra=rcFinestra;
        this.isSoggettoEstero = soggetto_estero;
        
        // Supplier types 7 and 8 turn on banchePoste, which can relax the missing-data checks.
        if(tipoFornitore == 7 || tipoFornitore == 8)
        	banchePoste=true;
        // This call is overridable, so a subclass's own rule for an absent CF applies here. It
        // runs inside the constructor, before any subclass fields are initialised.
        impostaCFAssente();
    }

	/**
	 * Effettua la liquidazione dell'anagrafica della persona fisica.
	 */
	@Override
	protected void liquidaComponente() {
		// Evaluated before liquidaCF so the decision uses the state as it was before that call.
		boolean controlloDaFare = controlloDaFare();
		
		liquidaCF();
		
		if(controlloDaFare) {
			// Cognome and nome are reported under rcFinestra. The birth data is reported under rc.
			String codice = cognome;
			if(S(codice).length() == 0)
				DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");
			codice = nome;
			if(S(codice).length() == 0)
				DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");
			codice = comuneNascita;
			if(S(codice).length() == 0)
				DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
			codice = dataNascita;
			// The birth date is checked numerically, so a zero value counts as missing.
			if(L(codice) == 0)
				DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
			codice = sesso;
			if(S(codice).length() == 0)
				DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
			
			// The consistency check between the CF and the personal data runs only in context 0.
			if(d.getInf().currentContext == 0)
				controllaCongruenzaCFDatiAnagrafici();
		}
	}
	
	/**
	 * Effettua il controllo sul codice fiscale.
	 * 
	 * @return booleano che identifica il controllo
	 */
	private boolean controlloDaFare() {
		boolean errore = true;
		
		// The personal-data checks are skipped only when banchePoste is set and a CF is present
		// and passes controlloCFlegacy.
		if(banchePoste && !isCfAssente && Util.controlloCFlegacy(S(CF)))
			errore = false;
		
		return errore;
	}
	
	/**
	 * Identifica se il codice fiscale non è presente.
	 */
	protected void impostaCFAssente() {
		if(S(CF).length()==0)
			isCfAssente=true;
	}
	
	/**
	 * La seguente funzione effettua il controllo sul codice fiscale.
	 */
    protected void liquidaCF() {
        String codice = CF;
    	boolean errore=true;
    	if(banchePoste) {
    		// With banchePoste, a missing CF is tolerated when all personal fields are filled in.
    		// A foreign subject is never reported for a missing CF.
    		if(S(cognome).length()>0 && S(nome).length()>0 && S(comuneNascita).length()>0 && L(dataNascita)>0 && S(sesso).length()>0) 
    			errore=false;
    	}
    	if(errore && isCfAssente && !isSoggettoEstero) {
			DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
    	}
    }
    
    /**
     * Controlla la congruenza tra codice fiscale e dati anagrafici.
     */
    private void controllaCongruenzaCFDatiAnagrafici() {
    	String appoggio = "";
    	// When the CF value starts with 'B', the diagnostic field codes get the "XX" prefix.
    	// Otherwise the bare field names are used.
    	if (CF.charAt(0) == 'B')
    		appoggio = "XX";
    	//Costruisco le stringhe per la diagnostica
    	String diagn_cognome = appoggio + cognome;
    	String diagn_nome = appoggio + nome;
    	String diagn_data = appoggio + dataNascita;
    	String diagn_sesso = appoggio + sesso;
    	String diagn_comune = appoggio + comuneNascita;
    	String diagn_prov = appoggio + provinciaNascita; 
    	
    	// An absent date becomes "00000000", so the substrings still parse. Day and month are 0
    	// and the year is "0000".
    	String data = "00000000";
    	
    	//data
    	if (L(dataNascita) != 0)
    		data = S(dataNascita);
    		
    	// The date is read as DDMMYYYY. For example, "15031980" gives year "1980", month 3 and day
    	// 15. A non-numeric date makes parseInt throw.
    	CF c = new CF(S(CF), S(cognome), S(nome), data.substring(4,8), Integer.parseInt(data.substring(2,4)), Integer.parseInt(data.substring(0,2)), S(sesso), S(comuneNascita), S(provinciaNascita));

    	if (c.getCfCodiceRitorno() == 5)
    		DIA(d.getInf().WARNING_CONTROLLI, "1385", restituisciCodiceCampo(diagn_cognome), "", "");
		if (c.getCfCodiceRitorno() == 6)
			DIA(d.getInf().WARNING_CONTROLLI, "1383", restituisciCodiceCampo(diagn_nome), "", "");
		if (c.getCfCodiceRitorno() == 7)
			DIA(d.getInf().WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_data), "", "");
		if (c.getCfCodiceRitorno() == 8)
			DIA(d.getInf().WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_sesso), "", "");
		// Municipality (10) and province (11) mismatches are reported only when ASSISTENZA is set.
		if (d.getInf().ASSISTENZA) {
			if (c.getCfCodiceRitorno() == 10)
				DIA(d.getInf().WARNING_CONTROLLI, "1386", restituisciCodiceCampo(diagn_comune), "", "");
			if (c.getCfCodiceRitorno() == 11)
				DIA(d.getInf().WARNING_CONTROLLI, "1387", restituisciCodiceCampo(diagn_prov), "", "");
		}
    }
	
}
