/*
 * Checks and completes section IS. liquidaComponente walks the credit, deduction and transfer
 * rows, writes each derived total with inserisciCampo, and calls DIA with a message code wherever
 * a declared value breaks a rule. It then hands rows 37-45, 80-83 and 201 to section helper
 * objects. Along the way it calls liquidaCongruenza, which cross-checks IS against sections IQ,
 * IP, IC, IE, IK and IR using a lazily built table of row ranges per section. preliquidaComponente
 * zeroes the three totals that liquidaComponente later recomputes, and both liquida methods stop
 * right after their super call when hasImmobiliSequestratiEsenti is true.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.QuadroNonCompilabileConImmobiliSeqEsenti;
import it.zallavo.entrate.sfe.modIRA19.ZFUIrap;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIS.AiutiDiStatoIRA;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIS.SezioneDeduzioneDetrazioneRegionale;
import it.zallavo.entrate.sfe.modIRA19.sezioni.SezioneGeie;
import it.zallavo.entrate.sfe.modIRA19.sezioni.SezioneOperazioniStraordinarie;

import java.util.LinkedHashMap;

public class QuadroIS extends QuadroNonCompilabileConImmobiliSeqEsenti {

	/**
	 * Maps a quadro code to its section numbers, and each section number to a {first row, last
	 * row} pair; it stays null until getEstremiSezione first needs it.
	 */
	private LinkedHashMap<String, 
			LinkedHashMap<Integer, Integer[]>> mappaQuadroIRA;

	@Override
	protected void liquidaComponente() {
		// The superclass pass runs first; when hasImmobiliSequestratiEsenti holds, none of the IS
		// checks below run.
		super.liquidaComponente();
		if (hasImmobiliSequestratiEsenti())
			return;

		hasImmobiliSequestratiEsenti();

// A)	CREDITI D’IMPOSTA RELATIVI AI NUOVI INVESTIMENTI (SEZ. I) - IS001

		String codice = quadro + "001002"+"00000001";
		
		// Every field key here is the quadro, a three-digit row, a three-digit column and an
		// eight-digit module, so this reads IS001 column 1 of module 1; a nonzero column 2 with an
		// empty column 1 gives 4615.
		if (L(quadro + "001"+"001"+"00000001")==0 && L(codice)!=0)
			DIA(d.getInf().CONFERMA, "4615", codice, "");

// B)	CREDITI D’IMPOSTA PER LA VALORIZZAZIONE DEI DIPENDENTI (SEZ. II) - IS002

		boolean assenzaSoggetti = L(quadro + "002"+"001"+"00000001")==0;

		codice = quadro + "002"+"002"+"00000001";
		if (assenzaSoggetti && L(codice)!=0)
			DIA(d.getInf().CONFERMA, "4624", codice, "");
		
		codice = quadro + "002"+"003"+"00000001";
		if (assenzaSoggetti && L(codice)!=0)
			DIA(d.getInf().CONFERMA, "4624", codice, "");

// C)	CREDITI D’IMPOSTA PER LA FORMAZIONE DEL PERSONALE (SEZ. III) - IS003

		codice = quadro + "003"+"002"+"00000001";
		if (assenzaSoggetti && L(codice)!=0)
			DIA(d.getInf().CONFERMA, "4624", codice, "");

// D)	DEDUZIONI DALL’IMPOSTA (SEZ. IV) - IS004

// D.1)	DEDUZIONI PER LAVORATORI DIPENDENTI - IS005

		String codiceNumeroSoggetti = quadro + "005001"+"00000001";
		// From here on, absence means IS005 column 1 is zero; it gates IS004 column 3 and IS005
		// column 2.
		assenzaSoggetti = L(codiceNumeroSoggetti)==0;

		// IS004 colonna 2 <= IS004 colonna 3
		
		String codiceDedApprendisti=quadro + "004003" + "00000001";
		long dedApprendisti = L(codiceDedApprendisti);
		String codiceDedAltriLavoratori = quadro + "004002" + "00000001";
		
		if (L(codiceDedAltriLavoratori)>dedApprendisti)
			DIA(d.getInf().CONFERMA, "4736", codiceDedAltriLavoratori, "");
		
		// IS004 colonna 3 = 0 in assenza di IS005 colonna 1
		if (assenzaSoggetti && dedApprendisti!=0)
			DIA(d.getInf().CONFERMA, "4647", codiceDedApprendisti, "");
		
		codice = quadro + "005002"+"00000001";
		if (assenzaSoggetti && L(codice)!=0)
			DIA(d.getInf().CONFERMA, "4647", codice, "");

// D.2)	CONTRIBUTI PREVIDENZIALI E ASSISTENZIALI - IS006

		if (L(quadro + "006001"+"00000001")==0 
		 && L(quadro + "006002"+"00000001")!=0)
			DIA(d.getInf().CONFERMA, "4767", quadro + "006001" + "00000001", "");
		
		// IS006 colonna 2 <= IS006 colonna 1 * 15000
		Long limite = 15000 * L(quadro + "006001"+"00000001");
		// The cap is 15000 per unit in column 1, for example 3 gives 45000, so a column 2 of 46000
		// triggers 4674 with the cap passed along.
		if (L(quadro + "006002"+"00000001")>limite)
			DIA(d.getInf().CONFERMA, "4674", quadro + "006002" + "00000001", S(quadro + "006002" + "00000001"), limite);

// D.3)	DEDUZIONE DELL’80% DELLA QUOTA DI IRAP RELATIVA AI NUOVI DIPENDENTI - IS007

		if (L(quadro + "007001"+"00000001")==0 
		 && L(quadro + "007003"+"00000001") !=0)
			DIA(d.getInf().CONFERMA, "4754", quadro + "007001"+"00000001", "");

		// This is the only check in this group raised at BLOCCANTE_NO_BP; the next two use the
		// same code 4757 at CONFERMA for IS002 and IS004.
		if (L(quadro + "007002"+"00000001") > L(quadro + "007003"+"00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4757", quadro + "007002"+"00000001", "");
		
		if (L(quadro + "002002"+"00000001") > L(quadro + "002003"+"00000001"))
			DIA(d.getInf().CONFERMA, "4757", quadro + "002002"+"00000001", "");
		
		if (L(quadro + "004002"+"00000001") > L(quadro + "004003"+"00000001"))
			DIA(d.getInf().CONFERMA, "4757", quadro + "004002"+"00000001", "");

		long maxDeduzioni = Math.min(L(codiceNumeroSoggetti) * 1850, 9250);

		if (L(codice)>maxDeduzioni)
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), maxDeduzioni);
	
