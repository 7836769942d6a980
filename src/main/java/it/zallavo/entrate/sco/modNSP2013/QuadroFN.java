/*
 * Validates rows 001 to 003 of each FN module through DIA, after the constructor has registered a
 * SezioneAnagrafica. Each present row gets the same date rules FE applies to its fields 007 and
 * 008, here applied to fields 011 and 012. It also gets a dependency check on 013 and a
 * CalcolaImportoImposta run with 15 as its last argument.
 */
package it.zallavo.entrate.sco.modNSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroFN extends Quadro {
	public QuadroFN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "FN", quadroDaLiquidare);	
		// Definisco le sezioni
		// SEZIONE ANAGRAFICA DEL CONTRIBUENTE
		Sezione sezAnagrafica = new SezioneAnagrafica(d, doc, "FN", getNumMaxMod(), 1, 3);
		aggiungi(sezAnagrafica);
			
	}

	protected void liquidaComponente() {
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			String modulo=Util.formNum(8, indmod); // Numero del modulo a 8 caratteri
			for(int indriga=1;indriga<=3;indriga++){
				String riga=Util.formNum(3, indriga); //Numero della riga a 3 caratteri
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
				
					String dataEmis=quadro+riga+"011"+modulo;
					String dataReg=quadro+riga+"012"+modulo;
					
					// Either emission date 011 or registration date 012 is required (5506). When
					// both are present, only the year of 012 is compared with S("B39"), so the
					// year in 011 is checked only when 012 is absent.
					if(!doc.dich.esisteCampo(dataEmis) && !doc.dich.esisteCampo(dataReg))
						DIA(16, "5506", dataEmis, "");					
					String anno=S("B39");
					if(doc.dich.esisteCampo(dataReg)){
						String annoRegistrazione=doc.dich.prendiValoreCampo(dataReg).substring(4,8);
						if (!annoRegistrazione.equals(anno))
							DIA(16, "5508", dataReg, annoRegistrazione);
					}
					else if(doc.dich.esisteCampo(dataEmis)){
						String annoEmissione=doc.dich.prendiValoreCampo(dataEmis).substring(4,8);
						if (!annoEmissione.equals(anno))
							DIA(16, "5507", dataEmis, annoEmissione);
					}
					// An invoice number in 013 requires field 015 (5911); a filled 015 without 013
					// is not checked here.
					String numFattura=quadro+riga+"013"+modulo;					
					if(doc.dich.esisteCampo(numFattura) && !doc.dich.esisteCampo(quadro+riga+"015"+modulo))
						DIA(16, "5911", quadro+riga+"015"+modulo, "");
					
					// The calculator receives the numeric module and row indexes rather than the
					// padded strings, plus the number 15.
					CalcolaImportoImposta calcolo=new CalcolaImportoImposta(d, doc, quadro, indmod, indriga, 15);
					calcolo.liquidaComponente();
					
				}
			
			}
		}

	}
}
