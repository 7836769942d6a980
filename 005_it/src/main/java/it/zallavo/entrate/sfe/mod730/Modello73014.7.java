package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.ComuniProvincia;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;

/**
 This class is the Liquidatore for Models 730/14 .
*/
public class Modello73014 extends ModelloLiquidazione implements Assistenza {

	/**
	 * This severity code is used only by Controllo 26. The other checks pass 16, CODWARNING or
	 * codGravConferma.
	 */
	private int codGrav12=12;
	/**
	 * doc starts null, yet liquidaF reads doc.dich whenever ASSISTENZA is set, so doc must be
	 * assigned before liquidaF runs.
	 */
	ContenutoDocumento doc=null;
	DatiAttivitaSportive datiAttivitaSportive;
	DatiQuadroC datiQuadroC;
	DatiLavoroStraordinario datiLavoroStraordinario;
	
	/** Controlla il quadro F. */
	private int liquidaF(String quadro){
		// Every d.DIA call takes the running rc and returns its replacement, so each check must
		// assign the result back to rc or that outcome is lost.
		int rc=0;
		int numMaxMod=0;
		// Field keys are the quadro code, a six-digit row+column code and this eight-character
		// module number. For example, quadro+"005002"+mod1 is row 005, column 002 of module 1.
		String mod1 = "00000001";
		
		/** Controllo 04: con assistenza e codice fiscale del coniuge assente non devono esistere quadri del coniuge (2830)  */
		if(d.getInf().ASSISTENZA)
			if(Util.isNonValorizzato(BS("Codice Fiscale Coniuge")))
				if(doc.dich.esisteQuadro("AC") || doc.dich.esisteQuadro("BC") ||
				   doc.dich.esisteQuadro("CC") || doc.dich.esisteQuadro("DC") ||
				   doc.dich.esisteQuadro("EC") || doc.dich.esisteQuadro("FC") ||
				   doc.dich.esisteQuadro("GC") || doc.dich.esisteQuadro("IC") ||
				   doc.dich.esisteQuadro("PC"))
					rc=d.DIA(rc,16,codFiscDichiarante,"2830", "XXB88","","");
		
		/* Prep codici campi */
		String quadroC; String QuadroD; String QuadroF;
		// Only "FD" selects the CD/DD/FD group. Any other value, including "FC", falls to
		// CC/DC/FC, and a null quadro throws here.
		if(quadro.equals("FD")){
			quadroC="CD"; QuadroD="DD"; QuadroF="FD";
		} else {
			quadroC="CC"; QuadroD="DC"; QuadroF="FC"; }
		
		/**********************************************************************************************************************************************************************************
		CONTROLLI GENERALI
		**********************************************************************************************************************************************************************************/

		/** Controllo 01: campo 001007 valorizzato se presente 001008 (1016/W)  */
		if(L(quadro+"001008"+mod1)!=0L)
			if(F(quadro+"001007"+mod1)==0.0F)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1016",quadro+"001007"+mod1,"","");

		/** Controllo 02: campo 001009 valorizzato se presente 001010 (1016/W)  */
		if(L(quadro+"001010"+mod1)!=0L)
			if(F(quadro+"001009"+mod1)==0.0F)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1016",quadro+"001009"+mod1,"","");

		/** Controllo 03: compensi per attività sportive dilettantistiche superiori a zero se presente 002004 (2957/E)   */
		float compensiPerAttSportiveDilettantistiche = datiAttivitaSportive.calcTotaleCompensi(QuadroD);
		// compensiPerAttSportiveDilettantistiche is computed once from QuadroD and shared by
		// Controlli 03 and 04.
		if(L(quadro+"002004"+mod1)!=0L)
			if(compensiPerAttSportiveDilettantistiche == 0.0F)
				rc=d.DIA(rc,16,codFiscDichiarante,"2957",quadro+"002004"+mod1,"","");

		/** Controllo 04: compensi per attività sportive dilettantistiche superiori a zero se presente 002005 (2302/E)   */
		if(L(quadro+"002005"+mod1)!=0L)
			if(compensiPerAttSportiveDilettantistiche == 0.0F)
				rc=d.DIA(rc,16,codFiscDichiarante,"2302",quadro+"002005"+mod1,"","");

		// totLsu is computed once from quadroC and shared by Controlli 05 and 06.
		long totLsu = datiQuadroC.calcTotaleRedditiLsu(quadroC);
		
		/** Controllo 05: redditi LSU superiori a zero se presente 002006 (2880/E)   */
		if(L(quadro+"002006"+mod1)!=0L)
			if(totLsu == 0L)
				rc=d.DIA(rc,16,codFiscDichiarante,"2880",quadro+"002005"+mod1,"","");

		/** Controllo 06: redditi LSU superiori a zero se presente 002007 (2881/E)   */
		if(L(quadro+"002007"+mod1)!=0L)
			if(totLsu == 0L)
				rc=d.DIA(rc,16,codFiscDichiarante,"2881",quadro+"002006"+mod1,"","");

		/** Controllo 07: campo 004001 valorizzato se presente 004002 (1016/W) */
		if(L(quadro+"004002"+mod1)!=0L)
			if(L(quadro+"004001"+mod1)==0L)
				rc=d.DIA(rc,CODWARNING,codFiscDichiarante,"1016",quadro+"004001"+mod1,"","");

		/** Controllo 08: codice catastale del comune (004004) esistente se presente l'eccedenza di addizionale comunale (004005) */
		String codiceCatastaleComune=quadro+"004004"+mod1, eccAddComunale=quadro+"004005"+mod1;
		// The municipal code is only looked up when the eccedenza is nonzero. Its value is also
		// passed to the diagnostic.
		if(L(eccAddComunale)!=0L)
			if(!ComuniProvincia.esisteCodCat(S(codiceCatastaleComune)))
				rc=d.DIA(rc,16,codFiscDichiarante,"1020",codiceCatastaleComune,S(codiceCatastaleComune),"");

		
		/*
		 * Calcolo ritenute da quadro D
		 */
		numMaxMod=dich.maxModuliDaQuadro(QuadroD);
		long ritenuteD=0;
		// Sums column 004 of rows 001 to 005 over every module of QuadroD. Row 3 of module 2 reads
		// QuadroD+"003"+"004"+mioModello. With no modules the loop is skipped and ritenuteD stays
		// 0.
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			// mioModello takes the place mod1 has for module 1.
			String mioModello = Util.formNum(8, indmod);
			for(int indriga=1; indriga<=5; indriga++){
				String riga = Util.formNum(3,indriga);
				ritenuteD+=L(QuadroD+riga+"004"+mioModello);
			}
		}
		
