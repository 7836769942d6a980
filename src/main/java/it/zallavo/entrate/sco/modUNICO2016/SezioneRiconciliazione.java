package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

// class SezioneRiconciliazione
//===============================================================================
public class SezioneRiconciliazione extends Sezione {

	// sezioneRiconciliazione
	//------------------------------------------------
	public SezioneRiconciliazione (Trace d, ContenutoDocumento doc, long numMaxMod, 
			int primaRiga, int ultimaRiga) {

		super (d, doc, "RV", numMaxMod, primaRiga, ultimaRiga);

	} // sezioneRiconciliazione 

	// liquidaComponente
	//------------------------------------------------
	protected void liquidaComponente() {

		long calcolato = 0;
		
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
 			String modulo = Util.formNum(8, mm);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				// Columns 008 and 013 are zeroed for every row and module before the existence
				// check, so rows not present in a module still end up with 0 rather than a stale
				// value.
				inserisciCampo (quadro+riga+"008"+modulo,0.0);   // metti a 0
				inserisciCampo (quadro+riga+"013"+modulo,0.0);   // metti a 0
				
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) continue;
				
				if (!doc.dich.esisteCampo (quadro+riga+"001"+modulo)) {
					// [Msg.1016][CONFERMA] Riga:(codice).RV.. - Controllo E!=DA fallito - [Importo indicato: vuoto] valore deve essere (pari a costante) 0
					DIA(d.getInf().CONFERMA,"1016",quadro+riga+"001"+modulo,"");
				}
				// Column 002 is required unless column 003 equals 1; when 003 is 1, a filled 002
				// is reported by the next check instead.
				if (!doc.dich.esisteCampo (quadro+riga+"002"+modulo) && 
					L(quadro+riga+"003"+modulo)!=1) {
					// [Msg.1016][CONFERMA] Riga:(codice).RV.. - Controllo E!=DA fallito - [Importo indicato: vuoto] valore deve essere pari a costante 1
					DIA(d.getInf().CONFERMA,"1016",quadro+riga+"002"+modulo,"");
				}
				if (doc.dich.esisteCampo (quadro+riga+"002"+modulo) && 
					L(quadro+riga+"003"+modulo)==1) {
					// [Msg.4202][CONFERMA] Riga:(codice).RV.. - Controllo B,E vuota fallito - [Importo indicato: (importo indicato)] deve essere vuoto
					DIA(d.getInf().CONFERMA,"4202",quadro+riga+"002"+modulo,S(quadro+riga+"002"+modulo));
				}
	
				calcolato = L(quadro+riga+"005"+modulo) +
				            L(quadro+riga+"006"+modulo);
				// Column 007 may not exceed 005 + 006; for example 005 = 300 and 006 = 200 allow
				// at most 500.
				if (L(quadro+riga+"007"+modulo) > calcolato) {
					// [Msg.5553][CONFERMA] Riga:(codice).(sigla quadro).. - Controllo L>= fallito - [Importo indicato: (importo indicato)] valore deve essere .. [importo che dovrebbe essere] (descrizione )
					DIA(d.getInf().CONFERMA,"5553",quadro+riga+"007"+modulo,S(quadro+riga+"007"+modulo), calcolato);
				}
	
				// Column 008 is 005 + 006 - 007 floored at 0: 300 + 200 - 600 gives 0, not -100.
				calcolato = L(quadro+riga+"005"+modulo) + L(quadro+riga+"006"+modulo) - L(quadro+riga+"007"+modulo);
				if (calcolato <0) calcolato=0;
				inserisciCampo (quadro+riga+"008"+modulo, calcolato);
				controllaMoltiplicazione (quadro + riga + "008" + modulo, calcolato, d.getInf().CONFERMA,3);
	
				// Unlike 008, column 013 is not floored, so a negative result is stored as is.
				calcolato = L(quadro+riga+"010"+modulo) + L(quadro+riga+"011"+modulo) - L(quadro+riga+"012"+modulo);
				inserisciCampo (quadro + riga + "013" + modulo, calcolato);
				controllaMoltiplicazione (quadro + riga + "013" + modulo, (double)calcolato, d.getInf().CONFERMA,3);
			}
		} // loop mod
	} // liquidazione

} // SezioneRiconciliazione
