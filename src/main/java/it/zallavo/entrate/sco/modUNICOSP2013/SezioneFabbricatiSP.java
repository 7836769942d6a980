/*
 * Configures the shared fabbricati section for the SP model. The constructor passes the row range
 * and module count to SezioneFabbricati, then stores the field codes that the section reads in
 * inherited fields.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.SezioneFabbricati;

/*******************************************************************************
 * Sezione dei dati dei fabbricati per il modello SP
 *******************************************************************************/
public class SezioneFabbricatiSP extends SezioneFabbricati {

	// Costruttore
	public SezioneFabbricatiSP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, 
		String s_Rendita,
		String s_Utilizzo,
		String s_Giorni,
		String s_Percentuale,
		String s_Canone,
		String s_CasiPart,
		String s_Continuazione,
		String s_Imponibile,
		String s_NonImponibile,
		String s_EsenzioneIMU,
		String s_Cod_Comune,
		String s_IMU) {
		// The parent constructor runs first, and the code fields are assigned only after it
		// returns, so the parent constructor cannot see them.
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.s_Rendita = s_Rendita;
		this.s_Utilizzo = s_Utilizzo;
		this.s_Giorni = s_Giorni;
		this.s_Percentuale = s_Percentuale;
		this.s_Canone = s_Canone;
		this.s_CasiPart = s_CasiPart;
		this.s_Continuazione = s_Continuazione;
		this.s_Imponibile = s_Imponibile;
		// The s_NonImponibile argument is stored in s_ImmobiliNonLocati.
		this.s_ImmobiliNonLocati = s_NonImponibile;
		this.s_EsenzioneIMU = s_EsenzioneIMU;
		this.s_Cod_Comune = s_Cod_Comune;
		this.s_IMU = s_IMU;
		// No parameter supplies this code; it is always set to a fixed value here.
		this.s_CedolareSecca = "";
	}

}
