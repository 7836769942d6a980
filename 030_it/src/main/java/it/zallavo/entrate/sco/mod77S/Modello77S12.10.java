package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.mod770.Modello77012;

/**
 * Dichiarazione 770 Semplificato
 * 
 */
public class Modello77S12 extends Modello77012 
{
	/**
	 * Fiscal code of the current employee, passed as the last argument of every d.DIA call.
	 */
	private String cfDip = "";					// codice fiscale del dip attuale
	boolean isIndennita = false;				// si/no indennità risoluzione
	boolean isAltre = false;					// si/no altre indennità
	boolean isPrestazioni31_12_2000 = false;	// prestazioni fino al 31/12/2000
	boolean isPrestazioni1_1_2007 = false;		// prestazioni a partire 1/1/2007
	/**
	 * When set, any filled date field (426, 430, 475, 483) is reported with 6140.
	 */
	boolean isDataNoMin2011 = false;			// data non inferiore al 2011

	/**
	 * Controlla l'indennità di risoluzione e TFR successivo
	 */
	private int liquidaDBTfrIndennita(String quadro, String riga, String modulo)
	{
		// rc is passed into every d.DIA call and replaced by its result. All checks run with no
		// early exit, and the final value is returned.
		int rc = 0;     // return code ( 0=ok - !0= anomalia )
		
		// The termination-indemnity checks on fields A20 to 427 apply only when isIndennita is
		// set.
		if (isIndennita)
		{	
			// A20
			if(!dich.esisteCampo(quadro,riga,"A20",modulo) && !dich.esisteCampo(quadro,riga,"B20",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"A20"+modulo,"","","",cfDip) ;
			
			// A21+B21 < A20+B20
			long mesiComm = L(quadro + riga + "B20" + modulo);
			long anniComm = L(quadro + riga + "A20" + modulo);
			long mesiConv = L(quadro + riga + "B21" + modulo);
			long anniConv = L(quadro + riga + "A21" + modulo);
			// Periods are compared in months; for example, A20=3 years and B20=5 months give
			// 3*12+5 = 41.
			long periodoComm = mesiComm + (anniComm * 12);
			long periodoConv = mesiConv + (anniConv * 12);
			// The check is skipped when the total period is 0. Otherwise the converted period must
			// be strictly shorter, so equal periods also raise 6280.
			if(periodoComm != 0 && periodoConv >= periodoComm)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6280", quadro+riga+"A21"+modulo,periodoConv,"","",cfDip) ;

			// se esiste uno dei due campi la data deve essere supportata da valore numerico, e viceversa
			if( (!dich.esisteCampo(quadro,riga,"A22",modulo) && !dich.esisteCampo(quadro,riga,"B22",modulo) && dich.esisteCampo(quadro,riga,"423",modulo)) ||
				((dich.esisteCampo(quadro,riga,"A22",modulo) || dich.esisteCampo(quadro,riga,"B22",modulo)) && !dich.esisteCampo(quadro,riga,"423",modulo)))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6161", quadro+riga+"B22"+modulo,"","","",cfDip) ;

			// A22+B22 <= A20+B20
			if(dich.esisteCampo(quadro,riga,"A22",modulo) || dich.esisteCampo(quadro,riga,"B22",modulo))
			{
				long mesiParz = L(quadro + riga + "B22" + modulo);
				long anniParz = L(quadro + riga + "A22" + modulo);
				long periodoParz = mesiParz + (anniParz * 12);
				// periodoComm is the A20/B20 total computed above. Equality is allowed here,
				// unlike the A21/B21 check.
				if(periodoParz > periodoComm)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6300", quadro+riga+"A22"+modulo,periodoParz,"","",cfDip) ;
			}
		
			if(!dich.esisteCampo(quadro,riga,"428",modulo) && !dich.esisteCampo(quadro,riga,"424",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6223", quadro+riga+"424"+modulo,S(quadro+riga+"424"+modulo),"","",cfDip) ;
			
			// 424 and 425 must be both present or both absent. Each direction has its own code,
			// 6144 or 6146.
			if(dich.esisteCampo(quadro,riga,"425",modulo) && !dich.esisteCampo(quadro,riga,"424",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"425"+modulo,S(quadro+riga+"425"+modulo),"","",cfDip) ;

			if(!dich.esisteCampo(quadro,riga,"425",modulo) && dich.esisteCampo(quadro,riga,"424",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"425"+modulo,S(quadro+riga+"425"+modulo),"","",cfDip) ;
			
			// 426
			if(dich.esisteCampo(quadro,riga,"426",modulo) && isDataNoMin2011)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"426"+modulo,S(quadro+riga+"426"+modulo),"","",cfDip) ;
			
			// 427
			if(L(quadro+riga+"427"+modulo)> 2010)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"427"+modulo,S(quadro+riga+"427"+modulo),"","",cfDip) ;
				
			// A year in 427 without a date in 426 is only a confirmation-level notice.
			if(dich.esisteCampo(quadro,riga,"427",modulo) && !dich.esisteCampo(quadro,riga,"426",modulo))
				rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"427"+modulo,S(quadro+riga+"427"+modulo),"","",cfDip) ;
		}
		
		// TFR successivo
		if(!dich.esisteCampo(quadro,riga,"428",modulo) && !dich.esisteCampo(quadro,riga,"424",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6143", quadro+riga+"428"+modulo,S(quadro+riga+"428"+modulo),"","",cfDip) ;
		
		// altre indennità
		if(isAltre)
		{
			// 428 and 429 follow the same both-or-neither rule as 424 and 425.
			if(dich.esisteCampo(quadro,riga,"429",modulo) && !dich.esisteCampo(quadro,riga,"428",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"429"+modulo,S(quadro+riga+"429"+modulo),"","",cfDip) ;
			
			if(!dich.esisteCampo(quadro,riga,"429",modulo) && dich.esisteCampo(quadro,riga,"428",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"429"+modulo,S(quadro+riga+"429"+modulo),"","",cfDip) ;
			
			// Values D, E or F in 429, together with 424 or 426, give a confirmation-level notice
			// rather than an inconsistency.
			if((dich.esisteCampo(quadro,riga,"424",modulo) || dich.esisteCampo(quadro,riga,"426",modulo)) && (S(quadro+riga+"429"+modulo).equals("D") || S(quadro+riga+"429"+modulo).equals("E") || S(quadro+riga+"429"+modulo).equals("F")))
				rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6507", quadro+riga+"429"+modulo,S(quadro+riga+"429"+modulo),"","",cfDip) ;
		
			// 430
			if(dich.esisteCampo(quadro,riga,"430",modulo) && isDataNoMin2011)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"430"+modulo,S(quadro+riga+"430"+modulo),"","",cfDip) ;
			
			// 431
			if(L(quadro+riga+"431"+modulo)> 2010)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"431"+modulo,S(quadro+riga+"431"+modulo),"","",cfDip) ;
			
			if(dich.esisteCampo(quadro,riga,"431",modulo) && !dich.esisteCampo(quadro,riga,"430",modulo))
				rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"431"+modulo,S(quadro+riga+"431"+modulo),"","",cfDip) ;
			
			// 432
			if(dich.esisteCampo(quadro,riga,"432",modulo))
			{
				// The fiscal code in 432 must differ from the declarant's own code.
				if (S(quadro+riga+"432"+modulo).equals(codFiscDichiarante))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6001", quadro+riga+"432"+modulo,S(quadro+riga+"432"+modulo),"","",cfDip) ;
					
				// 432 needs 428 or 430 present, and is rejected whenever 424 or 426 is present.
				if( (!dich.esisteCampo(quadro,riga,"428",modulo) && !dich.esisteCampo(quadro,riga,"430",modulo)) || 
						dich.esisteCampo(quadro,riga,"424",modulo) || dich.esisteCampo(quadro,riga,"426",modulo))
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6012", quadro+riga+"432"+modulo,S(quadro+riga+"432"+modulo),"","",cfDip) ;
			}
		}
		
		return rc;
	}
		
	/**
	 * Controlla le prestazioni di TFR maturate fino al 31/12/2000
	 */
	private int liquidaDBTfrPrestal31_12_2000(String quadro, String riga, String modulo)
	{
		int rc = 0;     // return code ( 0=ok - !0= anomalia )
		
		// Campi in diversa alternativa tra loro
		if(dich.esisteCampo(quadro,riga,"471",modulo) && dich.esisteCampo(quadro,riga,"478",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6537", quadro+riga+"471"+modulo,"","","",cfDip) ;
		
		// Se 471 = 1 deve esistere A99
		if(I(quadro+riga+"471"+modulo)==1 && !dich.esisteCampo(quadro,riga,"A99",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6538", quadro+riga+"A99"+modulo,"","","",cfDip) ;
		
		// At least one of A72 and B72 is required.
		if(!dich.esisteCampo(quadro,riga,"A72",modulo) && !dich.esisteCampo(quadro,riga,"B72",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"A72"+modulo,"","","",cfDip) ;
		
		if(!dich.esisteCampo(quadro,riga,"473",modulo) && !dich.esisteCampo(quadro,riga,"475",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6381", quadro+riga+"473"+modulo,S(quadro+riga+"473"+modulo),"","",cfDip) ;
		
		// 473 and 474 must be both present or both absent.
		if(dich.esisteCampo(quadro,riga,"474",modulo) && !dich.esisteCampo(quadro,riga,"473",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"474"+modulo,S(quadro+riga+"474"+modulo),"","",cfDip) ;

		if(!dich.esisteCampo(quadro,riga,"474",modulo) && dich.esisteCampo(quadro,riga,"473",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"474"+modulo,S(quadro+riga+"474"+modulo),"","",cfDip) ;
		
		// 475
		if(dich.esisteCampo(quadro,riga,"475",modulo) && isDataNoMin2011)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"475"+modulo,S(quadro+riga+"475"+modulo),"","",cfDip) ;
		
		// 476
		if(L(quadro+riga+"476"+modulo)> 2010)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"476"+modulo,S(quadro+riga+"476"+modulo),"","",cfDip) ;

		// A year in 476 without a date in 475 is only a confirmation-level notice.
		if(dich.esisteCampo(quadro,riga,"476",modulo) && !dich.esisteCampo(quadro,riga,"475",modulo))
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"476"+modulo,S(quadro+riga+"476"+modulo),"","",cfDip) ;

		// 477
		if(!dich.esisteCampo(quadro,riga,"477",modulo) && !dich.esisteCampo(quadro,riga,"478",modulo))
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6357", quadro+riga+"477"+modulo,S(quadro+riga+"477"+modulo),"","",cfDip) ;

		// 479
		if (dich.esisteCampo(quadro,riga,"212",modulo) && (I(quadro+riga+"471"+modulo)!=1 || !S(quadro+riga+"474"+modulo).equals("D")) )
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6382", quadro+riga+"479"+modulo,S(quadro+riga+"479"+modulo),"","",cfDip) ;
		
		return rc;
	}

	/**
	 * Controlli relativi alle prestazioni di TFR liquidate nel periodo dal 1/1/2001 al 31/12/2006 
	 */
	private int liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(String quadro, String riga, String modulo)
	{
		int rc = 0;     // return code ( 0=ok - !0= anomalia )

		// At least one of A80 and B80 is required.
		if(!dich.esisteCampo(quadro,riga,"A80",modulo) && !dich.esisteCampo(quadro,riga,"B80",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"A80"+modulo,"","","",cfDip) ;

		// 481
		if(!isPrestazioni31_12_2000)
		{
			// Without the pre-2001 benefit flag, 481 is always required.
			if(!dich.esisteCampo(quadro,riga,"481",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"481"+modulo,"","","",cfDip) ;
		} 
		else
		{
			// 474 is the title field of the pre-2001 section on the same row. Titles B, C and E
			// exempt the row from requiring 481.
			boolean titoloBoEoC = S(quadro+riga+"474"+modulo).equals("B") || S(quadro+riga+"474"+modulo).equals("C") || S(quadro+riga+"474"+modulo).equals("E");
			if(!dich.esisteCampo(quadro,riga,"481",modulo) && !titoloBoEoC)
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6442", quadro+riga+"481"+modulo,"","","",cfDip) ;
		}
		
		// 481 and 482 must be both present or both absent.
		if(dich.esisteCampo(quadro,riga,"482",modulo) && !dich.esisteCampo(quadro,riga,"481",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6144", quadro+riga+"482"+modulo,S(quadro+riga+"482"+modulo),"","",cfDip) ;

		if(!dich.esisteCampo(quadro,riga,"482",modulo) && dich.esisteCampo(quadro,riga,"481",modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6146", quadro+riga+"482"+modulo,S(quadro+riga+"482"+modulo),"","",cfDip) ;

		// 483
		if(dich.esisteCampo(quadro,riga,"483",modulo) && isDataNoMin2011)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6140", quadro+riga+"483"+modulo,S(quadro+riga+"483"+modulo),"","",cfDip) ;

		// 484
		if(L(quadro+riga+"484"+modulo)> 2010)
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6141", quadro+riga+"484"+modulo,S(quadro+riga+"484"+modulo),"","",cfDip) ;

		// A year in 484 without a date in 483 is only a confirmation-level notice.
		if(dich.esisteCampo(quadro,riga,"484",modulo) && !dich.esisteCampo(quadro,riga,"483",modulo))
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6142", quadro+riga+"484"+modulo,S(quadro+riga+"484"+modulo),"","",cfDip) ;

		// 486
		if(dich.esisteCampo(quadro,riga,"486",modulo) && isPrestazioni1_1_2007)
			rc = d.DIA(rc,codGravConferma , codFiscDichiarante, "6387", quadro+riga+"486"+modulo,S(quadro+riga+"486"+modulo),"","",cfDip) ;

		return rc;
	}

}
