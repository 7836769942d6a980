package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare extends Sezione {

	@Override
	protected void liquidaComponente() {
		long calcolato = 0L;
		long totale = 0L;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			// il ciclo tiene conto delle possibili righe di continuazione
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					// controllo sulla presenza dei dati da incrociare
					if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");						
					}
					if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
						DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");						
					}
				}
				// The result is written to the module being scanned.
				String codice = quadro + riga + "004" + modulo;
				// imposta del 5% arrotondata
				calcolato = Math.round(L(quadro + riga + "003" + modulo) * 0.05D);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);	
				// Adds the value read back from the declaration, not the computed one.
				totale += L(quadro + riga + "004" + modulo);
			}
		}
		// il totale va inserito solo per il quadro RQ
		if (quadro.equals("RQ")) {
			// The total goes on the row just after the last one scanned.
			String codice = quadro + Util.formNum(3, this.ultimaRiga + 1) + "004" + "00000001";
			inserisciCampo(codice, totale);
			controllaMoltiplicazione(codice, totale, d.getInf().BLOCCANTE_NO_BP);
		}
	}
	
	public SezioneImpostaPartecipazioneFondoInvestimentoImmobiliare(Trace d, ContenutoDocumento doc, String quadro, 
			long numMod, int primaRiga)
	{
		super(d, doc, quadro, numMod, primaRiga);
		if (quadro.equals("RM")) {
			// per le persone fisiche vi sono 2 righe continuative al rigo definito
			this.ultimaRiga = this.primaRiga + 2;
		}
		else {
			// vi è una sola riga al rigo definito
			this.ultimaRiga = this.primaRiga + 1;
		}
	}
}
