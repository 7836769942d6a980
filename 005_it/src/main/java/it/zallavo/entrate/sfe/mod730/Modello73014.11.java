package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2014.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2014.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2014.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2014.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;

public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;

	DatiQuadroC datiQuadroC;
	DatiProspettoLiquidazione datiProspetto;
	
	/**
	 * Quadro PL sezioni 21-22-23-24.
	 * indcol identifica la colonna di riferimento
	 * flag saldo se true vuol dire che e' la liquidazione a saldo
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati_2(int indcol, boolean isSaldo){
		
		int rc = 0;

		String colonna=Util.formNum(3, indcol);

		
		float comodo = 0;
		float[] comodo3 = {0,0,0};
		// Column 1 reads the D quadri and the other columns read the C quadri. The prospetto is PL
		// for the saldo pass and PR for the advance pass.
		String quadroFAC = (indcol == 1) ? "PD" : "PC"; //	Colonna  - PR o PC
		String quadroC =  (indcol == 1) ? "CD" : "CC";   //	Colonna  - PR o PC
		String quadroE =  (indcol == 1) ? "ED" : "EC";   //	Colonna  - PR o PC
		String quadroF = (indcol == 1) ? "FD" : "FC"; //	Colonna  - PR o PC
		String quadroG = (indcol == 1) ? "GD" : "GC"; //	Colonna  - PR o PC
		String prospetto = (isSaldo) ? "PL" : "PR";

		//sezione 21 - detrazione per il coniuge a carico
		
		// reddito complessivo dell'altra colonna
		float redditoComplessivo = F(prospetto+"137" + Util.formNum(3,(2-indcol+1))+ "00000001");
		
		// reddito di riferimento: reddito complessivo al netto del rigo 12

		long redditoDiRiferimento = L(prospetto+"137" + colonna + "00000001") - L("PL012" + colonna + "00000001");
		if (redditoDiRiferimento < 0) 
			redditoDiRiferimento = 0;

		String codice = prospetto+"021" + colonna;

		FamiliariAcarico fac = new FamiliariAcarico(d,doc,quadroFAC,"",true,redditoDiRiferimento);
		
		long detrazioneConiugeAcarico = fac.calcolaDetrazioneConiuge();	
		// When the other column's row 137 exceeds 2841, the spouse deduction is set to 0 whatever
		// FamiliariAcarico computed. The other column is column 2 when indcol is 1, and column 1
		// when indcol is 2.
		if (redditoComplessivo > 2841)
			detrazioneConiugeAcarico = 0L;
		inserisciCampo(codice+"00000001", detrazioneConiugeAcarico);
		if(Math.abs(L(codice+"00000001") - detrazioneConiugeAcarico) > 1 ) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"), detrazioneConiugeAcarico);

		// This check runs only on column 1, so code 2708 is raised at most once, when both column
		// 1 and column 002 carry a spouse deduction.
		if ( indcol == 1 && (L(codice+"00000001") > 0 && L(prospetto+"021002" + "00000001") > 0) ) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2708",codice, "", ""); 	
		}
		
		codice = prospetto+"022" + colonna;

		// Element 0 goes to row 022 and element 1 to row 023.
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		
		inserisciCampo(codice+"00000001", detrFigliAcarico[0]);
		if ( Math.abs(detrFigliAcarico[0] - L(codice+"00000001")) > 2) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"),detrFigliAcarico[0]);


		//sezione 22 - Detrazione per figli a carico
		codice = prospetto+"023" + colonna;
		inserisciCampo(codice+"00000001", detrFigliAcarico[1]);
		if ( Math.abs(detrFigliAcarico[1] - L(codice+"00000001")) > 1) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"),detrFigliAcarico[1]);


		codice = prospetto+"024" + colonna;

		long detrAltri = fac.calcolaDetrazioneAltri();
		inserisciCampo(codice+"00000001", detrAltri);
		if ( Math.abs(detrAltri - L(codice+"00000001")) > 2) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, L(codice+"00000001"),detrAltri);

		
		
		//
		// Sezione altri dati

		boolean lsuConcorre;

		//	detrazioni per redditi di lavoro

		lsuConcorre = datiProspetto.lsuConcorre(colonna, isSaldo, datiQuadroC.calcTotaleRedditiLsu(quadroC));

		DetrazioniLavoro dl = new DetrazioniLavoro(d,doc,prospetto, 25,redditoDiRiferimento, quadroC, 1,3,6,8,BS((indcol == 1)? 21:92),lsuConcorre,verificaCondizionePerDetrazioneAltriRedditi(indcol, isSaldo),indcol);
		dl.liquida();

		//28] 
		comodo3 = liquidaPL28(colonna,isSaldo);
		codice = prospetto+"028" + colonna;
		inserisciCampo(codice+"00000001", comodo3[0]);
		double tolleranza=2;
		if(Math.abs(F(codice+"00000001") - comodo3[0]) > tolleranza) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"),comodo3[0]);

		//136
		codice = "PL136" + colonna;
		inserisciCampo(codice+"00000001", comodo3[1]);
		if(F(codice+"00000001") != comodo3[1]) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo3[1]);

		if (F(quadroE + "000000" + "00000001") != 0 && comodo3[2] == 0) {
			rc=d.DIA(rc, codGravConferma,codFiscDichiarante, "2961",quadroE + "000000" + "00000001", "", "");
		}
		
		//
		// Detrazioni per recupero patrimonio edilizio
		//
		if (isSaldo) {
			comodo = liquidaPL29(colonna);
			codice = "PL029" + colonna;
			inserisciCampo(codice+"00000001", comodo);
			// The tolerance is read from varGlob under a key built from the column.
			if(Math.abs(F(codice+"00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl019"+colonna)) 
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);

			int numMaxMod = dich.maxModuliDaQuadro(quadroE);
			float totSpeseArredo = 0;
			// spese di arredo: ogni importo limitato a 10000 e diviso in 10 rate, detrazione al 50%
			for ( int indmod = 1; indmod <= numMaxMod; indmod++) {
				String mioModello = Util.formNum(8,indmod);
				// Each of the two furniture amounts per module is capped at 10000, split into 10
				// and rounded. The total is then halved. For 12000 and 3000 this gives 1000 + 300
				// = 1300, so 650. PL030 is only compared here, with a tolerance of 2, and is never
				// inserted.
				comodo = Math.min(F(quadroE + "057001" + mioModello),10000);
				comodo = Math.round(comodo/10);
				totSpeseArredo += comodo;

				comodo = Math.min(F(quadroE + "057002" + mioModello),10000);
				comodo = Math.round(comodo/10);
				totSpeseArredo += comodo;
			}
			comodo = Math.round(totSpeseArredo*0.5f);
			codice = "PL030" + colonna;
			if(Math.abs(F(codice + "00000001") - comodo) > 2) 
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);
			
			numMaxMod = dich.maxModuliDaQuadro(quadroE);
			SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d,doc,quadroE,numMaxMod,61,true);
			sezioneSpeseRiqEnerg.liquida();
			// Installments 0 and 1 are deducted at 55% and installment 2 at 65%. Installments of
			// 1000 + 500 give 825, and 2000 gives 1300, for a total of 2125.
			int totDetraz55 = Math.round( 
					(sezioneSpeseRiqEnerg.getImportoRata()[0] + sezioneSpeseRiqEnerg.getImportoRata()[1]) * 0.55f
			);
			int totDetraz65 = Math.round( 
					(sezioneSpeseRiqEnerg.getImportoRata()[2]) * 0.65f
			);
			
			int totaleDetrazRiqualificazione = totDetraz55 + totDetraz65;
			codice = "PL031" + colonna;
			// The tolerance grows with each module that fills E61 column 1: 4 by default, 6 with a
			// second module and 9 with a third. The third-module test comes last, so it wins.
			int toll=4;
			if (F(quadroE + "061001" + "00000002") > 0)
				toll=6;
			if (F(quadroE + "061001" + "00000003") > 0)
				toll=9;
			inserisciCampo(codice+"00000001", totaleDetrazRiqualificazione);
			if (Math.abs(totaleDetrazRiqualificazione - I(codice+"00000001")) > toll)
			{

				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice+"00000001", I(codice+"00000001"), totaleDetrazRiqualificazione);
			}
		} else {
			// In the advance pass, rows 29, 30 and 31 must not be recomputed.
			rc=Util.aggRc(rc,controllaNonRideterminato(29,indcol));
			rc=Util.aggRc(rc,controllaNonRideterminato(30,indcol));
			rc=Util.aggRc(rc,controllaNonRideterminato(31,indcol));
		}

		codice = prospetto+"032" + colonna;
		// PL032 - Detrazione per canoni di locazione 
		CanoniDiLocazione cl = new CanoniDiLocazione(d,doc,quadroE,71,72);
		comodo = cl.calcolaDetrazioni(prospetto+"137"+ colonna + "00000001");
		inserisciCampo(codice+"00000001", comodo); 
		// Rounded comparison; differences of up to 4 units are accepted.
		if(Math.abs(I(codice+"00000001") - Math.round(comodo)) > 4 ) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, I(codice+"00000001"), Math.round(comodo));

		tolleranza=1;
		comodo = liquidaPL33(colonna,isSaldo);


		// PL033
		codice = prospetto+"033" + colonna;
		inserisciCampo(codice+"00000001", comodo);
		if(Math.abs(F(codice+"00000001") - comodo) > tolleranza) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);

		
		float[] comodo2={0,0};
		//41] 
		codice = prospetto+"041" + colonna + "00000001";
		if (isSaldo) {
			// In the saldo pass, row 041 must not exceed G1 columns 1 + 2 - 3, floored at 0,
			// raised with gravity 16. The same row is then checked exactly against
			// liquidaPL41_PL131_All.
			comodo = F(quadroG + "001001" + "00000001")+F(quadroG + "001002" + "00000001")-F(quadroG + "001003" + "00000001");
			if (comodo < 0) {comodo = 0;}
			inserisciCampo(codice, comodo);
			if (F(codice) > comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1027",codice, F(codice), comodo);
 
			}
		}
		comodo2 = liquidaPL41_PL131_All(colonna,isSaldo);
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[0]);
		}
		
		if (isSaldo) {
			codice = "PL131" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				 rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);

			}
		}

		//42] 
		codice = prospetto+"042" + colonna + "00000001";
		if (isSaldo) {
			// The same bound applies to row 042, from G7 columns 1 - 2, but here it is only
			// compared and not inserted before the exact check.
			comodo = F(quadroG + "007001" + "00000001")-F(quadroG + "007002" + "00000001");
			if (comodo < 0) {comodo = 0;}
			if (F(codice) > comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1027",codice, F(codice),comodo);
			}
		}
		comodo2 = liquidaPL42_PL132_All(colonna,isSaldo);
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice),comodo2[0]);

		}
		if (isSaldo) {
			codice = "PL132" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);

			}
		}
		
		//43] 
		comodo2 = liquidaPL43_PL134_All(colonna,isSaldo);
		codice = prospetto+"043" + colonna + "00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[0]);
		}
		if (isSaldo) {
			codice = "PL134" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);
			}
		}
		
		//44] 
		comodo2 = liquidaPL44_PL135_All(colonna,isSaldo);
		codice = prospetto+"044" + colonna + "00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice) != comodo2[0]) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice,F(codice), comodo2[0]);
		}
		
		if (isSaldo) {
			codice = "PL135" + colonna + "00000001";
			inserisciCampo(codice, comodo2[1]);
			if (F(codice) != comodo2[1]) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "2118",codice, F(codice), comodo2[1]);
			}
		}
		
		//48] totale detrazioni e crediti
		codice = prospetto+"048" + colonna + "00000001";
		comodo = totDetrCred(colonna, isSaldo);
		inserisciCampo(codice, comodo);
		if (F(codice) != comodo) {
			rc = d.DIA(rc, 16, codFiscDichiarante,"2836",codice, F(codice), comodo);
		}

		//51]
		codice = prospetto+"051" + colonna + "00000001";
		// Net tax is row 016 minus row 048, floored at 0. It reads row 048 right after it is
		// inserted above.
		long impostaNetta = L(prospetto+"016" + colonna + "00000001") - L(prospetto+"048" + colonna + "00000001");
		impostaNetta = (impostaNetta < 0 ? 0: impostaNetta);
		inserisciCampo(codice, impostaNetta);
		if (L(codice) != impostaNetta) {
			rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice, F(codice), impostaNetta);
		}
		
		//52] Riquadro - bonus Abruzzo
		int numMaxMod = dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoAltri = 0;
		int rate = 0;
		// Only installment counts of 5 or 10 contribute; any other value in G6 column 4 adds
		// nothing. Each module is rounded on its own, so 3000 over 10 installments gives 300.
		for ( int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			rate = I(quadroG + "006004" + modulo);
			if (rate==5 || rate==10) {
				totCreditoAbruzzoAltri += Math.round(F(quadroG + "006005" + modulo) / rate );
			}
		}
		// The credit is capped at the net tax in row 051. When the cap applies, the value is
		// exact, so the tolerance is 0. Otherwise each module was rounded, so the tolerance is one
		// unit per module. Line 315 adds one more unit when the declared value is below the
		// computed one.
		comodo = Math.min(totCreditoAbruzzoAltri, I(prospetto+"051" + colonna + "00000001") );
		tolleranza=(totCreditoAbruzzoAltri > I(prospetto + "051" + colonna + "00000001") ? 0 : numMaxMod);
		
		codice = prospetto+"052" + colonna + "00000001";
		inserisciCampo(codice, comodo);
		if (I(codice) < comodo) tolleranza++;
		if(Math.abs(I(codice) - comodo) > tolleranza) 
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), comodo);

		//53] credito Abruzzo casa nei limiti della capienza, l'eccedenza in PL133

		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoCasa = 0;

		for ( int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			// Each module adds its G5 column 3 amount divided by 20, rounded per module. G5 column
			// 4 is then added once, from module 1 only.
			totCreditoAbruzzoCasa += Math.round(F(quadroG + "005003" + modulo) / 20);
		}
		totCreditoAbruzzoCasa += F(quadroG + "005004" + "00000001");

		// Room for the Abruzzo home credit is row 051 minus row 052, floored at 0. Row 053 takes
		// what fits and PL133 takes the excess. With room 500 and a credit of 800, 053 is 500 and
		// 133 is 300. The row that holds the capped value is checked exactly, and the row that
		// holds the rounded sum allows one unit per module.
		int capienza = I(prospetto+"051" + colonna + "00000001")
		- I(prospetto+"052" + colonna + "00000001");
		int tolleranza53=numMaxMod;
		int tolleranza133=numMaxMod;
		if (capienza < 0) {capienza = 0;}

		int PL053=0;
		int PL133=0;
		if (capienza >= totCreditoAbruzzoCasa) {
			PL053 = totCreditoAbruzzoCasa;
			PL133 = 0;
			tolleranza133=0;
		} else {
			PL053 = capienza;
			PL133 = totCreditoAbruzzoCasa - capienza;
			tolleranza53=0;
		}
		if (PL133 <0 ) PL133 = 0;

		codice =  prospetto+"053" + colonna + "00000001";
		inserisciCampo(codice, PL053);
		if(Math.abs(I(codice) - PL053) > tolleranza53) rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), PL053);
		if(isSaldo) {
			codice =  "PL133" + colonna + "00000001";
			inserisciCampo(codice, PL133);
			if(Math.abs(I(codice) - PL133) > tolleranza133) rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), PL133);
		}



		//Crediti per Imposte versate all'estero
	    if (isSaldo) {
	    	rc=Util.aggRc(rc,liquidaPL54(colonna));

	    } else if (!isAssistenza()) {

			numMaxMod = dich.maxModuliDaQuadro(quadroG);
			boolean annoCorrente=false;
			long impostaEstera=0;
			long impostaEsteraAnnoCorrente=0;
			for(int indmod = 1; indmod<=numMaxMod; indmod++) {

				String mioModello = Util.formNum(8, indmod);

				if (dich.esisteQuadroRigaModello(quadroG+"004" + mioModello)) {
					// Rows dated 2013 are treated as current-year foreign tax and kept apart from
					// the others.
					if (L(quadroG+"004002" + mioModello)==2013) {
						annoCorrente=true;
						impostaEsteraAnnoCorrente+=L(quadroG+"004004" + mioModello);
					} else {
						impostaEstera+=L(quadroG+"004004" + mioModello);
					}
				}

			}

			codice = prospetto+"054" + colonna + "00000001";

			long dichiarato = L(codice);


			// In the advance pass, PR054 may never exceed the foreign tax declared in G4. With no
			// current-year rows, it must be within 10 of PL054.
			if (dichiarato>impostaEstera+impostaEsteraAnnoCorrente) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), "");
			} else if (annoCorrente){
				// minimo: PL054 al netto dell'imposta estera dell'anno corrente
				long minimo = L("PL054"+colonna + "00000001") - impostaEsteraAnnoCorrente;
				if (minimo < 0) minimo=0;
				if (dichiarato<minimo && dichiarato>L("PL054"+colonna + "00000001") + impostaEsteraAnnoCorrente) {
					rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice), "");
				}
			} else if(Math.abs(L(codice) - L("PL054"+colonna + "00000001")) > 10) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice),L("PL054"+colonna + "00000001"));
			}
		} else {
			// With assistance, PR054 is copied from PL054 rather than checked.
			inserisciCampo(prospetto+"054" + colonna + "00000001",L("PL054"+colonna + "00000001"));
		}
			
		//55]
		if (isSaldo) {
			inserisciCampo("PL055"+colonna + "00000001", F(quadroG + "002001" + "00000001"));
			if (F("PL055"+colonna + "00000001") != F(quadroG + "002001" + "00000001")) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1017","PL055"+colonna + "00000001", F("PL055" + colonna + "00000001"), F(quadroG + "002001" + "00000001")); 
			}
		} else {
			// In the advance pass, row 55 must not be recomputed either.
			rc = Util.aggRc(rc, controllaNonRideterminato(55, indcol)); 			
		}
		
		//56]
		if (isSaldo) {
			codice = "PL056" + colonna;
			comodo = liquidaPL56(colonna);
			inserisciCampo(codice+"00000001", comodo);
			if(Math.abs(F(codice+"00000001") - comodo) > 1) 
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice, F(codice+"00000001"), comodo);
		} else {
			codice = "056" + colonna + "00000001";
			long toll = 0;
			long calcolato = L("PL" + codice);
			inserisciCampo("PR" + codice,calcolato);
			long dichiarato = L("PR" + codice);
			if (datiQuadroC.calcTotaleRedditiLsu(quadroC) > 0) {
				toll = L(quadroF + "002006" + "00000001");
			}
			// A declared PR056 is accepted when it is 0, equal to PL056, or exactly F2 column 6
			// above it. That last case applies only when LSU income exists.
			if (dichiarato > 0 && dichiarato != calcolato && dichiarato - calcolato != toll) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1016","PR" + codice, dichiarato, calcolato);
			}
		}
			 
		//57]
		codice = prospetto+"057" + colonna;
		// Row 057 is not floored, so it may be negative. It subtracts rows 052 to 056 plus the
		// residual deductions of row 32 and the dependents.
		comodo = F(prospetto+"051" + colonna + "00000001") - ( F(prospetto+"052" + colonna +"00000001") + F(prospetto+"053" + colonna +"00000001") +
				F(prospetto+"054" + colonna +"00000001") + F(prospetto+"055" + colonna +"00000001") + F(prospetto+"056" + colonna +"00000001") + 
				+ calcolaResiduoDetrazioniRigo32(indcol,isSaldo)[0] + calcolaResiduoDetrazioniRigoFigliAcarico(indcol,isSaldo));

		inserisciCampo(codice+"00000001",comodo);
		if (F(codice+"00000001") != comodo) {
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018",codice+"00000001", F(codice+"00000001"), comodo);
		}

		//58]
		if (isSaldo) {
			// colonna 3: somma delle colonne 1 e 2
			if (indcol == 2) {
				inserisciCampo("PL05700300000001", I("PL05700100000001") + I("PL05700200000001"));
			}
			codice = "PL058" + colonna;
			comodo = F(quadroF + "003001" + "00000001") - F(quadroF + "003002" + "00000001") + (F(quadroF + "003003" + "00000001") - F(quadroF + "003004" + "00000001"));
			inserisciCampo(codice+"00000001", comodo);
			if (F(codice+"00000001") != comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice+"00000001", F(codice+"00000001"), comodo);
			}

			//59]
			codice = "PL059" + colonna;
			comodo = F(quadroF + "001001" + "00000001") + F(quadroF + "001002" + "00000001");
			comodo = (comodo < 0) ? 0 : comodo;
			inserisciCampo(codice+"00000001", comodo);
			if (F(codice+"00000001") != comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice+"00000001", F(codice+"00000001"), comodo);
			}

			//60]
			codice = "PL060" + colonna;
			comodo = F(quadroF + "012001" + "00000001") + F(quadroF + "012002" + "00000001");
			inserisciCampo(codice+"00000001", comodo);
			if (F(codice+"00000001") != comodo) {
				rc = d.DIA(rc, 16, codFiscDichiarante,"1018",codice+"00000001", F(codice+"00000001"), comodo);
			}
			if (d.getInf().ASSISTENZA) {
				liquidaPLAssistenzaCreditiEsteri("001");
				liquidaPLAssistenzaCreditiEsteri("002");
			}
			rc=Util.aggRc(rc,liquidaPL_Crediti_Esteri(colonna));
			// In saldo, PL138 must equal PR011 and PL139 must equal PR057 of the same column.
			if (L("PL138"+colonna + "00000001") != L("PR011"+colonna + "00000001")) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018","PL138"+colonna + "00000001", L("PL138" + colonna + "00000001"), L("PR011" + colonna + "00000001"));
			}
			if (L("PL139"+colonna + "00000001") != L("PR057"+colonna + "00000001")) {
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018","PL139"+colonna + "00000001", L("PL139" + colonna + "00000001"), L("PR057" + colonna + "00000001"));
			}

			// PL149: parte degli oneri E26 codice 5 non assorbita dall'imponibile, solo se PL014 <= 0
			long residuo = 0;

			// PL149 is checked only when PL014 is at most 0; otherwise the residual stays 0. Take
			// rows 011-012-013 = -300 and E26 code 5 totalling 1000. The taxable amount is then
			// 700, so the residual is 300.
			if (L("PL014"+colonna + "00000001") <= 0) {
				long e26Codice5 =0;
				numMaxMod = dich.maxModuliDaQuadro(quadroE);
				for (int indmod = 1; indmod <= numMaxMod; indmod++) {
					String mioModello = Util.formNum(8,indmod);
					int codice_onere = I(quadroE + "026001" + mioModello);
					long importo = L(quadroE + "026002" + mioModello);
					if (codice_onere == 5) {e26Codice5=e26Codice5+importo;}
				}

				long imponibile =  L("PL011"+colonna + "00000001") - L("PL012"+colonna + "00000001") - L("PL013"+colonna + "00000001") + e26Codice5; {
					if (imponibile<0) imponibile = 0;
				}
				residuo = e26Codice5 - imponibile;
				if (residuo < 0) residuo = 0;
				if (L("PL149"+colonna + "00000001") != residuo) {
					rc = d.DIA(rc, codGravConferma,codFiscDichiarante, "1018","PL149"+colonna + "00000001", L("PL149"+colonna + "00000001"), residuo);
				}
				
			} else {
				residuo = 0;
			}
			
		}

		// Returns the higher of the local result and the code recorded on d.
		return Math.max(rc, d.restituisciRC());
	}

}
