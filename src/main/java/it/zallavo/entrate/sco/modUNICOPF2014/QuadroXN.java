/*
 * Extends QuadroRN as the XN quadro and settles it from fields of the other quadri.
 * liquidaComponente first removes any existing XN data and sets the abitazione deduction from RB.
 * It then runs the inherited steps in a fixed order, copies credit and withholding fields from
 * their RN counterparts, and finishes with the withholding total and liquidaDifferenza.
 * rideterminaOneri stores its results in the deduzioni and detrazioni fields, which the two oneri
 * getters return to those steps.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class QuadroXN extends QuadroRN {

	long perdite = 0;
	long redditi = 0;
	boolean LSUconcorre;
	long detrazioni = 0;
	long deduzioni = 0;

//	**************************** costruttori e altri metodi statici ****************************

	public QuadroXN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) { 
		super(d, doc, "XN", quadroDaLiquidare);

		// With the ASSISTENZA flag set, the two impresa codes inherited from QuadroRN are replaced
		// with the MF and MG field codes set here.
		if (d.getInf().ASSISTENZA) {
			impresa_ordinaria = "MF10100100000001";
			impresa_semplificata = "MG03600100000001";
		}
	}


	/**
	 * Each static getter prefixes XN to a column suffix held by QuadroRN, giving the full XN field
	 * code.
	 */
	public static String getRedditoRiferimentoAgevolazioni(){
		return "XN" + redditoRiferimentoAgevolazioni_c;
	}


	public static String getCreditiFondi(){
		return "XN" + creditiFondi_c;
	}

	public static String getPerditeCompensabili(){
		return "XN" + perditeCompensabili_c;
	}

	public static String getRedditoComplessivo(){
		return "XN" + complessivo_c;
	}

	public static String getImpostaLorda(){
		return "XN" + impostaLorda_c;
	}

	public static String getImpostaNetta(){
		return "XN" + impostaNetta_c;
	}



	protected void liquidaComponente() {


		// blocco da quadro RN: inizio
		doc.dich.eliminaQuadro(quadro);

		String codice;
		long calcolato;

		codice = deduzioneAbitazione;
		calcolato = L("RB01001800000001");

		// The deduction is taken from RB018 col1, and diagnostic 1017 is raised if the stored
		// field then differs from that value.
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);



		impostaVariabiliGlobali();		

		liquidaComplessivo();

		// It fills deduzioni and detrazioni before liquidaOneriDeducibili and the later steps run.
		rideterminaOneri();

		liquidaOneriDeducibili();

		liquidaImponibileImpostaLorda();

		liquidaDetrazioni_Crediti();

		liquidaImpostaNetta();

		liquidaAltriCrediti();

		Riga r = new RigaCreditoRedditiEsteriXN(d, doc, quadro, 30, 2, L("LM01200200000001"), d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		// i crediti e le ritenute sono ripresi dai corrispondenti campi del quadro RN
		codice = creditiFondiOrdinari;
		// Each copy swaps the two-letter prefix for RN, so the XN field gets the same row and
		// column of quadro RN.
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length() ) ));

		codice = altriCrediti;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length() ) ));
		codice = creditiFondiOrdinari;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length() ) ));


		codice = ritenuteSospese;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length() ) ));

		codice = altreRitenute;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length() ) ));

		codice = ritenuteArt5;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length() ) ));



		// The total is built after the copies above because it reads altreRitenute.
		liquidaRitenute();
		liquidaDifferenza();




	}