// E)	IMPORTO TOTALE DEI CREDITI   IS008

		long calcolato = L(quadro + "001002"+"00000001")
			+ L(quadro + "002003"+"00000001")
			+ L(quadro + "003002"+"00000001")
			+ L(quadro + "004003"+"00000001")
			+ L(quadro + "005002"+"00000001")
			+ L(quadro + "006002"+"00000001")
			+ L(quadro + "007003"+"00000001");

		// The total is the sum of the seven credit and deduction columns above. The field is
		// written and then read back, and 1018 is raised if the read value differs from the sum;
		// the value read back, not the sum, feeds the next step.
		codice = quadro + "008001"+"00000001";
		inserisciCampo(codice, calcolato);
		long sommaDichiarata = L(codice);
		if (sommaDichiarata!=calcolato)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

// F)  IRAP LORDA DOVUTA DALLA SOCIETA’ ALMENO FINO ALL’ANNO					IS009
// G)  ECCEDENZA DI CREDITI (+) - DIFFERENZA TRA E) E F)                        IS010
		
		calcolato = sommaDichiarata - L(quadro + "009001"+"00000001");
		// The excess of credits over IS009 cannot go negative: a total of 1000 against IS009 of
		// 1500 gives -500, clamped to 0.
		if (calcolato<0) calcolato=0;
		
		codice = quadro + "010001"+"00000001";
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

// J)   AMMONTARE COMPLESSIVO DEI CREDITI UTILIZZATI																	IS020

		// IS020 = somma IS016..IS018 colonna 1 - IS019 colonna 1, non negativo
		codice = quadro + "020001"+"00000001";
		calcolato = 0;
		// The loop covers rows 16, 17 and 18 only; row 19 column 1 is then subtracted and the
		// result is clamped at zero.
		for (int i = 16; i < 19; i++) {
			String currCodice = quadro + Util.formNum(3, i) + "001" + "00000001";
			calcolato = calcolato + L(currCodice);
		}
		calcolato = calcolato - L(quadro + "019001"+"00000001");
		if (calcolato<0) calcolato=0;
		
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

