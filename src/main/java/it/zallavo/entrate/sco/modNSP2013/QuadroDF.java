/*
 * Validates every present DF row from 001 to 010 in every module, raising a numbered diagnostic
 * through DIA for each missing or inconsistent field.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroDF extends Quadro {
	public QuadroDF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "DF", quadroDaLiquidare);		
	}

	protected void liquidaComponente() {
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			String modulo=Util.formNum(8, indmod); // Numero del modulo a 8 caratteri
			for(int indriga=1;indriga<=10;indriga++){
				String riga=Util.formNum(3, indriga); //Numero della riga a 3 caratteri
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){					
					// Field 001 is mandatory (5901). Field 002 is also mandatory (5902), and when
					// it is present, characters 4 to 7 of its value must equal S("B39"); otherwise
					// 5903 carries the extracted year.
					String cf=quadro+riga+"001"+modulo;
					if(!doc.dich.esisteCampo(cf))
						DIA(16, "5901", cf, "");
					String dataOperazione=quadro+riga+"002"+modulo;
					if(!doc.dich.esisteCampo(dataOperazione))
						DIA(16, "5902", dataOperazione, "");
					else{
						String anno=S("B39");
						String annoRegistrazione=doc.dich.prendiValoreCampo(dataOperazione).substring(4,8);
						if (!annoRegistrazione.equals(anno))
							DIA(16, "5903", dataOperazione, annoRegistrazione);
					}
					// Field 003 is mandatory (5904), and a value below 3600 gives 5905.
					String importo=quadro+riga+"003"+modulo;
					if(!doc.dich.esisteCampo(importo))
						DIA(16, "5904", importo, "");
					else
						if(L(importo)<3600)
							DIA(16, "5905", importo, S(importo),"");
					// Field 005 depends on the 999999 threshold of field 003: an amount of 1000000
					// without 005 gives 5406, while 999999 with 005 present gives 5407.
					if(L(importo)>999999 && !doc.dich.esisteCampo(quadro+riga+"005"+modulo))
						DIA(16, "5406", quadro+riga+"005"+modulo, "");
					if(L(importo)<=999999 && doc.dich.esisteCampo(quadro+riga+"005"+modulo))
						DIA(16, "5407", quadro+riga+"005"+modulo, "");
					
				}
			
			}
		}

	}
}
