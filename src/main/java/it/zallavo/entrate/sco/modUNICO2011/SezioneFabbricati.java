/*
 * Checks and settles a section of building rows, walking every model and row to validate each
 * row's fields and group rows into buildings: a row without the continuation field starts a
 * building, and the continuation rows after it join it. Each row's share of rendita, scaled by
 * days and ownership percentage, is staged under quadro ZB, and its rent, net of deductible
 * expenses, is added to the building's totals. When a new building starts, and once more after the
 * loops, liquidaFabbricato chooses a rendita-only path or a rent-comparison path. That path writes
 * expected imponibile values, checks them against the declared ones and adds the gaps to
 * tolleranzaTotale. Buildings taxed on rendita feed deduction totals for utilizzo codes 1, 5 and
 * 6, which end up as one value in XN00200100000001.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

import java.util.Iterator;
import java.util.Vector;

public class SezioneFabbricati extends Sezione {
	
	/**
	 * Running sum of absolute differences between declared and computed imponibile over every
	 * controllaMoltiplicazione call; the shown code only adds to it, and liquidaComponente
	 * publishes it under the name tolleranzaTotale at its end.
	 */
	double tolleranzaTotale = 0;
	/**
	 * Column codes for the field keys, each built as quadro + three-digit row + column +
	 * eight-digit model, as in quadro + "001" + s_Continuazione + "00000001" for row 1 of model 1.
	 */
	protected String s_Rendita = "001";
	protected String s_Utilizzo = "002";
	protected String s_Giorni = "003";
	protected String s_Percentuale = "004";
	protected String s_Canone = "005";
	protected String s_CasiPart = "006";
	protected String s_Continuazione = "007";
	protected String s_Imponibile = "008";
	protected String s_Cod_Comune = "009";
	protected String s_Ici = "010";

	/**
	 * primaRiga..ultimaRiga and numMaxMod bound the row and model loops used by every method
	 * below.
	 */
	public SezioneFabbricati(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}



	/**
	 * Removes the imponibile column for each row in the section's range, so that only values
	 * written during liquidation are present afterwards.
	 */
	protected void preliquidaComponente() {
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {

			// Only the row and column are given here, with no model suffix.
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3,indriga) + s_Imponibile);
		}
	}
	protected void liquidaComponente() {
		// Parallel lists with one entry per building taxed on rendita: days and rounded imponibile
		// of its utilizzo 5 rows, stored as strings and parsed back when the deduction is
		// computed.
		Vector imponPert = new Vector();
		Vector giorniPert = new Vector();
		String coordinateAbPrinc ="";
		String s_ultimaRiga = Util.formNum(3, ultimaRiga);
		String rigaPrecedente = "";
		String modelloPrecedente = "";
		double comodo = 0;
		// Days of utilizzo 1 and 6 rows summed across all buildings; capped at 365 before the
		// utilizzo 5 proration.
		double TotGiorniAbitazionePrincipale = 0;
		double TotgiorniDeduzione1 = 0;
		double TotgiorniDeduzione6 = 0;
		double TotimponibileDeduzione1 = 0;
		double TotimponibileDeduzione6 = 0;
		double giorni = 0;
		double deduzione = 0;
		int flagTipoCalcolo = 0;
		int primaRigaFabbricato = 0;
		int primoModelloFabbricato = 0;
		int ultimaRigaFabbricato = 0;
		int ultimoModelloFabbricato = 0;
		double rendita = 0;
		double canone = 0;
		double renditaUtilizzo8 = 0;
		double canoneUtilizzo8 = 0;
		double TotaleRendita = 0;
		double TotaleCanone = 0;
		double TotaleRenditaUtilizzo8 = 0;
		double TotaleCanoneUtilizzo8 = 0;
		double giorniDeduzione1 = 0;
		double giorniDeduzione5 = 0;
		double giorniDeduzione6 = 0;
		double imponibileDeduzione1=0;
		double imponibileDeduzione5=0;
		double imponibileDeduzione6=0;
		boolean tassazioneInBaseAllaRendita = true;
		// Rendita, special-case code and comune code of the building's starting row; continuation
		// rows are compared against them.
		double memRendita 				= 0;
		double memCasiParticolari		= 0;
		String memCodCat = " "; 
		// Both flags are set across the continuation rows of one building, so a building mixing
		// rows with and without a comune code is reported with 1209.
		boolean codCatAssente = false;
		boolean codCatPresente = false;
		boolean isCedolareAquila = false;

		// ZB is a scratch quadro holding each row's computed rendita; it is emptied so that no
		// values from an earlier run can be read back in liquidaSenzaCanone.
		doc.dich.eliminaQuadro("ZB");

		// se e' valorizzata la continuazione sulla prima riga del primo modello va segnalato
		if (D(quadro +"001" + s_Continuazione +"00000001")>0){
			DIA(Costanti.CONFERMA,"4389", quadro +"001" + s_Continuazione +"00000001", "");
		}
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String miaRiga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					// se la riga e' una continuazione e la riga precedente non e' presente va segnalato (solo in Assistenza)
					if (Costanti.ASSISTENZA) {
						if (D(quadro + miaRiga + s_Continuazione + mioModello)==1) {
							// Recupera riga e modello precedente
							if (indriga == 1) {
								rigaPrecedente = s_ultimaRiga;
								modelloPrecedente = Util.formNum(8, indmod-1);
							} else {
								rigaPrecedente = Util.formNum(3, indriga-1);
								modelloPrecedente = mioModello;
							}
							if (!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente)) {
								DIA(Costanti.WARNING_CONTROLLI,"4433", quadro + miaRiga + s_Continuazione + mioModello, "");
							}
						}
					}
					
					// le righe di continuazione devono riportare la stessa rendita e lo stesso codice comune

					if (D(quadro + miaRiga + s_Continuazione + mioModello)==1) {
						// A first-row continuation is compared with the memory carried over from
						// the previous model; the rendita mismatch is ignored when special case 3
						// appears on the starting row, on this row or on the row before it.
						if (indriga == 1 & indmod > 1 ) {
							if (D(quadro + miaRiga + s_Rendita +  mioModello)!=memRendita) {
								if (memCasiParticolari != 3 ) {
									if (D(quadro + miaRiga + s_CasiPart +  mioModello)!=3 &&
										D(quadro +Util.formNum(3, ultimaRiga) + s_CasiPart +  Util.formNum(8, indmod-1))!=3) {
										DIA(Costanti.CONFERMA, "4399", quadro + miaRiga + s_Rendita + mioModello,"");
									}
								}
							}
						}  
						if (indriga != 1 ) {
							if (D(quadro + miaRiga + s_Rendita +  mioModello)!=memRendita) {
								if (memCasiParticolari != 3 ) {
									if (D(quadro + miaRiga + s_CasiPart +  mioModello)!=3 &&
										D(quadro +Util.formNum(3, indriga-1) + s_CasiPart +  mioModello)!=3) {
										DIA(Costanti.CONFERMA, "4399", quadro + miaRiga + s_Rendita + mioModello,"");
									}
								}
							}
						}
						if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello)) {
							if (!S(quadro + miaRiga + s_Cod_Comune + mioModello).equals(memCodCat)) {
								DIA(Costanti.BLOCCANTE_NO_BP,"1208", quadro + miaRiga + s_Cod_Comune + mioModello,"");
							}
						}
						// Runs after the 1208 check, so a row whose comune code is missing is
						// counted as absent even though it was skipped by that comparison.
						if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello)) {
							codCatPresente = true;
						} else {
							codCatAssente = true;
						}
						if (codCatPresente && codCatAssente) {
							DIA(Costanti.BLOCCANTE_NO_BP,"1209", quadro + miaRiga + s_Cod_Comune + mioModello,"");
						}
					} else {
						memRendita = L(quadro + miaRiga + s_Rendita +  mioModello);
						memCasiParticolari = L(quadro + miaRiga + s_CasiPart +  mioModello);
						memCodCat = S(quadro + miaRiga + s_Cod_Comune + mioModello);
						codCatAssente = false;
						codCatPresente = false;
					}

					// controlla che siano valorizzati rendita, utilizzo, giorni e percentuale
					if (D(quadro + miaRiga + s_Rendita + mioModello)== 0 &&
					D(quadro + miaRiga + s_CasiPart +  mioModello) !=3) {
						DIA(Costanti.CONFERMA,"1016", quadro + miaRiga + s_Rendita + mioModello, "");
					}
					
					if (D(quadro + miaRiga + s_Utilizzo + mioModello) ==0) {
						DIA(Costanti.BLOCCANTE_NO_BP,"1016", quadro + miaRiga + s_Utilizzo + mioModello, "");
					}
					
					if (D(quadro + miaRiga + s_Giorni + mioModello) == 0) {
						DIA(Costanti.BLOCCANTE_NO_BP,"1016", quadro + miaRiga + s_Giorni + mioModello, "");
					}
						
					if (D(quadro + miaRiga + s_Percentuale + mioModello) == 0) {
						DIA(Costanti.BLOCCANTE_NO_BP,"1016", quadro + miaRiga + s_Percentuale + mioModello, "");
					}
						
					// Utilizzo codes 3, 4, 8 and 14 expect a rent unless special case 4 is set.
					// The check below accepts a rent only with those codes or with code 1.
					if (D(quadro + miaRiga + s_Canone + mioModello) == 0 &&
							D(quadro + miaRiga + s_CasiPart +  mioModello)!=4 &&
							(D(quadro + miaRiga + s_Utilizzo + mioModello)== 3
							 || D(quadro + miaRiga + s_Utilizzo + mioModello)== 4
							 || D(quadro + miaRiga + s_Utilizzo + mioModello)== 8
							 || D(quadro + miaRiga + s_Utilizzo + mioModello)== 14)) {
						DIA(Costanti.CONFERMA,"4394", quadro + miaRiga + s_Canone + mioModello, "");
					}
					
					if (D(quadro + miaRiga + s_Canone + mioModello) > 0 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 1 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 3 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 4 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 8 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 14) {
						DIA(Costanti.CONFERMA,"4395", quadro + miaRiga + s_Canone + mioModello, "");
					}
					
					if (D(quadro + miaRiga + s_Utilizzo + mioModello) != 9 &&
						(D(quadro + miaRiga + s_CasiPart +  mioModello)==1  || 
						 D(quadro + miaRiga + s_CasiPart +  mioModello)==3)) {
						DIA(Costanti.CONFERMA,"4396", quadro + miaRiga + s_CasiPart + mioModello, "");
					}
					
					
					

					// Special cases 4, 5 and 6 each require utilizzo 1, 3, 4, 8 or 14, and each
					// reports its own code.
					if (D(quadro + miaRiga + s_CasiPart +  mioModello)==4 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello)!=1 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 3 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 4 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 8 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 14) {
							DIA(Costanti.CONFERMA,"4213", quadro + miaRiga + s_CasiPart + mioModello, "");
					}
					if (D(quadro + miaRiga + s_CasiPart +  mioModello)==5 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello)!=1 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 3 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 4 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 8 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 14) {
							DIA(Costanti.CONFERMA,"4214", quadro + miaRiga + s_CasiPart + mioModello, "");
					}
					if (D(quadro + miaRiga + s_CasiPart +  mioModello)==6 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello)!=1 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 3 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 4 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 8 &&
							D(quadro + miaRiga + s_Utilizzo + mioModello) != 14) {
							DIA(Costanti.CONFERMA,"4215", quadro + miaRiga + s_CasiPart + mioModello, "");
					}
					
					// The Ici field is rejected on continuation rows, and also where rendita is
					// zero without case 3 or where utilizzo is missing.
					if (L(quadro + miaRiga + s_Ici + mioModello) > 0 && 
							L(quadro + miaRiga + s_Continuazione + mioModello) == 1) {
						DIA(Costanti.BLOCCANTE_NO_BP,"1200", quadro + miaRiga + s_Ici + mioModello, "");
						}
					if (L(quadro + miaRiga + s_Ici + mioModello) > 0 && 
							((L(quadro + miaRiga + s_Rendita + mioModello) == 0 &&
							  L(quadro + miaRiga + s_CasiPart +  mioModello) != 3) ||
							(L(quadro + miaRiga + s_Utilizzo + mioModello) == 0))) {
											DIA(Costanti.BLOCCANTE_NO_BP,"1201", quadro + miaRiga + s_Ici + mioModello, "");
					}
					// Su riga non di continuazione con rendita e Ici = 0, segnala se il codice utilizzo
					// e' diverso da 1 e 5 (solo in Assistenza)
					if (Costanti.ASSISTENZA && 
						L(quadro + miaRiga + s_Ici + mioModello) == 0 && 
						L(quadro + miaRiga + s_Continuazione + mioModello) == 0 &&
						L(quadro + miaRiga + s_Rendita + mioModello) != 0 &&				
						L(quadro + miaRiga + s_Utilizzo + mioModello) != 1 &&
						L(quadro + miaRiga + s_Utilizzo + mioModello) != 5) {
											DIA(4,"4450", quadro + miaRiga + s_Ici + mioModello, "");
					}
				
					// DIA is called with a numeric level here and the comune code as extra text,
					// unlike the calls built on Costanti levels.
					if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello) &&
							!ComuniProvincia.esisteCodCat(S(quadro+ miaRiga + s_Cod_Comune + mioModello))) {
						DIA(16,"1012", quadro + miaRiga + s_Cod_Comune + mioModello, S(quadro+ miaRiga + s_Cod_Comune + mioModello));
					}
					
					// Only a building's starting row must carry a comune code; continuation rows
					// may omit it.
					if (!doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello) &&
							L(quadro + miaRiga + s_Continuazione + mioModello) == 0) {
						DIA(Costanti.BLOCCANTE_NO_BP,"1207", quadro + miaRiga + s_Cod_Comune + mioModello, "");
					}
					
					// Hook for subclasses, called for every present row after the common checks
					// and before any building is closed.
					controlliParticolari(miaRiga, mioModello);
					// Building boundary: the totals gathered so far are settled before this row's
					// values are added. The day check and the deduction accumulation must read
					// those totals before the resets below clear them.
					if (!doc.dich.esisteCampo(quadro + miaRiga + s_Continuazione + mioModello)) {
						tassazioneInBaseAllaRendita = liquidaFabbricato(TotaleRendita,
																		TotaleCanone,
																		TotaleRenditaUtilizzo8,
																		TotaleCanoneUtilizzo8,
																		flagTipoCalcolo,
																		primaRigaFabbricato,
																		primoModelloFabbricato,
																		ultimaRigaFabbricato,
																		ultimoModelloFabbricato);
						// Total days over 365 for the building just closed are reported on its
						// first row.
						if (giorni > 365) {
							DIA(Costanti.WARNING_CONTROLLI,"4393" , quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");
						}
						// Deductions count only for a building taxed on rendita. The utilizzo 5
						// figures go into the lists because they are prorated later against the
						// overall 1 and 6 days.
						if (tassazioneInBaseAllaRendita) {
							TotgiorniDeduzione1 += giorniDeduzione1;
							TotgiorniDeduzione6 += giorniDeduzione6;
							TotimponibileDeduzione1 += imponibileDeduzione1;
							TotimponibileDeduzione6 += imponibileDeduzione6;
							giorniPert.addElement(String.valueOf(giorniDeduzione5));
							imponPert.addElement(String.valueOf(imponibileDeduzione5));
						}
						giorni = 0;
						flagTipoCalcolo = 0;
						primaRigaFabbricato = indriga;
						primoModelloFabbricato = indmod;
						ultimaRigaFabbricato = 0;
						ultimoModelloFabbricato = 0;
						rendita = 0;
						canone = 0;
						renditaUtilizzo8 = 0;
						canoneUtilizzo8 = 0;
						TotaleRendita = 0;
						TotaleCanone = 0;
						TotaleRenditaUtilizzo8 = 0;
						TotaleCanoneUtilizzo8 = 0;
						giorniDeduzione1 = 0;
						giorniDeduzione5 = 0;
						giorniDeduzione6 = 0;
						imponibileDeduzione1 = 0;
						imponibileDeduzione5 = 0;
						imponibileDeduzione6 = 0;
						tassazioneInBaseAllaRendita = true;
						isCedolareAquila = false;
					}
					
					// Column 009 equal to 1 marks the building for the rest of its rows, which
					// keeps later utilizzo 1 rows out of the deduction totals.
					if (I(quadro + miaRiga + "009" + mioModello) == 1) {
						isCedolareAquila = true;
					} 
					// Only rows with a utilizzo code contribute, and each one moves the building's
					// last row and model forward.
					if(D(quadro + miaRiga + s_Utilizzo + mioModello)>0){
						ultimaRigaFabbricato = indriga;
						ultimoModelloFabbricato = indmod;
						// Prorated rendita: rendita × days / 365 × percentage / 100, for example
						// 1000 × 365 / 365 × 50 / 100 = 500. The three inputs are read from quadro
						// RB, not from quadro.
						rendita = (((D("RB" + miaRiga + s_Rendita + mioModello)
                                    *D("RB" + miaRiga + s_Giorni + mioModello))/365)
                                    *D("RB" + miaRiga + s_Percentuale + mioModello))/100;
						if(D(quadro + miaRiga + s_Utilizzo + mioModello)==2){
							// Utilizzo 2 raises it by a third, so 500 becomes about 666.67.
							rendita = (4*rendita)/3;
						}
						if (D(quadro + miaRiga + s_Utilizzo + mioModello)==9 &&
							D(quadro + miaRiga + s_CasiPart +  mioModello)==1) {
							rendita = 0;
						}
						if (D(quadro + miaRiga + s_CasiPart +  mioModello)== 6) {
							rendita = 0;
						}
						// Codes 8, 14 and 15 keep 70% in the reduced total, so 500 becomes 350;
						// the other codes keep the full value.
						if (D(quadro + miaRiga + s_Utilizzo + mioModello)==8 ||
						     D(quadro + miaRiga + s_Utilizzo + mioModello)==14 ||
						       D(quadro + miaRiga + s_Utilizzo + mioModello)==15) {
							renditaUtilizzo8 = rendita*0.70;
						} else {
							renditaUtilizzo8 = rendita;
						}
						// Con caso particolare 5 il canone e' considerato per intero
						double percentualeCanone = D("RB" + miaRiga + s_Percentuale + mioModello) / 100;
						if (D(quadro + miaRiga + s_CasiPart +  mioModello) == 5) {
							percentualeCanone = 1;
						} 
						// calcola il canone in base alla percentuale di possesso
						canone=D("RB" + miaRiga + s_Canone + mioModello)*percentualeCanone;
						// determina le spese da dedurre dal canone
						double limiteSpesa = calcolaLimiteSpesa (miaRiga, mioModello);
						// Deductible expenses from the subclass hook are taken off, and the result
						// is clamped at zero; special case 6 zeroes both rendita and rent.
						canone -= limiteSpesa;
						if (canone < 0) {
							canone = 0;
						}
						if (D(quadro + miaRiga + s_CasiPart +  mioModello)== 6) {
							canone = 0;
						}
						// Only codes 8 and 14 reduce the rent to 70%; code 15 does not.
						if (D(quadro + miaRiga + s_Utilizzo + mioModello)==8 ||
						   D(quadro + miaRiga + s_Utilizzo + mioModello)==14) {
							canoneUtilizzo8 = canone*0.70;
						} else {
							canoneUtilizzo8 = canone;
						}
						// Somma dei totali del fabbricato
						TotaleRendita += rendita;
						TotaleCanone += canone;
						TotaleRenditaUtilizzo8 += renditaUtilizzo8;
						TotaleCanoneUtilizzo8 += canoneUtilizzo8;
						
						// calcolo flag tipocalcolo in base al codice utilizzo
						if (D(quadro + miaRiga + s_Utilizzo + mioModello)==4){
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo ,1);
						}
						if (D(quadro + miaRiga + s_Utilizzo + mioModello)==1 &&
								D(quadro + miaRiga + s_Canone + mioModello)>0){
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo ,2);
						}
						if (D(quadro + miaRiga + s_Utilizzo + mioModello)==3){
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo ,3);
						}
						if (D(quadro + miaRiga + s_Utilizzo + mioModello)==8 ||
						D(quadro + miaRiga + s_Utilizzo + mioModello)==14){
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo ,4);
						}
						
						// The staged ZB value is the row's rendita, or 70% of it for utilizzo 15;
						// liquidaSenzaCanone copies it as the expected imponibile.
						if (D(quadro + miaRiga + s_Utilizzo + mioModello) != 15) {
							inserisciCampo("ZB" + miaRiga + s_Imponibile + mioModello, rendita);
						} else {
							inserisciCampo("ZB" + miaRiga + s_Imponibile + mioModello, rendita*0.70);
						}
						// Utilizzo 1 and 6 days also count toward the overall limit; the position
						// of the latest row that pushes it past 365 is kept for warning 4400.
						if(D(quadro + miaRiga + s_Utilizzo + mioModello)==1){
						    if (!isCedolareAquila) {
							    // Rounded rendita is accumulated, so the deduction is a sum of
							    // whole values.
							    giorniDeduzione1 += D(quadro + miaRiga + s_Giorni + mioModello);
							    imponibileDeduzione1 += (double)Math.round(rendita);
						    }
							TotGiorniAbitazionePrincipale +=D(quadro + miaRiga + s_Giorni + mioModello);
							if (TotGiorniAbitazionePrincipale > 365) {
								coordinateAbPrinc = quadro + miaRiga + s_Giorni + mioModello;
							}
						}
						if(D(quadro + miaRiga + s_Utilizzo + mioModello)==6){
							giorniDeduzione6 += D(quadro + miaRiga + s_Giorni + mioModello);
							imponibileDeduzione6 += (double)Math.round(rendita);
							TotGiorniAbitazionePrincipale +=D(quadro + miaRiga + s_Giorni + mioModello);
							if (TotGiorniAbitazionePrincipale > 365) {
								coordinateAbPrinc = quadro + miaRiga + s_Giorni + mioModello;
							}
						}
						// Utilizzo 5 is tracked per building and not added directly; it is
						// prorated after the loops.
						if(D(quadro + miaRiga + s_Utilizzo + mioModello)==5){
							giorniDeduzione5 += D(quadro + miaRiga + s_Giorni + mioModello);
							imponibileDeduzione5 += (double)Math.round(rendita);
						}
						giorni += D(quadro + miaRiga + s_Giorni + mioModello);
					}
				}
			}
		}
		// The last building has no following starting row to close it, so it is settled here after
		// both loops.
		tassazioneInBaseAllaRendita = liquidaFabbricato(TotaleRendita, TotaleCanone,
									TotaleRenditaUtilizzo8, TotaleCanoneUtilizzo8,
									flagTipoCalcolo, primaRigaFabbricato, primoModelloFabbricato,
									ultimaRigaFabbricato, ultimoModelloFabbricato); 
		if (giorni > 365) {
			DIA(Costanti.WARNING_CONTROLLI,"4393" , quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");
		}
		// Subclass hook, run once after the last building is settled and before the deductions are
		// totalled.
		controlliParticolariFuoriCiclo();
		if (tassazioneInBaseAllaRendita) {
			TotgiorniDeduzione1 += giorniDeduzione1;
			TotgiorniDeduzione6 += giorniDeduzione6;
			TotimponibileDeduzione1 += imponibileDeduzione1;
			TotimponibileDeduzione6 += imponibileDeduzione6;
			giorniPert.addElement(String.valueOf(giorniDeduzione5));
			imponPert.addElement(String.valueOf(imponibileDeduzione5));
		}
		// The warning points at the latest row that kept the total above 365; the total is then
		// capped so the proration below cannot exceed a full year.
		if (TotGiorniAbitazionePrincipale > 365) {
			DIA(Costanti.WARNING_CONTROLLI,"4400" , coordinateAbPrinc, "");
			TotGiorniAbitazionePrincipale = 365;
		}
		// Utilizzo 6 counts at half. For example, 800 from code 1 and 400 from code 6 give 1000.
		deduzione = TotimponibileDeduzione1 + TotimponibileDeduzione6*0.5;
		
		// calcola gli altri imponibili deducibili
		if(giorniPert.size()>0){
			giorniDeduzione5 = 0;
			imponibileDeduzione5 = 0;
			comodo = 0;
			int indiceGG = 0;
			for (Iterator<String> i= giorniPert.iterator();i.hasNext();){
				String giorniDeduzione = i.next();
				giorniDeduzione5 = Util.valoreDouble(giorniDeduzione);
				imponibileDeduzione5 = Util.valoreDouble((String)(imponPert.elementAt(indiceGG)));
				if(giorniDeduzione5>TotGiorniAbitazionePrincipale)
					DIA(Costanti.CONFERMA,"4403" , quadro,Util.format(giorniDeduzione5),TotGiorniAbitazionePrincipale);
				// Each building's code 5 imponibile is scaled by min(days of codes 1 and 6, its
				// own days) / its own days. For example, 300 × 180 / 365 rounds to 148.
				comodo = Math.min(TotgiorniDeduzione1 + TotgiorniDeduzione6,
								  giorniDeduzione5);
				// With zero days the quotient is not a number; the check below keeps it out of the
				// total.
				imponibileDeduzione5 = Math.round(imponibileDeduzione5*comodo/giorniDeduzione5);
				if(giorniDeduzione5>0)
					deduzione += imponibileDeduzione5;
				indiceGG ++;
			}
			// Written only when the lists hold at least one entry; it includes the code 1 and 6
			// part.
			inserisciCampo("XN00200100000001",deduzione);
		}
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
	}
	
	protected void controlliParticolariFuoriCiclo() {
		// implementato nelle classi derivate
	}
	
	/**
	 * Expected imponibile for each row is the row's staged ZB rendita, checked with a tolerance of
	 * 3. For a building spanning models, the first model is walked from the start row to the last
	 * section row, then the last model from the first section row to the end row. It always
	 * returns true, so the building counts as taxed on rendita.
	 */
	private boolean liquidaSenzaCanone(int primaRigaFabbricato, int primoModelloFabbricato, int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
		int tolleranza = 3;
		double calcolato = 0;
		String modello = "";
		String riga = "";
		String codice = "";
		
		if(primoModelloFabbricato==ultimoModelloFabbricato){
			modello = Util.formNum(8,primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadro + riga + s_Imponibile + modello;
				calcolato = D("ZB" + riga + s_Imponibile + modello);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
			}
			return true;
		} else {
			modello = Util.formNum(8,primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadro + riga + s_Imponibile + modello;
				calcolato = D("ZB" + riga + s_Imponibile + modello);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
			}
			modello = Util.formNum(8,ultimoModelloFabbricato);
			for (int indriga = primaRiga; indriga <= ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadro + riga + s_Imponibile + modello;
				calcolato = D("ZB" + riga + s_Imponibile + modello);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
			}
		}
		return true;
	}
	
	protected void controlliParticolari(String miaRiga, String mioModello) {
		// Implementato solo in classi derivate
	}
	
	/**
	 * Chooses the taxable base for a building with rent. If total rendita is at least total rent,
	 * the reduced rendita is used and the building counts as rendita-taxed. Otherwise the rent is
	 * used, in its reduced form under type 4. Type 1 with any rent takes the full rent and counts
	 * as rent-taxed. For example, rendita 1000 against rent 1200 under type 4 gives 0.70 × 1200 =
	 * 840. A type outside 1 to 4 leaves the base at 0.
	 */
	private boolean liquidaCanone(double TotaleRendita, double TotaleCanone,
								  double TotaleRenditaUtilizzo8, double TotaleCanoneUtilizzo8,
								  int flagTipoCalcolo, int primaRigaFabbricato, int primoModelloFabbricato,
								  int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
		int tolleranza = 0;
		double maggioreRenditaCanone = 0;
		double imponibile = 0;
		double calcolato = 0;
		String modello = "";
		String riga = "";
		String codice = "";

		boolean tassazioneInBaseAllaRendita = false;
		// Calcola il maggiore tra rendita e canone in base al tipo calcolo
		if (TotaleRendita >= TotaleCanone) {
			tassazioneInBaseAllaRendita = true;
			maggioreRenditaCanone = TotaleRenditaUtilizzo8;
		} else {
			if (flagTipoCalcolo == 4) {
				maggioreRenditaCanone = TotaleCanoneUtilizzo8;
			} else {
				maggioreRenditaCanone = TotaleCanone;
			}
	 	}
		if (flagTipoCalcolo == 4) {
			imponibile = maggioreRenditaCanone;
		}
		if (flagTipoCalcolo == 3) {
			imponibile = maggioreRenditaCanone;
		}
		if (flagTipoCalcolo == 2) {
			imponibile = maggioreRenditaCanone;
		}
		
		if (flagTipoCalcolo == 1) {
			if (TotaleCanone > 0) {
				imponibile = TotaleCanone;
				tassazioneInBaseAllaRendita = false;
			} else {
				imponibile = maggioreRenditaCanone;
			}
		}
		
		// Inserisce per ogni singola riga
		long tot_dichiarato = 0;
		
		// The whole rounded base goes on the building's first row and zero on the others.
		// Tolerance is 3 for a single-row building and 10 for the first row of a longer one; every
		// other row has a tolerance of 0.
		if (primoModelloFabbricato == ultimoModelloFabbricato) {
			modello = Util.formNum(8,primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3, indriga);
				if (primaRigaFabbricato == ultimaRigaFabbricato) {
					tolleranza = 3;
				} else {
					tolleranza = 10;
				}
				codice = quadro + riga + s_Imponibile + modello;
				// Alla prima riga lo riempie con imponibile
				if (indriga == primaRigaFabbricato) {
					calcolato = Math.round(imponibile);
				} else {
					calcolato = 0;
					tolleranza = 0;
				}
				inserisciCampo(codice, calcolato);
				// controlla la riga se ci sono canoni, altrimenti somma il dichiarato
				if (TotaleCanone > 0) {
					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
				} else {
					tot_dichiarato += L(codice);
				}
			}
		} else {
			modello = Util.formNum(8,primoModelloFabbricato);
			for (int indriga = primaRigaFabbricato; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadro + riga + s_Imponibile + modello;
				// Alla prima riga lo riempie con imponibile
				if (indriga == primaRigaFabbricato) {
					calcolato = Math.round(imponibile);
					tolleranza = 10;
				} else {
					calcolato = 0;
					tolleranza = 0;
				}
				inserisciCampo(codice, calcolato);
				// controlla la riga se ci sono canoni, altrimenti somma il dichiarato
				if (TotaleCanone > 0) { 
					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
				} else {
					tot_dichiarato += L(codice);
				}
			}
			modello = Util.formNum(8,ultimoModelloFabbricato);
			for (int indriga = primaRiga; indriga <= ultimaRigaFabbricato; indriga++) {
				riga = Util.formNum(3, indriga);
				codice = quadro + riga + s_Imponibile + modello;
				calcolato = 0;
				tolleranza = 0;
				inserisciCampo(codice, calcolato);
				// controlla la riga se ci sono canoni, altrimenti somma il dichiarato
				if (TotaleCanone > 0) { 
					controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
				} else {
					tot_dichiarato += L(codice);
				}
			}
		}
		codice = quadro + Util.formNum(3, primaRigaFabbricato) + s_Imponibile + Util.formNum(8, primoModelloFabbricato);
		calcolato = Math.round(imponibile);
		// A gap of more than 10 between the declared sum and the base is reported on the first
		// row. For example, declared 510 against 498 gives a gap of 12.
		if (TotaleCanone == 0 && Math.abs(tot_dichiarato - calcolato) > 10) {
			DIA(Costanti.CONFERMA,"1018", codice, Util.format(tot_dichiarato), calcolato);
		}
		return tassazioneInBaseAllaRendita;
	}
	@Override
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
		calcolato = Math.round(calcolato);
		double differenza = Math.abs(L(codice_campo) - calcolato);
		tolleranzaTotale+=differenza;
		if (differenza > tolleranza) {
			DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		} 
	}
	
	/**
	 * Routing: type 0, or types 1 to 3 with no rent, go to the rendita-only path; type 4 with no
	 * rent, or any rent, go to liquidaCanone. The returned flag decides whether the building's
	 * deduction totals are counted.
	 */
	protected boolean liquidaFabbricato (double TotaleRendita, double TotaleCanone,
								  double TotaleRenditaUtilizzo8, double TotaleCanoneUtilizzo8,
								  int flagTipoCalcolo, int primaRigaFabbricato, int primoModelloFabbricato,
								  int ultimaRigaFabbricato, int ultimoModelloFabbricato)  {
		if (flagTipoCalcolo == 0 || (flagTipoCalcolo < 4 && TotaleCanone == 0)) {
			return liquidaSenzaCanone(primaRigaFabbricato, primoModelloFabbricato, ultimaRigaFabbricato, ultimoModelloFabbricato);
		} else {
			return liquidaCanone(TotaleRendita, TotaleCanone,
								TotaleRenditaUtilizzo8,	TotaleCanoneUtilizzo8,
								flagTipoCalcolo, primaRigaFabbricato, primoModelloFabbricato,
								ultimaRigaFabbricato, ultimoModelloFabbricato);
		}
	}

	/**
	 * Subclass hook for the row's deductible expenses; the caller subtracts the value from the
	 * row's rent and clamps the result at zero.
	 */
	protected double calcolaLimiteSpesa(String miaRiga, String mioModello) {
		// calcola i limiti di spesa e li ritorna
		// questo e' solo il default
		return 0;
	}
}
