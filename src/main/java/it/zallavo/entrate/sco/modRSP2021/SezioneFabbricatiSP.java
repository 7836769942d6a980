package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori2025.SezioneFabbricati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Building section that takes its column names from a resource file.
 */
public class SezioneFabbricatiSP extends SezioneFabbricati
{
	/**
	 * Costruttore
	 * 
	 * @param d
	 *            Trace della dichiarazione
	 * @param doc
	 *            Documento del quale fa parte la componente
	 * @param quadro
	 *            quadro del componente
	 * @param numMaxMod
	 *            numero massimo di moduli
	 * @param primaRiga
	 *            campo prima riga di iterazione
	 * @param ultimaRiga
	 *            campo ultima riga di iterazione
	 * @param file
	 *            file delle risorse
	 * @param data_fine_periodo_imposta
	 */
	public SezioneFabbricatiSP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, String data_fine_periodo_imposta)
	{

		super(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga, data_fine_periodo_imposta);

		// Must run before any leggiRisorse call, because the names below are read from this file.
		inizializzaRisorse(file);

		// Setting dei nomi dal file delle risorse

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

		// Set directly rather than read from the resource file.
		s_CedolareSecca = "";
	}
}