// SEZIONE X - CREDITI DI SOCIETÀ TRASPARENTI CHE SI TRASFERISCONO AGLI SOCI

		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Modules are numbered from 1 up to and including maxModuliDaQuadro; with no modules the
		// loop body never runs.
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			// i takes only the values 21 and 24, so each pass handles a three-row group: rows
			// 21-23 and then rows 24-26.
			for (int i = 21; i < 27; i+=3) {
				String quadroRiga = quadro + Util.formNum(3, i);
				
				// 4720 fires when column 1 of the group's first row is missing but either of the
				// next two rows exists in the module, or column 2 of the first row is nonzero.
				String currCodice = quadroRiga + "001" + modulo;
				// 4720
				if (!doc.esisteCampo(currCodice)
				  && (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i+1), modulo)
				   || doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i+2), modulo)	
				   || L(quadro + Util.formNum(3, i) + "002" + modulo)!=0))				
					DIA(d.getInf().CONFERMA, "4720", currCodice, "");
				
				// colonna 4 = colonna 1 + colonna 2 - colonna 3, non negativa
				quadroRiga = quadro + Util.formNum(3, i+1);
				currCodice = quadroRiga + "004" + modulo;
				
				// Only the middle row of each group (22 or 25) gets derived columns; for example
				// 500 + 200 - 800 = -100 is clamped to 0 before it is written.
				long currCalcolato = L(quadroRiga + "001" + modulo)
					    + L(quadroRiga + "002" + modulo) 
					    - L(quadroRiga + "003" + modulo);
			
				if (currCalcolato<0) currCalcolato=0;
				inserisciCampo(currCodice, currCalcolato);
				if (L(currCodice)!=currCalcolato)
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);

				// colonna 8 = colonna 5 + colonna 6 - colonna 7, non negativa
				currCodice = quadroRiga + "008" + modulo;
				
				currCalcolato = L(quadroRiga + "005" + modulo) + L(quadroRiga + "006" + modulo) - L(quadroRiga + "007" + modulo) ;
				if (currCalcolato<0) currCalcolato=0;
				inserisciCampo(currCodice, currCalcolato);
				if (L(currCodice)!=currCalcolato)
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);
			}
		}
		
		// 4738
		codice = "IS03200200000001";
		// This check uses fixed keys for module 1 of IS032 and is blocking when column 2 exceeds
		// column 1.
		if (L(codice) > L("IS03200100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4738", quadro, S(codice), "");
		
		// 4632
		if (L(quadro + "033001"+"00000001")!=0 && L(quadro + "033002"+"00000001")!=0)
			DIA(d.getInf().CONFERMA, "4632", quadro + "033001" + "00000001", "");		
		if (L(quadro + "034001"+"00000001")!=0 && L(quadro + "034002"+"00000001")!=0)
			DIA(d.getInf().CONFERMA, "4632", quadro + "034001" + "00000001", "");
		if (L(quadro + "035001"+"00000001")!=0 && L(quadro + "035002"+"00000001")!=0)
			DIA(d.getInf().CONFERMA, "4632", quadro + "035001" + "00000001", "");
		
// SEZIONE XI – OPERAZIONI STRAORDINARIE									

		SezioneOperazioniStraordinarie op = new SezioneOperazioniStraordinarie(d, doc, quadro, 37, 39);
		op.liquida();
		
// SEZIONE XII - GEIE IS040

		SezioneGeie geie = new SezioneGeie(d, doc, quadro, 40, 42);
		geie.liquida();
		
// SEZIONE XIII 
		
		SezioneDeduzioneDetrazioneRegionale deduzioneDetrazioneRegionale = 
				new SezioneDeduzioneDetrazioneRegionale(d, doc, quadro, 43, 45);
		deduzioneDetrazioneRegionale.liquida();
		
// SEZIONE XIV - CREDITO DI IMPOSTA ZONE FRANCHE URBANE (ZFU) IS080
		
		ZFUIrap zfuRegione = new ZFUIrap (d, doc, quadro, 80, 83, 1, 2, "B50");
		zfuRegione.liquida();

		// The cross-section checks run here, at severity 4 in assistance mode and otherwise at
		// CONFERMA, and this happens after the sub-sections above have written their fields.
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
	
		// IS088 colonna 1 non può essere negativo
		if (L(quadro + "088001"+"00000001")<0)
			DIA(d.getInf().CONFERMA, "4756", quadro + "087001" + "00000001", "");

// SEZIONE XVII 

		String rigaContr1 = "IS090";
		
		// With IS090 values 1000 - 200 + 100 = 900 against 500 + 500 = 1000, the left side is
		// smaller and 4809 is raised as blocking.
		if( L(rigaContr1 + "001"+"00000001") - L(rigaContr1 + "002"+"00000001") + L(rigaContr1 + "003"+"00000001") 
		  < L(rigaContr1 + "004"+"00000001") + L(rigaContr1 + "005"+"00000001")
	    )

			DIA(d.getInf().BLOCCANTE_NO_BP, "4809", rigaContr1+"004"+"00000001", "", "");			
		
		// This block runs only when some row from 91 to 95 is present in IS.
		if (doc.esisteSezione("IS", 91, 95)) {
		
			boolean isCodRegione=false;
			boolean isAmministrazione=false;
			
			// The sum of the four IK fields only decides whether 4810 can fire when no row has a
			// region code.
			if(
				L("IK00100100000001")+
				L("IK00200100000001")+
				L("IK00300100000001")+
				L("IK00400400000001")>
			 0
			) {
				isAmministrazione = true;
			}
			
			long totErrori = 0;
			long totCredito = 0;
			for (int i = 1; i < doc.dich.maxModuliDaQuadro(quadro) + 1; i++) {
				
				String mod = Util.formNum(8, i);
				
				for (int x=91; x<=95; x++) {
					String codRegione = quadro + Util.formNum(3, x) + "003" + mod;
					String erroriCont = quadro + Util.formNum(3, x) + "004" + mod;
					String credito = quadro + Util.formNum(3, x) + "005" + mod;
					
					// A row with a positive region code in column 3 is left out of the totals, and
					// its presence suppresses 4810.
					if(L(codRegione)>0) {
						isCodRegione = true;
					}
					else {
						totErrori+=L(erroriCont);
						totCredito+=L(credito);
					}
					
					// Each row that exists in a module must carry a nonzero column 2, otherwise a
					// blocking 4812 is raised for that row and module.
					if(doc.dich.esisteQuadroRigaModello(quadro,Util.formNum(3, x),mod)
					&& L(quadro + Util.formNum(3, x) + "002" + mod)==0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4812", quadro + Util.formNum(3, x) + "002" + mod, "", "");					
					}
				}
			}
			
			if (isAmministrazione && !isCodRegione)
				DIA(d.getInf().CONFERMA, "4810", quadro + Util.formNum(3, 91) + "003" + "00000001", "");
			
			// The totals of columns 4 and 5 over all rows without a region code go into row 96 of
			// module 1 and are reread for the 1018 check.
			inserisciCampo(quadro + Util.formNum(3, 96) + "004" + "00000001", totErrori);
			inserisciCampo(quadro + Util.formNum(3, 96) + "005" + "00000001", totCredito);
			
			if (L(quadro + Util.formNum(3, 96) + "004" + "00000001") != totErrori) {
				DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, 96) + "004" + "00000001", S(quadro + Util.formNum(3, 96) + "004" + "00000001") , totErrori);
			}
			
			if (L(quadro + Util.formNum(3, 96) + "005" + "00000001") != totCredito) {
				DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, 96) + "005" + "00000001", S(quadro + Util.formNum(3, 96) + "005" + "00000001") , totCredito);			
			}
		}

