package it.zallavo.entrate.sco.modCNM;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.modCNM2011.ModelloCNM;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 *
 * Classe che rappresenta l'implementazione della logica di controllo del modello CNM
 */
public class ModelloCNM11 extends ModelloLiquidazione implements Assistenza {
    
	/**
	* Booleano che indica che è stato richiesto il formato di Assistenza	
	*/
    boolean assistenza=false;
    
    /**
     * Booleano che indica se è stata seleziona l'opzione Controllo Formale	
     */
     boolean soloRc = false;
   
    
        
        
    /**
    * Liquida il TRecA 
    *
    * @return rc diagnostico TRecA
    */    
        
    public int liquidaTRecA() {
        
        int rc = 0;       
        
        int CODGRAV24 = 24;
        
        // Con il sistema 2 si usa il codice fiscale del record A,
        // altrimenti un valore di default
        String cfRecA;
        
        // Only system 2 reports the diagnostic under the fiscal code in field 5; every other
        // system uses the fixed 16-character value.
        if (BaseTelem.currentSystem == 2 ) { 
        	cfRecA= AS(5);
        }
        else {
        	cfRecA = "AAAAAAAAAAAAAAAA";
        }
            
        
        // I campi 11 e 12 devono essere a zero
        
        if (AI(11)!=0 || AI(12)!=0 )  {        	
			// The whole supply is marked incorrect as well as the diagnostic being added, so one
			// non-zero field fails the supply.
			MainGen.fornituraCorretta = false;
			rc = Diagnostici.DIA(rc,CODGRAV24,cfRecA,"1047","XXA","","");
        }
        
        return rc;        
    }
    
    

    /**
     * Restituisce sempre falso
     * @return boolean
     */
    public boolean isDatiIncoerentiBanchePoste() {
    	return false;
    }
    
    /**
     * Effettua i controlli sul modello dichiarativo e successivamente
     * chiama ModelloCNM per i controlli specifici sul singolo modello
     * 
     * @return restituisce il diagnostico ottenuto dai controlli
     */
    public int liquida() {
        // assistenza vale per i sistemi 0 e 3
        assistenza = (BaseTelem.currentSystem==0 || BaseTelem.currentSystem==3 );
        
        // solo controllo formale per il sistema 6
        soloRc = (BaseTelem.currentSystem==6);
        
         //se il numero dei record del frontespizio =0 come fissa A
        if (dich.size() == 0)
            return 0;
        // Above 1000 modules the declaration is rejected with code 1034 and severity 16, and no
        // per-model checks are run.
        int numMaxModDic = dich.maxModuli();
         // numero massimo modelli dichiarazione
        if (numMaxModDic>1000)
            return Diagnostici.DIA(0,16,BS(2),"1034", "XXC",numMaxModDic,"");
        ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
        
        ModelloCNM newmodello;
    	String codFiscFornitore = "";
        
        // L'inizializzazione del modulo differisce tra Assistenza / Controllo formale
        // e gli altri formati
        
	    if(soloRc || assistenza) {
	    	// Assistance and formal-check runs use module 1 and the declarant's fiscal code
	    	// instead of the values read from the record; codFiscFornitore is set here but not
	    	// read later in this method.
	    	codFiscFornitore = codFiscDichiarante;
	    	newmodello = new ModelloCNM(doc, 1, codFiscDichiarante);
	    }
	    else {
	    	// AI(4) and AS(5) are read from the current record here, before the model runs, so the
	    	// module number and fiscal code are those of the record being checked.
	    	newmodello = new ModelloCNM(doc, AI(4), AS(5));
	    }
	    newmodello.liquida();
	
	    // The result comes from Costanti.restituisciRC(), not from the value returned by
	    // newmodello.liquida(), which is discarded.
	    return Costanti.restituisciRC();        
    }     

    /**
     * Valorizza i campi della sezione intermediario (201-206):
     * 
     * 1. Dati dell'intermediario per i campi 201 e 202
     * 
     * 2. Default per i restanti campi
     * 
     * 
     * @param recB
     * @param datiIntermediario
     */
    public void resetSezioneIntermediario(RecordParser recB,String[] datiIntermediario) {
        
        // datiIntermediario needs at least three elements; index 0 is not used.
        recB.impostaValore(datiIntermediario[1],  201);
        recB.impostaValore(datiIntermediario[2], 202); 
        recB.impostaValore("0",  203);             
        recB.impostaValore("", 204);             
		recB.impostaValore("0", 205); 
        recB.impostaValore("",  206);
        
    }
   
    /**
     * Se il formato e' Assistenza ritorna sempre 0
     * 
     * @return 0
     */ 
    public int liquidaTRecBAssistenza() {
        return 0; 
    }
    

    /**
	 * Istanzia il modello CNM con i parametri definiti per l'Assistenza
	 * @param quadro
	 * @param modulo
	 */
    public void liquidaAssistenza(String quadro, String modulo) {
				
		ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
		ModelloCNM newmodello = new ModelloCNM(doc, quadro);
		newmodello.liquida();	
    }

    /**
     * Effettua l'azzeramento del campo 8 e dei campi da 141 a 155
     * della TRecB, oltre a quelli azzerati dalla classe base.
     * 
     */
    @Override
    protected void azzeraTRecB() {
        // The base class clears its fields first; this class then also clears field 8 and fields
        // 141 to 155, 15 fields in all.
        super.azzeraTRecB();
        recordB.impostaValore("",8);
        for(int i=141;i<=155;i++)
        	recordB.impostaValore("",i);
    }
    
  
    
    /**
	 * Azzera i campi della TRecB e ne esegue il controllo
	 * @return il diagnostico del controllo sulla TRecB
	 */
	@Override
	public int controllaFissaBAssistenza() {
		// The fields must be cleared before the base check, so that fields 8 and 141-155 do not
		// take part in it.
		azzeraTRecB();	
		return super.controllaFissaBAssistenza();
	}
		
	/**
	 * Restituisce la versione del componente
	 * @return La versione del componente
	 */
	protected String getVersione() {	    
	    return "1.0.2";
	}
	
		
}
