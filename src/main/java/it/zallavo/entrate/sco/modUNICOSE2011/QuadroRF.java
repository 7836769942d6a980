/*
 * Checks module 00000001 of the RF section in one ordered pass and fills in its computed totals.
 * liquidaComponente first seeds the computed fields with zero and runs SezCodAtt and
 * ParametriStudiCause. It then adds up the RS modules whose RS001001 holds "RF" so that rows 005,
 * 006, 027 and 028 can be cross-checked against those sums. Working down the rows, it hands rows
 * 014, 025 and 041 to ComponentiEC and RigaAltreVariazioni and builds totals that feed one
 * another: RF026 and RF042 into RF043, RF043 into RF046, RF046 into RF049, and RF049 into RF051.
 * The constructor stores soggettoOperativo and rcAppo, which the pass reads.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.modUNICO2011.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2011.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2011.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2011.SezCodAtt;

public class QuadroRF extends Quadro
{
	/**
	 * Chooses the cap on RF05000200000001: when false, the cap subtracts the larger of
	 * RS05700100000001 and RF04400100000001 instead of RF04400100000001 alone.
	 */
	private boolean soggettoOperativo = false;
	/**
	 * Passed unchanged to ParametriStudiCause.
	 */
	int rcAppo;

	protected void liquidaComponente()
	{
		double mioRF0502 = 0.;
		double mioRF0601 = 0.;
		double mioRF0902 = 0.;
		double mioRF2702 = 0.;
		double mioRF2801 = 0.;

		double comodo = 0.;

		String nMod = "";
		int numMaxMod = 0;

		Liquidatore r = null;

		// Each of these is recomputed and passed to inserisciCampo again later in the pass.
		inserisciCampo("RF02503700000001", 0.);
		inserisciCampo("RF02600100000001", 0.);
		inserisciCampo("RF04103300000001", 0.);
		inserisciCampo("RF04200100000001", 0.);
		inserisciCampo("RF04300100000001", 0.);

		inserisciCampo("RF04600100000001", 0.);
		inserisciCampo("RF04600200000001", 0.);
		inserisciCampo("RF04900100000001", 0.);
		inserisciCampo("RF05100100000001", 0.);

		inserisciCampo("RF05500100000001", 0.);
		inserisciCampo("RF07700100000001", 0.);

		r = new SezCodAtt(doc, getQuadro());
		r.liquida();

		r= new ParametriStudiCause(doc,getQuadro(), 1, "B15", "B16", rcAppo);
		r.liquida();


		// numero massimo di moduli compilati
		// QUADRO RF

		if (doc.dich.esisteCampo("RF00300100000001") &&
				doc.dich.esisteCampo("RF00400100000001"))
			DIA(Costanti.BLOCCANTE_NO_BP, "5202", "RF00300100000001", "", "");

		// Four accumulators gather columns of rows 017 to 020 from RS modules whose RS001001 reads
		// "RF"; they are compared later with rows 005, 006, 027 and 028.
		numMaxMod = doc.dich.maxModuliDaQuadro("RS");

		for (int indmod = 1; indmod<=numMaxMod; indmod++) {
			nMod = Util.formNum(8, indmod);
			if (S("RS001001" + nMod).equals("RF"))
			{
				mioRF0502 = mioRF0502 + L("RS018001" + nMod) + L("RS018002" + nMod);
				mioRF0601 = mioRF0601 + L("RS020001" + nMod);
				mioRF2702 = mioRF2702 + L("RS017001" + nMod) + L("RS017002" + nMod);
				mioRF2801 = mioRF2801 + L("RS019001" + nMod);
			}
		}



		if (L("RF00500200000001") < L("RF00500100000001"))
			DIA(Costanti.BLOCCANTE_NO_BP, "1401", "RF00500200000001",
							S("RF00500200000001"), S("RF00500100000001"));

		// Under Costanti.ASSISTENZA the message uses severity 4 instead of CONFERMA; the same
		// switch recurs for rows 006, 027 and 028, although for row 028 the non-assistance branch
		// uses code 1018.
		if (L("RF00500200000001") < mioRF0502)
		{
			if (Costanti.ASSISTENZA)
				DIA(4, "5263", "RF00500200000001",
						S("RF00500200000001"), mioRF0502);
			else
				DIA(Costanti.CONFERMA, "5263", "RF00500200000001",
						S("RF00500200000001"), mioRF0502);
		}

		if (L("RF00600100000001") < mioRF0601)
		{
			if (Costanti.ASSISTENZA)
				DIA(4, "5263", "RF00600100000001",
						S("RF00600100000001"), mioRF0601);
			else
				DIA(Costanti.CONFERMA, "5263", "RF00600100000001",
						S("RF00600100000001"), mioRF0601);
		}

		String codice = "RF00900100000001";
		long calcolato = L("RF00900300000001");
		if (L(codice) > calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);

		// comodo keeps RF011 column 001 so that the message can carry it as the expected value.
		if ((comodo = L("RF01100100000001")) > L("RF01100200000001"))
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF01100200000001",
					S("RF01100200000001"), comodo);

		if (L("RF01300100000001") > L("RF01300200000001"))
			DIA(Costanti.BLOCCANTE_NO_BP, "5273", "RF01300200000001",S("RF01300200000001"), "");

		// ComponentiEC receives row 14 with 7, 12 and 18 and blocking severity; RF01400400000001
		// later enters the RF026 sum.
		r = new ComponentiEC(doc, quadro, 14, 7, 12, 18, Costanti.BLOCCANTE_NO_BP);
		r.liquida();

		if (L("RF01600100000001") > L("RF01600200000001"))
			DIA(Costanti.BLOCCANTE_NO_BP, "5273", "RF01600200000001",S("RF01600200000001"), "");

		codice = "RF01900300000001";
		calcolato = L("RF01900100000001") + L("RF01900200000001");
		if (L(codice) < calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "1402", codice, S(codice), calcolato);

		if ((comodo = L("RF02100100000001") + L("RF02100200000001")) > L("RF02100300000001"))
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF02100300000001", S("RF02100300000001"), comodo);

		// Row 25 with 37 is handed over before the RF026 sum, which reads RF02503700000001; row 41
		// with 33 likewise precedes the RF042 sum, which reads RF04103300000001.
		r= new RigaAltreVariazioni(doc, quadro, 25,37);
		r.liquida();

		// RF02600100000001
		comodo = 0.;
		// RF026 sums column 001 of rows 006 to 008, then the totals of rows 009 to 025 and RF005
		// column 002 added below.
		for (int i = 6; i <= 8; i++)
		{
			String nRiga = Util.formNum(3, i);
 			comodo += L("RF"+nRiga+"00100000001");
		}

		comodo = comodo +
					L("RF00900300000001") +
			   		L("RF01000100000001") +
			   		L("RF01100200000001") +
			   		L("RF01200100000001") +
			   		L("RF01300200000001") +
			   		L("RF01400400000001") +
			   		L("RF01500100000001") +
			   		L("RF01600200000001") +
			   		L("RF01700100000001") +
			   		L("RF01800100000001") +
			   		L("RF01900300000001") +
			   		L("RF02000100000001") +
			   		L("RF02100300000001") +
			   		L("RF02200100000001") +
			   		L("RF02300100000001") +
			   		L("RF02400100000001") +
			   		L("RF02503700000001") +
			   		L("RF00500200000001");


		 inserisciCampo("RF02600100000001",comodo);
		 if (L("RF02600100000001") != comodo)
			 DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF02600100000001",S("RF02600100000001"), comodo);

		 if (L("RF02700100000001") > L("RF02700200000001"))
				DIA(Costanti.BLOCCANTE_NO_BP, "5273", "RF02700200000001",S("RF02700200000001"), "");


		// confronto dei valori dichiarati con i totali dei moduli RS
		if ((L("RF02700200000001")) != (mioRF2702))
		{
			if (Costanti.ASSISTENZA)
				DIA(4, "5263", "RF02700200000001",S("RF02700200000001"), mioRF2702);
			else
				DIA(Costanti.CONFERMA, "5263", "RF02700200000001",S("RF02700200000001"), mioRF2702);
		}

		if ((L("RF02800100000001")) != (mioRF2801))
		{
			if (Costanti.ASSISTENZA)
				DIA(4, "5263", "RF02800100000001",S("RF02800100000001"), mioRF2801);
			else
				DIA(Costanti.CONFERMA, "1018", "RF02800100000001",S("RF02800100000001"), mioRF2801);
		}


		codice = "RF03200400000001";
		calcolato = L("RF03200200000001") + L("RF03200300000001");
		if (L(codice) < calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "5320", codice, S(codice), "");


		if (doc.dich.esisteCampo("RF03500100000001") && !doc.dich.esisteCampo("RF02400100000001") )
		{
			DIA(Costanti.CONFERMA, "5237", "RF03500100000001", S("RF03500100000001"), "");
		}


		codice = "RF03900400000001";
		calcolato = L("RF03900100000001") + L("RF03900200000001") + L("RF03900300000001");
		if (L(codice) < calcolato)
			DIA(Costanti.BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);


		r= new RigaAltreVariazioni(doc, quadro, 41,33);
		r.liquida();


		// RF04200100000001
		comodo = 0.;
		// Rows 032 and 039 are skipped because their column 004 totals are added instead, together
		// with RF027 column 002 and RF041 column 033.
		for (int i = 28; i <= 40; i++)
		{
			String nRiga = Util.formNum(3, i);
			if (i!=32 && i!=39)
				comodo += L("RF"+nRiga+"00100000001");
		}
		comodo = comodo + L("RF02700200000001") + L("RF03200400000001") +
					L("RF03900400000001") + L("RF04103300000001");

		inserisciCampo("RF04200100000001",comodo);
		 if (L("RF04200100000001") != comodo)
			 DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF04200100000001",S("RF04200100000001"), comodo);


		 // RF043 = RF003 - RF004 + RF026 - RF042; for example 10000 - 2000 + 500 - 1500 gives
		 // 7000.
		 comodo = L("RF00300100000001") - L("RF00400100000001") +
		 		  L("RF02600100000001") - L("RF04200100000001");

		 inserisciCampo("RF04300100000001",comodo);
		 if (L("RF04300100000001") != comodo)
			 DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF04300100000001",S("RF04300100000001"), comodo);


		 // Without RF044 column 001 the value is RF043 + RF044 column 002 - RF045; with it, the
		 // larger of the two, so RF044 column 001 of 1000 against a computed 600 yields 1000.
		 if(!doc.dich.esisteCampo("RF04400100000001"))
		 {
			 comodo = L("RF04300100000001") + L("RF04400200000001") - L("RF04500100000001");
		 }
		 else
		 {
			comodo = Math.max(L("RF04400100000001"),
							  L("RF04300100000001") + L("RF04400200000001") - L("RF04500100000001"));
		 }

		 inserisciCampo("RF04600200000001",comodo);
		 if (L("RF04600200000001") != comodo)
			 DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF04600200000001",S("RF04600200000001"), comodo);



		 // RF04600100000001
		 comodo = Math.abs(L("RF04500100000001") - (L("RF04300100000001") + L("RF04400200000001") - L("RF04600200000001")));


		 if (!doc.dich.esisteCampo("RF04400100000001"))
		 {
			 comodo = 0.;
		 }

		 inserisciCampo("RF04600100000001",comodo);
		 if (L("RF04600100000001") != comodo)
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF04600100000001",S("RF04600100000001"), comodo);


		 // RF047 is allowed only when RF046 column 002 is positive, and then may not exceed it
		 // (4061); a second 4061 check compares RF047 with RF046 column 002 plus RF044 column 001.
		 if (L("RF04600200000001") <= 0)
		 {
			 if (doc.dich.esisteCampo("RF04700100000001"))
			 {
				 DIA(Costanti.BLOCCANTE_NO_BP, "4060", "RF04700100000001",
						 S("RF04700100000001"), "");
			 }
		 }
		 else
		 {
			 if (L("RF04700100000001") > L("RF04600200000001"))
			 {
				 DIA(Costanti.BLOCCANTE_NO_BP, "4061", "RF04700100000001",
						 S("RF04700100000001"), "");
			 }


			 if (doc.dich.esisteCampo("RF04400100000001") &&
				 L("RF04700100000001") >
					 L("RF04600200000001") + L("RF04400100000001"))
			 {
				 DIA(Costanti.BLOCCANTE_NO_BP, "4061", "RF04700100000001",
						 S("RF04700100000001"), "");
			 }
		 }

		 // RF048 follows the opposite rule: it is rejected (4062) when RF046 column 002 is
		 // positive, and otherwise limited to that value's absolute size (4063, plus 1027 when it
		 // is negative).
		 if (L("RF04600200000001") > 0)
		 {
			 if (L("RF04800100000001") > 0)
			 {
				 DIA(Costanti.BLOCCANTE_NO_BP, "4062", "RF04800100000001",
						 S("RF04800100000001"), "");
			 }
		 }
		 else if (L("RF04800100000001") > Math.abs(L("RF04600200000001")))
		 {
			 DIA(Costanti.BLOCCANTE_NO_BP, "4063", "RF04800100000001",
					 S("RF04800100000001"), L("RF04600200000001"));
		 }


		 if (L("RF04600200000001") < 0 && L("RF04800100000001") > Math.abs(L("RF04600200000001")))
		 {
			 DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RF04800100000001",
					 S("RF04800100000001"), L("RF04600200000001"));
		 }

		 if (doc.dich.esisteCampo("RF04600100000001") &&
				L("RF04800100000001") > L("RF04600100000001"))
		 {
			 DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RF04800100000001",
					S("RF04800100000001"), L("RF04600100000001"));
		 }

		 // RF049 is built from the values just checked: RF046 column 002 minus RF047 plus RF048.
		 comodo = L("RF04600200000001") -
				  L("RF04700100000001") +
				  L("RF04800100000001");

		 inserisciCampo("RF04900100000001",comodo);
		 if (L("RF04900100000001") != comodo)
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF04900100000001",S("RF04900100000001"), comodo);

		 if (L("RF05000100000001") > L("RF05000200000001"))
				DIA(Costanti.BLOCCANTE_NO_BP, "5273", "RF05000100000001",S("RF05000100000001"), S("RF05000200000001"));


		 // RF05000200000001
		 if (L("RF04900100000001") <= 0)
		 {
			if (doc.dich.esisteCampo("RF05000200000001"))
			{
				DIA(Costanti.BLOCCANTE_NO_BP, "5241", "RF05000200000001",S("RF05000200000001"), "");
			}
		 }
		 else
		 {
			 // The cap is RF049 minus the larger of RS05700100000001 and RF044 column 001 when
			 // soggettoOperativo is false, or minus RF044 column 001 alone when it is true,
			 // floored at zero; for example 5000 - max(3000, 1000) = 2000.
			 if (!soggettoOperativo)
			 {
				comodo =  L("RF04900100000001") -
						  Math.max(L("RS05700100000001"), L("RF04400100000001"));
				if (comodo < 0) comodo = 0;
				if (L("RF05000200000001") > comodo)
				{
					DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RF05000200000001",
							S("RF05000200000001"), comodo);
				}
			 }
			 else
			 {
				 comodo =  L("RF04900100000001") - L("RF04400100000001");
				 if (comodo < 0) comodo = 0;
				 if (L("RF05000200000001") > comodo)
				 {
					DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RF05000200000001",
							S("RF05000200000001"), comodo);
				 }
			 }
		 }

		 // RF051 is RF049 less RF050 column 002, never below zero.
		 comodo = Math.max(0, L("RF04900100000001")-
				   L("RF05000200000001"));

		 inserisciCampo("RF05100100000001",comodo);
		 if (L("RF05100100000001") != comodo)
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RF05100100000001",S("RF05100100000001"), comodo);


		 comodo = Math.max(0, L("RF05300200000001")-L("RF05400200000001"));
		 inserisciCampo("RF05500100000001",comodo);
		 if (L("RF05500100000001") != comodo)
		 {
			 DIA(Costanti.CONFERMA, "1018", "RF05500100000001",
					S("RF05500100000001"), comodo);
		 }



		 // One unit of tolerance over the rounded 0.5% of RF058 column 002: with 10000 the limit
		 // is 50, and only values above 51 raise 1027.
		 comodo = Math.round(D("RF05800200000001")*0.005);
		 if (L("RF05600200000001") > comodo+1)
		 {
			 DIA(Costanti.CONFERMA, "1027", "RF05600200000001",
					 S("RF05600200000001"), comodo);
		 }

		 // Same rule at 5%: with 10000, values up to 501 pass.
		 comodo = Math.round(D("RF05800200000001")*0.05);
		 if (L("RF05700200000001") > comodo+1)
		 {
			 DIA(Costanti.CONFERMA, "1027", "RF05700200000001",
					 S("RF05700200000001"), comodo);
		 }



		 comodo = L("RF05900100000001") + L("RF06000200000001");
		 // numAddendi counts the positive addends. RF068 is flagged only when it falls below the
		 // sum minus that count, which allows one unit per addend, so three positive addends
		 // totalling 300 accept 297.
		 int numAddendi=0;

		 if (L("RF05900100000001")>0)
			 numAddendi++;
		 if (L("RF06000200000001")>0)
			 numAddendi++;


		 for (int i = 61; i <= 67; i++)
		 {
		 	String nRiga = Util.formNum(3, i);
		 	comodo += L("RF"+nRiga+"00100000001");

		 	if ( L("RF"+nRiga+"00100000001") > 0)
		 		numAddendi++;
		 }

		 if ( L("RF06800100000001") < (comodo-numAddendi))
		 {
			DIA(Costanti.CONFERMA, "1018", "RF06800100000001",S("RF06800100000001"), comodo);
		 }

		 numAddendi= 0;
		 comodo = 0.;

		 // Here every nonzero addend is counted, negatives included; the sum is clamped at zero
		 // before inserisciCampo, and the tolerance subtracts the count from the clamped sum.
		 for (int i = 69; i <= 76; i++)
		 {
		 	String nRiga = Util.formNum(3, i);
		 	comodo += L("RF"+nRiga+"00100000001");

		 	if ( L("RF"+nRiga+"00100000001") !=0 )
		 		numAddendi++;
		 }

		 if (comodo < 0) comodo = 0;

		 inserisciCampo("RF07700100000001",comodo);

		 if ( L("RF07700100000001") < (comodo-numAddendi))
		 {
			DIA(Costanti.CONFERMA, "1018", "RF07700100000001", S("RF07700100000001"), comodo);
		 }

		 // RF079 column 001 may not exceed column 002.
		 if (L("RF07900100000001") > L("RF07900200000001"))
		 {
			 DIA(Costanti.CONFERMA, "1027", "RF07900100000001",
					 S("RF07900100000001"), S("RF07900200000001"));
		 }

	}

	/**
	 * liquidaComponente reads both stored values: soggettoOperativo for the RF050 cap and rcAppo
	 * for ParametriStudiCause.
	 */
	public QuadroRF(ContenutoDocumento doc, String quadroDaLiquidare,
			boolean soggettoOperativo, int rcAppo)
	{
		super(doc, "RF", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo = rcAppo;
	}

}