// A) AIUTI DI STATO		IS201
                               
		new AiutiDiStatoIRA(d, doc, d.getInf().CONFERMA, 201).liquida();
		
// B) AIUTI DI STATO	IS210
		
		int maxMod = doc.dich.maxModuliDaQuadro(quadro);
		for (int j = 1; j < maxMod + 1; j++) {
			
			String modulo = Util.formNum(8, j);
			String riga = Util.formNum(3, 210);		
			// For IS210 in each module, columns 1 and 2 must both be present or both be absent:
			// 4869 points at the missing column 2 and 4870 at the missing column 1.
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				if (doc.esisteCampo(quadro + riga + "001" + modulo)
				  && !doc.esisteCampo(quadro + riga + "002" + modulo)) 
					DIA(d.getInf().BLOCCANTE_NO_BP, "4869", quadro + riga + "002" + modulo, "","");
				if (!doc.esisteCampo(quadro + riga + "001" + modulo)
				  && doc.esisteCampo(quadro + riga + "002" + modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "4870", quadro + riga + "001" + modulo, "","");
			}
		}
	}

	
	
// ------- CONGRUENZA

	public QuadroIS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IS", quadroDaLiquidare);
	}

	@Override
	protected void liquidaCongruenza(int rc) {
		// This repeats the early exit because the method is also reached through the superclass;
		// the forfait deduction limit is checked before the section comparisons.
		super.liquidaCongruenza(rc);
		
		if (hasImmobiliSequestratiEsenti())
			return;
		
		liquidaDeduzioneForfettaria(rc);
		boolean esisteIQSezioneIV = esisteSezione("IQ", 4);
		boolean esisteIPSezioneIV = esisteSezione("IP", 4);
		boolean esisteICSezioneII = esisteSezione("IC", 2);
		boolean esisteICSezioneIII = esisteSezione("IC", 3);
		boolean esisteICSezioneV = esisteSezione("IC", 5);
		boolean esisteICSezioneVI = esisteSezione("IC", 6);
		boolean esisteIESezioneIV = esisteSezione("IE", 4);
		boolean esisteIKSezioneII = esisteSezione("IK", 2);
		boolean esisteIKSezioneIII = esisteSezione("IK", 3);

		// Rows 13-14 of IS require IC section 2, and row 15 requires IC section 3.
		if (doc.esisteSezione(quadro, 13, 14)
		&& !esisteICSezioneII)
			DIA(rc, "4633", quadro, "");
		if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, 15))
			&& !esisteICSezioneIII)
			DIA(rc, "4662", quadro, "");
		
		int naturaGiuridica = I("B34");
		// 4737  
		
		if (!doc.esisteSezione(quadro, 16, 20)
				&& (
					(naturaGiuridica>=1 && naturaGiuridica<=3)
				 || (naturaGiuridica>=24 && naturaGiuridica<=26)
				 || (naturaGiuridica>=30 && naturaGiuridica<=43)
				 || (naturaGiuridica==23 && I("B52")==8)
				)
			  )
			DIA(rc, "4737", quadro, "");
		
		if (  (esisteIQSezioneIV 
			|| esisteIPSezioneIV
			|| esisteIESezioneIV
			|| esisteIKSezioneIII
			)
		  && L(quadro + "033001"+"00000001")!=0) 
			DIA(rc, "4613", quadro + "033001" + "00000001", "");		
		
		if (!esisteIKSezioneII && L(quadro + "034001"+"00000001")!=0) 
			DIA(rc, "4614", quadro + "034001" + "00000001", "");
		
		boolean presenzaSezioneI  = false;
		boolean presenzaSezioneII  = false;
		boolean presenzaSezioneIII  = false;
		boolean presenzaSezioneIV  = false;
		boolean presenzaSezioneV  = false;
		boolean presenzaSezioneVI  = false;
		// Every module's row 36 is scanned at columns 1, 3, 5, 7 and 9. Each flag becomes true
		// once any of those fields equals its section number from 1 to 6, and the if guards keep a
		// flag from being reset later.
		for (int j = 1; j < doc.dich.maxModuliDaQuadro(quadro) + 1; j++) {
			
			String modulo = Util.formNum(8, j);
			for (int i = 1; i < 11; i+=2) { 
				String quadroRiga = quadro + "036";
				
				String codiceSezione = quadroRiga + Util.formNum(3, i)+modulo;
				
				if (!presenzaSezioneI)
					presenzaSezioneI = (L(codiceSezione)==1);
				
	            if (!presenzaSezioneII)
                  presenzaSezioneII = (L(codiceSezione) ==2);
             
	            if (!presenzaSezioneIII)
                  presenzaSezioneIII = (L(codiceSezione) ==3);

	            if (!presenzaSezioneIV)
                  presenzaSezioneIV = (L(codiceSezione) ==4);

	            if (!presenzaSezioneV)
                  presenzaSezioneV = (L(codiceSezione) ==5);

	            if (!presenzaSezioneVI)
                  presenzaSezioneVI = (L(codiceSezione) ==6);

			}
		}
		// A section present in any of IQ, IP, IC, IE or IK must be named somewhere in IS036;
		// sections 5 and 6 share message 4616.
		if (esisteSezioneSuQuadroProduzione(1) && !presenzaSezioneI)
			DIA(rc, "4685", quadro, "");
		
		if (esisteSezioneSuQuadroProduzione(2) && !presenzaSezioneII)
			DIA(rc, "4688", quadro, "");			
		
		if (esisteSezioneSuQuadroProduzione(3) && !presenzaSezioneIII)
			DIA(rc, "4692", quadro, "");			

		if (esisteSezioneSuQuadroProduzione(4) && !presenzaSezioneIV)
			DIA(rc, "4695", quadro, "");
		
		if (esisteSezioneSuQuadroProduzione(5) && !presenzaSezioneV)
			DIA(rc, "4616", quadro, "");

		if (esisteSezioneSuQuadroProduzione(6) && !presenzaSezioneVI)
			DIA(rc, "4616", quadro, "");
		
