/*
 * Validates the NI section and recomputes its two totals. For every module, each detail row must
 * have fields 001 and 002 filled, and the field 002 date must fall inside the range given at
 * construction. Fields 003 and 004 are summed across those rows. Each sum, plus field 002 of row
 * 001 or row 002 of the first module, is stored in field 001 of that row and checked against the
 * declared value with blocking severity.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneIQuadroNI extends Sezione {

	String dataInizio;
	String dataFine;
	
	@Override
	protected void liquidaComponente() {
		long Iacconto = 0, 
			 IIacconto = 0;
		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			// Rows 001 and 002 carry the totals, so detail rows start two later; with the bounds
			// from the constructor these are rows 003 to 007.
			for(int indriga = primaRiga+2; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					String codice = quadro + riga + "001" + modulo;
					if(L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "");
					}
					codice = quadro + riga + "002" + modulo;
					if(L(codice) == 0) {
						DIA(d.getInf().CONFERMA, "1016", codice, "");
					}else {
						if(!Util.isData1compresatraData2eData3(S(codice),S(dataInizio),S(dataFine))) {
							DIA(d.getInf().CONFERMA, "1465", codice, S(codice));
							
						}
					}
					Iacconto += L(quadro + riga + "003" + modulo);
					IIacconto += L(quadro + riga + "004" + modulo);
				}
			}
		}
		String codice = quadro + "001001" + "00000001";
		Iacconto += L(quadro + "001002" + "00000001");
		inserisciCampo(codice, Iacconto);
		controllaUguaglianza(codice, Iacconto,d.getInf().BLOCCANTE_NO_BP);	
		codice = quadro + "002001" + "00000001";
		IIacconto += L(quadro + "002002" + "00000001");
		inserisciCampo(codice, IIacconto);
		controllaUguaglianza(codice, IIacconto,d.getInf().BLOCCANTE_NO_BP);	
		
	}
	


	public SezioneIQuadroNI(Trace trace, ContenutoDocumento doc, long numMaxmod,String dataInizio,String dataFine) {
		super(trace, doc, "NI", numMaxmod, 1, 7);
		this.dataInizio= dataInizio;
		this.dataFine = dataFine;
	}

	

}
