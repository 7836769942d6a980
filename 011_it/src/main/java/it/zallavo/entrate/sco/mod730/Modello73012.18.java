package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2012.Ristrutturazione;

/**
 * Liquidazione del modello 730: detrazioni, rateizzazioni e crediti
 * del prospetto PL.
 */
public class Modello73012 extends ModelloLiquidazione implements Assistenza {

	/**
	 * Handed to each Ristrutturazione built while liquidating row 29.
	 */
	ContenutoDocumento doc;

	/** Liquida rigo 28 e tolleranza. */
	private float[] liquidaPL28(String colonna){
		// inizializzo
		float detraz19 = 0.0f, sommaE1_E3 = 0.0f;
		boolean rateizzazione = false;
		float limite = 0.0f;
		float totaleSpeseRateizzate = 0.0f;
		float comodo = 0.0f;		// variabile comodo
		float[] comodo3 = {0.0f, 0.0f, 0.0f};
		String mod1 = "00000001", mod2 = "00000002", mod3 = "00000003";
		// Column "001" selects ED and any other value selects EC. A null column throws before
		// anything is read.
		String quadroE;
		// memorizzo in quadroE il quadro che sarà usato
		if ( colonna.equals("001") )
			quadroE = "ED";
		else
			quadroE = "EC";

		sommaE1_E3 = F(quadroE+"001001"+mod1) + F(quadroE+"001002"+mod1)
          	+ F(quadroE+"002001"+mod1) + F(quadroE+"003001"+mod1);

		// Linea di separazione relativa al parametro 
		// E1, E2, E3 DETRAZIONI
	
		if (F(quadroE+"001001"+mod1) == 0 && F(quadroE+"001002"+mod1) == 0 
						   && F(quadroE+"002001"+mod1) == 0)
			limite = 15494;
		else
			limite = 15365;
	
		// The sum is spread over four years only when the flag field is set and the sum exceeds
		// the limit. For example, 20000 then counts as 5000 this year.
		if (F(quadroE+"000000"+mod1) != 0 && (sommaE1_E3) > (limite) )     
		{
			totaleSpeseRateizzate = sommaE1_E3;
			rateizzazione = true;
		}
		else
		{
			totaleSpeseRateizzate = 0.0f;
			rateizzazione = false;
		}
	
		if (rateizzazione) 
			sommaE1_E3 = sommaE1_E3 / 4;
	
		// Fine linea di separazione
	
		detraz19 += sommaE1_E3;

		// A nonzero 005000 field means only a quarter of the amount counts this year.
		if (F(quadroE+"005000"+mod1) != 0)
			detraz19 += F(quadroE+"005001"+mod1)/4;
		else
			detraz19 += F(quadroE+"005001"+mod1);
	
		// These three moduli always count for a quarter, whatever their flags.
		detraz19 += F(quadroE+"006001"+mod1)/4;
		detraz19 += F(quadroE+"006001"+mod2)/4;
		detraz19 += F(quadroE+"006001"+mod3)/4;
		detraz19 += F(quadroE+"007001"+mod1) + F(quadroE+"008001"+mod1)
	    				+ F(quadroE+"009001"+mod1) + F(quadroE+"010001"+mod1)
	          			+ F(quadroE+"011001"+mod1) + F(quadroE+"012001"+mod1)
	          			+ F(quadroE+"013001"+mod1) + F(quadroE+"015001"+mod1);
	
		// Moduli run from 1 to the count inclusive. A count of 0 skips the loop.
		for (int indmod = 1, numMaxMod = dich.maxModuliDaQuadro(quadroE); indmod < (numMaxMod + 1); indmod++)     
		{
			String	modello = Util.formNum(8, indmod);
	
			if (F(quadroE+"004000"+modello) != 0)
				detraz19 += F(quadroE+"004001"+modello)/4;
			else
				detraz19 += F(quadroE+"004001"+modello);
			detraz19 += F(quadroE+"014001"+modello) + F(quadroE+"016001"+modello)
  				+ F(quadroE+"016002"+modello);
			// Rows 017 to 019 count column 002 only when column 001 is nonzero.
			for (int indriga = 17; indriga < 20; indriga++)     
			{
	          	String riga = Util.formNum(3, indriga);
	          	if (F(quadroE+riga+"001"+modello) != 0)
	            	detraz19 += F(quadroE + riga + "002" + modello);
			}
		}
		
		int tolleranzaDetrazioni = 0;
		
		if ( detraz19 > 0 ) {
			// The tolerance is 3 when any deduction exists and 0 otherwise.
			tolleranzaDetrazioni = 3;
		}
	  
		// Index 0 holds 19 percent of the total, rounded, so 1000 gives 190. Index 1 holds the
		// full sum being spread, or 0 when it is not spread. Index 2 is 1 when spread and 0
		// otherwise.
		comodo3[0] = Math.round(detraz19*.19);
		comodo3[1] = totaleSpeseRateizzate;
		if(rateizzazione)
			comodo3[2] = 1;
		else
			comodo3[2] = 0;
		
		varGlob.scriviImporto( "tolleranzapl018" + colonna, tolleranzaDetrazioni);
	  	return comodo3;
	}

