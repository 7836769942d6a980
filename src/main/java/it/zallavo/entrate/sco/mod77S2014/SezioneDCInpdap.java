/*
 * Validates the INPDAP data of one row of section DC in a given modulo through liquidaComponente,
 * called once per row. The administration tax code and the company progressive are required. Only
 * when the progressive exists does the method go on to check its format, the reference year and
 * four management blocks: pension, TFS/TFR, credit and ENPDEP/ENAM. Pension, credit and
 * ENPDEP/ENAM apply the same three rules: amounts need the management flag, a flagged management
 * needs a taxable amount when the year is 2013, and a taxable amount needs contributions; TFS/TFR
 * differs as noted below. The instance flag mancaRigo1INPDAP is consumed by the first call only.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiINPDAP;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

// gestione della sezione DC del quadro riservato all'INPDAP
// liquida i campi presenti nella sezione e registra gli errori tramite d

public class SezioneDCInpdap extends Quadri77S {

	/**
	 * When true, the next liquidaComponente call raises 6054 at severity 16 and clears the flag,
	 * so that error appears once per instance however many rows follow.
	 */
	private boolean mancaRigo1INPDAP;

	protected SezioneDCInpdap(String codFiscDichiarante, int codGravDatiIncoerenti, 
			                       Dichiarazione dich, RecordParser recordA, RecordParser recordB,
			                       int codGravConferma, Trace d, boolean assistenza, boolean controlli,
			                       int codErrore, String cfDip, int numMaxRighi, 
			                       boolean mancaRigo1INPDAP) {
		
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi);
		
		this.mancaRigo1INPDAP = mancaRigo1INPDAP;
		
	}   

    // liquida i dati INPDAP di un rigo del modulo indicato
	protected int liquidaComponente(String modulo, String riga)
	{	 
		String quadro = "DC";
		int rc = 0;
		String quadroRiga = quadro+riga;
		
		String codInpdap;
		
		// The employee tax code is read from field DA001001 of the same modulo and attached to
		// every error raised for this row.
		cfDip = S("DA001001"+modulo);
		
		// errore SOLO per la PRIMA occorrenza
		
		if (mancaRigo1INPDAP) 
	     { rc = d.DIA(rc, 16, codFiscDichiarante, "6054", "DC      "+modulo, "", "", "", cfDip);
	     mancaRigo1INPDAP = false;}
	
		
	 // CODICE FISCALE AMMINISTRAZIONE; CAMPO OBBLIGATORIO
		if (!dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.cf_amministrazione.value(), modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga+CodiceDatiINPDAP.cf_amministrazione.value()+modulo, "", "", "", cfDip);
 
		
		// PROGRESSIVO AZIENDA, OBBLIGATORIO, NUMERICO DI 5 CIFRE
	
		if (!dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.progressivoAzienda.value(), modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga+CodiceDatiINPDAP.progressivoAzienda.value()+modulo, "", "", "", cfDip);
		else
		 { codInpdap = S(quadro+riga+CodiceDatiINPDAP.progressivoAzienda.value()+modulo);
		 
			// A value such as "123" fails on length alone; a five-character value must also pass
			// Util.isNumericoAssoluto, otherwise 6201 is raised with the value.
			if (codInpdap.trim().length() != 5 || ! Util.isNumericoAssoluto(codInpdap) )
			  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6201", quadroRiga+CodiceDatiINPDAP.progressivoAzienda.value()+modulo, codInpdap, "", "", cfDip);
		
			// A flagged social security management without its code raises 6189 on the code field;
			// the same code later exempts TFS contributions when it reads 2.
			if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestionePrevidenziale.value(), modulo) &&
					           !dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestionePrevidenziale_codice.value(), modulo))
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6189", quadroRiga+CodiceDatiINPDAP.gestionePrevidenziale_codice.value()+modulo, "", "", "", cfDip);
			
		 
		   // ANNO DI RIFERIMENTO, OBBLIGATORIO E NON SUCCESSIVO AL 2013
			
			if (!dich.esisteCampo(quadro, riga, CodiceDatiINPDAP.annoRiferimento.value(), modulo))
			   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga+CodiceDatiINPDAP.annoRiferimento.value()+modulo, "", "", "", cfDip); 
			else if ( I(quadro+riga+CodiceDatiINPDAP.annoRiferimento.value()+modulo) > 2013)	
				  rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", quadroRiga+CodiceDatiINPDAP.annoRiferimento.value()+modulo, S(quadroRiga+CodiceDatiINPDAP.annoRiferimento.value()+modulo), "", "", cfDip);	
			  
	       // GESTIONE PENSIONISTICA
				   if (!dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestionePensionistica.value(), modulo) && 
				       (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibilePensionistico.value(), modulo) || 
				        dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiPensionistici.value(), modulo)) )
					 rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6370", quadroRiga+CodiceDatiINPDAP.gestionePensionistica.value()+modulo, "", "", "", cfDip);

				   // The 2013-only rules here and in the credit and ENPDEP/ENAM blocks fire only
				   // for a year equal to 2013: a later year has already raised 6351, and an
				   // earlier year skips them. Here, a flagged pension management with no taxable
				   // amount gives 6335.
				   if (! dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibilePensionistico.value(), modulo) &&
				        dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestionePensionistica.value(), modulo) &&
					  	     I(quadro+riga+CodiceDatiINPDAP.annoRiferimento.value()+modulo) == 2013)
					       rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6335", quadroRiga+CodiceDatiINPDAP.totImponibilePensionistico.value()+modulo, "", "", "", cfDip);

				   // OBBLIGATORIO SE C'E' IMPONIBILE PENSIONISTICO
				   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibilePensionistico.value(), modulo) &&
				        ! dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiPensionistici.value(), modulo))
 					    	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", quadroRiga+CodiceDatiINPDAP.totContributiPensionistici.value()+modulo, "", "", "", cfDip);
				
			   // GESTIONE PREVIDENZIALE TFS/TFR
			   if (!dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestionePrevidenziale.value(), modulo) && 
					       (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibiliTFS.value(), modulo) || 
					       dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileTFR.value(), modulo) ||
					       dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiTFS.value(), modulo) ||
					       dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiTFR.value(), modulo)) )
				   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6371", quadroRiga+CodiceDatiINPDAP.gestionePrevidenziale.value()+modulo, "", "", "", cfDip);

			   // Unlike the other blocks, this rule ignores the year: a flagged TFS/TFR management
			   // needs at least one of the two taxable amounts, and with neither, 6331 is filed on
			   // the TFS field.
			   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestionePrevidenziale.value(), modulo) &&
					   !(dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibiliTFS.value(), modulo)) && !(dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileTFR.value(), modulo)) )
					 rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6331", quadroRiga+CodiceDatiINPDAP.totImponibiliTFS.value()+modulo, "", "", "", cfDip);

				 // contributo TFS obbligatorio se esiste l'imponibile TFS, salvo gestionePrevidenziale_codice=2
			   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibiliTFS.value(), modulo) && 
	                           !(dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiTFS.value(), modulo)) &&
						     I(quadro+riga+CodiceDatiINPDAP.gestionePrevidenziale_codice.value()+modulo) != 2)
					       rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6376", quadroRiga+CodiceDatiINPDAP.totContributiTFS.value()+modulo, "", "", "", cfDip);

			   // The TFS rule above raises 6376 only when the management code is not 2; TFR has no
			   // such exception, and a taxable amount without contributions raises the shared
			   // 6334.
			   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileTFR.value(), modulo) && 
                                 !(dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiTFR.value(), modulo)) )
					          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", quadroRiga+CodiceDatiINPDAP.totContributiTFR.value()+modulo, "", "", "", cfDip);	
				
			   // GESTIONE CREDITO
			   if (!dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestioneCredito.value(), modulo) && 
					       (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileGestioneCredito.value(), modulo) || 
					       dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributoGestioneCredito.value(), modulo)) )
				
					 rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6372", quadroRiga+CodiceDatiINPDAP.gestioneCredito.value()+modulo, "", "", "", cfDip);

			   // Credit management repeats the pattern: 6372 above for amounts without the flag,
			   // and 6332 here when the flag has no taxable amount in year 2013.
			   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestioneCredito.value(), modulo) && 
					               !dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileGestioneCredito.value(), modulo) &&
					             I(quadro+riga+CodiceDatiINPDAP.annoRiferimento.value()+modulo)  == 2013)
			  				   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6332", quadroRiga+CodiceDatiINPDAP.totImponibileGestioneCredito.value()+modulo, "", "", "", cfDip);

			   // A credit taxable amount without its contribution raises 6334.
			   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileGestioneCredito.value(), modulo) && 
						              !dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributoGestioneCredito.value(), modulo) )   
				                   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", quadroRiga+CodiceDatiINPDAP.totContributoGestioneCredito.value()+modulo, "", "", "", cfDip);	
				 			 
			   // GESTIONE ENPDEP/ENAM
			   if (!dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestioneENPDEM_ENAM.value(), modulo) && 
					       (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileENPDEP_ENAM.value(), modulo) || 
					       dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiENPDEP_ENAM.value(), modulo)) )
				
					 rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6373", quadroRiga+CodiceDatiINPDAP.gestioneENPDEM_ENAM.value()+modulo, "", "", "", cfDip);

			   // ENPDEP/ENAM repeats it too: 6373 above, and 6333 here for a flag without a
			   // taxable amount in year 2013.
			   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.gestioneENPDEM_ENAM.value(), modulo) && 
					               !dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileENPDEP_ENAM.value(), modulo) &&
					             I(quadro+riga+CodiceDatiINPDAP.annoRiferimento.value()+modulo)  == 2013)
			  				   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6333", quadroRiga+CodiceDatiINPDAP.totImponibileENPDEP_ENAM.value()+modulo, "", "", "", cfDip);

			   // A taxable amount here without contributions raises 6334, the last check for the
			   // row.
			   if (dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totImponibileENPDEP_ENAM.value(), modulo) && 
						          !dich.esisteCampo(quadro, riga,  CodiceDatiINPDAP.totContributiENPDEP_ENAM.value(), modulo))   
				                   rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6334", quadroRiga+CodiceDatiINPDAP.totContributiENPDEP_ENAM.value()+modulo, "", "", "", cfDip);	
		  }
		// Returns rc as left by the last d.DIA call that fired, or 0 when no check fired.
		return rc;     
	  }
	
}
