/*
 * Adapts the inherited foreign-income section to quadro MR, rows 1–3. A non-MONDIALE declaration
 * with any of these rows present gets 5722 and no liquidation. In every other case the parent
 * liquidation runs, including non-MONDIALE declarations with empty rows.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class SezioneIAQuadroMR extends SezioneRedditiEsteriComma1
{
	protected void liquidaComponente()
	{
		boolean errore=false;

		if(!((InfCNM)d.getInf()).MONDIALE)//la sezione va liquidata solo se la dichiarazione e' mondiale
			{
				// This flag is cleared before the scan, so it stays cleared when the parent
				// liquidation runs afterwards for a non-MONDIALE declaration.
				setAzzera_quadro_crediti(false);
				for(int i = primaRiga; i <= ultimaRiga && !errore; i++)
					if(doc.dich.esisteQuadroRiga(quadro, Util.formNum(3,i)))
						errore=true;
			}
		// 5722 and the parent liquidation are exclusive: the parent is skipped exactly when the
		// diagnostic is raised.
		if (errore)
			DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP,"5722",quadro,"");
		else
			super.liquidaComponente();
	}
	
	public SezioneIAQuadroMR(Trace d,
			ContenutoDocumento doc,
			long numMaxMod,
			String file,
			double riepilogativo_reddito_complessivo,
			double riepilogativo_imposta_lorda,
			double riepilogativo_imposta_netta)
	{
		super(d, doc, "MR", numMaxMod, 1, 3, 
				file,
				riepilogativo_reddito_complessivo,
				riepilogativo_imposta_lorda,
				riepilogativo_imposta_netta);
	}
}
