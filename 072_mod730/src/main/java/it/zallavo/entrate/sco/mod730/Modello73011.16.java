package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	ContenutoDocumento doc;	//	Contiene tutti i campi con eventuali indici gia` analizzati. Dichiarazione da liquidare.
	
	private int liquidaPL_CedolareAquila(int indcol){
		int		rc = 0;
		String colonna = Util.formNum (3, indcol);
		float comodo = 0;
		// Column 1 reads XC, CD and GD. Any other column reads YC, CC and GC.
		String XC = (indcol == 1) ? "XC" : "YC";
		String quadroC = (indcol == 1)? "CD" : "CC";
		String quadroG = (indcol == 1)? "GD" : "GC";
		String codice = "PL11A" + colonna + "00000001"; 
		comodo = 
			F("PL006" + colonna + "00000001") +
			F("PL011" + colonna + "00000001");
		// Each check raises diagnostic 1018 when the declared value differs from the computed one.
		// rc accumulates across checks.
		if (F(codice) != comodo) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		
		codice = "PL14A" + colonna + "00000001"; 
		comodo = 
			F("PL11A" + colonna + "00000001") -
			F("PL012" + colonna + "00000001") -
			liquidaPL13Aquila(colonna);
		if (F(codice) != comodo) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		
		
		ImpostaLorda il  =  new ImpostaLorda(doc, // contenuto del documento
				"PL",
				16,
				indcol,  // indice colonna
			F ("PL001" + colonna + "00000001") + 
			F ("PL002" + colonna + "00000001"), //	1, 2
				F ("PL003" + colonna + "00000001") + 
				F ("PL006" + colonna + "00000001"), //	3, 6
				F("PL11A" + colonna + "00000001"),	// 11A
				F("PL012" + colonna + "00000001"),	// 12
				F("PL14A" + colonna + "00000001"),	// 14A
				F("PL015" + colonna + "00000001"),	// 15
				F(	XC + "005004" + "00000001"),
				I(quadroC + "004002" + "00000001") 
				);

		
		float imposta = il.determinazioneImposta();	
		
			
		codice = "PL16A" + colonna + "00000001";
		if (F(codice) != imposta) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), imposta);
		
		codice = "PL51A" + colonna + "00000001"; 
		comodo = F("PL16A" + colonna + "00000001") -
			F("PL39A" + colonna + "00000001");
		// PL51A is never negative.
		if (comodo < (float) 0) comodo = (float) 0;
		if (F(codice) != comodo) 
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		
		//	CAMPI SECONDA PARTE
		float totCreditoAbruzzoAltri = 0;
		float rate = 0;
		float totCreditoAbruzzoCasa = 0;
		boolean KK = true;
		String mioModello = "";
		int numMaxMod = dich.maxModuliDaQuadro(quadroG);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			mioModello = Util.formNum (8, indmod);
			if (F(quadroG+"004"+"002"+mioModello) == (float) 2010)
				KK = false;
			rate = F(quadroG+"006004"+mioModello);
			// Only instalment counts 5 or 10 add to the credit. Each module is rounded on its own,
			// e.g. 1003 over 10 gives 100.
			if (rate == (float) 5 || rate == (float) 10) 
				totCreditoAbruzzoAltri += Math.round(F(quadroG+"006005"+mioModello) /rate);
			
			// One twentieth of the home credit, rounded per module, e.g. 2010 gives 101 (100.5
			// rounds up).
			totCreditoAbruzzoCasa += Math.round(F(quadroG+"005003"+mioModello)/(float) 20);
		
		}
		// PL52A cannot exceed PL51A. PL53A then takes at most what is left, and never less than 0.
		float PL52A = Math.min(totCreditoAbruzzoAltri, F("PL51A" + colonna + "00000001"));
		totCreditoAbruzzoCasa += F(quadroG+"005004"+"00000001");
		float capienza = F("PL51A" + colonna + "00000001") - PL52A;
		if (capienza < (float) 0) capienza = (float) 0;
		float PL53A = (float) 0;
		if (capienza >= totCreditoAbruzzoCasa)
			PL53A = totCreditoAbruzzoCasa;
		else
			PL53A = capienza;
		if (F("PL39A" + colonna + "00000001") > F("PL16A" + colonna + "00000001"))
			KK = false;
		// PL57A is checked only when no module of the G quadro has year 2010 and PL39A does not
		// exceed PL16A.
		if (KK) {
		 	comodo = F("PL51A" + colonna + "00000001") 
	    	- PL52A
	    	-PL53A
	    	-F("PL054" + colonna + "00000001")
	    	-F("PL055" + colonna + "00000001")
	    	-F("PL056" +  colonna + "00000001");
			codice = "PL57A" + colonna + "00000001";
			if (F(codice) != comodo) 
				rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), comodo);
		}
		
		// Accepted range for PL39A: the sum of rows 028 to 034 less 100 (floored at 0), up to the
		// sum of rows 039 to 135 plus 10.
		int valMin = 
					I("PL028" + colonna + "00000001") + 
					I("PL029" + colonna + "00000001") +
					I("PL030" + colonna + "00000001") +
					I("PL031" + colonna + "00000001") +
					I("PL034" + colonna + "00000001")
					-100;
		if (valMin < 0) valMin = 0;
		int valMax = 
					I("PL039" + colonna + "00000001") + 
					I("PL131" + colonna + "00000001") +
					I("PL132" + colonna + "00000001") +
					I("PL134" + colonna + "00000001") +
					I("PL135" + colonna + "00000001")
					+10;
		codice = "PL39A" + colonna + "00000001";
		if (F (codice ) < valMin || F(codice) > valMax)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, F(codice), "");

		
		return rc;
	}
	
	/*
		Determinazione dell'acconto addizionale comunale IRPEF
	
	 */
	private long  liquidaAccontoAddComunaleIRPEF(int indcol){
		String colonna = Util.formNum (3, indcol);
		long comodo = 0;		
					
		comodo = L("PL078" + colonna + "00000001") -
				 L("PL079" + colonna + "00000001");
		// An advance of 12 or less is not due and becomes 0.
		if (comodo <= 12 ) comodo = 0;
		return comodo;
	}
	
	
	private long liquidaAddizionaleComunaleIRPEF(int col, int indcol) 	//	col = colonna 2+6 = DEBITO/CREDITO
	{
															//	indcol = indice colonna 1=DICH&1, 2=CONIUGE
		String colonna = Util.formNum (3, indcol);
		long comodo = 0;
		// The declarant uses rows 081 and 082, the spouse rows 083 and 084. Column 003 holds the
		// communal part.
		if (indcol==1)
			 comodo = L("PL08100300000001")+
					L("PL08200300000001");
		else
			 comodo =L("PL08300300000001")+ 
					L("PL08400300000001");
								
		long importo =	L("PL075" + colonna+ "00000001")-
						L("PL076" + colonna+ "00000001")-
						L("PL077"+ colonna + "00000001")-comodo;
		
		return tipoImporto ( col, importo);
	}
	
	private long liquidaAddizionaleRegionaleIRPEF(int col, int indcol) 	//	col = colonna 2+6 = DEBITO/CREDITO
	{
															//	indcol = indice colonna 1=DICH&1, 2=CONIUGE
		String colonna = Util.formNum (3, indcol);
		long comodo = 0;
		// Column 002 of rows 081 to 084 holds the regional part.
		if (indcol==1)
			 comodo = L("PL08100200000001")+
					L("PL08200200000001");
		else
			 comodo =L("PL08300200000001")+ 
					L("PL08400200000001");

		long importo = L("PL072" + colonna+ "00000001")-
					L("PL073" + colonna+ "00000001")-
					L("PL074"+ colonna + "00000001")-comodo;
		return tipoImporto( col, importo);
	}
	/*
		Restituisce il saldo contabile dell'IRPEF per il dichiarante (indcol=CONTRIBUENTE) 
		oppure per il coniuge (indcol = CONIUGE) 
	 */
	
	private long liquidaIRPEF(int col, int indcol ){
		
		String colonna = Util.formNum (3, indcol);
		long comodo = 0;
		long importo = 0;
		// IRPEF nets column 001 against column 004 of rows 081 to 084, and adds quadro FD or FC
		// fields 011 for the matching person.
		if (indcol == 1)
		{
			 comodo = 
				L("PL08100100000001") -
				L("PL08100400000001")+
				L("PL08200100000001") -
				L("PL08200400000001");
			importo = L("PL057" + colonna + "00000001")-
						L("PL058" + colonna + "00000001")-
						L("PL059" + colonna + "00000001")+
						L("FD01100100000001")+ 
						L("FD01100200000001") +
						L("PL060" + colonna + "00000001")-comodo;
		}
		else{
			comodo = 
				L("PL08300100000001") -
				L("PL08300400000001")+
				L("PL08400100000001")-
				L("PL08400400000001");
				
			importo = 	L("PL057" + colonna + "00000001")-
						L("PL058" + colonna + "00000001")-
						L("PL059" + colonna + "00000001")+
						L("FC01100100000001")+ 
						L("FC01100200000001")+
						L("PL060" + colonna + "00000001")-comodo;
			}
		
		return tipoImporto(col, importo );
	}
	
	//	Restituisce l'importo da riportare nella colonna col (1, 2, 5, 6) in base a segno e soglia di 12
	private long tipoImporto(int col, long importo){
		if (col == 1)
			return (importo < 0 && importo >= -12) ? Math.abs(importo) : 0;
		if (col == 2)
			return (importo < -12) ? Math.abs(importo) : 0;
		if (col == 5)
			return (importo >= 0 && importo <= 12) ? Math.abs(importo) : 0;
		if (col == 6)
			return (importo > 12) ? Math.abs(importo) : 0;
		return 0;
	}
	
	private int liquidaPL_Imposte_ICI (int indcol ){
		int		rc = 0;
		String quadroI="";			//	Quadro dove cercare il credito
		String quadroF ="";
		int primaRiga = 0; 			//	Riga iniziale da dove partire in PL
		long saldoContabileProprio = 0;	//	Importo delle imposte contabile proprio (a credito)
		long saldoContabileAltroConiuge = 0;	//	Importo delle imposte contabile del conjuge (a debito)
		// Net balance: debit columns (2) minus credit columns (6), advances, separate taxation and
		// rows 098/099. Positive means a debit.
		long saldoContabileDichiarante = liquidaIRPEF( 2, 1 ) +
					liquidaAddizionaleRegionaleIRPEF( 2, 1 ) +
					liquidaAddizionaleComunaleIRPEF( 2, 1 ) -
					liquidaIRPEF( 6, 1 ) -
					liquidaAddizionaleRegionaleIRPEF( 6, 1 ) -
					liquidaAddizionaleComunaleIRPEF( 6, 1 ) -
					liquidaAcconto(0, 1)[0] -
					liquidaPLTassSeparata( 6, 1 ) -
					liquidaAccontoAddComunaleIRPEF( 1 ) -
					L("PL09800600000001")-
					L("PL09900600000001");
		// Same as the declarant but on the spouse column and rows 118/119.
		long saldoContabileConiuge = liquidaIRPEF( 2, 2 ) +
					liquidaAddizionaleRegionaleIRPEF( 2, 2 ) +
					liquidaAddizionaleComunaleIRPEF( 2, 2 ) -
					liquidaIRPEF( 6, 2 ) -
					liquidaAddizionaleRegionaleIRPEF( 6, 2 ) -
					liquidaAddizionaleComunaleIRPEF( 6, 2 ) -
					liquidaAcconto(0, 2)[0] -
					liquidaPLTassSeparata( 6, 2 ) -
					liquidaAccontoAddComunaleIRPEF( 2 ) -
					L("PL11800600000001")-
					L("PL11900600000001");		
		
		// Declarant reads quadri ID/FD and writes from PL row 091. The spouse reads IC/FC from row
		// 111. Each block then uses rows +1 and +2.
		if (indcol == 1) {
			quadroI = "ID";
			quadroF = "FD";
			primaRiga = 91;
			saldoContabileProprio 		= saldoContabileDichiarante;
			saldoContabileAltroConiuge 	= saldoContabileConiuge;
		}
		else{
			quadroI = "IC";
			quadroF = "FC";
			primaRiga = 111;
			saldoContabileProprio 		= saldoContabileConiuge;
			saldoContabileAltroConiuge = saldoContabileDichiarante;
		}
		long creditoICI = 0;
		long debitoConiuge = 0;
		// A negative own balance (a credit) is zeroed. Only a negative balance of the other spouse
		// becomes a debt that reduces the ICI credit.
		if (saldoContabileProprio < 0 ) 
			saldoContabileProprio = 0;		 
		if (saldoContabileAltroConiuge < 0)
			debitoConiuge = Math.abs(saldoContabileAltroConiuge); 
			else debitoConiuge = 0;
		if (dich.esisteQuadro(quadroI)){			
			creditoICI = saldoContabileProprio - debitoConiuge;
			if (creditoICI < 0) creditoICI = 0;
			// When field 001 of the quadro is not 1 and field 002 is positive, the credit is
			// capped at field 002.
			if (F(quadroI+"001"+"001"+"00000001") != 1 && 
				F(quadroI+"001"+"002"+"00000001") > 0 ) 
				creditoICI = Math.min(creditoICI,L(quadroI+"001"+"002"+"00000001"));		
		}
				
		long tot_credito_utilizzato = L(quadroF+"010001"+"00000001") + 				
								L(quadroF+"010002"+"00000001") +
								L(quadroF+"010003"+"00000001");
		
		// The ICI credit not yet used is spread in order: IRPEF row first, then the regional row,
		// then the communal row, each taking at most its own room. For example, credit 100 with
		// rooms 60, 30 and 50 gives increments 60, 30 and 10.
		long credito_ici_da_imputare = creditoICI - tot_credito_utilizzato;
		if (credito_ici_da_imputare < 0) 
			credito_ici_da_imputare = 0;
		long incremento_credito_1 = 0;
		long incremento_credito_2 = 0;
		long incremento_credito_3 = 0;
		long credito_residuo_1 = 0;
		long credito_residuo_2 = 0;
		long calcolato = 0;
		String riga = Util.formNum (3, primaRiga);		//	riga iniziale
		String codice = "";
		
		calcolato = liquidaIRPEF( 2, indcol ) - 
					L(quadroF+"009001"+"00000001")-
					L(quadroF+"010001"+"00000001");
			// Negative room raises 2216 and is forced to 0, so Math.min cannot produce a negative
			// increment or increase the residual credit.
			if (calcolato < 0){	
					rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2216" , "PL" + riga,"","");
					calcolato = 0;
			}	
				incremento_credito_1 = Math.min(calcolato, credito_ici_da_imputare);
				credito_residuo_1 =  credito_ici_da_imputare - incremento_credito_1;
				codice = "PL" + riga + "003" + "00000001";
				calcolato = 
					L(quadroF + "010001" + "00000001")
					+incremento_credito_1;
				inserisciCampo(codice, calcolato);
				if (F(codice) != calcolato) 
					rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 1);		//	riga relativa alla riga aggiuntiva
				calcolato = liquidaAddizionaleRegionaleIRPEF( 2, indcol ) - 
						L(quadroF+"009002"+"00000001")-
						L(quadroF+"010002"+"00000001");
					if (calcolato < 0){	
							rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2216" , "PL" + riga,"","");
					calcolato = 0;
						}	
					incremento_credito_2 = Math.min(calcolato, credito_residuo_1);
					credito_residuo_2 = credito_residuo_1 - incremento_credito_2;
						codice = "PL" + riga + "003" + "00000001";
					calcolato = 
						L(quadroF + "010002" + "00000001")
						+incremento_credito_2;
					inserisciCampo(codice, calcolato);
					if (F(codice) != calcolato) 
						rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 2);		//	riga relativa alla riga aggiuntiva
					calcolato = liquidaAddizionaleComunaleIRPEF( 2, indcol ) - 
							L(quadroF+"009003"+"00000001")-
							L(quadroF+"010003"+"00000001");
				if (calcolato < 0){	
							rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2216" , "PL" + riga,"","");
					calcolato = 0;
						}	
				incremento_credito_3 = Math.min(calcolato, credito_residuo_2);
					codice = "PL" + riga + "003" + "00000001";
						calcolato = 
							L(quadroF + "010003" + "00000001")
							+incremento_credito_3;
						inserisciCampo(codice, calcolato);
					if (F(codice) != calcolato) 
							rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		// Must run after the three inserisciCampo calls above, since it reads back the 003 value
		// written there.
		riga = Util.formNum (3, primaRiga);
		calcolato = liquidaIRPEF( 2, indcol ) 
					- L("PL" + riga + "003" + "00000001");
		codice = "PL" + riga + "004" + "00000001";
		inserisciCampo(codice, calcolato);			
		if (L(codice) != calcolato)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 1);		//	riga relativa alla riga aggiuntiva
		calcolato = liquidaAddizionaleRegionaleIRPEF( 2, indcol ) 
					- L("PL" + riga + "003" + "00000001");
		codice = "PL" + riga + "004" + "00000001";
		inserisciCampo(codice, calcolato);			
		if (L(codice) != calcolato)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
		riga = Util.formNum (3, primaRiga + 2);		//	riga relativa alla riga aggiuntiva
		calcolato = liquidaAddizionaleComunaleIRPEF( 2, indcol ) 
					- L("PL" + riga + "003" + "00000001");
		codice = "PL" + riga + "004" + "00000001";
		inserisciCampo(codice, calcolato);			
		if (L(codice) != calcolato)
			rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018" , codice, S(codice), calcolato);
					
		return rc;
	}
	
	
}