// SEZIONE XVI
		
		String rigaACE1 = "IS085";
		String rigaACE2 = "IS086";
		String rigaACE3 = "IS087";
		String IRcreditoACE = "IR02200100000001";
		int tolleranza = 2;
		
		// A is the first fifth of IS085 column 1 minus the IR022 credit, floored at zero; for
		// example 1000 / 5 - 150 = 50.
		long A = Math.max(0, Math.round( L(rigaACE1 + "001" + "00000001") / 5.0f  -  (L(IRcreditoACE)) ));
		
		// When the first fifth does not cover IR022, the shortfall carries into B. With column 1
		// of 1000, column 2 of 500 and IR022 of 250, the result is 200 + 100 - 250 = 50; with
		// IR022 of 150 it is simply 500 / 5 = 100.
		long B = ( (L(rigaACE1 + "001" + "00000001") / 5.0f)  -  (L(IRcreditoACE)) >= 0)
			
				? Math.round (L(rigaACE1 + "002" + "00000001") / 5.0f)	
				
				: Math.round (	(L(rigaACE1 + "001" + "00000001") / 5.0f)
								+
								(L(rigaACE1 + "002" + "00000001") / 5.0f)
								-
								(L(IRcreditoACE))
				   );
		
		if(B<0)
			B=0;

	
		// C, D and E extend the same carry: if the fifths of all earlier columns still fall short
		// of IR022, the shortfall is taken from the current column's fifth, and the result is
		// floored at zero. The divisions use float arithmetic before rounding.
		long C = ( ( (L(rigaACE1 + "001" + "00000001") 
						+
						L(rigaACE1 + "002" + "00000001") 
					  ) / 5.0f
					)  -  (L(IRcreditoACE)) >= 0)	
				
				? Math.round (L(rigaACE1 + "003" + "00000001") / 5.0f)
				
				: Math.round (	L(rigaACE1 + "003" + "00000001") / 5.0f 
								+
								(	(L(rigaACE1 + "002" + "00000001") / 5.0f) 
									+
									(L(rigaACE1 + "001" + "00000001") / 5.0f)
									-
									(L(IRcreditoACE))
								)
					);
		if (C < 0) 
			C = 0;
		
	
		long D = ( ( (L(rigaACE1 + "001" + "00000001") 
						+
						L(rigaACE1 + "002" + "00000001")
						+
						L(rigaACE1 + "003" + "00000001")
					  ) / 5.0f)
						-
					(L(IRcreditoACE)) > 0)
				
				? Math.round (L(rigaACE1 + "004" + "00000001") / 5.0f)	
				
				: Math.round (	L(rigaACE1 + "004" + "00000001") / 5.0f 
								+
								(	(L(rigaACE1 + "003" + "00000001") / 5.0f) 
									+
									(L(rigaACE1 + "002" + "00000001") / 5.0f)
									+
									(L(rigaACE1 + "001" + "00000001") / 5.0f)
									-
									(L(IRcreditoACE))
								)
					);
		
		if (D < 0) 
			D = 0;

	
		long E = ( ( (L(rigaACE1 + "001" + "00000001") 
						+
						L(rigaACE1 + "002" + "00000001")
						+
						L(rigaACE1 + "003" + "00000001")
						+
						L(rigaACE1 + "004" + "00000001")
					  ) / 5.0f)
						-
					(L(IRcreditoACE)) > 0)	
				
				? Math.round (L(rigaACE1 + "005" + "00000001") / 5.0f)	
				
				: Math.round (L(rigaACE1 + "005" + "00000001") / 5.0f 
								+
								(L(rigaACE1 + "004" + "00000001") / 5.0f) 
								+
								(	(L(rigaACE1 + "003" + "00000001") / 5.0f) 
									+
									(L(rigaACE1 + "002" + "00000001") / 5.0f)
									+
									(L(rigaACE1 + "001" + "00000001") / 5.0f)
									-
									(L(IRcreditoACE))
								)
					);
		if (E < 0) 
			E = 0;
		
