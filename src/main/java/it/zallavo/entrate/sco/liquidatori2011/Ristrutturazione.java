/*
 * Checks one expense row that is split into 3, 5 or 10 yearly instalments, and computes the
 * instalment amount due for such a row. The constructor builds a field code for each column from
 * quadro, row and module. liquidaComponente reads those fields through L and S and reports each
 * failed rule through DIA with a severity and a numeric code. The three
 * liquida_Ristrutturazione_Caso methods rebuild the same codes from their string arguments and
 * return a rounded amount, each with its own formula. In every path, quadro RP takes the amount
 * column from quadro MP.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class Ristrutturazione extends Riga{

    /**
     * Set by the caller; the four-argument constructor passes 0. The 75 and 80 thresholds in
     * liquidaComponente choose which instalment plans are allowed, and liquidaComponente may
     * overwrite this field with 80.
     */
    private int eta;
    private String anno;
    private String periodo2006;
    private String casella;
    private String codice;
    private String annoRideterminazione;
    private String rideterminazione;
    private String rate3;
    private String rate5;
    private String rate10;
    private String totaleImporto;

    public Ristrutturazione(ContenutoDocumento doc, String quadro, int indriga, int indmod, int eta){
    	super(doc, quadro, indriga, indmod);
    	// Each field code is quadro, then the row formatted by Util.formNum at width 3, then a
    	// three-character column, then the module formatted at width 8; for example, anno joins
    	// quadro, row, "001" and module.
    	String riga = Util.formNum(3, nRiga);
    	String mod  = Util.formNum(8, nMod);

        this.eta = eta;
        anno = quadro+riga+"001"+mod;
        periodo2006 = quadro+riga+"002"+mod;
        casella= quadro+riga+"004"+mod;
        codice = quadro+riga+"005"+mod;
        annoRideterminazione= quadro+riga+"006"+mod;
        rideterminazione= quadro+riga+"007"+mod;
        rate3= quadro+riga+"A08"+mod;
        rate5 = quadro+riga+"B08"+mod;
        rate10 = quadro+riga+"C08"+mod;
        // The amount column 009 is read from quadro MP when quadro is RP; every other quadro uses
        // its own code.
        if(quadro.equals("RP"))totaleImporto="MP"+riga+"009"+mod; else totaleImporto=quadro+riga+"009"+mod;
    }

    /**
     * With eta 0 the under-75 plan table applies, unless codice 1 or 3 later raises eta to 80.
     */
    public Ristrutturazione(ContenutoDocumento doc, String quadro, int indriga, int indmod) {
       this(doc, quadro, indriga, indmod, 0);
    }

	/**
	 * Liquida il quadro residuo: diagnostica contemporaneamente tutti i campi errati in base a tutti
	 * i possibili errori concomitanti identificati in relazione al quadro interessato
	 */

	@Override
	protected void liquidaComponente() {
		// rcAppo is the severity for warnings. rcAppoBloK is the severity for the blocking checks:
		// 16, or Costanti.BLOCCANTE_NO_BP for quadro RP.
		int rcAppo=Costanti.WARNING_CONTROLLI,
            rcAppoBloK=16;

		if(quadro.equals("RP"))rcAppoBloK=Costanti.BLOCCANTE_NO_BP;

		if(L(anno)==0){DIA(rcAppoBloK,"1016",anno,"","");}
		// For 2006, periodo2006 must be filled unless casella is 3, and must be empty when casella
		// is 3; for any other year it must be empty.
		if(L(anno)== 2006 && L(casella) != 3 && L(periodo2006)==0){DIA(Costanti.CONFERMA,"1016",periodo2006,"","");}
		if(L(anno)== 2006 && L(casella) == 3 && L(periodo2006)!=0){DIA(Costanti.CONFERMA,"1596",anno,"","");}
		if(L(anno)!= 2006 && L(periodo2006)!=0){DIA(Costanti.CONFERMA,"1598",anno,"","");}
		if(!Util.isData1minoreUgualeData2(S(anno),S(annoRideterminazione))){DIA(Costanti.CONFERMA,"1597",annoRideterminazione,S(annoRideterminazione),"");}

		// Years before 2002 must leave casella empty. Lines below reject casella 4 for 2002,
		// casella 2 for 2004-2006, and casella 2 or 3 for 2007-2010; 2003 accepts any value.
		if(L(anno)<2002 && L(casella)!=0){DIA(rcAppo,"1605",casella,S(casella),"");}
		if(L(anno)==2002 && L(casella)==4){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}
		if(L(anno)==2004 && L(casella)==2){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}
		if(L(anno)==2005 && L(casella)==2){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}
		if(L(anno)==2006 && L(casella)==2){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}
		if(L(anno)==2007 && (L(casella)==2||L(casella)==3)){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}
		if(L(anno)==2008 && (L(casella)==2||L(casella)==3)){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}
		if(L(anno)==2009 && (L(casella)==2||L(casella)==3)){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}
		if(L(anno)==2010 && (L(casella)==2||L(casella)==3)){DIA(Costanti.CONFERMA, "1012",casella,S(casella),"");}

		if(L(codice)==1 && L(anno)==2010){DIA(Costanti.CONFERMA, "1629",codice,S(codice),"");}

		boolean casoAmmesso=true;
		// Every rule below must hold or a single 1606 is raised: eta at least 80,
		// annoRideterminazione 2006-2009, anno in the five years before it, rideterminazione 10,
		// and rate3 equal to 2010 minus annoRideterminazione for 2007-2009. For example,
		// annoRideterminazione 2008 needs anno 2003-2007 and rate3 2.
		if(L(codice)==2){//scelta 2 solo in relazione al periodo indicato
			if(eta<80 ) casoAmmesso=false;
			if(2006>L(annoRideterminazione)||L(annoRideterminazione)>2009)casoAmmesso=false;

			if(L(annoRideterminazione)==2006 && (2001>L(anno)||L(anno)>2005)) casoAmmesso=false;
			if(L(annoRideterminazione)==2007 && (2002>L(anno)||L(anno)>2006)) casoAmmesso=false;
			if(L(annoRideterminazione)==2008 && (2003>L(anno)||L(anno)>2007)) casoAmmesso=false;
			if(L(annoRideterminazione)==2009 && (2004>L(anno)||L(anno)>2008)) casoAmmesso=false;

			if(L(rideterminazione)!=10) casoAmmesso=false;
			if(L(annoRideterminazione)==2009 && L(rate3)!=1) casoAmmesso=false;
			if(L(annoRideterminazione)==2008 && L(rate3)!=2) casoAmmesso=false;
			if(L(annoRideterminazione)==2007 && L(rate3)!=3) casoAmmesso=false;

			if(!casoAmmesso) DIA(Costanti.CONFERMA, "1606",codice,S(codice),"");
		}else if(L(codice)==3){//scelta 3 solo in relazione al periodo indicato
			// For codice 3, annoRideterminazione must be 2007 or 2008, anno 2002-2007,
			// rideterminazione 10, and rate3 3 or 2 respectively; any failure raises one 1628.
			if(L(annoRideterminazione)!=2007 && L(annoRideterminazione)!=2008) casoAmmesso=false;
			if(2002>L(anno) || L(anno)>2007) casoAmmesso=false;

			if(L(rideterminazione)!=10) casoAmmesso=false;
			if(L(annoRideterminazione)==2008 && L(rate3)!=2) casoAmmesso=false;
			if(L(annoRideterminazione)==2007 && L(rate3)!=3) casoAmmesso=false;

			if(!casoAmmesso) DIA(Costanti.CONFERMA, "1628",codice,S(codice),"");
		}else if(L(codice)==4 && L(anno)==2010){DIA(Costanti.CONFERMA, "1653",codice,S(codice),"");}

		// A redetermination year without a redetermination count gives 1600.
		if(L(annoRideterminazione)>0 && L(rideterminazione)==0){DIA(Costanti.CONFERMA, "1600",annoRideterminazione,S(annoRideterminazione),"");}

		// For codice 0, 1 or 4 the instalment must match the redetermination year: 2006 needs
		// rate5 5, 2007 needs rate5 4, and 2008-2010 accept rate3 or rate5 equal to 2011 minus the
		// year, e.g. 2 for 2009.
		if(L(codice)==0 || L(codice)==1 || L(codice)==4){
    		if(L(annoRideterminazione)==2006 && L(rate5)!=5){DIA(Costanti.CONFERMA, "1599",annoRideterminazione,S(annoRideterminazione),"");}
    		if(L(annoRideterminazione)==2007 && L(rate5)!=4){DIA(Costanti.CONFERMA, "1599",annoRideterminazione,S(annoRideterminazione),"");}
    		if(L(annoRideterminazione)==2008 && L(rate3)!=3 && L(rate5)!=3){DIA(Costanti.CONFERMA, "1599",annoRideterminazione,S(annoRideterminazione),"");}
    		if(L(annoRideterminazione)==2009 && L(rate3)!=2 && L(rate5)!=2){DIA(Costanti.CONFERMA, "1599",annoRideterminazione,S(annoRideterminazione),"");}
    		if(L(annoRideterminazione)==2010 && L(rate3)!=1 && L(rate5)!=1){DIA(Costanti.CONFERMA, "1599",annoRideterminazione,S(annoRideterminazione),"");}
		}

		//verifica se si tratta di un caso ammesso a rideterminazione rateizzata
		casoAmmesso=false;
		long rate=0;
		// rate takes rate3 when positive, else rate5; rate10 is ignored here.
		if(L(rate3)>0)rate=L(rate3);else rate=L(rate5);//solo una delle due > 0 a causa dei controlli
		// casoAmmesso is reused. It is true only when anno is before ANNO_RIFERIMENTO and eta is
		// at least 75, or codice 1 has rate 2-5, or codice 3 has rate 2 or 3; otherwise a nonzero
		// rideterminazione gives 1607.
		if(L(anno)<Costanti.ANNO_RIFERIMENTO && (eta>=75
				|| (L(codice)==1 && (rate==2||rate==3||rate==4||rate==5))
				|| (L(codice)==3 && (rate==2||rate==3)))) casoAmmesso=true;

		if(L(rideterminazione)!=0 && !casoAmmesso){DIA(Costanti.CONFERMA, "1607",rideterminazione,S(rideterminazione),"");}

		// Two or more filled instalment columns give 1608. None filled gives 1609 on a code with
		// three spaces in place of the column.
		if( ((L(rate3)>0&&L(rate5)>0)||(L(rate3)>0&&L(rate10)>0)||(L(rate5)>0&&L(rate10)>0))){DIA(rcAppoBloK, "1608",codice,"","");}
		String codiceCampo=quadro+Util.formNum(3, nRiga)+"   "+Util.formNum(8, nMod);
		if( (L(rate3)==0)&&(L(rate5)==0)&&(L(rate10)==0)){DIA(rcAppoBloK, "1609",codiceCampo,"","");}

		// opzione di rateizzazione scelta e numero della rata corrente
		long opzioneRateizzazione=0;
		long rataCorrente=0;
		// The plan is the first positive column in the order 10, 5, 3. This matches the order used
		// in the Caso1 and Caso2 methods.
		if(L(rate10)>0){opzioneRateizzazione=10;
			rataCorrente=L(rate10);
		}else if(L(rate5)>0){opzioneRateizzazione=5;
			rataCorrente=L(rate5);
		}else if(L(rate3)>0){opzioneRateizzazione=3;
			rataCorrente=L(rate3);
		}

		boolean rideterminazione_rate=(L(rideterminazione)!=0);
		if(rideterminazione_rate
				&&L(codice)==1
				&&(rataCorrente!=2&&rataCorrente!=3&&rataCorrente!=4&&rataCorrente!=5)){DIA(Costanti.CONFERMA,"1610",codice,S(codice),"");}

		// For codice 0 with redetermination on instalment 1, rateResidue is rideterminazione minus
		// the years from anno to ANNO_RIFERIMENTO, floored at 0. For example, 10 with anno four
		// years back leaves 6, below a 10-instalment plan, so 1612 is raised, as a warning for RP
		// and as a confirmation otherwise.
		if(rideterminazione_rate&&L(codice)==0&&(L(rate3)==1||L(rate5)==1)){

			if(quadro.equals("RP"))rcAppo=Costanti.WARNING_CONTROLLI;else rcAppo=Costanti.CONFERMA;
			long rateResidue=L(rideterminazione)-(Costanti.ANNO_RIFERIMENTO-L(anno));
			if(rateResidue<0) rateResidue=0;
			if(rateResidue<opzioneRateizzazione) {
				DIA(rcAppo,"1612",codice,"","");}
			rcAppo=Costanti.WARNING_CONTROLLI;
		}

		// controllo sull'ammissibilità della rata nell'anno di agevolazione
		if(rideterminazione_rate){
			// With redetermination, instalment n is accepted only for anno up to 2010 minus n:
			// instalment 1 until 2009, down to instalment 5 until 2005.
			if(rataCorrente == 1 && L(anno) > 2009){DIA(Costanti.CONFERMA, "1601",anno,S(anno),"");}
			if(rataCorrente == 2 && L(anno) > 2008){DIA(Costanti.CONFERMA, "1601",anno,S(anno),"");}
			if(rataCorrente == 3 && L(anno) > 2007){DIA(Costanti.CONFERMA, "1601",anno,S(anno),"");}
			if(rataCorrente == 4 && L(anno) > 2006){DIA(Costanti.CONFERMA, "1601",anno,S(anno),"");}
			if(rataCorrente == 5 && L(anno) > 2005){DIA(Costanti.CONFERMA, "1601",anno,S(anno),"");}
		} else {
			// Without redetermination the current instalment must equal ANNO_PRESENTAZIONE minus
			// anno; the long rataCorrente is widened to double for the comparison.
			double comodo=Costanti.ANNO_PRESENTAZIONE-L(anno);
			if(rataCorrente != comodo){DIA(Costanti.CONFERMA, "1611",codice,"","");}
		}

		boolean boschi;if(L(casella)==3)boschi=true;else boschi=false;
		// Codice 1 or 3 in ANNO_RIFERIMENTO gives 1604. Any other year sets eta to 80, so the
		// 80-and-over branch below applies and the field keeps that value.
		if(L(codice)==1||L(codice)==3){
			if(L(anno)==Costanti.ANNO_RIFERIMENTO){DIA(Costanti.CONFERMA, "1604",codice,S(codice),"");
			}else eta=80;
		} 

		// rateizzazioni ammesse in base a età, anno e rideterminazione
		boolean rateizzazione3=false;
		boolean rateizzazione5=false;
		boolean rateizzazione10=false;
		// Under 75 only 10 instalments are allowed, for anno up to 2010, plus 5 for 2006 with
		// casella 3. From 75 to 79, and from 80 up, the allowed plans depend on anno, on
		// redetermination and on casella 3. Under 75 with anno after 2010, no plan is allowed.
		if(eta<75){
			if(L(anno)<2006){rateizzazione10=true;
			}else if(L(anno)==2006){
				if(boschi){rateizzazione5=true;
					rateizzazione10=true;
				}else{rateizzazione10=true;}
			}else if(2007<=L(anno)&&L(anno)<=2010){rateizzazione10=true;}
		}else if(eta<80){
			if(L(anno)<2002){
				if(rideterminazione_rate){rateizzazione5=true;
				}else{rateizzazione10=true;}
			}else if(L(anno)==2002){
				if(!rideterminazione_rate){rateizzazione10=true;
					if(boschi){
						rateizzazione5=true;
					}		
				}else{rateizzazione5=true;}
			}else{// >2002
				rateizzazione5=true;
				if(!rideterminazione_rate){
					rateizzazione10=true;
				}
			}
		}else{// >=80
			if(rideterminazione_rate){rateizzazione3=true;
				rateizzazione5=true;
			}else{rateizzazione10=true;
				if(L(anno)>2002){
					rateizzazione3=true;
					rateizzazione5=true;
				}else if(boschi&&L(anno)==2002){rateizzazione5=true;
				}
			}
		}

		// Each filled column whose plan is not allowed raises its own 1603, so more than one can
		// be raised.
		if(L(rate3)>0&&!rateizzazione3){
			DIA(Costanti.CONFERMA, "1603",codice,"","");
		}
		if(L(rate5)>0&&!rateizzazione5){
			DIA(Costanti.CONFERMA, "1603",codice,"","");
		}
		if(L(rate10)>0&&!rateizzazione10){
			DIA(Costanti.CONFERMA, "1603",codice,"","");
		}

		// IMPORTO DELLA SPESA FINALE
		double comodo=48000;

		// From here codice holds the totaleImporto field code, so L(codice) and S(codice) refer to
		// the amount; outside RP a zero amount gives 1016 with severity 4.
		codice=totaleImporto;
		if(!quadro.equals("RP")&&L(codice)==0){DIA(4, "1016",codice,"","");}

		// Importo oltre il limite
		if(L(codice)>100000){DIA(rcAppoBloK, "1027",codice,S(codice),100000L);
		}else {

			// limite di spesa in base all'anno e alla casella
			if(L(anno)<=2002){
				// Amounts over 100000 were already flagged and skip this block. Otherwise the
				// limit is 77469 up to 2002; for 2003 it depends on casella; for 2004-2006 it is
				// 48000, or 100000 with casella 3; for 2007-2010 it is 48000; any other year keeps
				// the initial 48000.
				comodo=77469;
			}else if(L(anno)==2003){
				// In 2003, a casella outside 0-4 keeps the initial 48000.
				if(L(casella)==2)comodo=77469;
				if(L(casella)==3)comodo=100000;
				if(L(casella)==0||L(casella)==1||L(casella)==4)comodo=48000;		
			}else if(2004<=L(anno)&&L(anno)<=2006){
				comodo=48000;
				if(L(casella)==3)comodo=100000;
			}else if(2007<=L(anno)&&L(anno)<=2010){
				comodo=48000;
			}
			if(L(codice)>comodo)DIA(Costanti.CONFERMA, "1027",codice,S(codice),comodo);

		}
	}

    //Caso1----
	public long liquida_Ristrutturazione_Caso1( String quadro, String riga, String mod){

	    // numRate and opzioneRateizzazione come from the first positive column in the order 10, 5,
	    // 3; both stay 0 when none is positive.
	    double numRate = 0d; // Num rata in relazione alla scelta
	    double opzioneRateizzazione = 0d;

	    // The arguments riga and mod are joined into the codes as given, so they must already be
	    // formatted the way the constructor formats them.
	    long anno = L(quadro+riga+"001"+mod);                       // anno
	    long rideterminazione = L(quadro+riga+"007"+mod);
	    String totaleImporto=quadro;
	    if(quadro.equals("RP"))
	        totaleImporto="MP"; // per il quadro RP l'importo è nel quadro MP
	    double importoSpesa =  D(totaleImporto+riga+"009"+mod);     // Importo da rateizzare	    

	    double rateizzazione3 = D(quadro+riga+"A08"+mod); // Rateizzazione in 3 rate
	    double rateizzazione5 = D(quadro+riga+"B08"+mod); // Rateizzazione in 5 rate
	    double rateizzazione10= D(quadro+riga+"C08"+mod); // Rateizzazione in 10 rate
	    if(rateizzazione10>0){
	        opzioneRateizzazione=10;
	        numRate = rateizzazione10;
	    }  else if(rateizzazione5>0){
	        opzioneRateizzazione=5;
	        numRate =rateizzazione5;
	    }  else if(rateizzazione3>0){
	        opzioneRateizzazione=3;
	        numRate =rateizzazione3;
	    }

	    // Instalments already used are ANNO_RIFERIMENTO minus anno, floored at 0; rateResidue is
	    // rideterminazione minus that, also floored at 0.
	    double numeroRateFruite=Costanti.ANNO_RIFERIMENTO-anno;
	    if(numeroRateFruite<0)numeroRateFruite=0;
	    double rateResidue=rideterminazione-numeroRateFruite;
	    if(rateResidue<0)rateResidue=0;

	    double rataSpettante=0l;

	    // When more instalments remain than the plan allows, the amount already covered is removed
	    // first. For example, amount 10000 with rideterminazione 10 gives R 1000; N 3 leaves S
	    // 7000, which a 5-instalment plan turns into 1400. Otherwise the result is 10000/10 =
	    // 1000.
	    if(rateResidue>opzioneRateizzazione){
	        double N = Costanti.ANNO_RIFERIMENTO-anno-numRate+1; // numero di rate da anno di emissione

	        double R=0l;
	        if(rideterminazione!=0)R=importoSpesa/rideterminazione;
	        double S=importoSpesa-N*R;

	        if(opzioneRateizzazione!=0)rataSpettante=S/opzioneRateizzazione;
	    }else{
	        if(rideterminazione!=0)rataSpettante=importoSpesa/rideterminazione;
	    }

	    // A zero divisor leaves the result at 0, and a negative result is clamped to 0 before
	    // Math.round.
	    if(rataSpettante<0)rataSpettante=0;

	    return Math.round(rataSpettante);
	}


	//Caso2----
	public long liquida_Ristrutturazione_Caso2( String quadro, String riga, String mod){

	    double numRate = 0d; // Num rata in relazione alla scelta
	    double opzioneRateizzazione = 0d;

	    long anno = L(quadro+riga+"001"+mod);                       // anno
	    long rideterminazione = L(quadro+riga+"007"+mod);
	    String totaleImporto=quadro;
	    if(quadro.equals("RP"))
	        totaleImporto="MP"; // per il quadro RP l'importo è nel quadro MP
	    double importoSpesa =  D(totaleImporto+riga+"009"+mod);     // Importo da rateizzare	    

	    double rateizzazione3 = D(quadro+riga+"A08"+mod); // Rateizzazione in 3 rate
	    double rateizzazione5 = D(quadro+riga+"B08"+mod); // Rateizzazione in five rate
	    double rateizzazione10= D(quadro+riga+"C08"+mod); // Rateizzazione in 10 rate
	    if(rateizzazione10>0){
	        opzioneRateizzazione=10;
	        numRate = rateizzazione10;
	    }  else if(rateizzazione5>0){
	        opzioneRateizzazione=5;
	        numRate =rateizzazione5;
	    }  else if(rateizzazione3>0){
	        opzioneRateizzazione=3;
	        numRate =rateizzazione3;
	    }

	    // Caso1's first branch, applied without the rateResidue comparison. For example, amount
	    // 12000, rideterminazione 10, N 2 gives S 9600, and a 3-instalment plan gives 3200.
	    double N = Costanti.ANNO_RIFERIMENTO-anno-numRate+1; // numero di rate da anno di emissione

	    double R=0l;
	    if(rideterminazione!=0)R=importoSpesa/rideterminazione;
	    double S=importoSpesa-N*R;

	    double rataSpettante=0l;
	    if(opzioneRateizzazione!=0)rataSpettante=S/opzioneRateizzazione;

	    if(rataSpettante<0)rataSpettante=0;

	    return Math.round(rataSpettante);		
	}


	//Caso3----
	public long liquida_Ristrutturazione_Caso3( String quadro, String riga, String mod){

	    double numRate = 0d; // Num rata in relazione alla scelta
	    long anno = L(quadro+riga+"001"+mod);                       // anno
	    String totaleImporto=quadro;
	    if(quadro.equals("RP"))
	        totaleImporto="MP"; // per il quadro RP l'importo è nel quadro MP
	    double importoSpesa =  D(totaleImporto+riga+"009"+mod);     // Importo da rateizzare	    

	    double rateizzazione3 = D(quadro+riga+"A08"+mod); // Rateizzazione in 3 rate
	    double rateizzazione5 = D(quadro+riga+"B08"+mod); // Rateizzazione in five rate
	    double rateizzazione10= D(quadro+riga+"C08"+mod); // Rateizzazione in 10 rate
	    if(rateizzazione10 > 0d)
	    	numRate = rateizzazione10;
	    else if(rateizzazione5 > 0d)
	    	numRate =rateizzazione5;
	    else if(rateizzazione3 > 0d)
	        numRate =rateizzazione3;

	    // A counts years from anno to ANNO_RIFERIMENTO minus numRate. B is a tenth of the amount,
	    // C spreads what remains after A tenths over 5, and D spreads what is left after C over 3.
	    // For example, 30000 with A 2 gives B 3000, C 4800 and D 6400.
	    double A = Costanti.ANNO_RIFERIMENTO-anno-numRate;

	    double B = importoSpesa / 10d;
	    double C = (importoSpesa - A * B) / 5d;
	    double D = (importoSpesa - A * B - C) / 3d;

	    if(D < 0) D = 0;

	    return Math.round(D);
	}    
    
}
