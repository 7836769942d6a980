/*
 * Validates rows 001 to 003 of each FA module through DIA. Fields 001, 002 and 003 are
 * alternatives to each other. Fields 004 and 005 each open a group of fields: 007 to 011 belong to
 * 004, and 012 to 016 belong to 005.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroFA extends Quadro {
	public QuadroFA(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "FA", quadroDaLiquidare);		
	}

	protected void liquidaComponente() {
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			String modulo=Util.formNum(8, indmod); // Numero del modulo a 8 caratteri
			for(int indriga=1;indriga<=3;indriga++){
				String riga=Util.formNum(3, indriga); //Numero della riga a 3 caratteri
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					String pi=quadro+riga+"001"+modulo;
					String cf=quadro+riga+"002"+modulo;
					String docRiep=quadro+riga+"003"+modulo;
					// Exactly one of 001, 002 and 003 must be filled. If none is filled the result
					// is 5100; 001 with 002 or 003, or 002 with 003, gives 5101.
					if(!doc.dich.esisteCampo(pi) && !doc.dich.esisteCampo(cf) && !doc.dich.esisteCampo(docRiep))
						DIA(16, "5100", pi, "");
					if(doc.dich.esisteCampo(pi) && doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"002", "003"}, modulo))
						DIA(16, "5101", pi, "");
					if(doc.dich.esisteCampo(cf) && doc.dich.esisteCampo(docRiep))
						DIA(16, "5101", cf, "");
					// At least one of 004 and 005 is required (5102).
					if(!doc.esisteCampo(quadro+riga+"004"+modulo) && !doc.esisteCampo(quadro+riga+"005"+modulo))
						DIA(16, "5102", quadro+riga+"004"+modulo, "");
					// A filled 004 needs a value somewhere in 007 to 011 (5103), and a filled 005
					// needs one in 012 to 016 (5104).
					if(doc.esisteCampo(quadro+riga+"004"+modulo) && !doc.dich.esisteAlmenoUnCampo(quadro, riga,
							new String[] {"007", "008", "009", "010", "011"}, modulo))
						DIA(16, "5103", quadro+riga+"007"+modulo, "");					
					if(doc.esisteCampo(quadro+riga+"005"+modulo) && !doc.dich.esisteAlmenoUnCampo(quadro, riga,
							new String[] {"012", "013", "014", "015", "016"}, modulo))
						DIA(16, "5104", quadro+riga+"012"+modulo, "");
					// A group may hold values only when its own field is set. 004 alone with a
					// value in 012 to 016 gives 5105, and 005 alone with a value in 007 to 011
					// gives 5106; when both are set, neither check fires.
					if(doc.esisteCampo(quadro+riga+"004"+modulo) && !doc.esisteCampo(quadro+riga+"005"+modulo) &&
							doc.dich.esisteAlmenoUnCampo(quadro, riga,
							new String[] {"012", "013", "014", "015", "016"}, modulo))
						DIA(16, "5105", quadro+riga+"012"+modulo, "");
					if(doc.esisteCampo(quadro+riga+"005"+modulo) && !doc.esisteCampo(quadro+riga+"004"+modulo) &&
							doc.dich.esisteAlmenoUnCampo(quadro, riga,
							new String[] {"007", "008", "009", "010", "011"}, modulo))
						DIA(16, "5106", quadro+riga+"007"+modulo, "");
				}
			
			}
		}

	}
}
