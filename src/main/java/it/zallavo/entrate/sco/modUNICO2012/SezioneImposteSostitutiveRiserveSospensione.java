/*
 * Computes an RQ tax on suspended reserves over five rows from primaRiga. Each of the first three
 * rows is run through SommaColonne for column 7, and their column 007 values are summed into
 * column 001 of the fourth row. That amount is then taxed by bracket, treating column 002 as a
 * base already taxed. With USC, the tax must also equal columns 004 plus 005, and the fifth row
 * takes 30% of column 005 instead of 003.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SommaColonne;

public class SezioneImposteSostitutiveRiserveSospensione extends Sezione{

    /**
     * Set only through the four-argument constructor; it adds the 4229 check and moves the
     * instalment base to column 005.
     */
    boolean USC;
    
    protected void liquidaComponente()
    {
        double calcolato = 0;
        
        //imponibili
        String riga = Util.formNum(3,primaRiga);
		calcolato = 0;
		for(int i = primaRiga; i <= (primaRiga+2); i++)
		{
			// Each row is run through SommaColonne for column 7 before its column 007 is added, so
			// the run must precede the read.
			Riga r = new SommaColonne(d, doc, quadro, i, 7, d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
            calcolato += L(quadro+Util.formNum(3,i)+"007"+"00000001");
		}
		riga = Util.formNum(3,primaRiga+3);
		
		String codice = quadro+riga+"001"+"00000001";
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        //imposte
        codice = quadro+riga+"003"+"00000001";
        // Marginal tax on column 001 stacked above column 002, using the same brackets as
        // determinaImposta.
        long imposta1 = determinaImposta(L(quadro+riga+"001"+"00000001")+L(quadro+riga+"002"+"00000001"));        
        long imposta2 = determinaImposta(L(quadro+riga+"002"+"00000001"));        
        calcolato = imposta1-imposta2;
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
        
        if(USC)
        {
            // codice still names column 003 here, so the check compares the tax just computed with
            // columns 004 plus 005 and reports 4229 with that sum.
            calcolato = L(quadro+riga+"004"+"00000001")+L(quadro+riga+"005"+"00000001");
            if(L(codice)!=calcolato)
                DIA(d.getInf().CONFERMA,"4229",codice,S(codice),calcolato);
        }
        
        //rata da versare
	    riga = Util.formNum(3,primaRiga+4);        
		codice = quadro+riga+"001"+"00000001";
		String col="003";
		if(this.USC)
		    col="005";
		// Example: 400,000 in the base column gives an instalment of 120,000.
		calcolato =	Math.round(L(quadro+Util.formNum(3,primaRiga+3)+col+"00000001")*0.3);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
        
    }
    
    public SezioneImposteSostitutiveRiserveSospensione(Trace d, ContenutoDocumento doc, int primaRiga, boolean USC)
    {
        super(d, doc, "RQ", primaRiga);
        this.USC = USC; 
    }
    
    public SezioneImposteSostitutiveRiserveSospensione(Trace d, ContenutoDocumento doc, int primaRiga)
    {
        this(d, doc, primaRiga, false);
    }
	
	/**
	 * 12% below 5,000,000, 14% of the excess below 10,000,000 and 16% beyond, with fixed parts of
	 * 600,000 and 1,300,000, e.g. 12,000,000 gives 1,620,000.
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
