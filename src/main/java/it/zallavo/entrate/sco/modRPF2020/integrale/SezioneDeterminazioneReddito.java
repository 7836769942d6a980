/*
 * Computes one quadro's net result from three field codes given to the constructor, each completed
 * with suffix 00000001 for module 1. preliquidaComponente seeds the result with zero.
 * liquidaComponente checks the loss row, stores the result and compares it.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDeterminazioneReddito extends Sezione {
	String reddito_lordo_perdite;
	String perdite;
	String reddito;

	public SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro, String _reddito_lordo_perdite, String _perdite, String _reddito) {
		super(d, doc, quadro);
		reddito_lordo_perdite = _reddito_lordo_perdite + "00000001";
		perdite = _perdite + "00000001";
		reddito = _reddito + "00000001";
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo(reddito, 0.0);
	}

	@Override
	protected void liquidaComponente() {
		if (!quadro.equals("RE")) {
			// The row is characters 2 to 4 of the loss code: "RF060001" becomes
			// "RF06000100000001", and substring(2, 5) gives "060", so rigo_perdite is 60.
			int rigo_perdite = Integer.parseInt(perdite.substring(2, 5));
			Riga rigaPerditePrecedenti = new RigaPerditePrecedenti(d, doc, quadro, rigo_perdite, D(reddito_lordo_perdite), true);
			rigaPerditePrecedenti.liquida();
			Riga riga = new MaggioreSommaColonne(d, doc, quadro, rigo_perdite, 1, 4, d.getInf().BLOCCANTE_NO_BP);
			riga.liquida();
		}
		// The two loss diagnostics exclude each other. 3476 needs gross at or below zero, while
		// 3583 needs positive gross.
		if (L(reddito_lordo_perdite) <= 0 && L(perdite) > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "3476", perdite, S(perdite), "");
		
		if (L(reddito_lordo_perdite) > 0 && L(perdite) > L(reddito_lordo_perdite))
			DIA(d.getInf().BLOCCANTE_NO_BP, "3583", perdite, S(perdite), L(reddito_lordo_perdite));

		String codice = reddito;
		long calcolato;
		// Losses reduce only positive gross: 1000 and 300 give 700, and 500 and 800 give -300. A
		// gross of -200 stays -200. For RD a negative result becomes 0.
		if (L(reddito_lordo_perdite) > 0)
			calcolato = L(reddito_lordo_perdite) - L(perdite);
		else
			calcolato = L(reddito_lordo_perdite);
		if (quadro.equals("RD") && calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
