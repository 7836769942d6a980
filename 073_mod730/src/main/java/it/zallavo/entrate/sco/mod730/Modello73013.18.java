package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2013.Ristrutturazione;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {
	
	ContenutoDocumento doc;
	
	private float[] liquidaPL28(String colonna, boolean isSaldo){
		
		float detraz19=0,sommaE1_E3=0, totaleSpeseRateizzate = 0,comodo=0;
		boolean rateizzazione=false;
		float limite=0;
		
		float comodo3[] = {0,0,0};
		
		String mod1="00000001";
		String mod2="00000002";
		String mod3="00000003";
		
		String quadroE;
		// Column 001 reads the ED sections, every other column reads EC.
		if(colonna.equals("001")) {
			quadroE="ED";
		} else {
			quadroE="EC";
		}

		sommaE1_E3  = 	F(quadroE+"001001"+mod1) + 
							F(quadroE+"001002"+mod1) +
							F(quadroE+"002001"+mod1) +
							F(quadroE+"003001"+mod1);

                 
			// The threshold is 15494 only when the first three amounts are all zero, and 15365
			// otherwise.
			if (F(quadroE+"001001"+mod1) == 0 && F(quadroE+"001002"+mod1) == 0 && F(quadroE+"002001"+mod1) == 0) {
				limite = 15494;
			} else {
				limite = 15365;
			}
				// With the flag row set and the sum above the threshold, the whole sum is spread
				// over four instalments: 20000 adds 5000 to the base and reports 20000 as the
				// instalment total.
				if (F(quadroE+"000000"+mod1) != 0 && sommaE1_E3 > limite) {
					totaleSpeseRateizzate = sommaE1_E3;
					rateizzazione = true;
				} else {
					totaleSpeseRateizzate = 0;
					rateizzazione = false;
				}
				if (rateizzazione)
					sommaE1_E3 = (sommaE1_E3 / 4);

				detraz19 += sommaE1_E3;
	            
		            if ( F(quadroE+"005000"+mod1) != 0 )
		                detraz19 += F(quadroE+"005001"+mod1) / 4;
		            else 
		            	detraz19 += F(quadroE+"005001"+mod1);
				 
		String prospetto = (isSaldo ? "PL" : "PR");
		            float mutuiAgrari=Math.min(F(prospetto+"001"+colonna+mod1) + F(prospetto+"002"+colonna+mod1), F(quadroE+"011001"+mod1));
		            float assistenzaPersonale=F(quadroE+"015001"+mod1);
		            // When prospect row 137 is over 40000, the personal assistance amount is
		            // dropped.
		            if(F(prospetto+"137"+colonna+mod1)>40000){ assistenzaPersonale=0; }	
		detraz19 += F(quadroE+"006001"+mod1) / 4 +	
							F(quadroE+"006001"+mod2) / 4 +	
							F(quadroE+"006001"+mod3) / 4 +	
							F(quadroE+"007001"+mod1) +	
							F(quadroE+"008001"+mod1) +	
							F(quadroE+"009001"+mod1) +	
							F(quadroE+"010001"+mod1) +	
							mutuiAgrari +	
							F(quadroE+"012001"+mod1) +	
							F(quadroE+"013001"+mod1) +	
							assistenzaPersonale ;
		            
		            int indmod;
					int numMaxMod = dich.maxModuliDaQuadro(quadroE);
					for(indmod = 1; indmod <=numMaxMod; indmod++){
						String modn = Util.formNum(8,indmod);
						if ( F(quadroE+"004000"+modn) != 0 )
							detraz19 += F(quadroE+"004001"+modn) / 4;
						else 
							detraz19 += F(quadroE+"004001"+modn);

						detraz19 += 	
								F(quadroE+"014001"+modn) +		
								F(quadroE+"016001"+modn) +		
								F(quadroE+"016002"+modn) ;		
						
						    // Rows 017 to 019 count their amount only when field 001 of the same
						    // row is nonzero.
						    for( int indriga = 17; indriga <=19; indriga ++) {
						    	 String riga = Util.formNum(3,indriga);
						        if (F(quadroE+riga+"001"+modn) != 0 ) {
						        					detraz19 += F(quadroE+riga+"002"+modn);
						        				}
						    }
						    
					}
			int tolleranzaDetrazioni=0;
			if(detraz19>0)
				tolleranzaDetrazioni=3;
			
			// Returns the rounded 19% of the base, the instalment total and 1 or 0 for
			// instalments; a base of 1000 gives 190.
			comodo=Math.round(detraz19*0.19);
			comodo3[0]=comodo;
			comodo3[1]=totaleSpeseRateizzate;
			if(rateizzazione)
				comodo3[2]=1;
			else
				comodo3[2]=0;
			varGlob.scriviImporto("tolleranzapl018"+colonna,tolleranzaDetrazioni);
		return comodo3;
	}

	private float liquidaPL29(String colonna ) {
		float corretto36, corretto41, corretto50;
		
		corretto36=0;corretto41=0;corretto50=0;

		int tolleranzaDetrazioni = 0;
		String QuadroE;
		if(colonna.equals("001")) {
			QuadroE="ED";
		}else {
			QuadroE="EC";
		}
		int indriga, indmod;
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for(indmod = 1; indmod <=numMaxMod; indmod++){
			String modn = Util.formNum(8,indmod);
			  for( indriga = 41; indriga <=44; indriga ++) {
				  String riga = Util.formNum(3, indriga);
				  float anno = F(QuadroE+riga+"001"+modn);
				  float codice = F(QuadroE+riga+"005"+modn);
				  float rideterminazione = F(QuadroE+riga+"007"+modn);
				  float importoSpesa = F(QuadroE+riga+"009"+modn);
				  float rataCorrente=0;
				  float opzioneRateizzazione=0;
				  float rataSpettante=0;
				  
				  // Each row with a spend and each redetermined row raise the tolerance by one, so
				  // it can exceed one per row.
				  if (importoSpesa>0)
						tolleranzaDetrazioni++;
					
				  // Only the first filled instalment column counts, checked in the order C08, B08,
				  // A08, dividing the spend by 10, 5 or 3; for example a spend of 9000 with only
				  // A08 set gives 3000.
				  if (F(QuadroE+riga+"C08"+modn)>0) {
						rataCorrente = F(QuadroE+riga+"C08"+modn);
						opzioneRateizzazione = 10;}
					else if (F(QuadroE+riga+"B08"+modn)>0){
						rataCorrente = F(QuadroE+riga+"B08"+modn);
						opzioneRateizzazione = 5;
					}else if (F(QuadroE+riga+"A08"+modn)>0){
						rataCorrente = F(QuadroE+riga+"A08"+modn);
						opzioneRateizzazione = 3;
					}
				  Ristrutturazione rigaRP = new Ristrutturazione(d,doc,QuadroE, indriga, indmod);
				  // A nonzero rideterminazione ignores the divisor and takes the amount from
				  // Ristrutturazione; a code outside 0 to 3, or codes 0 and 1 with rataCorrente
				  // outside 2 to 5, leaves the amount at 0.
				  if (rideterminazione==0){
					  if (opzioneRateizzazione!=0)
						  rataSpettante = Math.round(importoSpesa / opzioneRateizzazione);
				  } else { tolleranzaDetrazioni++;
					  if ((codice==0 || codice==1) && (rataCorrente==2 || rataCorrente==3 || rataCorrente==4 || rataCorrente ==5 ))
						  rataSpettante=rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modn);
					  if (codice==2  || codice==3 )
						  rataSpettante=rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modn);
					  	}
				 // Rows go to the 41% group for year 2006 with type 1 and field 004 not 3, to the
				 // 50% group for 2012 with type 3, and to the 36% group otherwise.
				 if(anno==2006
							&& F(QuadroE+riga+"002"+modn)==1
							&& F(QuadroE+riga+"004"+modn)!=3)
						corretto41 += rataSpettante;
				 else if(anno==2012 && F(QuadroE+riga+"002"+modn)==3)
						corretto50 += rataSpettante;
				 else
						corretto36 += rataSpettante;
			  }
		}
	
	// Each group is rounded on its own before summing, so the total can differ by one unit from
	// rounding the combined amount.
	corretto36 = Math.round(corretto36*0.36);
	corretto41 = Math.round(corretto41*0.41);
	corretto50 = Math.round(corretto50*0.50);

	varGlob.scriviImporto("tolleranzapl019"+colonna,tolleranzaDetrazioni);
	return corretto36+corretto41+corretto50;
}

	private float liquidaPL32(String colonna, boolean isSaldo){
		
		String QuadroE;
		float rigoCod1=0;float rigoCod2=0; float borsa=0;float mobili=0;
		
		
		if(colonna.equals("001")) {
			QuadroE="ED";
		}
		else {
			QuadroE="EC";
		}
		
		if(F(QuadroE+"081001"+"00000001")==1)
			borsa=516.46f;
		else borsa=0;
		
		int indmod;
		int numMaxMod = dich.maxModuliDaQuadro(QuadroE);
		for(indmod = 1; indmod <=numMaxMod; indmod++) {
			String mioModello=Util.formNum(8, indmod);
			if(F(QuadroE+"083001"+mioModello)==1)
				rigoCod1+=F(QuadroE+"083002"+mioModello);
			if(F(QuadroE+"083001"+mioModello)==2)
				rigoCod2+=F(QuadroE+"083002"+mioModello);
			// Each module's amount is divided by 5 and rounded, and 20% of the summed result is
			// taken afterwards.
			mobili += (float) Math.round( (F(QuadroE+"082001"+mioModello)/5));
		}
		String prospetto = (isSaldo ? "PL" : "PR");
		float impostalorda=F(prospetto+"016"+colonna+"00000001");
		// Code 2 amounts are capped at 30% of row 016: a gross of 1000 caps them at 300.
		if(rigoCod2>(impostalorda*0.3))
			rigoCod2=impostalorda*0.3f;
		mobili=(float) Math.round(mobili*0.2);
		return Math.round(borsa + rigoCod1 + rigoCod2 + mobili);
	}
	
	private float[] liquidaPL34_PL131_All(String colonna, boolean isSaldo){
		
		String prospetto=(isSaldo ? "PL" : "PR");
		
		float[] crediti=new float[] {0,0};
		float A=0, K=0;
		float creditoVenditaPrimaCasa=0, residuo=0;
		
		
		String mod1="00000001";
		
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		float Credito=(F(QuadroG+"001001"+mod1)+
				F(QuadroG+"001002"+mod1)-
				F(QuadroG+"001003"+mod1));
		if(Credito < 0)
			Credito = 0;
		
		float rigo_11=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		// Tax left is row 016 minus rows 021 to 033, so this depends on the credits in earlier
		// rows already being filled.
		for(int c=21; c<=33; c++) {
			String riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}
		// In advance mode, rows 029, 030 and 033 fall back to the balance figures when the advance
		// figure is zero.
		if(!isSaldo) {
			if(F("PR"+"029"+colonna+mod1)==0)
				tot += F("PL"+"029"+colonna+mod1);	
			if(F("PR"+"030"+colonna+mod1)==0)
				tot += F("PL"+"030"+colonna+mod1);
			if(F("PR"+"033"+colonna+mod1)==0)
				tot += F("PL"+"033"+colonna+mod1);
		}
		// The credit is split into the part covered by the tax left and the residual: tax left 500
		// with credit 800 gives 500 used and 300 residual; tax left of zero or less leaves it all
		// residual.
		A=rigo_11-tot;
		if(A <= 0){
			creditoVenditaPrimaCasa=0;
			residuo=Credito;
		}else {
			K=A-Credito;
			if(K >= 0){
				creditoVenditaPrimaCasa=Credito;
				residuo=0;
			}
			else{
				creditoVenditaPrimaCasa=A;
				residuo=Credito-A;
			}
		}
		crediti[0]=creditoVenditaPrimaCasa;
		crediti[1]=residuo;
		return crediti;
	}
	
	private void liquidaPLAssistenzaCreditiEsteri(String colonna){
		String QuadroG="",RigoPL="";
		String mod1="00000001";
		if(colonna.equals("001")){
			QuadroG="GD";
			RigoPL="145";}
		else {
			QuadroG="GC";
			RigoPL="146";}
		int numMaxModQuadroG = dich.maxModuliDaQuadro(QuadroG);
		// Fields are filled only with exactly one G module and assistance set; column 001 writes
		// row 145, other columns row 146.
		if(numMaxModQuadroG == 1 && d.getInf().ASSISTENZA) {
			inserisciCampo("PL"+RigoPL+"001"+mod1,F(QuadroG+"004"+"002"+mod1));
			inserisciCampo("PL"+RigoPL+"002"+mod1,F(QuadroG+"004"+"008"+mod1)+
					F("PL054"+colonna+mod1));
			inserisciCampo("PL"+RigoPL+"003"+mod1,F(QuadroG+"004"+"001"+mod1));
			inserisciCampo("PL"+RigoPL+"004"+mod1,F(QuadroG+"004"+"009"+mod1)+
					F("PL054"+colonna+mod1));
		}
	}
	
	private float[] liquidaPL36_PL134_All(String colonna, boolean isSaldo){
		
		String prospetto=(isSaldo ? "PL" : "PR");
		
		float[] crediti=new float[] {0,0};
		float A=0, K=0;
		float Credito_Capiente=0, residuo=0;
		String riga;
		float Credito=0;
		String mod1="00000001";
		
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		int indmod;
		int numMaxMod = dich.maxModuliDaQuadro(QuadroG);
		for(indmod = 1; indmod <=numMaxMod; indmod++){
			String modulo=mod(indmod);
			Credito += F(QuadroG+"003004"+modulo)+
							F(QuadroG+"003005"+modulo)-
							F(QuadroG+"003006"+modulo);
		}	
		if(Credito < 0)
			Credito = 0;
		
		float rigo_lorda=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		// Same split as the other credits, but subtracting rows 021 to 035.
		for(int c=21; c<=35; c++) {
			riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}

		A=rigo_lorda-tot;
		if(A<=0){
			Credito_Capiente=0;
			residuo=Credito;
		}else {
			K=A-Credito;
			if(K>=0){
				Credito_Capiente=Credito;
				residuo=0;
			}else{
				Credito_Capiente=A;
				residuo=Credito-A;
			}
		}
		crediti[0]=Credito_Capiente;
		crediti[1]=residuo;
		return crediti;
	}
	
	private float[] liquidaPL37_PL135_All(String colonna, boolean isSaldo){
		
		String prospetto=(isSaldo ? "PL" : "PR");
		
		float[] crediti=new float[] {0,0};
		float A=0, K=0;
		float Credito_Capiente=0, residuo=0;
		float Credito=0;
		String mod1="00000001";
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		Credito=(F(QuadroG+"008001"+mod1)+
				F(QuadroG+"008002"+mod1)-
				F(QuadroG+"008003"+mod1));
		if(Credito<0)
			Credito = 0;
		
		float rigo_lorda=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		// Subtracts rows 021 to 036, one more than the previous credit.
		for(int c=21; c<=36; c++) {
			String riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}

		A=rigo_lorda-tot;
		if(A<=0){
			Credito_Capiente=0;
		    residuo=Credito;
		}else {
		    K=A-Credito;
		    if(K>=0){
		    	Credito_Capiente=Credito;
		    	residuo=0;
		    }else{
		    	Credito_Capiente=A;
		    	residuo=Credito-A;
		    }
		}
		crediti[0]=Credito_Capiente;
		crediti[1]=residuo;
		return crediti;
	}
	
	private float[] liquidaPL35_PL132_All(String colonna, boolean isSaldo){
		
		float[] crediti=new float[] {0,0};
		float A=0, Z=0;
		float creditoIncrementoOccupazione=0, residuo=0;
		float Credito;
		String mod1="00000001";
		String prospetto=(isSaldo ? "PL" : "PR");
		
		String QuadroG="";
		if(colonna.equals("001"))
			QuadroG="GD";
		else
			QuadroG="GC";
		
		Credito = (F(QuadroG+"007001"+mod1) -
				F(QuadroG+"007002"+"00000001"));
		if(Credito < 0)
			Credito = 0;
		
		float rigo_11=F(prospetto+"016"+colonna+mod1);
		float tot=0;
		// Subtracts rows 021 to 034.
		for(int c=21; c<=34; c++) {
			String riga=Util.formNum(3, c);
			tot += F(prospetto+riga+colonna+"00000001");
		}

		A=rigo_11-tot;
		if(A<=0){
			creditoIncrementoOccupazione=0;
			residuo=Credito;
		}else {
			Z=A-Credito;
			if(Z >= 0){creditoIncrementoOccupazione=Credito; residuo=0;}
			else{creditoIncrementoOccupazione=A; residuo=Credito-A;}
		}
		crediti[0]=creditoIncrementoOccupazione;
		crediti[1]=residuo;
		return crediti;
	}
	
}
