/*
 * Recomputes the module-1 fields of this RQ section in sequence and reports mismatches. Field 003
 * comes from the ratio of field 001 to field 002, field 004 is that percentage of field 002, field
 * 006 is derived from field 005, and field 007 is the smallest of three bounds. Each computed
 * value is inserted before a later step reads it back, so the order matters. The rounded net of
 * fields 007 and 008 then goes to SezioneImpostaDebitoCredito with fields 009 and 010.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaDebitoCredito;

public class SezioneAddizionaleIdrocarburi extends Sezione {

	@Override
	protected void liquidaComponente() {
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "003" + "00000001";
		double calcolato = 0;
		double incidenza = 0;
		if (D(quadro + riga + "001" + "00000001") != 0) {
			// For example, field 001 = 5 and field 002 = 100 give incidenza 0.05, so field 003
			// becomes 19 - 5 = 14, and a result below zero is later clamped to 0.
			incidenza = D(quadro + riga + "001" + "00000001") / D(quadro + riga + "002" + "00000001");
		}

		if (doc.dich.esisteCampo(quadro + riga + "001" + "00000001")) calcolato = Util.arrotondaDecimali(19 - (incidenza * 100), 2);
		if (calcolato < 0) calcolato = 0;

		inserisciCampo(codice, calcolato);
		// A difference of up to 1 between the declared and computed value is tolerated.
		if (Math.abs(D(codice) - calcolato) > 1) DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
		codice = quadro + riga + "004" + "00000001";
		calcolato = D(quadro + riga + "002" + "00000001") * D(quadro + riga + "003" + "00000001") / 100;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "006" + "00000001";
		calcolato = D(quadro + riga + "005" + "00000001") * 0.0103;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		codice = quadro + riga + "007" + "00000001";
		calcolato = Math.min(D(quadro + riga + "004" + "00000001"), D(quadro + riga + "006" + "00000001"));
		// The third bound is 4% of field 002, so field 007 never exceeds any of fields 004, 006 or
		// that share.
		calcolato = Math.min(calcolato, D(quadro + riga + "002" + "00000001") * 0.04);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		calcolato = L(quadro + riga + "007" + "00000001") - L(quadro + riga + "008" + "00000001");
		Sezione sez = new SezioneImpostaDebitoCredito(doc, quadro, quadro + riga + "009" + "00000001", quadro + riga + "010" + "00000001",
				Math.round(calcolato));
		sez.liquida();
	}

	public SezioneAddizionaleIdrocarburi(ContenutoDocumento doc, int primaRiga) {
		super(doc, "RQ", primaRiga);
	}
}
