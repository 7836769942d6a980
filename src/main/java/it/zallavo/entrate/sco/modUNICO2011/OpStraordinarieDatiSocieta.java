/*
 * Checks the company identification block of one module. The constructor derives field codes for a
 * fiscal code row and the two rows that follow it, and liquidaComponente tests them for the
 * current module. The fiscal code acts as a switch: when it is present, the place, province,
 * address, activity code and year fields become mandatory. The codiceComune field is checked with
 * ComuniProvincia.esisteCodCat whenever it is filled.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class OpStraordinarieDatiSocieta extends Sezione {
	String codice_fiscale,comune,provincia,codiceComune,indirizzo,codiceAttivita,anno;
	long moduloCorrente;
	boolean sezPresente;
	
	public OpStraordinarieDatiSocieta(ContenutoDocumento doc, String quadro,long numMod, int primaRiga) {
		// Defaults sezPresente to false, so an empty fiscal code is not reported by itself.
		this(doc, quadro,numMod, primaRiga,false);
	}	
	
	public OpStraordinarieDatiSocieta(ContenutoDocumento doc, String quadro,long numMod, int primaRiga,boolean sezPresente) {
		super(doc, quadro, numMod, primaRiga);
		this.moduloCorrente=numMod;
		 // Row 10 keeps the fiscal code in column 002; every other starting row keeps it in column
		 // 001.
		 if (primaRiga==10){
        	codice_fiscale=quadro+Util.formNum(3,primaRiga)+"002";
         }else{
        	 codice_fiscale=quadro+Util.formNum(3,primaRiga)+"001";
         }
         // Place data occupies the next row in columns 001 to 004, and the activity code and year
         // occupy the row after that, in columns 001 and 003.
         comune=quadro+Util.formNum(3,primaRiga+1)+"001";
         provincia=quadro+Util.formNum(3,primaRiga+1)+"002";
         codiceComune=quadro+Util.formNum(3,primaRiga+1)+"003";
         indirizzo=quadro+Util.formNum(3,primaRiga+1)+"004";
         codiceAttivita=quadro+Util.formNum(3,primaRiga+2)+"001";
         anno=quadro+Util.formNum(3,primaRiga+2)+"003";
         this.sezPresente=sezPresente;
	}	

	protected void liquidaComponente() {
		String modulo=Util.formNum(8,moduloCorrente),codice;
		
		codice=codice_fiscale+modulo;
		// A missing fiscal code counts as an error only when the caller marked the section as
		// present.
		if (sezPresente&&!doc.dich.esisteCampo(codice))
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
		
		if (doc.dich.esisteCampo(codice_fiscale+modulo)){
			codice=comune+modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
			
			codice=provincia+modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
			codice=indirizzo+modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
			codice=codiceAttivita+modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
			codice=anno+modulo;
			if (!doc.dich.esisteCampo(codice))
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
			
		}
		codice=codiceComune+modulo;
		if (doc.dich.esisteCampo(codiceComune+modulo)){
			// This check runs whether or not a fiscal code was given, and uses CONFERMA with code
			// 4149, passing the entered value.
			if (!ComuniProvincia.esisteCodCat(S(codice))){
				DIA(Costanti.CONFERMA,"4149",codice,S(codice));
			}
		}
	}

}
