package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * <p><b>Title:</b> RigaDeduzioneACESP.java</p>
 * <p>Description: Deduzione per incremento di patrimonio netto (ACE)</p>
 * 
 */

public class RigaDeduzioneACESP extends Riga {

    public RigaDeduzioneACESP(Trace t, ContenutoDocumento doc, String sezione, int riga, long nmod) {
        super(t, doc, sezione, riga, nmod) ;
    }
    
    /**
     * Columns 4 and 7 start at zero so that they exist even when the computation below would leave
     * them empty.
     */
    protected void preliquidaComponente() {
    	
    	inserisciCampo(quadro+riga+"004"+"00000001", 0.0);
    	inserisciCampo(quadro+riga+"007"+"00000001", 0.0);

    }
    
    protected void liquidaComponente() {
        
    	String appo = quadro+riga+"003"+"00000001";
    	// Column 3 may not exceed column 1 minus column 2.
    	long totale = L(quadro+riga+"001"+"00000001")-
    				  L(quadro+riga+"002"+"00000001");
    	if (L(appo) > totale)
	        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"5873",appo,S(appo),totale);
        
        //  La colonna 4 è pari al 3% della colonna 3 (non negativa)
        appo = quadro+riga+"004"+"00000001";
        // For example, 10000 in column 3 gives 300; a negative column 3 would give a negative
        // result, which is clamped to zero.
        totale = Math.round(D(quadro+riga+"003"+"00000001")*0.03);
        if (totale < 0)
        	totale = 0;
        inserisciCampo(appo,totale);
        controllaMoltiplicazione(appo,totale,d.getInf().BLOCCANTE_NO_BP);
        
    	//   Se è presente la colonna 5 deve esserlo anche la colonna 6 e viceversa
    	
        long totale_attribuiti = 0;
	    // Columns 5 and 6 repeat once per module, from 1 to nMod; each present column 6 is added
	    // to the attributed total.
	    for (int i=1;i<=nMod;i++) {
            String numMod = Util.formNum(8,i);
            if (doc.esisteCampo(quadro+riga+"006"+numMod)) {
                appo = quadro+riga+"005"+numMod;
                if (!doc.esisteCampo(appo)) 
                	DIA(d.getInf().BLOCCANTE_NO_BP,"1016",appo,"");
                totale_attribuiti = totale_attribuiti + L(quadro+riga+"006"+numMod);
            }
            if (doc.esisteCampo(quadro+riga+"005"+numMod)) {
                appo = quadro+riga+"006"+numMod;
                if (!doc.esisteCampo(appo)) 
                	DIA(d.getInf().BLOCCANTE_NO_BP,"1016",appo,"");
            }
        }
    	
    	// Sommare l'importo indicato nella colonna  4 con il totale di colonna 6 e riportare l'ammontare nella  colonna 7.
	    // (Colonna 4 + somma della colonna 6)
    	appo = quadro+riga+"007"+"00000001";
        // Column 7 is the 3% of column 4 plus all column 6 amounts across modules.
        totale = L(quadro+riga+"004"+"00000001")+totale_attribuiti;
    	inserisciCampo(appo,totale);
        controllaUguaglianza(appo,totale,d.getInf().BLOCCANTE_NO_BP);
    }
}
