/*
 * Taxpayer variant of AnagraficaPF that uses severity 16 for every diagnostic, treats the tax code
 * as absent when its value starts with "PROG REC N", and also checks the code's form with
 * Util.controlloCFlegacy.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AnagraficaPFContribuente extends AnagraficaPF {

	public AnagraficaPFContribuente(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore,
			String file) {
		super(d, doc, quadro, tipoFornitore, file, 16, 16);
	}

	@Override
	protected void impostaCFAssente() {
		String CF10 = "";

		if (S(CF).length() > 9)
			CF10 = S(CF).substring(0, 10);

		// A value shorter than ten characters is never treated as absent.
		isCfAssente = CF10.equals("PROG REC N");
	}

	@Override
	protected void liquidaCF() {
		String codice = CF;
		
		boolean isCFerrato = false;
		
		if(!isCfAssente)
			isCFerrato = !Util.controlloCFlegacy(S(CF));
				
		boolean errore = true;
		// A bank or post supplier with surname and name filled skips both the absence diagnostic
		// (1016) and the form diagnostic (1013).
		if (banchePoste && S(cognome).length() != 0 && S(nome).length() != 0)
			errore = false;
		
		if(errore) {
			if(isCfAssente)
				DIA(16, "1016", restituisciCodiceCampo("XX"+codice), "");
		
			if(isCFerrato)
				DIA(16, "1013", restituisciCodiceCampo("XX"+codice), S(codice));
		}
	}
}
