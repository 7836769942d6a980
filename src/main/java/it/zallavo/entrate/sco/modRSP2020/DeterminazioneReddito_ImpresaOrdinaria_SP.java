/*
 * Specializes the ordinary-business income determination for this return by pointing the inherited
 * plusvalenze, sopravvenienze and maritime-income fields at RS and RJ cells and by overriding
 * several checks. The regime check sums RF055 amounts paired with code 8 (only when RF004 is 1) or
 * with code 42, and raises a confirmation when RF009 is below a quarter of either sum. The income
 * step recomputes RF057, checks it against the declared value, then hands the abbattimento from
 * DatiAgevolazioneCampione to RedditoImpresa.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaOrdinaria_SP extends DeterminazioneReddito_ImpresaOrdinaria {

	static String colonna_totale_reddito_esente = "008";

	public DeterminazioneReddito_ImpresaOrdinaria_SP(Trace d, ContenutoDocumento doc, boolean impresaSociale) {
		super(d, doc, impresaSociale, colonna_totale_reddito_esente);
		plusvalenze_complessive_col1 = "RS" + "007001";
		plusvalenze_complessive_col2 = "RS" + "007002";
		quota_plusvalenze_col1 = "RS" + "008001";
		quota_plusvalenze_col2 = "RS" + "008002";
		sopravvenienze_complessive = "RS" + "009001";
		quota_sopravvenienze = "RS" + "010001";
		reddito_imprese_marittime = "RJ015002";
	}

	public DeterminazioneReddito_ImpresaOrdinaria_SP(Trace d, ContenutoDocumento doc, boolean usaWarning, boolean impresaSociale) {
		this(d, doc, impresaSociale);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void controlloRegimeForfetario() {
		String codice = "RF00900100000001";
		long limite = 0;
		String rigaCorrente = "";
		if (L("RF00000400000001") == 1) {
			// RF055 holds code/amount pairs in columns 1 to 54, with each odd column a code and
			// the next even column its amount. For example, columns 3 and 4 holding 8 and 1000 add
			// 1000 to limite.
			for (int indCol = 1; indCol <= 54; indCol +=2) {
				rigaCorrente = "RF055" + Util.formNum(3, indCol) + "00000001";
				if (L(rigaCorrente) == 8) {
					limite += L("RF055" + Util.formNum(3, indCol+1) + "00000001");
				}
			}
			// With limite 1000 the threshold is 250.0, so an RF009 of 249 raises 5190 and 250 does
			// not.
			if (L(codice) < limite * 0.25 ) {
				DIA(d.getInf().CONFERMA, "5190", codice, "", "");
			}
		}
		// The reset keeps the code-42 total separate from the code-8 one, and this second check
		// runs whatever RF004 holds.
		limite = 0;
		for (int indCol = 1; indCol <= 54; indCol +=2) {
			rigaCorrente = "RF055" + Util.formNum(3, indCol) + "00000001";
			if (L(rigaCorrente) == 42) {
				limite += L("RF055" + Util.formNum(3, indCol+1) + "00000001");
			}
		}
		if (L(codice) < limite * 0.25 ){
			DIA(d.getInf().CONFERMA, "5216", codice, "", "");
		}
	}

	protected void controlloRedditoEsente(String modulo) {
		// Row 50 of the current quadro is checked by MaggioreSommaColonne at blocking severity.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 50, 1L, 2, d.getInf().BLOCCANTE_NO_BP);
		r.liquida();
	}

	@Override
	protected void controlloInteressiIndeducibili(String modulo) {
	}

	@Override
	protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
		String codice = "RF"+"057001"+modulo;
		// Example: RF004 1000, RF005 200, RF006 column 4 50, RF032 0 and RF056 100 give RF057 =
		// 750.
		Long calcolato =  L("RF"+"004001"+modulo)
				- L("RF"+"005001"+modulo)
				+ L("RF"+"006004"+modulo)
				+ L("RF"+"032001"+modulo)
				- L("RF"+"056001"+modulo);
		inserisciCampo(codice, calcolato.longValue());
		controllaUguaglianza(codice, calcolato.longValue(), d.getInf().BLOCCANTE_NO_BP);

		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
		long importo_abbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(
				"RS", 410, 
				TipologiaRedditiCampione.COD_QUADRORF, 
				TipologiaRedditiCampione.values());

		// RedditoImpresa continues from row 57 of RF with the partecipazione value and the
		// abbattimento computed from RS row 410.
		Sezione sez = new RedditoImpresa(d, doc, "RF", modulo, 57,
				partecipazione_societa_capitali, 
				importo_abbattimento);
		sez.liquida();
	}
}
