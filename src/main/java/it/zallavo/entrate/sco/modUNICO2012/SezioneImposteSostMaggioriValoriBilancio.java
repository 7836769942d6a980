/*
 * Computes an RQ tax on higher balance-sheet values over four rows from primaRiga. The first two
 * rows each sum columns 001 and 002 into column 003 and tax it through the brackets of
 * determinaImposta. The first row taxes its amount as if stacked above column 004. The third row
 * adds both taxes, and the fourth takes 30% of that total as the instalment.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImposteSostMaggioriValoriBilancio extends Sezione{

	protected void liquidaComponente()
	{
	    double calcolato = 0;
        
        //imponibili
	    String riga = Util.formNum(3,primaRiga);
		// Column 003 is read back for the tax further down, so this step must come before it.
		String codice = quadro+riga+"003"+"00000001";
		calcolato =	L(quadro+riga+"001"+"00000001") + 
					L(quadro+riga+"002"+"00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
			    
        //imposte
        codice = quadro+riga+"005"+"00000001";
        // Taxes column 003 at the marginal rates above column 004, e.g. 3,000,000 above 4,000,000
        // gives tax(7,000,000) 880,000 minus tax(4,000,000) 480,000, so 400,000.
        long imposta1 = determinaImposta(L(quadro+riga+"003"+"00000001")+L(quadro+riga+"004"+"00000001"));        
        long imposta2 = determinaImposta(L(quadro+riga+"004"+"00000001"));        
        calcolato = imposta1-imposta2;
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
        
        riga = Util.formNum(3,primaRiga+1);
        codice = quadro+riga+"003"+"00000001";
        calcolato =	L(quadro+riga+"001"+"00000001") + 
                    L(quadro+riga+"002"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        codice = quadro+riga+"005"+"00000001";
        calcolato = determinaImposta(L(quadro+riga+"003"+"00000001"));        
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);

        riga = Util.formNum(3,primaRiga+2);
        codice = quadro+riga+"005"+"00000001";
        // Row primaRiga+2 holds only the total of column 005 from the two rows above it.
        calcolato =	L(quadro+Util.formNum(3,primaRiga)+"005"+"00000001") +
                    L(quadro+Util.formNum(3,primaRiga+1)+"005"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA);
        
        //rata da versare
	    riga = Util.formNum(3,primaRiga+3);        
		codice = quadro+riga+"001"+"00000001";
		// The instalment is 30% of that total, rounded, e.g. 400,000 gives 120,000.
		calcolato =	Math.round(L(quadro+Util.formNum(3,primaRiga+2)+"005"+"00000001")*0.3);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().CONFERMA);
		
	}
	
	public SezioneImposteSostMaggioriValoriBilancio(Trace d, ContenutoDocumento doc, int primaRiga)
	{
	    super(d, doc, "RQ", primaRiga);
	}
	
	/**
	 * Bracket tax: 12% below 5,000,000, then 600,000 plus 14% of the excess below 10,000,000, then
	 * 1,300,000 plus 16% of the excess. The fixed parts equal the full lower brackets, so the
	 * result has no jumps, e.g. 7,000,000 gives 880,000.
	 */
	long determinaImposta(long imponibile)
	{
	    double imposta = 0;
        if ( imponibile < 5000000 )
            imposta = imponibile*0.12;
        else
            if ( imponibile  < 10000000) 
                imposta = 600000 + (imponibile-5000000)*0.14;
            else
                imposta = 1300000 + (imponibile-10000000)*0.16;
        
        return Math.round(imposta);
	}
}
