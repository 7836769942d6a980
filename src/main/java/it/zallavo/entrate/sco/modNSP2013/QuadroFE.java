/*
 * Validates rows 001 to 006 of each FE module through DIA. For each present row it also builds and
 * runs a CalcolaImportoImposta with 10 as its last argument. The identity fields 001 to 003 follow
 * the same exactly-one rule used for FA rows.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroFE extends Quadro {
	public QuadroFE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "FE", quadroDaLiquidare);		
	}
	
	protected void liquidaComponente() {		
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			String modulo=Util.formNum(8, indmod); // Numero del modulo a 8 caratteri
			for(int indriga=1;indriga<=6;indriga++){
				String riga=Util.formNum(3, indriga); //Numero della riga a 3 caratteri
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					String pi=quadro+riga+"001"+modulo;
					String cf=quadro+riga+"002"+modulo;
					String docRiep=quadro+riga+"003"+modulo;
					if(!doc.dich.esisteCampo(pi) && !doc.dich.esisteCampo(cf) && !doc.dich.esisteCampo(docRiep))
						DIA(16, "5100", pi, "");
					if(doc.dich.esisteCampo(pi) && doc.dich.esisteAlmenoUnCampo(quadro, riga,
							new String[] {"002", "003"}, modulo))
						DIA(16, "5101", pi, "");
					if(doc.dich.esisteCampo(cf) && doc.dich.esisteCampo(docRiep))
						DIA(16, "5101", cf, "");
					// Fields 005 and 006 exclude each other (5502). When 006 is filled, 003 must
					// be empty (5503), 001 must equal S("B27") (5504), and 002 must equal S("B2")
					// (5505).
					String codice=quadro+riga+"005"+modulo;
					if(doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro+riga+"006"+modulo))
						DIA(16, "5502", codice, "");
					codice=quadro+riga+"006"+modulo;
					if(doc.dich.esisteCampo(codice)){
						if(doc.dich.esisteCampo(docRiep))
							DIA(16, "5503", codice, "");
						if(doc.dich.esisteCampo(pi) && !S(pi).equals(S("B27")))
							DIA(16, "5504", pi, "");
						if(doc.dich.esisteCampo(cf) && !S(cf).equals(S("B2")))
							DIA(16, "5505", cf, "");
					}
					// One of the dates 007 and 008 is required (5506). Only one year is checked:
					// 008 when present, otherwise 007. Characters 4 to 7 are compared with
					// S("B39"), and a mismatch reports the extracted year with 5508 or 5507.
					if(!doc.dich.esisteCampo(quadro+riga+"007"+modulo) && !doc.dich.esisteCampo(quadro+riga+"008"+modulo))
						DIA(16, "5506", quadro+riga+"007"+modulo, "");					
					String anno=S("B39");
					if(doc.dich.esisteCampo(quadro+riga+"008"+modulo)){
						String annoRegistrazione=doc.dich.prendiValoreCampo(quadro+riga+"008"+modulo).substring(4,8);
						if (!annoRegistrazione.equals(anno))
							DIA(16, "5508", quadro+riga+"008"+modulo, annoRegistrazione);
					}
					else if(doc.dich.esisteCampo(quadro+riga+"007"+modulo)){
						String annoEmissione=doc.dich.prendiValoreCampo(quadro+riga+"007"+modulo).substring(4,8);
						if (!annoEmissione.equals(anno))
							DIA(16, "5507", quadro+riga+"007"+modulo, annoEmissione);
					}
					// Field 009 is mandatory (5509).
					codice=quadro+riga+"009"+modulo;
					if(!doc.dich.esisteCampo(quadro+riga+"009"+modulo))
						DIA(16, "5509", codice, "");
					// A new calculator is built for this module and row on every pass, and it runs
					// before the final 011 check.
					CalcolaImportoImposta calcolo=new CalcolaImportoImposta(d, doc, quadro, indmod, indriga, 10);
					calcolo.liquidaComponente();
					// Fields 011 and 004 exclude each other (5501).
					codice=quadro+riga+"011"+modulo;
					if(doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro+riga+"004"+modulo))
						DIA(16, "5501", codice, "");
					
				}
			
			}
		}


	}
}
