/*
 * Checks each existing row of the operations table in every module, from module 1 to
 * getNumMaxMod(). Columns 1 and 2 must be filled (error 1016), and column 2 must hold a date
 * between DATA_INIZIO and DATA_FINE (error 5476).
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieGC extends Sezione {

	public OpStraordinarieGC(Trace d, ContenutoDocumento doc, String quadro, 
			int primaRigaOperazioni, int ultimaRigaOperazioni) {
		super(d, doc, quadro, primaRigaOperazioni, ultimaRigaOperazioni);
	}

	@Override
	protected void liquidaComponente() {
		int m, r, c;
		String codice;
		String modello;
		String colonna;
		String riga;
		
		for(m = 1; m <= getNumMaxMod(); m++) {
			modello = Util.formNum(8, m);
			
			for(r = primaRiga; r <= ultimaRiga; r++) {
				riga = Util.formNum(3, r);
				
				// Rows absent from a module are skipped, so a module with no rows raises nothing.
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					for(c = 1; c <= 2; c++) {
						colonna = Util.formNum(3, c);
						/*
						 * 1016
						 * Situazione: colonna non compilata in una riga presente
						 */

						codice = quadro + riga +  colonna + modello;
						// For column 2 the date test below still runs after 1016 has flagged the
						// column as zero, so one empty column can raise both codes.
						if(L(codice) == 0) {
							DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "");
						}
						
						/*
						 * 5476
						 * Situazione: La data dell'operazione non ricade nel periodo d'imposta
						 */
						
						if((c == 2) && (!Util.isData1compresatraData2eData3(S(codice), 
								((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE))) {
							DIA(16, "5476", codice, S(codice), "");
						}
					}
				}
			}
		}
	}
}
