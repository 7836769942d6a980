package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.CanoniDiLocazione;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2011.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneSpeseRiqualificazioneEnergetica;

/**
 * Funzioni di assistenza al Modello 730/2011
 */
public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	
	/**
	 * Document handed to the ImpostaLorda, FamiliariAcarico, DetrazioniLavoro,
	 * SezioneSpeseRiqualificazioneEnergetica and CanoniDiLocazione helpers built in the
	 * calculation; it must be set before the calculation runs.
	 */
	ContenutoDocumento doc;


	
	/**
	 * calcolo Teorico
	 * i=1 1^ colonna
	 * i=2 2^ colonna
	 * @param i indice della colonna
	 * @return codice di ritorno dei controlli
	 */
	private int liquidaPL_CalcoloIRPEF_AltriDati(int i) {
	
		int rc=0;
		// Three-digit column code used in every field key: i=1 gives "001", i=2 gives "002". Keys
		// are built as row + column + "00000001".
		String colonna=Util.formNum(3, i);
		float comodo=0f;
		long comodoLong=0l;
		float[] comodo3={0f,0f,0f};;


		// The column selects which quadro codes are read: column 1 uses the D variants (XD, PD,
		// CD...), column 2 the C variants (YD, PC, CC...).
		String XD = i==1?"XD":"YD";
		String XC = i==1?"XC":"YC";
		String quadroFAC = i==1?"PD":"PC";
		String quadroC=i==1?"CD":"CC";
		String quadroE=i==1?"ED":"EC";
		String quadroF=i==1?"FD":"FC";
		String quadroG=i==1?"GD":"GC";
		
		
		/* Reddito complessivo di riferimento */
		String codice="PL011"+colonna;
		// Expected PL11 for the current column, kept to compare against the declared value after
		// both columns have been written below.
		comodoLong=liquidaPL11(colonna);
		
		// Both PL11 columns are written on every call, not just the current one, because the
		// residual income read further down comes from the other column.
		inserisciCampo("PL01100100000001", liquidaPL11("001"));
		inserisciCampo("PL01100200000001", liquidaPL11("002"));
		/* Rigo PL11 col ref PL03 colonna ref PL04 (se col presente) */
		if (L(codice+"00000001")!=comodoLong)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), comodoLong);

		/* Rigo PL13 colonna ref PL06 */
		codice="PL013"+colonna;
		comodo=liquidaPL13(colonna);
		inserisciCampo(codice+"00000001", comodo);
		if ( (float)Math.abs(F(codice+"00000001")-comodo)>1f)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);

		// Rigo PL14 colonna ref PL05+PL06
		codice="PL014"+colonna+"00000001";
		// PL14 = PL11 - PL12 - PL13, floored at zero; e.g. 20000 - 500 - 300 gives 19200. It reads
		// PL13 after it was inserted above, so that step must come first.
		comodo=F("PL011"+colonna+"00000001")-F("PL012"+colonna+"00000001")-F("PL013"+colonna+"00000001");
		if (comodo<0) comodo=0f;
		inserisciCampo(codice, comodo);
		if (F(codice)!=comodo) 
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2118", codice, F(codice), comodo);

		// Rigo PL15 colonna ref X6+Y6
		codice="PL015"+colonna;
		comodo=F(XD+"001003"+"00000001");
		if (F(codice+"00000001")!=comodo)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
		
		
		// Oggetto imposta lorda
		float frazioneGiorniPensioni = I(quadroC+"004002"+"00000001")>0 ? 
				(float)I(quadroC+"004002"+"00000001")/(float)365 :
				0f;
		// comodo here still holds the PL15 value set just above; moving the PL15 block would
		// change the value passed to ImpostaLorda.
		ImpostaLorda il = new ImpostaLorda(doc, "PL", 16, i, F("PL001"+colonna+"00000001")+F("PL002"+colonna+"00000001"), F("PL003"+colonna+"00000001"), F("PL011"+colonna+"00000001"), F("PL012"+colonna+"00000001"), F("PL014"+colonna+"00000001"), comodo, 
											F(XC+"005004"+"00000001"), I(quadroC+"004002"+"00000001"));
		il.liquida();		
		
		/* Reddito complessivo di riferimento residuale  */
		float redditoComplessivo=F("PL011"+Util.formNum(3, 2-i+1)+"00000001");
		
		/* Reddito di riferimento per oneri e detrazioni */
		long redditoDiRiferimento = L("PL011"+colonna+"00000001")-L("PL012"+colonna+"00000001");
		/* PL21 detrazione relativa al coniuge a carico */
		codice="PL021"+colonna;
		
		// The reference income for deductions is PL11 minus PL12 of this column.
		FamiliariAcarico fac = new FamiliariAcarico(doc, quadroFAC, "", true, redditoDiRiferimento);
		long detrazioneConiugeAcarico = fac.calcolaDetrazioneConiuge();
		// The spouse deduction is cancelled when the other column's income exceeds 2841,
		// regardless of what FamiliariAcarico computed.
		if (redditoComplessivo>2841 ) //Non puo' piu' considerare il reddito di riferimento qui.
			detrazioneConiugeAcarico=0l;
		inserisciCampo(codice+"00000001", detrazioneConiugeAcarico);
		// Tolerance of 1 absorbs rounding; PL22 and PL24 allow 2, the PL30 to PL32 instalments
		// allow 4.
		if ( Math.abs(L(codice+"00000001")-detrazioneConiugeAcarico)>1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrazioneConiugeAcarico);
	
		// Nella colonna Y non deve risultare indicato alcun importo 
		// se nella colonna X e' indicato uno o piu' importi.
		if ( i==1 && 
			 (L(codice+"00000001")>0 && 
			  (L("PL02100200000001")>0))
		   ) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante,"2708", codice, "", "");			

			
		
		/* PL22 detrazioni figli a carico di cui ..*/
		codice="PL022"+colonna;
		// Element 0 feeds PL22, element 1 feeds PL23.
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		inserisciCampo(codice+"00000001", detrFigliAcarico[0]);
		if ( Math.abs(detrFigliAcarico[0]-L(codice+"00000001"))>2)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrFigliAcarico[0]);
		codice="PL023"+colonna;
		inserisciCampo(codice+"00000001", detrFigliAcarico[1]);
		if ( Math.abs(detrFigliAcarico[1]-L(codice+"00000001"))>1)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrFigliAcarico[1]);
		/* PL24 detrazioni altri familiari a carico*/
		codice="PL024"+colonna;
		long detrAltri = fac.calcolaDetrazioneAltri();
		inserisciCampo(codice+"00000001", detrAltri);
		if ( Math.abs(detrAltri-L(codice+"00000001"))>2)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, L(codice+"00000001"), detrAltri);

		
		// LSU income counts toward the work deduction unless the flag field equals 1.
		boolean LSU_concorre = L(XC+"005001"+"00000001")!=1;
		/* PL25 altre detrazioni lavoro dipendente pensione */
		DetrazioniLavoro dl = new DetrazioniLavoro(doc, "PL", 25, redditoDiRiferimento, quadroC, 1, 3, 6, 8, BS(i==1 ? 21 : 87), LSU_concorre, verificaCondizionePerDetrazioneAltriRedditi(i), i);
		dl.liquida();
		
		/*PL28*/
		comodo3=liquidaPL28(colonna);
		codice="PL028"+colonna;
		inserisciCampo(codice+"00000001", comodo3[0]);
		if ( (float)Math.abs(F(codice+"00000001")-comodo3[0])>3f)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo3[0]);
		codice="PL136"+colonna;
		inserisciCampo(codice+"00000001", comodo3[1]);
		if ( F(codice+"00000001")!=comodo3[1])
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo3[1]);
		
		// Diagnostic 2961 fires when quadro E is present but liquidaPL28 reports a zero in its
		// third element.
		if ( F(quadroE+"000000"+"00000001")!=0f && comodo3[2]==0f)
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2961", quadroE+"000000"+"00000001", "", "");

		
		/*PL29*/
		comodo = liquidaPL29(colonna);
		codice="PL029"+colonna;
		inserisciCampo(codice+"00000001",comodo  );
		if ( (float)Math.abs(F(codice+"00000001")-comodo)>varGlob.ricavaImporto("tolleranzapl019"+colonna) )
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo  );

		/* PL30 rata */
		int numMaxMod = dich.maxModuliDaQuadro(quadroE);
		// Column 4 of row 37 holds amounts split into fifths; columns 1 to 3 are taken at 20%
		// each. Every term is rounded separately, e.g. 1003 in column 4 becomes round(200.6) =
		// 201, then round(201*0.2) = 40.
		int totDetraz20 = 0; int totSpeseXrata = 0; // ogni quinta rata e'segnalata con indcolonna 4
		for (int indmod = 1; indmod <= numMaxMod; indmod++){
			String modulo = mod(indmod);
			for (int j=1; j<=4; j++){
				String col = Util.formNum(3, j);
				if (j==4)
					totSpeseXrata += Math.round( F(quadroE+"037"+col+modulo)/5f );
				else 
					totDetraz20 += Math.round( F(quadroE+"037"+col+modulo)*0.2f );
				}
		}
		// The fifths total is converted to 20% only once, after the loop, so it is rounded twice
		// in all.
		totDetraz20 += Math.round( totSpeseXrata * 0.2f );
		codice = "PL030"+colonna;
		inserisciCampo(codice+"00000001", totDetraz20);
		if (Math.abs(totDetraz20 - I(codice+"00000001")) > 4) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice+"00000001", I(codice+"00000001"), totDetraz20);

		
		/* PL31 rata 55% */
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = 
			new SezioneSpeseRiqualificazioneEnergetica(doc, quadroE, numMaxMod, 38, true);
		sezioneSpeseRiqEnerg.liquida();

		// The 55% rate applies to the instalment amount returned after liquida().
		int totDetraz55 = Math.round(  sezioneSpeseRiqEnerg.getImportoRata() * 0.55f );
		codice = "PL031"+colonna;
		inserisciCampo(codice+"00000001", totDetraz55);
		if (Math.abs(totDetraz55 - I(codice+"00000001")) > 4) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice+"00000001", I(codice+"00000001"), totDetraz55);
		
		
		/* PL32 canone di locazione*/
		codice = "PL032"+colonna;		
		CanoniDiLocazione cl = new CanoniDiLocazione(doc, quadroE, 41, 42);
		comodo = cl.calcolaDetrazioni("PL011"+colonna+"00000001");
		inserisciCampo(codice+"00000001", comodo);
		if (Math.abs(I(codice+"00000001") - Math.round(comodo)) > 4) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, I(codice+"00000001"), Math.round(comodo));

		
		/* PL33 figli fino a 3 anni*/
		comodo = liquidaPL33(colonna);
		codice = "PL033"+colonna;
		inserisciCampo(codice+"00000001", comodo);
		if ((float)Math.abs(F(codice+"00000001") - comodo) > 1) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);
		
		
		/* PL34 fondo pensione */
		comodo = Math.min(F(quadroC+"014001"+"00000001"),150);
		codice="PL034"+colonna;
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001")!=comodo)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);

		
		/* PL35 PL131 righo 6 */
		float[] comodo2={0f,0f};
		codice = "PL035"+colonna+"00000001";
		comodo = F(quadroG+"001001"+"00000001")+F(quadroG+"001002"+"00000001")-F(quadroG+"001003"+"00000001");
		if (comodo<0) comodo=0f;
		inserisciCampo(codice, comodo);
		// Declared PL35 may not exceed G1 col1 + col2 - col3 (floored at zero); it is then checked
		// again against liquidaPL35_PL131_All.
		if ( F(codice)>comodo) 
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1027", codice, F(codice), comodo);
		comodo2 = liquidaPL35_PL131_All(colonna);
		if ( F(codice)!=comodo2[0]) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL131"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1]) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);

		// PL36 Contributi Irap
		codice = "PL036"+colonna+"00000001";
		comodo = F(quadroG+"007001"+"00000001")+F(quadroG+"007002"+"00000001")-F(quadroG+"007003"+"00000001");
		if (comodo<0) comodo=0f;
		// PL36 is checked against the quadro G limit before it is overwritten with the computed
		// value, so this check sees the declared figure.
		if ( F(codice)>comodo) 
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1027", codice, F(codice), comodo);
		comodo2 = liquidaPL36_PL132_All(colonna);
		inserisciCampo(codice, comodo2[0]);
		if ( F(codice)!=comodo2[0]) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL132"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1] ) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);

		
		
		
	
		// PL37		
		comodo2 = liquidaPL37_PL134_All(colonna);
		codice = "PL037"+colonna+"00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice)!=comodo2[0])
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL134"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1] )
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);
		
		// PL38 
		comodo2 = liquidaPL38_PL135_All(colonna);
		codice = "PL038"+colonna+"00000001";
		inserisciCampo(codice, comodo2[0]);
		if (F(codice)!=comodo2[0])
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[0]);
		codice = "PL135"+colonna+"00000001";
		inserisciCampo(codice, comodo2[1]);
		if ( F(codice)!=comodo2[1] )
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2118", codice, F(codice), comodo2[1]);

		
		// PL39 Totale delle detrazioni 
		codice = "PL039"+colonna+"00000001";
		// totDetrCred is evaluated twice; both calls must return the same value for the check to
		// make sense.
		inserisciCampo(codice, totDetrCred(colonna));
		if (F(codice)!=totDetrCred(colonna))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2836", codice, F(codice), totDetrCred(colonna));
		
		/* PL51 imposta netta */
		codice = "PL051"+colonna+"00000001";
		// Net tax = gross tax PL16 minus total deductions PL39, floored at zero.
		long impostaNetta = L("PL016"+colonna+"00000001")-L("PL039"+colonna+"00000001");
		impostaNetta = impostaNetta<0 ? 0l : impostaNetta;
		inserisciCampo(codice, impostaNetta);
		if (L(codice) !=impostaNetta)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice, F(codice), impostaNetta);
		
		// PL52 credito sconto
		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoAltri = 0;
		int rate = 0;
		for (int	indmod=1; indmod<=numMaxMod; indmod+=1 ){
			String modulo = mod(indmod);
			rate = I(quadroG+"006004"+modulo);
			// Only plans of 5 or 10 instalments contribute; other instalment counts are ignored.
			// Each module contributes round(amount/rate).
			if (rate==5 || rate==10)
				totCreditoAbruzzoAltri += Math.round(F(quadroG+"006005"+modulo)/(float)rate);
		}
		comodo = Math.min(totCreditoAbruzzoAltri, I("PL051"+colonna+"00000001"));	
		// The tolerance is the module count, one rounding unit per module, unless the credit is
		// capped by PL51; in that case it must match exactly. Declaring less than the computed
		// value allows one more unit.
		int tolleranza = totCreditoAbruzzoAltri>I("PL051"+colonna+"00000001") ? 0 : numMaxMod;
		codice = "PL052"+colonna+"00000001";
		inserisciCampo(codice, comodo);
		if (I(codice)<comodo) tolleranza++;
		if( Math.abs(I(codice) - comodo) > tolleranza )			
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), comodo);
		
		// PL53 crediti d'imposta
		numMaxMod = dich.maxModuliDaQuadro(quadroG);
		int totCreditoAbruzzoCasa = 0; 
		for (int	indmod=1; indmod<=numMaxMod; indmod+=1 ){
			String modulo = mod(indmod);
			// One twentieth of each module's amount, rounded per module, plus the single-value
			// field added after the loop.
			totCreditoAbruzzoCasa += Math.round(F(quadroG+"005003"+modulo)/20f);
		}
		totCreditoAbruzzoCasa += F(quadroG+"005004"+"00000001");
		// The room left for PL53 is net tax minus the PL52 credit, floored at zero.
		int capienza = I("PL051"+colonna+"00000001") -I("PL052"+colonna+"00000001");
		tolleranza=numMaxMod;
		int tolleranza2=numMaxMod;
		if (capienza<0) capienza=0;
		int PL053=0;
		int PL133=0;
		// When it fits, everything goes to PL53 and PL133 must be exactly zero. Otherwise PL53
		// takes the room, the rest goes to PL133, and PL53 must match exactly; e.g. room 300 and
		// credit 500 give PL53=300, PL133=200.
		if (capienza>=totCreditoAbruzzoCasa) { 
			PL053=totCreditoAbruzzoCasa; PL133=0;tolleranza2=0;
		} else {
			PL053 = capienza; PL133=totCreditoAbruzzoCasa - capienza; tolleranza=0;
		}
		if (PL133<0) PL133=0;
		codice = "PL053"+colonna+"00000001";
		inserisciCampo(codice, PL053);
		if(Math.abs(I(codice)-PL053)>tolleranza)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), PL053);
		codice = "PL133"+colonna+"00000001";
		inserisciCampo(codice, PL133);
		if(Math.abs(I(codice)-PL133)>tolleranza2)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), PL133);


		// PL54 crediti
		rc=Util.aggRc(rc, liquidaPL54(colonna));

		// PL55 crediti 
		inserisciCampo("PL055"+colonna+"00000001", F(quadroG+"002001"+"00000001"));
		if (F("PL055"+colonna+"00000001")!=F(quadroG+"002001"+"00000001"))
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1017", "PL055"+colonna+"00000001", F("PL055"+colonna+"00000001"), F(quadroG+"002001"+"00000001"));			
				
		// PL56 crediti
		codice="PL056"+colonna;
		comodo=liquidaPL56(colonna);
		inserisciCampo(codice+"00000001", comodo);
		if ((float)Math.abs(F(codice+"00000001") - comodo) > 1) 
			rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice+"00000001"), comodo);

		// PL57 crediti
		codice="PL057"+colonna;
		// PL57 subtracts PL52 to PL56 and the residual deductions from PL51; all those rows must
		// already be written, so this block must stay after them.
		comodo = F("PL051"+colonna+"00000001") - (
				    F("PL052"+colonna+"00000001") +
					F("PL053"+colonna+"00000001") +
					F("PL054"+colonna+"00000001") +					
					F("PL055"+colonna+"00000001") +
					F("PL056"+colonna+"00000001") +
					calcolaResiduoDetrazioniRigo32(i)[0] +	
					calcolaResiduoDetrazioniRigoFigliAcarico(i)
										);					
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001")!=comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);
		// On the second pass the third column is filled with the sum of columns 1 and 2, which
		// requires column 1 to have been processed first.
		if (i==2) inserisciCampo("PL05700300000001", I("PL05700100000001")+I("PL05700200000001"));
		
		//PL058 variazioni aliquota addizionale Regionale IRPEF
		codice="PL058"+colonna;
		// Regional addition change is (F3 col1 - col2) + (col3 - col4); the result may be
		// negative.
		comodo = F(quadroF+"003001"+"00000001")-F(quadroF+"003002"+"00000001")+(F(quadroF+"003003"+"00000001")-F(quadroF+"003004"+"00000001"));
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001") != comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);

		// PL059 totale addizionale regionale
		codice="PL059"+colonna;
		comodo=F(quadroF+"001001"+"00000001")+F(quadroF+"001002"+"00000001")-F(quadroF+"001005"+"00000001");
		comodo=comodo<0 ? 0f : comodo;
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001") != comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);

		// PL060 totale rate accont/saldo addiz reg dovuta
		codice="PL060"+colonna;
		comodo=F(quadroF+"012001"+"00000001")+F(quadroF+"012002"+"00000001");
		inserisciCampo(codice+"00000001", comodo);
		if (F(codice+"00000001") != comodo)
			rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018", codice+"00000001", F(codice+"00000001"), comodo);

		// Crediti esteri
		rc = Util.aggRc(rc, liquidaPL_Crediti_Esteri(colonna));

		// The result is the higher of the local return code and the global one from Costanti.
		return Math.max( rc, Costanti.restituisciRC());
	}

	
	


}