		// This is the ceiling for 005002 in Controllo 09. The straordinario withholdings are
		// rounded to the nearest unit before joining the long sum, so 12.5 counts as 13.
		long ritenuteTot = ritenuteD + 
				               Math.round(datiLavoroStraordinario.calcolaRitenute(quadroC)) +
                               L(quadroC+"009001"+mod1) +
                               L(quadro+"001001"+mod1) +
                               L(quadro+"001002"+mod1) +
                               L(quadro+"002001"+mod1) +
                               L(quadro+"002005"+mod1);

		/***********************************************************************************************************************************************************************************
		CONTROLLI SU REDDITI
		***********************************************************************************************************************************************************************************/		

		/** Controllo 09: verifica ritenute (005002) */
		if(L(quadro+"005002"+mod1)> ritenuteTot)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2888",quadro+"005002"+mod1,L(quadro+"005002"+mod1),ritenuteTot );

		// The regional ceiling adds row 010 of quadroC to three row-002 fields of this quadro.
		long addRegTot = (L(quadroC+"010001"+mod1) +
                          L(quadro+"002002"+mod1) +
                          L(quadro+"002004"+mod1)+ L(quadro+"002006"+mod1));
		
		/** Controllo 10: verifica addizionale regionale (005003) e comunale (005004) */
		if(L(quadro+"005003"+mod1)>addRegTot)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2889",quadro+"005003"+mod1,L(quadro+"005003"+mod1),addRegTot);

