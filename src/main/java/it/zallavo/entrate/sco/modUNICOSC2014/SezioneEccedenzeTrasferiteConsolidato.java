/*
 * Validates rows primaRiga to ultimaRiga of the quadro in every module. Each present row needs a
 * non-zero tax code in column 001, unique across the whole quadro, and a non-zero amount in 002.
 * When the quadro is GC, it then checks every GN row in the same range against GC and flags a GN
 * amount above the GC amount for the same tax code.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

import java.util.Hashtable;

public class SezioneEccedenzeTrasferiteConsolidato extends Sezione {


	@Override
	protected void liquidaComponente() {
		
		// Maps each tax code value seen so far to its field code, so a repeat in any later row or
		// module triggers 5087.
		Hashtable<String, String> codici = new Hashtable<String, String>();
		
		for (int m=1; m<=getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r=primaRiga; r<=ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					String codice =quadro+riga+codice_tributo+modello;
					//errore bloccante se la riga e' presente e il codice tributo non e' valorizzato
					//primo errore
					if (L(codice)==0) 
					   DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "");
					//secondo errore
					else if (codici.containsKey(S(codice)))
					     DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5087", codice, S(codice));
				else
					//memorizza il codice tributo per segnalare i duplicati
					     codici.put(S(codice), codice);
				
					
					
					//controllo terzo errore
					codice = quadro+riga+importo+modello;
						// The amount is checked even when the tax code was missing or duplicated.
						if (L(codice)==0)
						   DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "");
				}
			}
		}
		
		if (quadro.equals("GC"))
			controllaConEccedenzaGN();
	}

	/**
	 * Returns the amount of the first GC row, scanning modules and then rows, whose tax code
	 * equals codiceTributo, or 0 when none matches.
	 */
	private long restituisciEccedenzaGC(String codiceTributo) {
		for (int m=1; m<=getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r=primaRiga; r<=ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) continue;
				if (!S("GC"+riga+codice_tributo+modello).equals(codiceTributo)) continue;
				return L("GC"+riga+importo+modello);
			}
		}
		return 0;
	}
private void controllaConEccedenzaGN() {

	String diagn = "5470";
	// rc is both the severity passed to DIA and the selector: with ASSISTENZA and rc other than 4,
	// the code is 5467 instead of 5470.
	if (((InfUnico)d.getInf()).ASSISTENZA && rc!=4) diagn = "5467";
	
	long calcolato;
	for (int m=1; m<=doc.dich.maxModuliDaQuadro("GN"); m++) {
		String modello = Util.formNum(8, m);
		for (int r=primaRiga; r<=ultimaRiga; r++) {
			String riga = Util.formNum(3, r);
			if (!doc.dich.esisteQuadroRigaModello("GN", riga, modello)) continue;
			
			String codice ="GN"+riga+importo+modello;
			calcolato = restituisciEccedenzaGC(S("GN"+riga+codice_tributo+modello));
		    if (L(codice)>calcolato) DIA(rc, diagn, "GC", Util.format(calcolato), L(codice));
		}
	}
}

String codice_tributo = "001";
String importo = "002";

int rc;

	public SezioneEccedenzeTrasferiteConsolidato(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
	}

	public SezioneEccedenzeTrasferiteConsolidato(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 0);
	}

}