// 	blocco da quadro RN: fine



	private void liquidaRitenute(){

		String codice;


		double comodo = 0;

		comodo = D("RC01000100000001")
					+ D("RE02600100000001")
					+ D("RF10200600000001")
					+ D("RG03700600000001")
					+ D("RH01900100000001")
					+ D("RT10400100000001")
					+ D("RL00300300000001") 
					+ D("RL02000100000001")
					+ D("RL02300200000001")
					+ D("RL03100100000001")
					+ D("RD01900100000001")
					+ D("RM01500200000001")
					+ D(altreRitenute)
					- D("LM01300100000001");

		// The module number forms the last eight characters of each per-module code, and every
		// module of RS, RL and RM is added.
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RS"); indmod++){
			comodo += L("RS033002" + Util.formNum(8,indmod)) + L("RS040001" + Util.formNum(8,indmod));
		}

		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++){
			comodo += L("RL004005" + Util.formNum(8,indmod));
		}

		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RM"); indmod++){
			comodo += L("RM023003" + Util.formNum(8,indmod));
		}

		if (getLSUconcorre()) comodo += D("RC01100100000001");

		codice = ritenuteTotali;
		
		// A negative total is stored as zero, so withholdings of 100 against an LM013 of 300 give
		// 0, not -200.
		if (comodo<0) comodo = 0;

		inserisciCampo(codice, comodo);

		if (L(codice) != comodo) DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice), comodo);

	}

	protected long redditiRideterminati() {
		return L("RC00500100000001") + L("RM03000100000001") - L("RM03000300000001");
	}

	private void rideterminaOneri()
	{

		// Without quadro RP, deduzioni and detrazioni keep their earlier values.
		if ( !doc.esisteQuadro("RP")) return;
		// Each limit is a rounded share of income, with or without ACE, floored at zero; for
		// example, income plus ACE of 50000 gives limite_30 15000 and limite_2 1000.
		long limite_30 = Math.round(0.30 * (D(redditoRiferimentoAgevolazioni) + D(ACE)));
		if (limite_30 < 0) limite_30 = 0;
		long limite_2 = Math.round(0.02 * (D(redditoRiferimentoAgevolazioni) + D(ACE)));
		if (limite_2 < 0) limite_2 = 0;
		long limite_2_senzaACE = Math.round(D(redditoRiferimentoAgevolazioni) * 0.02);
		if (limite_2_senzaACE < 0) limite_2_senzaACE = 0;
		long limite_10 = Math.round(D(redditoRiferimentoAgevolazioni) * 0.10);
		if (limite_10 < 0) limite_10 = 0;
		// The 10% limit is capped, so an income of 1000000 gives 70000 rather than 100000.
		limite_10 = Math.min(limite_10, 70000);
		String modello;
		long somma19 = 0;
		deduzioni = 0;

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++)
		{

			modello = Util.formNum(8,indmod);
			somma19 += ( L ("RP004002" + modello) + L("RP005002" + modello) + L("RP006002" + modello) + L("RP007001" + modello));

			// For rows 8 to 14, code 29 counts only above 129, so an amount of 200 adds 71. Codes
			// 15, 24, 27, 28, 41 and 42 add nothing, and any other code adds its full amount.
			for(int indriga = 8; indriga <= 14; indriga++){

				String miaRiga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello("RP", miaRiga, modello)) {
					String quadroRiga = "RP".concat(miaRiga);
					String codice_altri_oneri = quadroRiga.concat("001").concat(modello);
					String importo_altri_oneri = quadroRiga.concat("002").concat(modello);
					if ( I(codice_altri_oneri) == 29) {
						if (L(importo_altri_oneri) > 129){
							somma19 += (L ( importo_altri_oneri) - 129);
						}
					}
					else if ( 
							I(codice_altri_oneri) == 15 ||
							I(codice_altri_oneri) == 24 ||
							I(codice_altri_oneri) == 28 ||
							I(codice_altri_oneri) == 27 ||
							I(codice_altri_oneri) == 41 ||
							I(codice_altri_oneri) == 42
					) {}
					else
						somma19 += (L ( importo_altri_oneri));
				}	
			}
			// This check sits inside the module loop but runs only for the first module, so when
			// income plus ACE is at most 40000, RP501 is added only once.
			if (indmod == 1 && L(redditoRiferimentoAgevolazioni) + L(ACE) <= 40000) {
				somma19 += L("RP50100100000001");
			}

			// Each module adds RP022 and RP032 col2, and RP026 col2 unless RP026 col1 is 2 or 3.
			deduzioni += ( L("RP022002" + modello) + L("RP032002" + modello));

			if (!(D("RP026001" + modello) == 2 || D("RP026001" + modello) == 3) )
				deduzioni += ( D("RP026002" + modello));

		}

		somma19 += (
				Math.min(L("RP50200100000001"), limite_30)
				+ Math.min(L("RP50300100000001"), limite_2)
				+ Math.min(L("RP50400100000001"), limite_30));

		detrazioni = L("RP01500200000001") + somma19;

		// RP505 is capped by the 2% limit without ACE, and RP506 by the 10% limit.
		deduzioni += (L("RP02100100000001")
				+ L("RP02100200000001")
				+ L("RP02300100000001")
				+ L("RP02400100000001")
				+ L("RP02500100000001")
				+ L("RP02700200000001")
				+ L("RP02800200000001")
				+ L("RP02900200000001")
				+ L("RP03000200000001")
				+ Math.min(L("RP50500100000001"), limite_2_senzaACE)
				+ Math.min(L("RP50600100000001"), limite_10)
				+ L("RP50800100000001"));
	}

	protected void controlloPerditeCompensabili(String codice) {
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length() ) ));
	}

	protected long get_totale_oneri_deducibili() { 
		return deduzioni;
	}

	protected double get_totale_oneri_detraibili() { 
		return detrazioni;
	}

	protected long get_detrazione_Galliera(long detrazione_Galliera_dichiarata, long limite) {
		// Uses RP507 col1 capped at limite; the declared amount passed in is not read.
		return Math.min(L("RP50700100000001"), limite);
	}
	protected boolean detrazioneAltriRedditi(){
		if (doc.esisteCampo("RM03000100000001")) {
			return true;
		} else
			return super.detrazioneAltriRedditi();
	}




}
