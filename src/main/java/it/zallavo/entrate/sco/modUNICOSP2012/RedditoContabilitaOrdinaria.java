/*
 * Checks the RF section of a return and computes its totals. It first tests conditions across
 * fields, then hands single-row checks to helper row objects, and then works out RF030, RF048 and
 * RF049 and writes them back. Each disagreement is reported through DIA with a message code and a
 * severity level taken from InfUnico. RF049 is computed from the two totals before it, so the
 * steps must run in this order.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2012.SpeseCFC;

/**
 * <p><b>Title:</b> RedditoContabilitaOrdinaria.java</p>
 * <p>Description: Reddito da contabilità ordinaria - Quadro RF</p>
 * 
 */

public class RedditoContabilitaOrdinaria extends Sezione {

    public RedditoContabilitaOrdinaria (Trace t, ContenutoDocumento documento) {
    	
        super (t, documento, "RF");
        
    }

    protected void liquidaComponente ()  {
    	
    	// RF004 e RF005 non possono essere indicati contemporaneamente
		if ((doc.dich.esisteCampo("RF00400100000001"))&&(doc.dich.esisteCampo("RF00500100000001")))	
        	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"4469","RF00400100000001","");
        
    	////  \Deduzioni\enti e societ presso le quali  detenuta la partecipazione
    	////la somma degli importi indicati deve essere superiore al 25% del RF041
        String codice = "RF00900100000001";
        // The 25% threshold applies only when RF000 column 2 equals 1; for example, an RF041 of
        // 1000 gives 250, and an RF009 of 249 raises message 5190.
        long soglia = 0;
        if (L ("RF00000200000001") == 1)	{
        	soglia = Math.round(L ("RF04100100000001")*0.25);
            if (L (codice) < soglia)
            	DIA(((InfUnico) d.getInf()).CONFERMA,"5190",codice,"","");
        }
        
    	//// \Deduzioni\paesi esteri con regime fiscale privilegiato non riconosciuto
    	//// la somma degli importi indicati non deve essere inferiore alla somma degli importi di RF047 con codice 8
    	String rigaAppo = "";
    	// The threshold is reset because it is reused here as a running sum.
    	soglia = 0;
        if (L("RF00000400000001") == 1) {
	    	// Odd columns 1 to 31 of RF047 hold a code and the next even column holds its amount;
	    	// only amounts coded 8 are added, so a column 3 of 8 with a column 4 of 500 adds 500.
	    	for (int i=1;i<=31;i=i+2)	{
	    		rigaAppo = "RF047"+Util.formNum(3, i)+"00000001";
	    		if (L(rigaAppo) == 8)	{
	    			soglia = soglia + L("RF047"+Util.formNum(3, i+1)+"00000001");
	    		}
	    	}
	        if (L(codice) < soglia)
	        	DIA(((InfUnico) d.getInf()).CONFERMA,"5190",codice,"","");
        }
        
        // The maritime check uses the CONFIRM severity by default, and 4 when the ASSISTENZA flag
        // is set.
        int rcAppoConferma = ((InfUnico) d.getInf()).CONFERMA;
        if (((InfUnico) d.getInf()).ASSISTENZA) rcAppoConferma=4;
        
        Sezione sez = new RedditoPerditaImpreseMarittime(d,doc,quadro,"RJ01500200000001","RF00900100000001","RF03400100000001",rcAppoConferma);
       	sez.liquida();
        
     	// These row checks run before RF030 is totalled, and that total reads the same row and
     	// column fields.
     	Riga r = new MaggioreSommaColonne(d,doc,quadro,15,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

     	r = new MaggioreSommaColonne(d,doc,quadro,17,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

     	r = new MaggioreSommaColonne(d,doc,quadro,19,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

    	r = new MaggioreSommaColonne(d,doc,quadro,22,3,1,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

    	r = new MaggioreSommaColonne(d,doc,quadro,24,3,1,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

    	r = new MaggioreSommaColonne(d,doc,quadro,28,3,1,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

    	r = new RigaAltreVariazioni(d,doc,quadro,29,37);
    	r.liquida();

        // Totale dei righi da RF007 a RF029 riportato in RF030
        double totale = 0;
        String rigaApp,colApp;
        // Each row adds one column: rows 7, 15, 17 and 19 use column 2; rows 12, 22, 24 and 28 use
        // column 3; row 29 uses column 37; every other row uses column 1. For example, i=22 reads
        // RF02200300000001.
        for (int i=7;i<=29;i++){
        	rigaApp = Util.formNum(3,i);
        	if (i==7||i==15||i==17||i==19) colApp = "002";
        	else if (i==12||i==22||i==24||i==28) colApp = "003";
        	else if (i==29) colApp = "037";
        	else colApp = "001";
        	totale = totale + D("RF"+rigaApp+colApp+"00000001");
        }

        codice = "RF03000100000001";
        inserisciCampo(codice,totale);
        
        // The stored value is read back as a long and compared with the double sum, and message
        // 1018 is raised when they differ.
        if (L(codice) != totale) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),totale);
        }
        
        codice = "RF03600100000001";
        // Rounded 75% of RF022, allowing a margin of 1: an RF022 of 1000 gives 750, so 751 passes
        // and 752 raises message 1027.
        double max = Math.round(D("RF02200100000001")*0.75);
        if (L(codice) > max + 1) {
            DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice,S(codice),max);
        }   

    	r = new MaggioreSommaColonne(d,doc,quadro,36,4,2,3,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();
        
        r = new SpeseCFC(d,doc,quadro,40,1,quadro+"027001");
        r.liquida();       
        
    	r = new MaggioreSommaColonne(d,doc,quadro,44,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

    	r = new MaggioreSommaColonne(d,doc,quadro,46,3,1,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    	r.liquida();

    	r = new RigaAltreVariazioni(d,doc,quadro,47,35);
    	r.liquida();
    	
        // Totale dei righi da RF031 a RF047 riportato in RF048
        totale = 0;
        // Here rows 31 and 44 use column 2, row 36 uses column 4, row 46 uses column 3, row 47
        // uses column 35, and the rest use column 1.
        for (int i=31;i<=47;i++){
        	rigaApp = Util.formNum(3,i);
        	if (i==31||i==44) colApp="002";
        	else if (i==47) colApp="035";
        	else if (i==36) colApp="004";
        	else if (i==46) colApp="003";
        	else colApp = "001";
        	totale = totale + D("RF"+rigaApp+colApp+"00000001");
        }

        codice = "RF04800100000001";
        inserisciCampo(codice,totale);
        
        if (L(codice) != totale) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),totale);
        }
        
    	codice = "RF04900100000001";	
    	// This reads the RF030 and RF048 values written above; for example, 100 − 0 + 0 + 50 − 30
    	// gives 120.
    	totale = L("RF00400100000001") - 
     			 L("RF00500100000001") + 
    			 L("RF00600400000001") +
       			 L("RF03000100000001") - 
    			 L("RF04800100000001");
    	inserisciCampo(codice,totale);
    	        
        if (L(codice) != totale) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),totale);
        }
    }
}
