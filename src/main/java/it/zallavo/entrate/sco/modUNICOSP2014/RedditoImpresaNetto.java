package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Classe di calcolo per il reddito d'impresa netto.
 */
public class RedditoImpresaNetto extends Sezione {
	public RedditoImpresaNetto(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}
	
	protected void liquidaComponente() {
		// reddito minimo
		String reddito_minimo = quadro + Util.formNum(3, primaRiga - 5) + "001" + "00000001";
		
		// erogazioni liberali
		String erogazioni_liberali = quadro + Util.formNum(3, primaRiga - 2) + "001" + "00000001";
		
		// reddito d'impresa ante perdite
		String reddito_lordo = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		
		// perdite pregresse compensabili in misura limitata
		String perdite_limitate = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		
		// perdite pregresse compensabili in misura piena
		String perdite_piene = quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
		
		// totale perdite pregresse
		String perdite_totali = quadro + Util.formNum(3, primaRiga + 1) + "003" + "00000001";
		
		// aiuto alla crescita economica
		String ACE = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		
		// reddito netto
		String reddito_netto = quadro + Util.formNum(3, primaRiga + 3) + "001" + "00000001";

		// Losses are checked against the reddito after erogazioni liberali, with the minimum
		// reddito passed as a further bound.
		long calcolato = L(reddito_lordo) - L(erogazioni_liberali);
		
		PerditePregresseU50 sez = new PerditePregresseU50(d, doc, quadro, calcolato);
		sez.controllaPerditePregresse(perdite_limitate, perdite_piene, calcolato, L(reddito_minimo));

		// totale perdite pregresse
		calcolato = L(perdite_limitate) + L(perdite_piene);
		inserisciCampo(perdite_totali, calcolato);
		controllaUguaglianza(perdite_totali, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// controllo sull'ACE
		if (L(reddito_lordo) < 0 && L(ACE) > 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "4176", ACE, S(ACE));

		// limite ACE: minimo tra RS045007 e il reddito al netto delle perdite
		double limite = Math.min(L("RS04500700000001"), L(reddito_lordo) - L(perdite_totali));

		// dia5210: l'ACE indicata supera il limite
		if (L(ACE) != 0) {
			if (L(ACE) > limite)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5210", ACE, S(ACE));
		}
		
		// reddito netto
		if (L(reddito_lordo) > 0)
			calcolato = L(reddito_lordo) - L(perdite_totali) - L(ACE);
		else
			calcolato = L(reddito_lordo);
		
		inserisciCampo(reddito_netto, calcolato);
		
		// dia1018: reddito netto
		if (L(reddito_netto) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", reddito_netto,	S(reddito_netto), calcolato);
	}
}
