/*
 * Checks rows 3 to 7 of quadro NI in every module. Columns 001 and 002 are required, and column
 * 002 must fall between dataInizio and dataFine per Util.isData1compresatraData2eData3. Columns
 * 003 and 004 are summed into two totals. Column 002 of rows 1 and 2 in module 1 is added, and
 * each total is written to column 001 of its row and checked with controllaUguaglianza at
 * BLOCCANTE_NO_BP severity.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneIQuadroNI extends Sezione {

	String dataInizio;
	String dataFine;
	
	
	@Override
	protected void liquidaComponente(){
		long Iacconto = 0;
		long IIacconto = 0;
		for (int indmod = 1;indmod <= getNumMaxMod();indmod++) {
			final String modulo = Util.formNum(8,indmod);
			// Rows 1 and 2 are skipped because they hold the totals computed below.
			for (int indriga = primaRiga+2;indriga <= ultimaRiga;indriga++) {
				final String riga = Util.formNum(3,indriga);
				

				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {

				
					String codice = quadro+riga+"001"+modulo;
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA,"1016",codice,"");
					}
					
					codice = quadro+riga+"002"+modulo;
					if (L(codice) == 0) {
						DIA(d.getInf().CONFERMA,"1016",codice,"");
					}
					else {
						if (!Util.isData1compresatraData2eData3(S(codice),S(dataInizio),S(dataFine))){
							DIA(d.getInf().CONFERMA,"1465",codice,S(codice));
					
						}
					}
					
					Iacconto += L(quadro + riga + "003" + modulo);
					IIacconto += L(quadro + riga + "004" + modulo);


				}
			}
		}
		
		// Example: column 003 values 100 and 50, plus 30 in row 1 column 002, give 180 written to
		// row 1 column 001 of module 1.
		String codice = quadro + "001001" + "00000001";
		Iacconto += L(quadro + "001002" + "00000001");
		inserisciCampo(codice,Iacconto);
		controllaUguaglianza(codice,Iacconto,d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + "002001" + "00000001";
		IIacconto += L(quadro + "002002" + "00000001");
		inserisciCampo(codice,IIacconto);
		controllaUguaglianza(codice,IIacconto,d.getInf().BLOCCANTE_NO_BP);
	}


	public SezioneIQuadroNI(Trace d, ContenutoDocumento doc, long numMaxmod,String dataInizio, String dataFine) {
		super(d, doc, "NI", numMaxmod, 1, 7);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	} 

	
	
}