	/** Liquida rigo 29 e tolleranza. */
	private float liquidaPL29(String colonna){
	  	String QuadroE;
	  	float detraz36 = 0.0f, detraz41 = 0.0f;
	  	int tolleranzaDetrazioni = 0;
	  
	  	if ( colonna.equals("001") )
	      	QuadroE = "ED";
	  	else
	      	QuadroE = "EC";
	
	  	for (int indmod = 1, numMaxMod = dich.maxModuliDaQuadro(QuadroE); indmod < (numMaxMod + 1); indmod++)     {
	      	String modello = Util.formNum(8, indmod);
	      	// Rows 041 to 044 of every modulo are read.
	      	for (int indriga = 41; indriga < 45; indriga++)     {
		          	String riga = Util.formNum(3, indriga);
		          	float anno	= F(QuadroE+riga+"001"+modello);
		          	float codice	= F(QuadroE+riga+"005"+modello);
		          	float rideterminazione	= F(QuadroE+riga+"007"+modello);
		          	float importoSpesa	= F(QuadroE+riga+"009"+modello);
		          	float rataCorrente	= 0.0f;
		          	float opzioneRateizzazione	= 0.0f;
		          	float rataSpettante	= 0.0f;
		          	
		          	if ( importoSpesa > 0 ) {
		          		tolleranzaDetrazioni++;
		          	}
		          	
		          	// The first option found wins, in the order C08, B08, A08. With none set, the
		          	// divisor stays 0 and no instalment is computed unless a redetermination case
		          	// applies.
		          	if (F(QuadroE+riga+"C08"+modello) > 0)
		          	{
		              	rataCorrente = F(QuadroE+riga+"C08"+modello);
		              	opzioneRateizzazione  = 10;
		          	}
		          	else if (F(QuadroE+riga+"B08"+modello) > 0)
		          	{
		              	rataCorrente = F(QuadroE+riga+"B08"+modello);
		              	opzioneRateizzazione  = 5;
		          	}
		          	else if (F(QuadroE+riga+"A08"+modello) > 0)
		          	{
		              	rataCorrente = F(QuadroE+riga+"A08"+modello);
		              	opzioneRateizzazione  = 3;
		          	}
		          	 
		          	// istanzio la classe per il caso
		          	Ristrutturazione rigaRP = new Ristrutturazione(d, doc, QuadroE, indriga, indmod);
		          	// verifico se richiesta rideterminazione
		          	if (rideterminazione == 0)
		          	{
		              	// solo se esiste un'opzione di rateizzazione
		              	if (opzioneRateizzazione != 0)
		              		rataSpettante = (float) Math.round(importoSpesa/opzioneRateizzazione);
		
		          	}
		          	else {
		            		// A row with a redetermination adds one more to the tolerance, on top
		            		// of the one already added for a positive expense. If no case matches,
		            		// the instalment stays 0.
		            		tolleranzaDetrazioni++;
				          	// CASO 1  
				          	if ((codice == 0 || codice == 4) && (rataCorrente == 1))
				              	rataSpettante = rigaRP.liquida_Ristrutturazione_Caso1(QuadroE, riga, modello);
				          	// CASO 2 
				          	if ((codice == 0 || codice == 1) && (rataCorrente == 2 || rataCorrente == 3 || rataCorrente == 4 || rataCorrente == 5))
				              	rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(QuadroE, riga, modello);
				          	// CASO 3 
				          	if ((codice == 2 || codice == 3))
				              	rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(QuadroE, riga, modello);
		          	}
		  			// Fine rideterminazione
					
		          	if (anno == 2006 && F(QuadroE+riga+"002"+modello) == 1 && F(QuadroE+riga+"004"+modello) != 3)
		              	detraz41 += rataSpettante;
		          	else
		              	detraz36 += rataSpettante;
	      	}
	  	}
	  	// Each pool is rounded on its own before summing, so the result can differ by one from
	  	// rounding the combined amount.
	  	detraz36 = Math.round(detraz36 * 0.36);
	  	detraz41 = Math.round(detraz41 * 0.41);
	  	varGlob.scriviImporto( "tolleranzapl019" +colonna, tolleranzaDetrazioni);

	  	return detraz36 + detraz41;
	}

