/*
 * Checks which fields one module of the given quadro may fill in. The value at utilizzo plus the
 * padded module number decides which rows must stay empty, and each filled field found there
 * raises a confirmation diagnostic: 3505 or 3510. The constructor fixes the quadro, module and
 * starting row that liquidaComponente reads.
 */
package it.zallavo.entrate.sco.modRedditi2020.RV;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieRiserveFondiAltriDati extends Sezione {

	String utilizzo;
	long moduloCorrente;
	
	public OpStraordinarieRiserveFondiAltriDati(Trace d,ContenutoDocumento doc, String quadro, long numMod, int primaRiga)
	{
		super(d,doc,quadro,numMod,primaRiga);
		moduloCorrente=numMod;
		// Row 010, column 001 of the quadro; liquidaComponente appends the module.
		utilizzo=quadro + "010001";
	}
	@Override
	protected void liquidaComponente() {	
		
		// Module padded to eight digits; for example, 3 gives "00000003".
		String modulo=Util.formNum(8,moduloCorrente);
		// When utilizzo is not 1, columns 1 of primaRiga and primaRiga+3 must be empty. When it is
		// 1, rows primaRiga+6 and primaRiga+7, columns 1 and 2, must be empty.
		if (L(utilizzo + modulo) != 1) {
			String codice=quadro+Util.formNum(3,primaRiga)+"001"+modulo;
			if(doc.dich.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "3505" , codice , "");
			
			codice=quadro+Util.formNum(3,primaRiga+3)+"001"+modulo;
			if(doc.dich.esisteCampo(codice))
				DIA(d.getInf().CONFERMA, "3505" , codice , "");			
		}
		else {
			for (int r = primaRiga + 6; r <= primaRiga + 7; r++) {
				String riga = Util.formNum(3,r);
				for (int c = 1; c <= 2; c++) {
					String colonna = Util.formNum(3,c);
					String codice = quadro + riga + colonna + modulo;
					if (doc.dich.esisteCampo(codice)) {
						// Unlike 3505, code 3510 carries the field's current value.
						DIA(d.getInf().CONFERMA, "3510" , codice , S(codice));					
					}
				}
			}
		}
    }

}
