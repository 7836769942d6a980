/*
 * For every module, and for each row from primaRiga to ultimaRiga present in that module, checks
 * columns 1 and 2 of this quadro. A zero in either column calls DIA with 1016 and BLOCCANTE_NO_BP.
 * Rows missing from a module are skipped.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class OpStraordinarieGC extends Sezione {

	public OpStraordinarieGC(Trace d, ContenutoDocumento doc, String quadro, int primaRigaOperazioni, int ultimaRigaOperazioni) {
		super(d,doc,quadro,primaRigaOperazioni, ultimaRigaOperazioni);
	}
	
	@Override
	protected void liquidaComponente(){
		for(int m=1;m<=getNumMaxMod();m++) {
			String modello = Util.formNum(8,m);
			for(int r=primaRiga;r<=ultimaRiga;r++) {
				String riga = Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					for(int c=1;c<=2;c++) {
						String colonna = Util.formNum(3, c);
						String codice = quadro+riga+colonna+modello;
						if(L(codice)==0) {
							DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"","");
						}
						// Column 2 must fall between DATA_INIZIO and DATA_FINE, otherwise DIA is
						// called with 16 and 5476. This check runs even when the zero check
						// already fired.
						if(c==2 && !Util.isData1compresatraData2eData3(S(codice),((InfUnico)d.getInf()).DATA_INIZIO,((InfUnico)d.getInf()).DATA_FINE)) {
							DIA(16,"5476",codice,S(codice),"");
						}
					}
				}
	
			}
		}
	}

}