	/** Liquida rigo 32 */
	private float liquidaPL32(String colonna){
		String QuadroE;
		float rigoCod1 = 0.0f, rigoCod2 = 0.0f, borsa = 0.0f, mobili = 0.0f;
		if ( colonna.equals("001") )
			QuadroE = "ED";
		else 
			QuadroE = "EC";

		// dottorato
		if (F(QuadroE+"081001"+"00000001") ==  1)
			borsa = (float) 516.46;
		else
			borsa = 0;
		
		// Each modulo's 082001 amount is divided by 5 and rounded before being summed. The sum
		// then counts at 20 percent, so 10000 becomes 2000 and then 400.
		for (int indmod = 1, numMaxMod = dich.maxModuliDaQuadro(QuadroE); indmod < (numMaxMod + 1); indmod++)     {
	     	String mioModello = Util.formNum(8, indmod);
	    	
			if (F(QuadroE+"083001"+mioModello) == 1)
		      	rigoCod1 += F(QuadroE+"083002"+mioModello);

	    	if (F(QuadroE+"083001"+mioModello) == 2)
	      		rigoCod2 += F(QuadroE+"083002"+mioModello);
			// arrotondo all'unità
			mobili += (float) (Math.round(F(QuadroE+"082001"+mioModello)/5));
		}

		// controllo se è stato superato il 30% della lorda
		float impostalorda = F("PL016"+colonna+"00000001");
		// Capped at 30 percent of gross tax, so with 1000 of gross tax at most 300 counts.
		if (rigoCod2 > impostalorda*0.3)
			rigoCod2 = impostalorda*0.3f;
		// fine controllo
		mobili = (float) (Math.round(mobili*0.2));
		
		return Math.round(borsa + rigoCod1 + rigoCod2 + mobili); 
	}

	// liquida il credito relativo al PL34 e al PL131
	private float[] liquidaPL34_PL131_All(String colonna) {
		float comodo[] = {0,0};
		float A=0, K=0, creditoVenditaPrimaCasa=0, residuo=0,Credito;
		float rigo_11, tot;
		
		String mod1 = "00000001";
		String QuadroB = (colonna.equals("001"))? "GD":"GC";
		
		Credito = F(QuadroB+"001001"+mod1) + F(QuadroB+"001002"+mod1) - F(QuadroB+"001003"+mod1);
		
		// Clamping to zero keeps both returned values non-negative in every branch below.
		if(Credito<0) Credito=0;
		
		rigo_11 = F("PL016"+colonna+mod1);
		
		tot=0;
		for(int c=21; c<34; c++){
			String riga = Util.formNum(3, c);
		    tot+=F("PL"+riga+colonna+"00000001");
		}
		    
		A=rigo_11-tot;
		
		// The credit is capped by the tax left after rows 021 to 033. With A = 100 and Credito =
		// 150, the usable part is 100 and 50 carries over as residue. With A <= 0, everything
		// carries over.
		if(A<=0){
			creditoVenditaPrimaCasa = 0;
			residuo = Credito;
		}
		else{
			K=A-Credito;
			
			if(K>=0){
				creditoVenditaPrimaCasa = Credito;
		    	residuo = 0;
			}
			else{
				creditoVenditaPrimaCasa = A;
				residuo = Credito-A;
			}
		}
		
		comodo[0] = creditoVenditaPrimaCasa;
		comodo[1] = residuo;
		return comodo;
	
	}
	
	// PL145 PL146 CREDITI ESTERI 
	// per l'assistenza
	private void liquidaPLAssistenzaCreditiEsteri(String colonna){
		String QuadroG = "";
		String RigoPL, mod1 = "00000001";
		if(colonna.equals("001")) { QuadroG = "GD"; RigoPL = "145"; }
					else { QuadroG = "GC"; RigoPL = "146"; }

		int numMaxMod = dich.maxModuliDaQuadro(QuadroG);
		// riporto il credito solo se esiste un solo modello
		if(numMaxMod == 1  && d.getInf().ASSISTENZA) {
			inserisciCampo("PL"+RigoPL+"001"+mod1, F(QuadroG+"004"+"002"+mod1));
			// The PL054 amount of the same column is added to both this field and field 004.
			inserisciCampo("PL"+RigoPL+"002"+mod1, F(QuadroG+"004"+"008"+mod1) + F("PL054"+colonna+mod1));
			inserisciCampo("PL"+RigoPL+"003"+mod1, F(QuadroG+"004"+"001"+mod1));
			inserisciCampo("PL"+RigoPL+"004"+mod1, F(QuadroG+"004"+"009"+mod1) + F("PL054"+colonna+mod1));
		}
	}

