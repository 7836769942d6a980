package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2013.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2013.Sezione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneRedditiEsteri;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {
	
	// aliquote passate alla sezione redditi esteri
	float[] aliquote = {45.5f, 45.5f, 45.5f,        45, 45, 45, 45,      43, 43, 43};
	
	// documento in liquidazione
	ContenutoDocumento doc;
	
	private int liquidaG(String quadro) {
		int rc = 0, numMaxMod = 0;
		String mioModello, colonna = "", quadroE;
		String mod1 = "00000001";
		
		long totale_contributi = 0;
		long totCredito_Sisma_Altri_Imm = 0;
		double totCredito_Sisma_Abitaz = 0;
		
		boolean G3_compilato = false;
		boolean rata2_Sisma_Abitaz = false;
		
		// nel caso assistenza la dichiarazione e' single
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) 
			if ((((doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")) 
					|| doc.dich.esisteQuadro("CC")) || doc.dich.esisteQuadro("DC")) 
					|| (((doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")) 
							|| doc.dich.esisteQuadro("GC")) || doc.dich.esisteQuadro("IC")) || doc.dich.esisteQuadro("PC"))
					
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

		// colonna PL e quadro E del dichiarante o del coniuge
		if (quadro.equals("GD")) {
			// GD is for the declarant: PL column 001 and quadro ED. Anything else uses the
			// spouse's column 002 and EC.
			colonna = "001";
			quadroE = "ED";
		} else {
			colonna = "002";
			quadroE = "EC";
		}
		
		// Column 3 may not exceed the sum of columns 1 and 2. This only raises a warning.
		if (F(quadro+"001003"+mod1) > F(quadro+"001001"+mod1) +
				F(quadro+"001002"+mod1) )
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2972", quadro+"001003"+mod1, "", "");

		numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			// This builds the 8-character module suffix in the same form as mod1.
			mioModello = Util.formNum(8, indmod);

			if (dich.esisteQuadroRigaModello(quadro+"003"+mioModello)) {
				if (L(quadro+"003005"+mioModello) > 0)
					G3_compilato = true;
			
				// Columns 1, 2 and 3 are each required once column 5 is filled. A column 5 missing
				// while any of them is filled is reported on column 004.
				if (L(quadro+"003001"+mioModello)==0 && L(quadro+"003005"+mioModello)!=0) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003001"+mioModello, "", "");
				
				if (L(quadro+"003002"+mioModello)==0  && L(quadro+"003005"+mioModello)!=0) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003002"+mioModello, "", "");
				
				if (L(quadro+"003003"+mioModello)==0 && L(quadro+"003005"+mioModello)!=0) 
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003003"+mioModello, "", "");
				
				if (L(quadro+"003005"+mioModello)==0 && (L(quadro+"003001"+mioModello)!=0 || L(quadro+"003002"+mioModello)!=0 || L(quadro+"003003"+mioModello)!=0))
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003004"+mioModello, "", "");
				
				// The allowed credit is 23% of column 3, rounded. With column 3 = 1000 that is
				// 230, and column 5 is flagged only above 231, so one unit of rounding is
				// tolerated.
				int credito = Math.round(I(quadro+"003003"+mioModello) * 0.23f);
				if (I(quadro+"003005"+mioModello) > credito + 1)
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1027", quadro+"003005"+mioModello, I(quadro+"003005"+mioModello), credito);
			}
			
			if (dich.esisteQuadroRigaModello(quadro+"005"+mioModello)) {
				// Column 2 minus one gives the instalments already counted, never below zero. With
				// column 2 = 3 and column 3 = 2000, line 83 adds 2000/20*2 = 200.
				float rate = L(quadro+"005"+"002"+mioModello)-1; 
				if (rate<0) rate = 0;
				totCredito_Sisma_Abitaz = totCredito_Sisma_Abitaz + (D(quadro+"005003"+mioModello)/20*rate);
				
				// Only instalments 2 to 4 allow row 5, column 4 of module 1 to be filled (checked
				// at line 116).
				if (L(quadro+"005"+"002"+mioModello) == 2 || L(quadro+"005"+"002"+mioModello) == 3 || L(quadro+"005"+"002"+mioModello) == 4)
					rata2_Sisma_Abitaz = true;
				
				if (L(quadro+"005"+"002"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"002"+mioModello, "", "");
			
				if (L(quadro+"005"+"003"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"005"+"003"+mioModello, "", "");
			}	

			if (dich.esisteQuadroRigaModello(quadro+"006"+mioModello)) {
				totCredito_Sisma_Altri_Imm = totCredito_Sisma_Altri_Imm + L(quadro+"006005"+mioModello); 
				if (L(quadro+"006"+"003"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"003"+mioModello, "", "");
			
				if (L(quadro+"006"+"004"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"004"+mioModello, "", "");
				
				if (L(quadro+"006"+"005"+mioModello) == 0)
					rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006"+"005"+mioModello, "", "");
			}
		}
		
		if (dich.esisteQuadroRigaModello(quadroE+"027"+mod1) || dich.esisteQuadroRigaModello(quadroE+"028"+mod1) || dich.esisteQuadroRigaModello(quadroE+"029"+mod1) || dich.esisteQuadroRigaModello(quadroE+"030"+mod1) || dich.esisteQuadroRigaModello(quadroE+"031"+mod1)) {
			totale_contributi = L(quadroE+"027001"+mod1)+L(quadroE+"027002"+mod1)+L(quadroE+"028001"+mod1)+L(quadroE+"028002"+mod1)+
								L(quadroE+"029001"+mod1)+L(quadroE+"029002"+mod1)+L(quadroE+"030001"+mod1)+L(quadroE+"030002"+mod1)+
								L(quadroE+"031001"+mod1)+L(quadroE+"031003"+mod1);
			// Error 2308 applies only when some module has row 3, column 5 above zero and the
			// contributions summed from rows 27-31 are below 5165.
			if (totale_contributi < 5165 && G3_compilato)
				rc = d.DIA(rc, 16, codFiscDichiarante, "2308", quadro+"003   "+mod1, "", "");
		}

		if (L(quadro+"005"+"004"+mod1)!=0 && !rata2_Sisma_Abitaz)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2309", quadro+"005"+"004"+mod1, "", "");
		
		totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz);
		// The total is rounded first, and then two units of tolerance are allowed before column 4
		// is rejected.
		if (L(quadro+"005"+"004"+mod1) > totCredito_Sisma_Abitaz+2)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2310", quadro+"005"+"004"+mod1, L(quadro+"005"+"004"+mod1), totCredito_Sisma_Abitaz);

		// The row 6 column 5 amounts summed across all modules may not exceed 80000.
		if (totCredito_Sisma_Altri_Imm > 80000)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2311", quadro+"006"+"   "+mod1, "", "");
		
		// redditi prodotti all'estero
		numMaxMod = dich.maxModuliDaQuadro(quadro);
		// The foreign income section receives PL rows 011, 016 and 051 of this person's column
		// together with the rates above.
		Sezione sezione = new SezioneRedditiEsteri(d, doc, quadro, numMaxMod, 4, 4, "73013_SezioneRedditiEsteri", D("PL011"+colonna+mod1), 
				D("PL016"+colonna+mod1), D("PL051"+colonna+mod1), aliquote);
		sezione.liquida();
		
		if (F(quadro+"007002"+mod1) > F(quadro+"007001"+mod1))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"007003"+mod1, "", "");

		if (F(quadro+"008003"+mod1) > F(quadro+"008001"+mod1) +
				F(quadro+"008002"+mod1))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2701", quadro+"008002"+mod1, "", "");

		
		// se presenti scarti
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		
		return Util.aggRc(rc, d.restituisciRC());
	}
	

	private int liquidaI(String quadro) {
		int rc = 0;
		String mod1 = "00000001";
		
		// nel caso assistenza la dichiarazione e' single
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge"))) 
			if ((((doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")) 
					|| doc.dich.esisteQuadro("CC")) || doc.dich.esisteQuadro("DC")) 
					|| (((doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")) 
							|| doc.dich.esisteQuadro("GC")) || doc.dich.esisteQuadro("IC")) || doc.dich.esisteQuadro("PC"))
					
				rc = d.DIA(rc, 16, codFiscDichiarante, "2830", "XXB88", "", "");

		// Columns 1 and 2 may not both be positive.
		if (L(quadro+"001001"+mod1) > 0 && L(quadro+"001002"+mod1) > 0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "2215", quadro+"001002"+mod1, "", "");
		
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rc));
		return rc;
	}

	/*
	 * Confronta il numero di moduli compilati del dichiarante e del coniuge
	 * con quello indicato nel record B e avvisa se differisce
	 */
	private int controlloNumeroModuliCompilati(int rc) {
		
		// Only the highest module count over the declarant's quadri is compared with record B
		// field 15.
		int max = 0;
		
		// predisposizione del numero effettivo di moduli compilati della dichiarazionee'
		String[] quadriDic = {"PD","AD","BD","CD","DD","ED","FD","GD","ID","HD",
				"TD"};
		
		for (int i = 0; i < quadriDic.length; i++)
			max = Math.max(max, dich.maxModuliDaQuadro(quadriDic[i]));
		
		if (d.getInf().ASSISTENZA)
			recordB.impostaValore(""+max, 15);
	
		if (max != BI(15))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB15", BI(15), max);
		
		// predisposizione del numero effettivo di modulo compilati della sua conioiuge
		
		String[] quadriCon = {"PC","AC","BC","CC","DC", "EC","FC","GC","IC","HC"};
		
		// The counter is reset so the spouse's count in field 16 does not inherit the declarant's.
		max = 0;
		for (int i = 0; i < quadriCon.length; i++)
			max = Math.max(max, dich.maxModuliDaQuadro(quadriCon[i]));

		if (d.getInf().ASSISTENZA)
			recordB.impostaValore(""+max, 16);
		
		if (max != BI(16))
			rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1019", "XXB16", BI(16), max);
		
		return rc;
	}
	
	
	private int liquidaPL() {
		int rc=0;
		
		// The check starts from zero, and its result is merged into rc.
		rc = Util.aggRc(rc, controlloNumeroModuliCompilati(rc));
		
		if (BI(145)!=0)
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", "XXX45", "", "");
		
		if (BS(63).trim().equals("20137302013"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "1013", "XXB63", "", "");
		
		if (d.getInf().ASSISTENZA && Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
			if ((((doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC")) 
					|| doc.dich.esisteQuadro("CC")) || doc.dich.esisteQuadro("DC")) 
					|| (((doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC")) 
							|| doc.dich.esisteQuadro("GC")) || doc.dich.esisteQuadro("IC")) || doc.dich.esisteQuadro("PC"))

			rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB83", "", "");

		// Under assistance, a spouse tax code with none of the spouse quadri AC to GC is an error.
		if (d.getInf().ASSISTENZA &&  !Util.isNonValorizzato(BS("Codice Fiscale Coniuge")) && !doc.dich.esisteQuadro("AC") && !doc.dich.esisteQuadro("BC")
				&& !doc.dich.esisteQuadro("CC") && !doc.dich.esisteQuadro("DC")  && !doc.dich.esisteQuadro("EC") && !doc.dich.esisteQuadro("FC")
				&& !doc.dich.esisteQuadro("GC"))
			rc = d.DIA(rc, 16, codFiscDichiarante, "2301", "XXB88", "", "");
		
		
		if (d.getInf().ASSISTENZA) {
			// Under assistance, ND and NC are dropped and the BD/BC and ED/EC searches run. PL is
			// removed only after these searches, before the summaries below run.
			dich.eliminaQuadro("ND");
			dich.eliminaQuadro("NC");
			
			Sezione sez = new RicercaCanoniConvenzionaliPF(d, doc, "BD", dich.maxModuliDaQuadro("BD"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();
			sez = new RicercaCanoniConvenzionaliPF(d, doc, "BC", dich.maxModuliDaQuadro("BC"), 1, 10, 11, 14, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();
			
			sez = new RicercaDatiRistrutturazione(d, doc, "ED", dich.maxModuliDaQuadro("ED"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP);
			sez.liquida();
			sez = new RicercaDatiRistrutturazione(d, doc, "EC", dich.maxModuliDaQuadro("EC"), 41, 44, 51, 53, d.getInf().BLOCCANTE_NO_BP); 
			sez.liquida();
			dich.eliminaQuadro("PL");		 
		}
		
		// calcolo reddito complessivo l.a
		rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, true));
		rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, true));
		
		// calcolo dati Altri dati 1 e 2
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, true));
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, true));
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, true));
		rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, true));

		// Verifiche sui quadri Frontalieri
		if (! presenzaFrontalieri("CD") && !doc.dich.esisteQuadro("AD")) {
			// With no frontier workers in CD and no AD, PR row 001 may not be present (2306). Line
			// 274 applies the same rule to the spouse with CC/AC and row 002 (2307).
			if (presenzaPR("001")) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "2306", "PR", "", "");
		}
		else{
			rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(1, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(1, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(1, false));
		}
			
		if (presenzaFrontalieri("CC") || doc.dich.esisteQuadro("AC")) {
			rc = Util.aggRc(rc, liquidaPL_RiepilogoRedditi(2, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_1(2, false));
			rc = Util.aggRc(rc, liquidaPL_CalcoloIRPEF_AltriDati_2(2, false));
		}
		else{
			if (presenzaPR("002")) 
				rc = d.DIA(rc, 16, codFiscDichiarante, "2307", "PR", "", "");
		}

		// addizionali locali
		rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(1));
		rc = Util.aggRc(rc, liquidaPL_CalcoloAddizionali(2));

		// cedolare secca
		rc = Util.aggRc(rc, liquidaPL_Cedolare(1));
		rc = Util.aggRc(rc, liquidaPL_Cedolare(2));
		
		// imposte dovute
		rc = Util.aggRc(rc, liquidaPL_Imposte(1));
		rc = Util.aggRc(rc, liquidaPL_Imposte(2));
		
		// imposte dovute ici
		rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(1));
		rc = Util.aggRc(rc, liquidaPL_Imposte_ICI(2));
 
		// fondi non imp
		rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(1));
		rc = Util.aggRc(rc, liquidaPL_Fondiari_Non_Imp(2));
		
		// operazioni conguaglio
		rc = Util.aggRc(rc, liquidaPL_OperazioniConguaglio());
		
		// ici
		rc = Util.aggRc(rc, liquidaPL_ICI());
		
		// copia della data
		inserisciRecB(Util.getDataCorrente(), "Data di consegna riportata nel mod. 730-2");
		
		// codice fiscale del sostituto
		inserisciRecB(BS("Codice fiscale del sostituto"), "Codice fiscale del sostituto che  ha prestato l'assistenza fiscale indicato nel mod 730-3");

		// assistenza: scrive i messaggi
		if (d.getInf().ASSISTENZA) {
			// Messages for the declarant (001) and the spouse (002) are written only under
			// assistance.
			liquidaPLscriviMessaggi("001");
			liquidaPLscriviMessaggi("002");
		}
		
		return rc;
	}
	

}
