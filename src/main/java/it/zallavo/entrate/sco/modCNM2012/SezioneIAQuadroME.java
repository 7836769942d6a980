/*
 * Adapts the inherited foreign-income credit section to quadro ME, rows 1–5. The inherited
 * liquidation runs only when the declaration is MONDIALE. Otherwise, if any of rows 1–5 is
 * present, 5741 is raised once on the quadro.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

public class SezioneIAQuadroME extends SezioneCreditiRedditiEsteriComma6
{
	protected void liquidaComponente()
	{
		boolean errore=false;

		// The scan stops at the first present row, so one diagnostic is raised however many rows
		// are filled.
		if(!((InfCNM)d.getInf()).MONDIALE)//la sezione va liquidata solo se la dichiarazione e' mondiale
			for(int i = primaRiga; i <= ultimaRiga && !errore; i++)
				if(doc.dich.esisteQuadroRiga(quadro, Util.formNum(3,i)))
					{
						errore=true;					
					}
		if (errore)
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP,"5741",quadro,"");
		// A non-MONDIALE declaration gets no liquidation here, whether or not the rows are empty.
		if(((InfCNM)d.getInf()).MONDIALE)
			super.liquidaComponente();
	}

	public SezioneIAQuadroME(Trace d,
			ContenutoDocumento doc,
			long numMaxMod,
			String file,
			long riepilogativo_reddito_complessivo,
			long riepilogativo_imposta_lorda,
			TabellaCreditiEsteriComma6 tabellaCrediti)
	{
		super(d, doc, "ME", numMaxMod, 1, 5, 
				file,
				riepilogativo_reddito_complessivo,
				riepilogativo_imposta_lorda,
				tabellaCrediti);
	}
	
	
}