	// liquida il credito PL36 e PL134
	private float[] liquidaPL36_PL134_All(String colonna) {
		float comodo[] = {0,0};
		float A=0, K=0, Credito_Capiente=0, residuo=0,Credito=0,rigo_lorda,tot;
		String mod1 = "00000001";
		String QuadroE = (colonna.equals("001"))? "GD":"GC";
		String modulo;
		
		// Credits from every modulo are summed before clamping, so a negative modulo lowers the
		// others.
		for(int indmod=1, numMaxMod = dich.maxModuliDaQuadro(QuadroE); indmod<numMaxMod+1; indmod++){
			modulo = mod(indmod);
			Credito += F(QuadroE+"003004"+modulo) + F(QuadroE+"003005"+modulo) - F(QuadroE+"003006"+modulo);	
		}
		if(Credito<0) Credito=0;
		
		rigo_lorda = F("PL016"+colonna+mod1);
		
		tot=0;
		for(int c=21; c<36; c++){
			String riga = Util.formNum(3, c);
		    tot+=F("PL"+riga+colonna+"00000001");
		}
		    
		A=rigo_lorda-tot;
		
		// Same capping as the PL34 credit, but the tax left is measured after rows 021 to 035.
		// Index 0 holds the usable part and index 1 the residue.
		if(A<=0){
			Credito_Capiente = 0;
			residuo = Credito;
		}
		else{
			K=A-Credito;
			
			if(K>=0){
				Credito_Capiente = Credito;
		    	residuo = 0;
			}
			else{
				Credito_Capiente = A;
				residuo = Credito-A;
			}
		}
		
		comodo[0] = Credito_Capiente;
		comodo[1] = residuo;
		return comodo;
	}

	// liquida il credito PL37 e PL135
	private float[] liquidaPL37_PL135_All(String colonna) {
		float comodo[] = {0,0};
		float A=0, K=0, Credito_Capiente=0, residuo=0,Credito=0,rigo_lorda,tot;
		String mod1 = "00000001";
		String QuadroE = (colonna.equals("001"))? "GD":"GC";
		
		Credito = F(QuadroE+"008001"+mod1) + F(QuadroE+"008002"+mod1) - F(QuadroE+"008003"+mod1);
		
		if(Credito<0) Credito=0;
		
		rigo_lorda = F("PL016"+colonna+mod1);
		
		tot=0;
		for(int c=21; c<37; c++){
			String riga = Util.formNum(3, c);
		    tot+=F("PL"+riga+colonna+"00000001");
		}
		    
		A=rigo_lorda-tot;
		
		// Same capping, with the tax left measured after rows 021 to 036.
		if(A<=0){
			Credito_Capiente = 0;
			residuo = Credito;
		}
		else{
			K=A-Credito;
			
			if(K>=0){
				Credito_Capiente = Credito;
		    	residuo = 0;
			}
			else{
				Credito_Capiente = A;
				residuo = Credito-A;
			}
		}
		
		comodo[0] = Credito_Capiente;
		comodo[1] = residuo;
		return comodo;
	}

	
	/**
	 * CREDITI DI RESIDENZA
	 * liquidaPL35 Credito di residenza incremento occupazione
	 */
	private float[] liquidaPL35_PL132_All(String colonna){
		float comodo[] = {0,0};
		float A=0, Z=0, creditoIncrementoOccupazione=0, residuo=0;
		String mod1 = "00000001";
		String QuadroB = (colonna.equals("001"))? "GD":"GC";
		float Credito = F(QuadroB+"007001"+mod1) - F(QuadroB+"007002"+"00000001");
		if( Credito < 0 )
		  	Credito = 0;
		float rigo_11 = F("PL016"+colonna+mod1);
		float tot = 0;
		for ( int c = 21; c < 35; c++ ){
		 	String riga = Util.formNum(3, c);
		  	tot += F("PL"+riga+colonna+"00000001");
		}    
		   
		A = rigo_11-tot;
		// Same capping, with the tax left measured after rows 021 to 034.
		if ( A <= 0 ) {
		  	creditoIncrementoOccupazione = 0;
		  	residuo = Credito;
		} else {
			Z = A-Credito;
			if ( Z >= 0 ) {
			  	creditoIncrementoOccupazione = Credito;
			  	residuo = 0;
			} else
			{
				creditoIncrementoOccupazione = A;
				residuo = Credito-A;
			}
		}
		  comodo[0] = creditoIncrementoOccupazione;
		  comodo[1] = residuo;
		  return comodo;
	}
}
