/*
 * Recomputes column 002 of row primaRiga in module 1 as 11.5% of column 001, rounded to whole
 * units, and checks the declared value against it with a blocking diagnostic.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaRimanenzeFinali extends Sezione {
	protected void liquidaComponente() {
		String codice;
		long calcolato=0;
		  String r = Util.formNum(3, primaRiga);
		  // Controllo: RQ0080022 = 11,5% di RQ0080011
		  codice = quadro + r + "002" + "00000001";
		  // Rounded to whole units, e.g. 1000 gives 115.
		  calcolato = Math.round(L(quadro + r + "001" + "00000001") * 0.115);
		  inserisciCampo(codice, calcolato);
		  controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	public SezioneImpostaSostitutivaRimanenzeFinali(Trace d,ContenutoDocumento doc, int primaRiga) {
		  // The quadro is fixed to RQ, so callers choose only the row.
		  super(d, doc, "RQ", primaRiga);
		}
}
