/*
 * Configures the shared buildings section so that every column code it uses comes from a resource
 * file rather than from fixed values.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.liquidatori2020.SezioneFabbricati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione fabbricati con i codici delle colonne letti dal file di risorse.
 **/
@SuppressWarnings("nls")
public class SezioneFabbricatiSP extends SezioneFabbricati {

	public SezioneFabbricatiSP(Trace trace, ContenutoDocumento doc, String quadro, long num_tot_moduli, int primo_rigo, int ultimo_rigo, String file, String data_fine_periodo_imposta) {
		super(trace, doc, quadro, num_tot_moduli, primo_rigo,ultimo_rigo, data_fine_periodo_imposta);

		// Load property
		inizializzaRisorse(file);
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
		// Unlike the other codes, this one is not read from the file but set directly to an empty
		// string.
		s_CedolareSecca = "";
	}
}
