/*
 * Computes and checks an RQ section of substitute taxes on higher asset values. It first derives
 * two taxes on row primaRiga from fixed rates. It then sums the carried amounts in columns 002 and
 * 003 of the next two rows over every module. Finally it works out the balance row at primaRiga+3,
 * whose column layout depends on the USC flag set at construction. Each computed value is passed
 * to inserisciCampo and then checked at the severity shown.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImpostaSostitutivaMaggioriValoriBeni extends Sezione{

    /**
     * When true, the balance row also carries the redditi tax columns 002 to 004, and every irap
     * column sits three places further right. The four-argument constructor leaves it false.
     */
    boolean USC;
    
    protected void liquidaComponente()
    {
        String riga = Util.formNum(3,primaRiga);
        String codice = quadro+riga+"004"+"00000001";
        //progressi
		long calcolato = Math.round((L(quadro+riga+"001"+"00000001")+
		                             L(quadro+riga+"002"+"00000001")+
		                             L(quadro+riga+"003"+"00000001"))*0.16);
		// Column 004 is 16% of columns 001 to 003 summed and rounded, e.g. 1000 + 2000 + 3000
		// gives 960.
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
		codice = quadro+riga+"006"+"00000001";
		// Column 006 is 20% of column 005 rounded half up, e.g. 1234 gives 246.8, so 247.
		calcolato = Math.round(L(quadro+riga+"005"+"00000001")*0.20);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        //riportabili
        long redditi = 0;
        long irap = 0;
		// Adds columns 002 and 003 of rows primaRiga+1 and primaRiga+2 in every module into
		// redditi and irap. A row with either amount but no column 001 raises diagnostic 1016.
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello= Util.formNum(8,indmod);
			for(int r = (primaRiga+1); r <= (primaRiga+2); r++)
			{
			    riga = Util.formNum(3,r);
				
			    codice = quadro+riga+"001"+modello;
				if( ( doc.esisteCampo(quadro+riga+"002"+modello) || doc.esisteCampo(quadro+riga+"003"+modello) ) && !doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                
                redditi += L(quadro+riga+"002"+modello);
                irap += L(quadro+riga+"003"+modello);
			}
		}

        // c is the column shift: 0 puts the irap group in columns 002 to 007, and 3 puts it in 005
        // to 010, which frees 002 to 004 for the redditi tax.
        int c=0;
        if(USC)
            c=3;
        
        riga = Util.formNum(3,primaRiga+3);
	    String saldo_redditi  = quadro+riga+"001"+"00000001";
	    
	    String imposta1_redditi  = quadro+riga+Util.formNum(3,2)+"00000001";
	    String aliq_redditi  = quadro+riga+Util.formNum(3,3)+"00000001";
	    String imposta2_redditi  = quadro+riga+Util.formNum(3,4)+"00000001";

	    String saldo_irap  = quadro+riga+Util.formNum(3,2+c)+"00000001";
	    
	    String aliq1_irap  = quadro+riga+Util.formNum(3,3+c)+"00000001";
	    String imposta1_irap  = quadro+riga+Util.formNum(3,4+c)+"00000001";
	    
	    String aliq2_irap  = quadro+riga+Util.formNum(3,5+c)+"00000001";
	    String imposta2_irap  = quadro+riga+Util.formNum(3,6+c)+"00000001";
	    
	    String totale_imposte  = quadro+riga+Util.formNum(3,7+c)+"00000001";
		
		// The declared balance may not be below the carried amounts summed above. Otherwise
		// diagnostic 4521 reports the field, its value and that sum, and 4522 does the same for
		// irap.
		codice = saldo_redditi;
		if(L(codice)<redditi)
		    DIA(d.getInf().BLOCCANTE_NO_BP,"4521",codice,S(codice),redditi);

		// Only with USC: imposta1 is 27.5% of the balance, e.g. 10000 gives 2750, and imposta2
		// applies the percentage in column 003, e.g. 12.5 on 10000 gives 1250.
		if(c!=0)
		{
		    codice = imposta1_redditi;
	        calcolato = Math.round(L(saldo_redditi)*0.275);
	        inserisciCampo(codice, calcolato);
	        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
	
	        codice = imposta2_redditi;
	        calcolato = Math.round(L(saldo_redditi)*D(aliq_redditi)/100);
	        inserisciCampo(codice, calcolato);
	        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		}
		
	    codice = saldo_irap;
	    if(L(codice)<irap)
            DIA(d.getInf().BLOCCANTE_NO_BP,"4522",codice,S(codice),irap);
		
	    // Each irap tax is the balance times its rate over 100, rounded, so the rate columns hold
	    // percentages, e.g. 3.9 on 20000 gives 780.
	    codice = imposta1_irap;
        calcolato = Math.round(L(saldo_irap)*D(aliq1_irap)/100);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

        codice = imposta2_irap;
        calcolato = Math.round(L(saldo_irap)*D(aliq2_irap)/100);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
        
        // Adds the two irap taxes and, only with USC, the two redditi taxes, each read back
        // through L after being passed to inserisciCampo.
        codice = totale_imposte;
        calcolato = L(imposta1_irap)+L(imposta2_irap);
        if(c!=0)
            calcolato += L(imposta1_redditi)+L(imposta2_redditi);
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);
    }
	
    /**
     * Same as the five-argument form with USC false.
     */
    public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d, ContenutoDocumento doc, long numMod, int primaRiga)
    {
        this(d, doc, numMod, primaRiga, false);
    }
    
    public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d, ContenutoDocumento doc, long numMod, int primaRiga, boolean USC)
    {
        // Fixes the quadro to RQ for every field code built above.
        super(d, doc, "RQ", numMod, primaRiga);
        this.USC = USC; 
    }
}
