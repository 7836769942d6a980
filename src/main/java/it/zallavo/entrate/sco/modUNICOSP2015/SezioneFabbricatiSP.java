/*
 * Sets up the parent buildings section for this return by loading the resource file named by file
 * and filling the parent's s_ string fields from it. s_CedolareSecca is left empty.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.SezioneFabbricati;

public class SezioneFabbricatiSP extends SezioneFabbricati {

	/**
	 * The resource file must be loaded before the leggiRisorse calls read their keys.
	 */
	public SezioneFabbricatiSP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		inizializzaRisorse(file);

		// Each key is spelled like the field it fills, so a field added here needs the same key in
		// the resource file.
		s_Rendita = leggiRisorse("s_Rendita");
		s_Utilizzo = leggiRisorse("s_Utilizzo");
		s_Giorni = leggiRisorse("s_Giorni");
		s_Percentuale = leggiRisorse("s_Percentuale");
		s_Immobili_storici = leggiRisorse("s_Immobili_storici");
		s_Canone = leggiRisorse("s_Canone");
		s_CasiPart = leggiRisorse("s_CasiPart");
		s_Continuazione = leggiRisorse("s_Continuazione");
		s_Imponibile = leggiRisorse("s_Imponibile");
		s_ImmobiliNonLocati = leggiRisorse("s_ImmobiliNonLocati");
		s_EsenzioneIMU = leggiRisorse("s_EsenzioneIMU");
		s_Cod_Comune = leggiRisorse("s_Cod_Comune");
		// Set empty, not read from the file.
		s_CedolareSecca = "";
	}
}
