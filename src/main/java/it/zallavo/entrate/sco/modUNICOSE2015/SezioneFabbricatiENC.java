/*
 * Adapts the inherited buildings section to a layout whose field codes come from the resource
 * named by the file argument. The constructor loads that resource before looking up any code, and
 * it blanks the codes for IMU exemption, cedolare secca and unlet buildings. controlliParticolari
 * adds checks on expenses for each row. inserisciImporti derives the taxable amount only from the
 * ordinary-taxation or unlet amount.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2014.SezioneFabbricati;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SezioneFabbricatiENC extends SezioneFabbricati {
	/**
	 * Used as a complete field code, with no row or module added.
	 */
	private String s_Natura_Giuridica;
	/**
	 * Column part of the expense field, combined with quadro, row and module.
	 */
	private String s_Spese;

	public SezioneFabbricatiENC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
			String file) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		// Must come before the leggiRisorse calls below.
		inizializzaRisorse(file);
		// lettura dalle risorse dei codici dei campi usati dal liquidatore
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
		// These three get empty codes instead of resource lookups.
		s_EsenzioneIMU = "";
		s_Natura_Giuridica = leggiRisorse("s_Natura_Giuridica");
		s_CedolareSecca = "";
		s_ImmobiliNonLocati = "";
		s_Immobili_storici = leggiRisorse("s_Immobili_storici");
	}

	protected void controlliParticolari(String miaRiga, String mioModello) {
		// Becomes true for natures 7 to 21 and for 51, 54 and 56; 12 passes, 22 does not.
		boolean soggettiLetteraC = false;
					
		// nature giuridiche ammesse alle spese: da 7 a 21, 51, 54, 56
		if ( ( (L(s_Natura_Giuridica) >= 7 && L(s_Natura_Giuridica) <= 21) || L(s_Natura_Giuridica) == 51 || L(s_Natura_Giuridica) == 54 || L(s_Natura_Giuridica) == 56)) 
			soggettiLetteraC = true;		
		
		// A non-zero expense gets 5277 when the nature is outside that set, and 5339 when the
		// historic-buildings flag is 1; both can fire for the same row.
		if (D(quadro + miaRiga + s_Spese + mioModello) != 0 && !soggettiLetteraC ) 
			DIA(((InfUnico) d.getInf()).CONFERMA, "5277", quadro + miaRiga + s_Spese + mioModello, "");
		
		if (D(quadro + miaRiga + s_Spese + mioModello) != 0 && I(s_Immobili_storici) == 1){
			DIA(((InfUnico) d.getInf()).CONFERMA, "5339", quadro + miaRiga + s_Spese + mioModello, "");		
		}		
		// The limit is 15% of the RB canone, rounded, plus one, so a canone of 10000 gives 1501.
		// Canone and expense are read from quadro RB, while the message names the field in quadro.
		long limiteSpesa = Math.round(0.15 * (D("RB" + miaRiga + s_Canone + mioModello)))+1;

		if (D("RB" + miaRiga + s_Spese + mioModello) > limiteSpesa) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", quadro + miaRiga + s_Spese + mioModello, S("RB" + miaRiga + s_Spese + mioModello), limiteSpesa);
		}

	}

	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria, long immobili_non_locati, long cedolare_21,
			long cedolare_15, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {

		String codice = quadro + riga + s_Imponibile + modello;
		long calcolato = immobili_non_locati; // se esiste il regime ordinario devo usare questo importo non i immobili non locati.
		// A positive ordinary-taxation amount takes precedence; otherwise the unlet amount is
		// used, so 0 and 400 give 400. The cedolare and main-residence arguments are not used.
		if (tassazione_ordinaria > 0) {
			calcolato = tassazione_ordinaria;
		}
		
		inserisciCampo(codice, calcolato);
		// The result is checked with the caller's tolerance at CONFERMA severity.
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
	}
	
}
