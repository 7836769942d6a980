/*
 * Taxpayer variant of AnagraficaPF, with every diagnostic at level 16. A CF value starting with
 * "PROG REC N" counts as absent. A present CF that fails the legacy check is reported as 1013.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class AnagraficaPFContribuente extends AnagraficaPF  {

	public AnagraficaPFContribuente(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file) {
		super(trace, doc, quadro, tipoFornitore, file, 16,16);
		
	}

	protected void impostaCFAssente() {
		
		String CF10="";
		// Values of 9 characters or fewer leave CF10 empty, so they never count as absent; this
		// includes an empty CF.
		if (S(CF).length()>9) CF10=S(CF).substring(0,10);
		isCfAssente=(CF10.equals("PROG REC N"));
	}

	protected void liquidaCF() {

		String codice=CF;
		
		// The validity check runs only on a CF that is not absent, so a single CF never gets both
		// 1016 and 1013.
		boolean isCFerrato=false;
		
		if (!isCfAssente)
		{
			isCFerrato=(!Util.controlloCFlegacy(S(CF)));
		}
		
		//serve ad impostare l'obbligatorietà di tutti i campi, dal momento non me ne fanno compilare una parte
		boolean errore=true;
		
		// Unlike the base class, types 7/8 need only surname and name to skip both CF diagnostics.
		if (banchePoste){
			if (
					( S(cognome).length()!=0 )
					&&
					( S(nome).length()!=0 )
				)
			{
				errore=false;
			}
		}
		
		if (errore)
		{
			if (isCfAssente) 	DIA(16, "1016",restituisciCodiceCampo("XX"+codice), "");
			if (isCFerrato) 	DIA(16, "1013",restituisciCodiceCampo("XX"+codice), S(codice));
		}
	}
	
}
