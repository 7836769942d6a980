/*
 * Checks the detail rows of quadro NI, section I, and rebuilds its two totals. For each module,
 * every present row from primaRiga+2 to ultimaRiga (3 to 7) needs non-zero columns 001 and 002,
 * and column 002 is checked against the range dataInizio to dataFine. Columns 003 and 004 of those
 * rows are summed. Each sum plus column 002 of rows 001 and 002 is written to column 001 of that
 * row in module 1 and compared at BLOCCANTE_NO_BP severity.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneIQuadroNI extends Sezione {
	
	String dataInizio,dataFine;

	/**
	 * Rows from primaRiga+2 are detail rows; their columns 003 and 004 are added to the totals of
	 * rows 001 and 002.
	 */
	protected void liquidaComponente()
	{
		long Iacconto=0;
		long IIacconto=0;
	    for (int indmod=1;indmod<=getNumMaxMod();indmod++)
    	{
    		String modulo=Util.formNum(8,indmod);
        	for (int indriga=primaRiga+2;indriga<=ultimaRiga;indriga++)
	    	{
        		String riga=Util.formNum(3,indriga);
	    		if	(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo))
    			{
    				String codice=quadro+riga+"001"+modulo;
                    if (L(codice)==0)
                		DIA(Costanti.CONFERMA,"1016",codice,"");
    				
    				codice=quadro+riga+"002"+modulo;
                    if (L(codice)==0)
                		DIA(Costanti.CONFERMA,"1016",codice,"");
                    else
                    	if (!Util.isData1compresatraData2eData3(S(codice), S(dataInizio), S(dataFine)))
                    		DIA(Costanti.CONFERMA,"1465",codice,S(codice));
                    
                    // Columns 003 and 004 are added for every present row, whatever its other
                    // checks gave, and the sums run across all modules.
                    Iacconto+=L(quadro+riga+"003"+modulo);
                    IIacconto+=L(quadro+riga+"004"+modulo);
    			}
	    	}
    	}
		
		// Both totals are written only in module 1, whatever the number of modules.
		String codice=quadro+"001001"+"00000001";
		// Column 002 of the total row is added in, so each total also covers the amount already in
		// that row.
		Iacconto+=L(quadro+"001002"+"00000001");
		inserisciCampo(codice, Iacconto);
		controllaUguaglianza(codice, Iacconto, Costanti.BLOCCANTE_NO_BP);

		codice=quadro+"002001"+"00000001";
		IIacconto+=L(quadro+"002002"+"00000001");
		inserisciCampo(codice, IIacconto);
		controllaUguaglianza(codice, IIacconto, Costanti.BLOCCANTE_NO_BP);


	}

	/**
	 * dataInizio and dataFine are kept for the date check on column 002 in liquidaComponente.
	 */
	public SezioneIQuadroNI(ContenutoDocumento doc, long numMaxmod,String dataInizio,String dataFine) {
		super(doc, "NI", numMaxmod,1,7);
		this.dataInizio=dataInizio;
		this.dataFine=dataFine;
	}
}