		// The municipal ceiling draws on rows 011 and 012 of quadroC plus four fields of this
		// quadro.
		long addComunale = (L(quadroC+"011001"+mod1) +
				            L(quadroC+"012001"+mod1) +
		                    L(quadro+"001003"+mod1) +
                            L(quadro+"002003"+mod1) +
                            L(quadro+"001004"+mod1)+ L(quadro+"002005"+mod1));

		// Only a value strictly above the ceiling is reported. An equal value passes.
		if(L(quadro+"005004"+mod1)>addComunale)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2890",quadro+"005004"+mod1,L(quadro+"005004"+mod1),addComunale);

		/** Controllo 11: verifica imposta sostitutiva (005005)  */
		long ImpSostitutiva = (L(quadroC+"005003"+mod1));
		if(L(quadro+"005005"+mod1)>ImpSostitutiva)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2685",quadro+"005005"+mod1,L(quadro+"005005"+mod1),ImpSostitutiva);

		/** Controllo 12: verifica cedolare secca (005006)  */
		long CedolareSecca = (L(QuadroF+"001005"+mod1)+L(QuadroF+"001006"+mod1));
		// The ceiling comes from module 1 of QuadroF, whichever quadro is being checked.
		if(L(quadro+"005006"+mod1)>CedolareSecca)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2686",quadro+"005006"+mod1,L(quadro+"005006"+mod1),CedolareSecca);

		/** Controllo 13: verifica contributo (005007)  */
		long Contributo = (L(quadroC+"014001"+mod1));
		if(L(quadro+"005007"+mod1)>Contributo)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2687",quadro+"005007"+mod1,L(quadro+"005007"+mod1),Contributo);


		/**********************************************************************************************************************************************************************************
		CONTROLLI RIGO 006
		**********************************************************************************************************************************************************************************/

