/*
 * Runs the XN form of the RN income-tax settlement as a fixed sequence of inherited RN steps,
 * overriding the pieces that differ. liquidaComponente first calls eliminaQuadro on the quadro. It
 * then computes total income, the housing deduction, the recomputed charges, taxable income and
 * gross tax, credits, net tax and withholdings, ending with the balance. rideterminaOneri fills
 * the shared fields deduzioni and detrazioni from the RP quadro, and the two getters return them
 * as they stand. Several XN keys are copied from the RN key with the same suffix.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.calcolo2017.DatiFabbricati;
import it.zallavo.entrate.sco.calcolo2016.DatiPrevidenzaComplementare;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroXN extends QuadroRN {

	long perdite = 0, redditi = 0;

	boolean LSUconcorre;

	/**
	 * Totals set by rideterminaOneri and returned unchanged by the getters; they stay at 0 when
	 * the declaration has no RP quadro.
	 */
	long detrazioni = 0, deduzioni = 0;

	public QuadroXN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "XN", quadroDaLiquidare);
	}
  

	protected void liquidaComponente() {
		doc.dich.eliminaQuadro(quadro);
		
		liquidaComplessivo();
		
		String codice = qn.deduzioneAbitazione;
		// The housing deduction comes from RB01001800000001; if after inserisciCampo the key still
		// reads differently from the computed value, DIA is called with code 1017 at
		// BLOCCANTE_NO_BP.
		long calcolato = L("RB01001800000001");
		inserisciCampo(codice, calcolato);
		if (D(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0,8),
					S(codice), calcolato);
		
		// Runs before the charge, taxable-income and credit steps so both fields are filled before
		// any later step reads them through the getters.
		rideterminaOneri();
		
		liquidaOneriDeducibili();

		liquidaImponibileImpostaLorda();

		liquidaDetrazioni_Crediti();

		liquidaImpostaNetta();

    liquidaCreditoAbruzzo();

		// Row 29 column 2, with LM04000200000001 passed as the credit already taken in another
		// quadro.
		Riga r = new RigaCreditoRedditiEsteriXN(d, doc, quadro,
				29, 2 , L("LM04000200000001"), d.getInf().BLOCCANTE_NO_BP);
		r.liquida();

		liquidaAltriCrediti();
		
		// Each of these five keys is copied from the key with the same characters after the first
		// two and RN in front, e.g. a suffix 02000100000001 reads RN02000100000001.
		codice = qn.creditiFondiOrdinari;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));

		codice = qn.altriCrediti;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
		
		codice = qn.ritenuteSospese;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
		
		codice = qn.altreRitenute;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
		
		codice = qn.ritenuteArt5;
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));

		// Runs after the copies above because liquidaRitenute reads qn.altreRitenute, which was
		// just written.
		liquidaRitenute();
		
		liquidaDifferenza();

	}
	
    
	/**
	 * Sums withholdings from fixed keys, qn.altreRitenute and per-module RS, RL and RM columns,
	 * minus LM01300100000001; DIA code 1018 at CONFERMA follows when the stored value differs from
	 * the sum.
	 */
	private void liquidaRitenute() {
		double comodo = D("RC01000100000001") +
				D("RE02600100000001") +
				D("RF10200600000001") +
				D("RG03700600000001") +
				D("RH01900100000001") +
				D("RT10400100000001") +
				D("RL00300300000001") +
				D("RL02000100000001") +
				D("RL02300200000001") +
				D("RL03100100000001") +
				D("RD01900100000001") +
				D("RM01500200000001") +
				D(qn.altreRitenute) //altre ritenute
				- D("LM01300100000001");  //compensazioni crediti ritenute
		
		// Modules run from 1 to maxModuliDaQuadro, so with no RS modules nothing is added; each
		// module adds columns 033002 and 040001.
		for (int indmod = 1;
			indmod <= doc.dich.maxModuliDaQuadro("RS"); 
			indmod++) {
			comodo += L("RS033002" + Util.     formNum(8,indmod)) + 
						L("RS040001"+ Util.     formNum(8,indmod)) ;
		}
		
		for (int indmod = 1;
			indmod <= doc.dich.maxModuliDaQuadro("RL"); 
			indmod++)
		comodo += L("RL004005"+ Util.formNum(8,indmod)) ;		
		
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RM"); indmod++)
			comodo += L("RM023003"+ Util.formNum(8,indmod)) ;
		
	    if (qn.getLSUconcorre())
	    	comodo += D("RC01100100000001"); 
		
		String codice = qn.ritenuteTotali;

		// A negative sum, e.g. 100 of withholdings against 300 from LM01300100000001, is stored as
		// 0.
		if (comodo < 0.0)
			comodo = 0.0;
		inserisciCampo(codice, comodo);
		if (L(codice) != comodo)
			DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice),
					comodo);
	}



	/**
	 * Without an RP quadro it returns at once, so deduzioni and detrazioni keep the values they
	 * already had.
	 */
	private void rideterminaOneri() {
		
		if (!doc.esisteQuadro("RP") ) {
			return;
		}
		
		// Limits are rounded and floored at zero: a reference income of 50000 with
		// RS03701100000001 at 0 gives limite_30 15000, limite_2 1000, limite_2_senzaACE 1000 and
		// limite_10 5000; limite_10 stops at 70000, reached from 700000.
		long limite_30 = Math.round(0.30 * (D(qn.redditoRiferimentoAgevolazioni) + D("RS03701100000001")));		
		if (limite_30 < 0)
			limite_30 = 0;
		
		long limite_2 = Math.round(0.02 * (D(qn.redditoRiferimentoAgevolazioni) + D("RS03701100000001")));
		if (limite_2 < 0)
			limite_2 = 0;
		
		long limite_2_senzaACE = Math.round(0.02 * D(qn.redditoRiferimentoAgevolazioni));
		if (limite_2_senzaACE < 0)
			limite_2_senzaACE = 0;
		
		long limite_10 = Math.round(0.10 * D(qn.redditoRiferimentoAgevolazioni));
		if (limite_10 < 0)
			limite_10 = 0;
		limite_10 = Math.min(limite_10,70000);
		
		long limite_agrari = qn.getTotaleTerreni();
		
		long somma19 = 0;
		deduzioni = 0;
		// Per RP module, rows 4 to 7 go into somma19 and rows 8 to 14 are scanned for coded other
		// charges.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RP"); indmod++) {
      String modello = Util.formNum(8,indmod);
			somma19 += 
        L("RP004002" + modello) +
				L("RP005002" + modello) + 
				L("RP006002" + modello) +
				L("RP007001" + modello);
				
			// altre detrazioni e altri oneri deducibili
      for (int indriga = 8; indriga <= 14; indriga++) {
        String miaRiga = Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello("RP", miaRiga, modello)) {
          String quadroRiga = "RP" + miaRiga;
          String codice_altri_oneri = quadroRiga + "001" + modello;
          String importo_altri_oneri = quadroRiga + "002" + modello;
					//codice 29: conta solo la parte oltre 129
					if (I(codice_altri_oneri) == 29) {
						if (L(importo_altri_oneri) > 129 )
							somma19 += L(importo_altri_oneri) - 129;
					}
					//Somma degli altri oneri, esclusi i codici elencati
					else if ( 
						I(codice_altri_oneri) != 11 &&
						I(codice_altri_oneri) != 15 &&
						I(codice_altri_oneri) != 24 &&
						I(codice_altri_oneri) != 28 &&
						I(codice_altri_oneri) != 27 &&
						I(codice_altri_oneri) != 41 &&
						I(codice_altri_oneri) != 42
					)
						somma19 += L(importo_altri_oneri);
				}
      }
      // The integer 2 concatenates to the same text as the quoted "2", so the keys read RP022002,
      // RP033002 and RP033003 plus the module.
      deduzioni +=
        L("RP02200" + "2" + modello) +
				L("RP03300" + 2 + modello) +
				L("RP03300" + 3 + modello); 
			
			// Row 26 column 002 is added unless column 001 of the same module holds 7 or 8.
			if (D("RP02600" + "1" + modello ) != 7 && D("RP02600" + "1" + modello ) != 8)
					deduzioni += D("RP02600" + "2" + modello);
		}
		
		//se reddito di riferimento <= 40.000 euro, detrazione non superiore a 2.100 euro
		if ((L(qn.redditoRiferimentoAgevolazioni) + L("RS03701100000001")) <= 40000)
			somma19 += Math.min(L("RP50100100000001"), 2100);
		
		somma19 += Math.min(L("RP50200100000001"), limite_30) +
			Math.min(L("RP50300100000001"), limite_2) +
			Math.min(L("RP50400100000001"), limite_30) +
			Math.min(L("RP50900100000001"), limite_agrari);  //acquisto terreni agrari
		
		// detrazioni is assigned, not accumulated, and deduzioni was reset before the loop, so
		// calling this again gives the same totals.
		detrazioni = L("RP01500200000001") + somma19;
		
		deduzioni += 
      L("RP02100100000001") + // contributi lavoratori domestici
			L("RP02100200000001") + // contributi lav domestici allegato
      L("RP02300100000001") + // fondi integrativi SS
			L("RP02400100000001") + // coop ed impresa famigliare
			L("RP02500100000001") + // restituzione trattamenti anticipati
			Math.min(L("RP50500100000001"), limite_2_senzaACE) +
			Math.min(L("RP50600100000001"), limite_10) +
      0;
		
    DatiPrevidenzaComplementare datiPrev;
		// DatiPrevidenzaComplementare works on RP row 27; its result is added to the running
		// deduction total.
		datiPrev = new DatiPrevidenzaComplementare(doc,"RP",27, L(qn.complessivo));
		deduzioni += datiPrev.rideterminaDeduzioni(L(qn.redditoRiferimentoAgevolazioni),1,L("RC00500200000001"),
										"RP50800100000001");

		deduzioni += L("RP03200400000001") + 
				L("RP03400300000001") +	//università
				L("RP03400400000001") +		// Assegno genitori separati
				L("RP03400500000001") +		// Borsa di studio
			0; 
	}


	protected void controlloPerditeCompensabili(String codice){
		inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
	}
	 
	
	protected long get_totale_oneri_deducibili() { 
		return deduzioni;
	}

	protected double get_totale_oneri_detraibili() { 
		return detrazioni;
	}
	

	/**
	 * The result depends only on RP50700100000001 and limite, e.g. 3000 against 2000 gives 2000;
	 * the declared value passed in is not used.
	 */
	protected long get_detrazione_Galliera(long detrazione_Galliera_dichiarata,long limite) {
	return Math.min(L("RP50700100000001"),limite);
	}

  /**
   * True whenever RM03000100000001 exists; otherwise the QuadroRN answer.
   */
  protected boolean detrazioneAltriRedditi(){
    if (doc.esisteCampo("RM03000100000001"))
        return true;
      else
        return super.detrazioneAltriRedditi();

  }
  
  /**
   * The totals are read only after liquidaSezioneFabbricati has run on the RB section built with
   * these column codes and the bounds 1 and 9.
   */
  protected long get_totale_imponibile_cedolare() {
	DatiFabbricati DatiFabbricati1 = new DatiFabbricati(doc,"RB","001","002","003",
			"004","006","007","008","012","011",1,9,true);
	DatiFabbricati1.liquidaSezioneFabbricati();	
	long imponibileLSU =  DatiFabbricati1.getTotaleRedditoCedolareOrdinaria() + 
			DatiFabbricati1.getTotaleRedditoCedolareAgevolata();
	return imponibileLSU;
	
  }


}
