/*
 * Taxpayer variant of AnagraficaPNF at level 16. A CF starting with "PROG REC N" counts as absent,
 * and a present CF must be all-numeric.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class AnagraficaPNFContribuente extends AnagraficaPNF {

	public AnagraficaPNFContribuente(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione) {
		super(trace, doc, quadro, tipoFornitore, CF, denominazione, 16,16);
	}

	protected void impostaCFAssente() {
		
		String CF10="";
		if (S(CF).length()>9) CF10=S(CF).substring(0,10);
		// A CF of 9 characters or fewer, empty included, is never considered absent here.
		isCfAssente=(CF10.equals("PROG REC N"));
	}

	protected void liquidaCF() {

		String codice=CF;
		
		//serve ad impostare l'obbligatorietà del campo, dal momento che me ne fanno compilare una parte
		boolean errore=true;
		
		if (banchePoste){
			if (
					( S(denominazione).length()>0 )
				)
			{
				errore=false;
			}
		}
		
		if ((errore) && (isCfAssente))  	DIA(16, "1016",restituisciCodiceCampo("XX"+codice), "");
		
		// For a present CF, 1013 is reported when the value is not all-numeric. It is also
		// reported when the legacy check fails, unless the supplier is type 7/8 with a name. So a
		// numeric CF failing controlloCFlegacy gets 1013 for type 3, but not for type 7 with a
		// filled name.
		if (
					( !isCfAssente )
					&&
					( !Util.isNumericoAssoluto(S(codice)) || (errore && !Util.controlloCFlegacy(S(CF)))))	
		{
			DIA(16, "1013",restituisciCodiceCampo("XX"+codice), S(codice));
		}
		
	}
	
}
