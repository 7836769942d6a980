/*
 * Checks and recomputes the building-income rows for this declaration model, on top of
 * SezioneFabbricati. The constructor reads most column codes from the resource file passed in,
 * sets the EsenzioneIMU, CedolareSecca and ImmobiliNonLocati codes to empty strings and sets ires
 * to true. For each row and module, controlliParticolari checks the spese column against the
 * natura giuridica value, the immobili storici flag and a cap on the canone. inserisciImporti
 * writes the imponibile column.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.liquidatori2020.SezioneFabbricati;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneFabbricatiENC extends SezioneFabbricati {

	private String s_Natura_Giuridica;

	public SezioneFabbricatiENC(Trace d, ContenutoDocumento doc, String quadro, long NumMaxMod, int primaRiga, int ultimaRiga, String file, String dataFinePeriodoImposta) {
		super(d, doc, quadro, NumMaxMod, primaRiga, ultimaRiga, dataFinePeriodoImposta); 
		inizializzaRisorse(file);
		s_Rendita = leggiRisorse("s_Rendita");
		s_Utilizzo = leggiRisorse("s_Utilizzo");
		s_Giorni = leggiRisorse("s_Giorni");
		s_Percentuale = leggiRisorse("s_Percentuale");
		s_Canone = leggiRisorse("s_Canone");
		s_Spese = leggiRisorse("s_Spese");
		s_CasiPart = leggiRisorse("s_CasiPart");
		s_Continuazione = leggiRisorse("s_Continuazione");
		s_Imponibile = leggiRisorse("s_Imponibile");
		s_Cod_Comune = leggiRisorse("s_Cod_Comune");
		s_EsenzioneIMU = "";
		s_Natura_Giuridica = leggiRisorse("s_Natura_Giuridica");
		s_CedolareSecca = "";
		s_ImmobiliNonLocati = "";
		s_Immobili_storici = leggiRisorse("s_Immobili_storici");
		ires = true;
	}
	
	protected void controlliParticolari(String miaRiga, String mioModello) {
		boolean soggettiLetteraC = false;
		// && binds tighter than ||, so the flag is set for values 7 to 21 inclusive, or exactly
		// 51, 54 or 56.
		if (L(s_Natura_Giuridica)>=7 && L(s_Natura_Giuridica)<=21 || L(s_Natura_Giuridica)==51 || L(s_Natura_Giuridica)==54 || L(s_Natura_Giuridica)==56) soggettiLetteraC = true;
//		5277
		if (D(quadro+miaRiga+s_Spese+mioModello) != 0 && !soggettiLetteraC) 
			DIA(((InfRedditi)d.getInf()).CONFERMA, "5277" , quadro+miaRiga+s_Spese+mioModello, "");
//		5339
		if (D(quadro+miaRiga+s_Spese+mioModello) != 0 && I(s_Immobili_storici)==1) 
			DIA(((InfRedditi)d.getInf()).CONFERMA, "5339" , quadro+miaRiga+s_Spese+mioModello, "");
//		1027 - spese !> 15%
		long limiteSpesa = Math.round(0.15*D("RB"+miaRiga+s_Canone+mioModello)) + 1;
		if (D("RB"+miaRiga+ s_Spese+mioModello) > limiteSpesa) 
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1027", quadro+miaRiga+s_Spese+mioModello, S("RB"+miaRiga+ s_Spese+mioModello), limiteSpesa);
	}


	/**
	 * Only tassazione_ordinaria and immobili_non_locati feed the result; the cedolare and
	 * abitazione arguments are not read. For example, ordinaria 500 gives 500, while ordinaria 0
	 * or a negative value with non-locati 300 gives 300.
	 */
	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria , long immobili_non_locati, long cedolare_21, long cedolare_15, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {
		String codice = quadro+riga+s_Imponibile+modello;
		long calcolato = immobili_non_locati;
		if (tassazione_ordinaria > 0) calcolato = tassazione_ordinaria;
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, (double)calcolato, d.getInf().CONFERMA, tolleranza);
	}

}