		/** Controllo 14: campi 006001 e 006002 non valorizzati entrambi  */
		if(L(quadro+"006001"+mod1)!=0L && L(quadro+"006002"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2891",quadro+"006002"+mod1,"","");

		/** Controllo 15: campi 006003 e 006004 non valorizzati entrambi  */
		if(L(quadro+"006003"+mod1)!=0L && L(quadro+"006004"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2891",quadro+"006003"+mod1,"","");

		/** Controllo 16: campo 006002, se valorizzato, non inferiore a 51 */
		if(L(quadro+"006002"+mod1)<51 && L(quadro+"006002"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2892",quadro+"006002"+mod1,L(quadro+"006002"+mod1),"");

		/** Controllo 17: campo 006004, se valorizzato, superiore a 12 */
		if(L(quadro+"006004"+mod1)<= 12 && L(quadro+"006004"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2213",quadro+"006004"+mod1,L(quadro+"006004"+mod1),"");
		
		/** Controllo 18: verifica valore del campo 006007 (2832/2847) */
	if(BI(147)==1) 
	{ 
		if((L(quadro+"006007"+mod1)<2 && L(quadro+"006007"+mod1)>7) && L(quadro+"006007"+mod1)!=0L) 
		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2832",quadro+"006005"+mod1,L(quadro+"006005"+mod1),""); 
	} else 
	{ 
		if((L(quadro+"006007"+mod1)<2 && L(quadro+"006007"+mod1)>5) && L(quadro+"006007"+mod1)!=0L) 
		rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2847",quadro+"006005"+mod1,L(quadro+"006005"+mod1),""); 
	} 

		/** Controllo 19: campi 006005 e 006006 non valorizzati entrambi  */
		if(L(quadro+"006005"+mod1)!=0L && L(quadro+"006006"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2891",quadro+"006006"+mod1,"","");

		/** Controllo 20: campo 006006, se valorizzato, non inferiore a 51 */
		if(L(quadro+"006006"+mod1)<51 && L(quadro+"006006"+mod1)!=0L)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2892",quadro+"006006"+mod1,L(quadro+"006006"+mod1),"");

		/**********************************************************************************************************************************************************************************
		CONTROLLI ALTRI DATI
		**********************************************************************************************************************************************************************************/

		/** Controllo 21: verifica esclusività delle opzioni 007001 e 007002  */
		int ctr_esenzione=0;
		// Counting the set options, rather than testing both directly, reports the pair only when
		// both are nonzero.
		if(L(quadro+"007001"+mod1)!=0L) ctr_esenzione++;
		if(L(quadro+"007002"+mod1)!=0L) ctr_esenzione++;
		if(ctr_esenzione>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2304",quadro+"007001"+mod1,"","");

		/** Controllo 23: verifica esclusività delle opzioni 008001 e 008002 */
		ctr_esenzione = 0;
		// Same counting rule as Controllo 21, with ctr_esenzione reset beforehand.
		if(L(quadro+"008001"+mod1)!=0L) ctr_esenzione++;
		if(L(quadro+"008002"+mod1)!=0L) ctr_esenzione++;
		if(ctr_esenzione>1)
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"2305",quadro+"008001"+mod1,"","");


		/**********************************************************************************************************************************************************************************
		CONTROLLI RIGHI 009 E 010
		**********************************************************************************************************************************************************************************/

		/** Controllo 24: campi del rigo 009 valorizzati solo con mod. 730 integrativo  */
		if(BI("Casella mod. 730 integrativo")!=1)
			if (L(quadro+"009001"+mod1)!= 0L||L(quadro+"009002"+mod1)!=0L||
				L(quadro+"009003"+mod1)!=0L||L(quadro+"009004"+mod1)!=0L)  
				rc=d.DIA(rc,16,codFiscDichiarante,"2214",quadro+"009"+"   "+mod1,"","");

		/** Controllo 25: campi del rigo 010 valorizzati solo con mod. 730 integrativo  */
		if(BI("Casella mod. 730 integrativo")!=1)
			if (L(quadro+"010001"+mod1)!= 0L||L(quadro+"010002"+mod1)!=0L||
				L(quadro+"010003"+mod1)!=0L||L(quadro+"010004"+mod1)!=0L)  
				rc=d.DIA(rc,16,codFiscDichiarante,"2214",quadro+"010"+"   "+mod1,"","");

		/**********************************************************************************************************************************************************************************
		CONTROLLI QUADRO F
		**********************************************************************************************************************************************************************************/

		/** Controllo 26: campi 013001 e 013002 valorizzati entrambi o nessuno dei due, per ogni modulo  */
		numMaxMod = dich.maxModuliDaQuadro(QuadroF);
		// Unlike the checks above, which read only module 1, this one runs on every module of
		// QuadroF. A count of 0 skips it entirely.
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			String mioModello = Util.formNum(8, indmod);
			// && binds tighter than ||, so this fires when exactly one of 013001 and 013002 is
			// nonzero. Both zero or both set pass.
			if(L(QuadroF+"013"+"001"+mioModello)!=0L && L(QuadroF+"013"+"002"+mioModello)==0L || L(QuadroF+"013"+"001"+mioModello)==0L &&
					L(QuadroF+"013"+"002"+mioModello)!=0L  )
				rc=d.DIA(rc,codGrav12,codFiscDichiarante,"2228",QuadroF+"013"+"001"+mioModello,"","");

		}
		// rc carries the combined result of every DIA call made above. It stays 0 if none ran.
		return rc;
	}

}