/* 		0156: Il campo IS086 colonna 1 riga 1 deve essere minore
		 		o uguale al campo IS085 colonna 4 riga 1 * 4 / 5.
		*/
		
		long maxCredResiduoQuartoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "001" + "00000001") * 4/5.);
		
		if (L(rigaACE2 + "001" + "00000001") > maxCredResiduoQuartoPerPrecedenteDaIrap18)
			DIA(rc, "4829", rigaACE2+ "001" + "00000001",
					S(rigaACE2+ "001" + "00000001"),
					maxCredResiduoQuartoPerPrecedenteDaIrap18);

		/* 		0157: Il campo IS086 colonna 2 riga 1 deve essere minore
	    		 		o uguale al campo IS085 colonna 4 riga 2 * 3 / 5.
		*/
		
		long maxCredResiduoTerzoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "002" + "00000001") * 3/5.);
		
		if (L(rigaACE2 + "002" + "00000001") > maxCredResiduoTerzoPerPrecedenteDaIrap18)
			DIA(rc, "4830", rigaACE2+ "002" + "00000001",
					S(rigaACE2+ "002" + "00000001"),
					maxCredResiduoTerzoPerPrecedenteDaIrap18);

		/* 		0158: Il campo IS086 colonna 3 riga 1 deve essere minore
    		 		o uguale al campo IS085 colonna 4 riga 3 * 2 / 5.
		*/
		
		long maxCredResiduoSecondoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "003" + "00000001") * 2/5.);
		
		if (L(rigaACE2 + "003" + "00000001") > maxCredResiduoSecondoPerPrecedenteDaIrap18)
			DIA(rc, "4831", rigaACE2+ "003" + "00000001",
					S(rigaACE2+ "003" + "00000001"),
					maxCredResiduoSecondoPerPrecedenteDaIrap18);

		/* 		0159: Il campo IS086 colonna 4 riga 1 deve essere minore
    		 		o uguale al campo IS085 colonna 4 riga 4 * 1 / 5.
		*/
		
		long maxCredResiduoPrimoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "004" + "00000001") * 1/5.);
		
		if (L(rigaACE2 + "004" + "00000001") > maxCredResiduoPrimoPerPrecedenteDaIrap18)
			DIA(rc, "4832", rigaACE2+ "004" + "00000001",
					S(rigaACE2+ "004" + "00000001"),
					maxCredResiduoPrimoPerPrecedenteDaIrap18);
		
		// Each IS087 column from 1 to 4 is written as IS086 of the same column plus A to D, then
		// reread, and 1018 fires only when the difference exceeds the tolerance of 2.
		inserisciCampo (	rigaACE3 + "001" + "00000001",
									L(rigaACE2 + "001" + "00000001") + A);
		
		/* 		0160: Il campo IS087 colonna 1 riga 1 deve essere uguale
				(a meno della gestione degli arrotondamenti) alla somma del campo 
				IS086 colonna 1 riga 1 e del campo IS085 colonna 1 riga 1 / 5.
		*/
		
		if (Math.abs(L(rigaACE3 + "001" + "00000001") - (Math.round (L(rigaACE2 + "001" + "00000001") + A))) > tolleranza) 
			DIA(rc, "1018", rigaACE3 + "001" + "00000001", S(rigaACE3 + "001" + "00000001"), (Math.round (L(rigaACE2 + "001" + "00000001") + A)));
		
		inserisciCampo (	rigaACE3 + "002" + "00000001",
					L(rigaACE2 + "002" + "00000001") + B);
		
		/* 		0161: Il campo IS087 colonna 2 riga 1 deve essere uguale
				(a meno della gestione degli arrotondamenti) alla somma del campo 
				IS086 colonna 2 riga 1 e del campo IS085 colonna 2 riga 1 / 5.  
		*/
		
		if (Math.abs(L(rigaACE3 + "002" + "00000001") - (Math.round (L(rigaACE2 + "002" + "00000001") + B))) > tolleranza)
			DIA(rc, "1018", rigaACE3 + "002" + "00000001", S(rigaACE3 + "002" + "00000001"), (Math.round (L(rigaACE2 + "002" + "00000001") + B)));

		inserisciCampo (	rigaACE3 + "003" + "00000001",
					L(rigaACE2 + "003" + "00000001") + C);
		
		/* 		0162: Il campo IS087 colonna 3 riga 1 deve essere uguale
				(a meno della gestione degli arrotondamenti) alla somma del campo 
				IS086 colonna 3 riga 1 e del campo IS085 colonna 3 riga 1 / 5.
		*/
		
		if (Math.abs(L(rigaACE3 + "003" + "00000001") - (Math.round (L(rigaACE2 + "003" + "00000001") + C))) > tolleranza)
			DIA(rc, "1018", rigaACE3 + "003" + "00000001", S(rigaACE3 + "003" + "00000001"), (Math.round (L(rigaACE2 + "003" + "00000001") + C)));

		inserisciCampo (	rigaACE3 + "004" + "00000001",
					L(rigaACE2 + "004" + "00000001") + D);

		/* 		0163: Il campo IS087 colonna 4 riga 1 deve essere uguale
				(a meno della gestione degli arrotondamenti) alla somma del campo
				IS086 colonna 4 riga 1 e del campo IS085 colonna 4 riga 1 / 5.
		*/
		
		if (Math.abs(L(rigaACE3 + "004" + "00000001") - (Math.round (L(rigaACE2 + "004" + "00000001") + D))) > tolleranza)
			DIA(rc, "1018", rigaACE3 + "004" + "00000001", S(rigaACE3 + "004" + "00000001"), (Math.round (L(rigaACE2 + "004" + "00000001") + D)));

		// Column 5 has no IS086 counterpart, so it takes E alone.
		inserisciCampo (rigaACE3 + "005" + "00000001",  E);
		
		/* 		Il campo IS087 colonna 5 riga 1 deve essere uguale
		(a meno del trascinamento delle eccedenze) a IS085 colonna 5 riga 1 / 5 
		*/
		
		if (Math.abs(L(rigaACE3 + "005" + "00000001") - (E)) > tolleranza)
			DIA(rc, "1018", rigaACE3 + "005" + "00000001", S(rigaACE3 + "005" + "00000001"), E);

		// The IS039 limit check always runs at severity 4 or CONFERMA, whatever rc the caller
		// passed.
		liquidaCongruenzaTotaleCreditoRicevuto(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);

		// SEZIONE XVII

		String rigaContr1 = "IS090";
		tolleranza = 2;
		long IRtotImpLorda = 0;
		
		// Column 8 of IR rows 1-8 is summed over every IR module, and a tenth of that total,
		// rounded, caps IS090 column 3; for example 12345 gives round(1234.5) = 1235.
		for (int i = 1; i < doc.dich.maxModuliDaQuadro("IR") + 1; i++) {
			
			String mod = Util.formNum(8, i);
			for (int x = 1; x <= 8; x++) {
				String impLorda = "IR" + Util.formNum(3, x) + "008" + mod;
				IRtotImpLorda = IRtotImpLorda + L(impLorda);
			}
		}

		if (Math.round(IRtotImpLorda/10.)<L(rigaContr1 + "003" + "00000001"))
			DIA(rc, "4808", rigaContr1 + "003" + "00000001", S(rigaContr1 + "003" + "00000001"), Math.round(IRtotImpLorda/10.));
		
		boolean isCodRegione=false;
		long totErrori =0;
		long totCredito =0;
		boolean esistePerImposta=false;
		boolean esisteErrCont=false;
		boolean esisteMaggCred=false;
		
		for (int i = 1; i < doc.dich.maxModuliDaQuadro(quadro) + 1; i++) {
			
			String mod = Util.formNum(8, i);
			
			for (int x = 91; x <= 95; x++) {
				
				// Unlike the earlier pass over rows 91-95, only rows that exist are considered
				// here, and the flags below are not reset between rows or modules.
				if (doc.dich.esisteQuadroRigaModello(quadro + Util.formNum(3, x) + mod)) {
							
					String codRegione = quadro + Util.formNum(3, x) + "003" + mod;
					String erroriCont = quadro + Util.formNum(3, x) + "004" + mod;
					String credito = quadro + Util.formNum(3, x) + "005" + mod;
						
					if(L(codRegione)>0) {
							isCodRegione = true;
						}
						else {
							totErrori+=L(erroriCont);
							totCredito+=L(credito);	
					    }
						
				    if (L(quadro + Util.formNum(3, x) + "002" + mod)!=0)
					  esistePerImposta=true;
				    
				    if (L(erroriCont)>0)
					  esisteErrCont=true;
				    
				    if (L(credito)>0)
					  esisteMaggCred=true;
				    
				    // Once any earlier row had a region code, each later row with positive column
				    // 4 raises 4818 again.
				    if (isCodRegione && L(erroriCont)>0)
						DIA(rc, "4818", quadro, "", "");
				    
				    // Once any row has a nonzero column 2, each later row raises a blocking 4819
				    // for as long as no row so far has had positive column 4 or column 5.
				    if (esistePerImposta && !esisteErrCont && !esisteMaggCred)
				    	DIA(d.getInf().BLOCCANTE_NO_BP, "4819", quadro + Util.formNum(3, x) + "002" + mod, "", "");					
				}
			}
		}
		
	    // 4814 is raised only in assistance mode, with rc below BLOCCANTE_NO_BP, section IR
	    // present and a positive credit total from rows without a region code.
	    if (d.getInf().ASSISTENZA
	      && rc<d.getInf().BLOCCANTE_NO_BP
	      && doc.dich.esisteQuadro("IR")
		  && totCredito>0) 
			DIA(rc, "4814", "", "", "");
	   
	}
	
	private void liquidaDeduzioneForfettaria(int rc) {
		// limite maggiorato se in IR colonna 1 compare uno dei codici 1, 2, 4, 5, 12, 14, 15, 16
		boolean esisteCodice = false;
		// The outer loop ends as soon as a listed code is found, and break leaves the inner scan
		// of IR rows 1-8, column 1, in that module.
		for (int j=1; j < doc.dich.maxModuliDaQuadro(quadro) + 1 && !esisteCodice; j++) {
			String modulo = Util.formNum(8, j);

			int primaColonnaIR = 1; 
			int ultimaColonnaIR = 8; 
			
			for (int i = primaColonnaIR; i <= ultimaColonnaIR; i++) {				
				int regione = I("IR" + Util.formNum(3, i) + "001" + modulo);
				
				if (regione==1 || regione==2 || regione==4 || regione==5 || regione==12 || regione==14 || regione==15 || regione==16) {
					esisteCodice = true;
					break;
				}
			}			
		}
					
		// IS002 col 3 <= IS002 col 1 * (21000 o 13500)
		String codice = "IS00200300000001";	
		// The per-unit ceiling is 21000 when a listed code was found and 13500 otherwise, so a
		// column 1 of 2 gives 42000 or 27000.
		long limite = L("IS00200100000001"  ) * (esisteCodice ? 21000 : 13500);
		
		if (L(codice) > limite)
			DIA(rc, "4716", codice, S(codice), limite);
		
		// IS002 col 2 <= IS002 col 3
		long col2 = L("IS00200200000001"  );
		// This check reports 1406 on column 3, passing column 2's value as the expected figure.
		if (col2 > L(codice))
			DIA(rc, "1406", codice, S(codice), col2);		
	}

	private void liquidaCongruenzaTotaleCreditoRicevuto(int rc) {
	
		String totaleCreditoRicevuto = quadro + "039001" + "00000001";
		
		long A = 0;
		for (int j = 1; j < doc.dich.maxModuliDaQuadro("IR") + 1; j++) {
			String modulo = Util.formNum(8, j);
			// Column 6 of IR rows 32-40 is summed over all IR modules and added to IR023 column 1;
			// IS039 column 1 above that sum gives 4766.
			for (int k = 32; k <= 40; k++) {
				String eccedenzaPrecDic = "IR" + Util.formNum(3, k) + Util.formNum(3, 6) + modulo;
				A = A + L(eccedenzaPrecDic);
			}
		}

		long limiteA_IR23 = A + L("IR02300100000001");
		
		// 4766 se supera IR023 sommato alle eccedenze IR032-IR040 colonna 6
		if (L(totaleCreditoRicevuto) > limiteA_IR23)
			DIA(rc, "4766", totaleCreditoRicevuto, "", "");
	}
	
	@Override
	protected void preliquidaComponente() {
		// This resets IS008, IS010 and IS020 column 1 of module 1, the same three totals that
		// liquidaComponente recomputes and checks with 1018.
		ripulisciCalcolati();
	}
	
	protected void ripulisciCalcolati() {
		inserisciCampo ("IS00800100000001", "0");
		inserisciCampo ("IS01000100000001", "0");
		inserisciCampo ("IS02000100000001", "0");
	}
	
	// ---------------------------------------------------------------------------------------------------------------------------
	
	private boolean esisteSezioneSuQuadroProduzione(int sezioneNum){
		
		String[] quadri = new String[] { "IQ", "IP", "IC", "IE", "IK"};
		
		for (int j=0; j<quadri.length; j++) {
			
			String q = quadri[j];

			boolean isQuadroIC = q.equals("IC");
			
			// IC's section 4 is never consulted here, so for section 4 only IQ, IP, IE and IK
			// count; section 6 exists only in IC's table.
			if(isQuadroIC && sezioneNum ==4) continue;
	
			boolean esiste = esisteSezione(q, sezioneNum);

			if (esiste) return true;
		}
		return false;		
	}
	

	/**
	 * Metodo di utilità per capire se il dato
	 * tipo sezione è presente sul quadro.
	 */
	private boolean esisteSezione(String quadro, int sezioneNum) {
		Integer[] limiti = getEstremiSezione(quadro, sezioneNum);

		// An empty array, returned for unknown quadri or sections and stored for IK sections 4 and
		// 5, always yields false.
		if(limiti.length >0) {			
			int inizio = limiti[0];
			int fine = limiti[1];
			
			boolean esiste = doc.esisteSezione(quadro, inizio, fine);
			if (esiste) return true;			
		}
		return false;				
	}
	

	private Integer[] getEstremiSezione(String quadro, int sezioneNum) {
		
		// The table is built on first use and rebuilt if it is found empty; any exception during
		// lookup is swallowed and the empty array is returned.
		if (mappaQuadroIRA == null || mappaQuadroIRA.size() == 0)
			mappaQuadroIRA = initMappaQuadro();
		
		try {
			// vedo se c'è il quadro
			LinkedHashMap<Integer, Integer[]> quadroMap = mappaQuadroIRA.get(quadro);			
			if (quadroMap != null) {
				// vedo se la sezione esiste...
				Integer[] intArr = quadroMap.get(sezioneNum);
				if (intArr != null) {
					return intArr;
				}
			}
		} catch (Exception e) {

		}

		return new Integer[] {};
	}

	private LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> initMappaQuadro() {
		
		// Each entry maps a section number to an inclusive {first row, last row} pair that
		// esisteSezione passes to doc.esisteSezione.
		LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> map = new LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>>();
		
		LinkedHashMap<Integer, Integer[]> sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 11 });
		sezioni.put(2, new Integer[] { 13, 40 });
		sezioni.put(3, new Integer[] { 41, 44 });
		sezioni.put(4, new Integer[] { 46, 48 });
		sezioni.put(5, new Integer[] { 50, 52 });
		map.put("IQ", sezioni);

		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 11 });
		sezioni.put(2, new Integer[] { 13, 45 });
		sezioni.put(3, new Integer[] { 47, 50 });
		sezioni.put(4, new Integer[] { 52, 54 });
		sezioni.put(5, new Integer[] { 56, 58 });
		map.put("IP", sezioni);

		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 14 });
		sezioni.put(2, new Integer[] { 15, 36 });
		sezioni.put(3, new Integer[] { 37, 42 });
		sezioni.put(4, new Integer[] { 43, 58 });
		sezioni.put(5, new Integer[] { 59, 62 });
		sezioni.put(6, new Integer[] { 63, 63 });
		map.put("IC", sezioni);

		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 4 });
		sezioni.put(2, new Integer[] { 6, 32 });
		sezioni.put(3, new Integer[] { 34, 37 });
		sezioni.put(4, new Integer[] { 39, 41 });
		sezioni.put(5, new Integer[] { 43, 45 });
		map.put("IE", sezioni);

		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 5 });
		sezioni.put(2, new Integer[] { 6, 21 });
		sezioni.put(3, new Integer[] { 22, 25 });
		sezioni.put(4, new Integer[] {  });
		sezioni.put(5, new Integer[] {  });
		map.put("IK", sezioni);

		return map;
	}
}
