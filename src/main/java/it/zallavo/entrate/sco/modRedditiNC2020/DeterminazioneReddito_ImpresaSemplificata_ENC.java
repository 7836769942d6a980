/*
 * Adapts DeterminazioneReddito_ImpresaSemplificata for the ENC model, mapping the quota codes to
 * RS rows 18 and 20. For each module it checks the declared ricavi against the sum of RG002
 * columns 2–6. In forfettario mode it recomputes the three RG021 columns from RG002 and RG004,
 * inserting each value and then comparing it. Finally it liquidates RedditoImpresa with an
 * abatement that is kept only when the module number is not above 1.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRNC.RedditiCampioneENC20;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaSemplificata_ENC extends DeterminazioneReddito_ImpresaSemplificata{

	public DeterminazioneReddito_ImpresaSemplificata_ENC(Trace d, ContenutoDocumento doc, boolean usaWarnig, boolean impresaSociale, String colonnaRicavi) {
		super(d, doc, usaWarnig, impresaSociale, colonnaRicavi);
		quota_plusvalenze_col1 = "RS018001";
		quota_plusvalenze_col2 = "RS018002";
		quota_sopravvenienze = "RS020001";
	}

	@Override
	protected void controlloRicavi(String modulo) {
		// The ricavi column comes from the constructor's colonnaRicavi, so the checked field is
		// RG002 plus that column plus the module.
		String codiceCampo = "RG002" + colonna_ricavi + modulo;
		double calcolato = D("RG002002" + modulo)+ D("RG002003" + modulo) +
				D("RG002004" + modulo) +
				D("RG002005" + modulo)+
				D("RG002006" + modulo);

		controllaMaggioreUguale(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	@Override
	protected void controlloRegimeForfetario(String mod) {
		String codCampo = "RG004002" + mod;
		// The limit depends on the RG004001 type: 400000 for type 1 and 700000 for type 2.
		// Diagnostic 1027 reports the declared amount and the limit that was exceeded.
		if( L("RG004001" + mod) == 1 && D(codCampo) > 400000 ) {
			DIA(d.getInf().CONFERMA, "1027",codCampo, S(codCampo) ,"400000");
		}
		if( L("RG004001" + mod) == 2 && D(codCampo) > 700000 ) {
			DIA(d.getInf().CONFERMA, "1027", codCampo,S(codCampo) , "700000");
		}
		
		String codiceCampo = "RG021001" + mod;
		double B = 0;
		// Each RG002 column has its own weight. For example, 1000 in column 2 and 1000 in column 3
		// give 750 + 910 = 1660.
		double calcolato = Math.round(D("RG002002" + mod) * 0.75 + D("RG002003" + mod) * 0.91 +
				D("RG002004" + mod) * 0.97 + D("RG002005" + mod) * 0.75 +
				D("RG002006" + mod) * 0.75);
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RG021002" + mod;
		// Worked example: type 1 with RG004002 = 20000 falls in the second band, so B = 13169.65 +
		// 0.75 × 4506.29 ≈ 16549.37, which rounds to 16549. Each upper band starts where the lower
		// band ends, since 0.85 × 15493.71 ≈ 13169.65 and 0.9 × 25822.84 ≈ 23240.56.
		if (D("RG004001" + mod) == 1 && D("RG004002" + mod) <= 15493.71 )
			B = 0.85 * D("RG004002" + mod);
		if (D("RG004001" + mod) == 1 && D("RG004002" + mod) > 15493.71  && D("RG004002" + mod) <= 400000 )
			B = 13169.65 + 0.75 * (D("RG004002" + mod) - 15493.71);
		if (D("RG004001" + mod) == 2 && D("RG004002" + mod) <= 25822.84 )
			B = 0.9 * D("RG004002" + mod);
		if (D("RG004001" + mod) == 2 && D("RG004002" + mod) > 25822.84 && D("RG004002" + mod) <= 700000 )
			B = 23240.56 + 0.85 * (D("RG004002" + mod) - 25822.84);
		// When the amount is above the limit or the type is neither 1 nor 2, no band matches and B
		// stays 0.
		calcolato = Math.round(Math.max(0, B));
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);


		codiceCampo ="RG021003" + mod;
		// This sum reads RG021001 and RG021002 after the inserts above, so it depends on those
		// steps running first.
		calcolato = Math.round(D("RG021001" + mod) + D("RG021002" + mod));
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	@Override
	protected void controlloReddito(String modulo) {
		DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
		long importoAbbattimentoCampione = datiAgevolazioneCampione.calcImportoAbbattimento("RS", 410, RedditiCampioneENC20.COD_QUADRORG, RedditiCampioneENC20.values());
		// modulo must parse as an integer, otherwise parseInt throws NumberFormatException.
		if (Integer.parseInt(modulo) > 1)
			importoAbbattimentoCampione = 0;
		Sezione sez = new RedditoImpresa(d, doc, getQuadro(), modulo, 25, partecipazione_societa_capitali, importoAbbattimentoCampione);
		sez.liquida();
	}
}
