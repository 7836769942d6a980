/*
 * Splits an income, and optionally a loss, read from other fields among the member rows of quadro
 * from primaRiga to ultimaRiga in every module. A first pass counts the rows that exist. The
 * second pass fills column 004 for each existing row by its percentage in column 003, or in equal
 * shares when that is zero. It fills column 005 the same way when a loss field is given.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImputazioneSociTrust extends Sezione{

	/**
	 * Severity passed to every check of the split amounts.
	 */
	int rc;
    /**
     * Field prefix of the income to split; module 00000001 is appended when it is read.
     */
    String codice_reddito;
    /**
     * Field prefix of the loss, or empty to skip column 005.
     */
    String codice_perdita;
	
	protected void liquidaComponente()
	{
        // Counts existing rows over all modules; the equal-share division below runs only for an
        // existing row, so the count is then at least 1.
        int num_righi = 0;
	    for(int m = 1; m <= getNumMaxMod(); m++)
	        for(int r = primaRiga; r <= ultimaRiga; r++)
	            if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,r), Util.formNum(8,m)))
                    num_righi++;
        
	    for(int m = 1; m <= getNumMaxMod(); m++)
	    {
	        String modello = Util.formNum(8,m);
	        for(int r = primaRiga; r <= ultimaRiga; r++)
	        {
	            String riga = Util.formNum(3,r);
	            if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
	            {
	                String codice = quadro+riga+"001"+modello;
	                // A row with neither column 001 nor column 002 raises diagnostic 1016.
	                if(!doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo(quadro+riga+"002"+modello))
	                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
	                
	                codice = quadro+riga+"004"+modello;
                    double calcolato = 0;
                    // A non-zero column 003 gives income × percentage / 100, e.g. 9000 at 25 gives
                    // 2250. A zero gives an equal share, e.g. 9000 over 3 rows gives 3000. The
                    // value stays a double, so it is not rounded here.
                    if(D(quadro+riga+"003"+modello)!=0)
                        calcolato = D(codice_reddito+"00000001")*D(quadro+riga+"003"+modello)/100;
                    else
                        calcolato = D(codice_reddito+"00000001")/num_righi;
	                inserisciCampo(codice, calcolato);
	                // The check uses the severity rc given by the caller.
	                controllaMoltiplicazione(codice, calcolato, rc);
	                
	                if(!codice_perdita.equals(""))
	                {
	                    codice = quadro+riga+"005"+modello;
	                    calcolato = 0;
	                    if(D(quadro+riga+"003"+modello)!=0)
	                        calcolato = D(codice_perdita+"00000001")*D(quadro+riga+"003"+modello)/100;
	                    else
	                        calcolato = D(codice_perdita+"00000001")/num_righi;
	                    inserisciCampo(codice, calcolato);
	                    controllaMoltiplicazione(codice, calcolato, rc);
	                }
	            }
	        }
	    }

	}
	
	public SezioneImputazioneSociTrust(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, String codice_importo, int rc)
	{
        // Income only: the loss prefix is empty, so column 005 is never filled.
        this(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, codice_importo,"", rc);
    }
	
    public SezioneImputazioneSociTrust(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, String codice_reddito, String codice_perdita, int rc)
    {
        super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
        this.codice_reddito = codice_reddito;
        this.codice_perdita = codice_perdita;
        this.rc = rc;
    }
}
