package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * <p><b>Title:</b> RedditoContabilitaSemplificata.java</p>
 * <p>Description: Reddito da contabilità semplificata - Quadro RG</p>
 * 
 */

public class RedditoContabilitaSemplificata extends Sezione {

    public RedditoContabilitaSemplificata (Trace t, ContenutoDocumento documento) {
    	
        super (t, documento, "RG");
        
    }

    /**
     * Applies the RG checks in order; RG011, RG021, RG023 and RG024 are each inserted before the
     * next total reads them, so reordering changes the results.
     */
    protected void liquidaComponente ()  {

    	////   controllo se colonna 1 <= colonna 3
     	if (L ("RG00200100000001") > L ("RG00200300000001"))
    		DIA(((InfUnico) d.getInf()).CONFERMA,"5124","RG00200100000001",S("RG00200100000001"));
     	
    	////   controllo se colonna 2 <= colonna 3
     	if (L ("RG00200200000001") > L ("RG00200300000001"))
    		DIA(((InfUnico) d.getInf()).CONFERMA,"5124","RG00200200000001",S("RG00200200000001"));
    	
    	////controllo se RG005col1<=RG005col2
    	if (L ("RG00500100000001") > L ("RG00500200000001"))
    		DIA(((InfUnico) d.getInf()).CONFERMA,"4465","RG00500100000001",S("RG00500100000001"));
    	
        ////  RG009 colonna 5 non può essere inferiore alla somma delle colonne da 1 a 4
        if (L ("RG00900500000001") 
        		< (L ("RG00900100000001")+
        				L ("RG00900200000001")+
        				L ("RG00900300000001")+
        				L ("RG00900400000001")))
        	DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1404","RG00900500000001",S("RG00900500000001"));
        	
    	/// Il sistema calcola l importo del rigo RG 11 colonna 1, sommando gli importi indicati nei righi RG 002 colonna 3,
        /// RG 003 colonna 1, RG 004 colonna 3, RG 005 colonna 2, RG 006 colonna 1, RG 007 colonna 1, RG 008 colonna 1,	
        /// RG 009 colonna 5, RG 010 colonna 1
        String codice = "RG01100100000001";
        // Uses the total column of each revenue row: column 3 for RG002 and RG004, column 2 for
        // RG005, column 5 for RG009, column 1 otherwise.
        long totale = L ("RG00200300000001")+
        				L ("RG00300100000001")+
        				L ("RG00400300000001")+
        				L ("RG00500200000001")+
        				L ("RG00600100000001")+
        				L ("RG00700100000001")+
        				L ("RG00800100000001")+
        				L ("RG00900500000001")+
        				L ("RG01000100000001");
        inserisciCampo(codice,totale);
        controllaUguaglianza(codice,totale,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
        
        codice = "RG02100100000001";
        // For example, 1000 in RG002 column 2 gives 750; an odd amount is rounded to the nearest
        // unit, so 1001 gives 751.
        totale = Math.round(L ("RG00200200000001")*0.75);
    	//// 1.	Calcolare il 75 per cento del rigo RG002, colonna 2
        inserisciCampo(codice,totale);
        controllaMoltiplicazione(codice,totale,((InfUnico) d.getInf()).CONFERMA);
        
    	////  Se RG021 colonna 1 è valorizzato, deve essere indicato RG000 colonna 2
        if (L (codice) > 0)
        	if (I("RG00000200000001")==0)
        		DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5126","RG00000200000001",S("RG00000200000001"),"");        	

    	////  2.	Se RG000 colonna 4 vale 1, calcolare il 75 per cento del rigo RG002, colonna 3
        codice = "RG02100400000001";
        // Column 4 is computed only when the flag is 1; otherwise the declared value stays and is
        // used both in the check below and in the RG023 sum.
        if (I("RG00000400000001")==1) {
	        totale = Math.round(L ("RG00200300000001")*0.75);
	        inserisciCampo(codice,totale);
	        controllaMoltiplicazione(codice,totale,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
        }
        
    	//// 3.	Verificare che il valore del rigo RG021 colonna 4 sia maggiore o uguale alla somma dei valori inseriti nei righi RG021 colonna 1, RG021 colonna 2 e RG021 colonna 3
        if (L("RG02100400000001")<L ("RG02100100000001")+L("RG02100200000001")+L("RG02100300000001"))
        	DIA(((InfUnico) d.getInf()).CONFERMA,"1403","RG02100400000001",S("RG02100400000001"),"");

    	// 4. Controllo del rigo RG022 colonna 3 rispetto alle colonne 1 e 2
	    Riga r = new MaggioreSommaColonne(d,doc,quadro,22,3,1,2,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
	    r.liquida();

         ////  * 3.	Calcolare l'importo del rigo RG023 colonna 1, sommando gli importi indicati nei righi da RG012 colonna 1 a RG020 colonna 1, RG021 colonna 4 e RG022 colonna 3		
        codice = "RG02300100000001";        
        // RG021 column 4 and RG022 column 3 enter as totals, so they must be in place before this
        // sum.
        totale = L ("RG01200100000001") +
        L ("RG01300100000001") +
        L ("RG01400100000001") +
        L ("RG01500100000001") +
        L ("RG01600100000001") +
        L ("RG01700100000001") +
        L ("RG01800100000001") +
        L ("RG01900100000001") +
        L ("RG02000100000001") +
        L ("RG02100400000001") +
        L ("RG02200300000001");           
        
    	inserisciCampo(codice,totale);
        controllaUguaglianza(codice,totale,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
        
        ////  * 3.	Calcolare quindi il reddito d'impresa del periodo d'imposta o il maggiore reddito/minor perdita al rigo RG024 colonna 1, sottraendo dall'importo del rigo RG011 l'importo del RG023 colonna 1
        codice = "RG02400100000001";
    	// Can be negative, which is a loss for the period.
    	totale = L("RG01100100000001") - L("RG02300100000001");
    	inserisciCampo(codice,totale);
        controllaUguaglianza(codice,totale,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

    }

}
