/*
 * Checks which fields of a reserves-and-funds section may be filled for one module, based on the
 * usage value in row 010, column 001. A usage of 1 forbids rows primaRiga+6 and primaRiga+7. Any
 * other value forbids column 001 of rows primaRiga and primaRiga+3.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class OpStraordinarieRiserveFondiAltriDati extends Sezione {
	String  utilizzo;
	long moduloCorrente;
	public OpStraordinarieRiserveFondiAltriDati(ContenutoDocumento doc, String quadro,long numMod, int primaRiga) {
		super(doc, quadro, numMod, primaRiga);
		this.moduloCorrente=numMod;
		utilizzo=quadro+"010001";
		
	}

	protected void liquidaComponente() {
		String modulo=Util.formNum(8,moduloCorrente),codice;
		if(L(utilizzo+modulo)==1){
			// Covers columns 001 and 002 of both rows, four fields in all, each reported with its
			// own value under 4200.
			for (int r=primaRiga+6;r<=primaRiga+7;r++){
				String riga=Util.formNum(3,r);
				for (int c=1;c<=2;c++){
					String colonna=Util.formNum(3,c);
					codice=quadro+riga+colonna+modulo;
					if(doc.dich.esisteCampo(codice))
						DIA(Costanti.CONFERMA,"4200",codice,S(codice));					
				}
			}
		}else{
			codice=quadro+Util.formNum(3,primaRiga)+"001"+modulo;
			// These 4201 messages pass an empty value, unlike the 4200 ones above.
			if(doc.dich.esisteCampo(codice))
				DIA(Costanti.CONFERMA,"4201",codice,"");					
			codice=quadro+Util.formNum(3,primaRiga+3)+"001"+modulo;
			if(doc.dich.esisteCampo(codice))
				DIA(Costanti.CONFERMA,"4201",codice,"");	
		}

	}

}
