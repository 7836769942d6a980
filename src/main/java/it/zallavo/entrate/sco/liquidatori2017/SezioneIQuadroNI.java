/*
 * Validates rows 3 to 7 of quadro NI in every module and builds two totals from them. Each present
 * row needs columns 001 and 002, and column 002 must fall between dataInizio and dataFine. Columns
 * 003 and 004 are summed over all modules. Each sum is added to column 002 of row 1 or row 2 of
 * the first module and written to column 001 of that row.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneIQuadroNI extends Sezione{
	
	String dataInizio;
	String dataFine;
	
	public SezioneIQuadroNI(Trace d, ContenutoDocumento doc, long numMaxmod, String dataInizio, String dataFine) {
		super(d, doc, "NI", numMaxmod, 1, 7);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	}
	
	@Override
	protected void liquidaComponente() {
		String riga, codice, modulo;
		// These running sums are shared by all modules and never reset, so each total covers the
		// whole quadro.
		long I_acc = 0, II_acc = 0;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			// Rows 1 and 2 are the totals written below, so scanning starts two rows later.
			for (int indriga = primaRiga + 2; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(new StringBuilder().append(quadro).append(riga).append(modulo).toString())) {				

					codice = new StringBuilder().append(quadro).append(riga).append("001").append(modulo).toString();
					if (L(codice) == 0)
						DIA(d.getInf().CONFERMA, "1016", codice, "");
					
					// Column 002 gets the range check only when it is filled, so an empty one
					// raises 1016 alone, without 1465 as well.
					codice = new StringBuilder().append(quadro).append(riga).append("002").append(modulo).toString();
					if (L(codice) == 0)
						DIA(d.getInf().CONFERMA, "1016", codice, "");
					else if (!Util.isData1compresatraData2eData3(S(codice), S(dataInizio), S(dataFine)))
						DIA(d.getInf().CONFERMA, "1465", codice, S(codice));
					
					I_acc += L(new StringBuilder().append(quadro).append(riga).append("003").append(modulo).toString());
					II_acc += L(new StringBuilder().append(quadro).append(riga).append("004").append(modulo).toString());
				}
			}
		}
		
		codice = new StringBuilder().append(quadro).append("001").append("001").append("00000001").toString();
		// The total in row 1 column 001 also includes column 002 of the same row from the first
		// module only.
		I_acc += L(new StringBuilder().append(quadro).append("001").append("002").append("00000001").toString());
		inserisciCampo(codice, I_acc);
		// Mismatches on these totals are blocking.
		controllaUguaglianza(codice, I_acc, d.getInf().BLOCCANTE_NO_BP);

		codice = new StringBuilder().append(quadro).append("002").append("001").append("00000001").toString();
		// Row 2 follows row 1 but uses the column 004 sum. For example, 300 and 200 from two rows
		// plus 50 in column 002 gives 550 in column 001.
		II_acc += L(new StringBuilder().append(quadro).append("002").append("002").append("00000001").toString());
		inserisciCampo(codice, II_acc);
		controllaUguaglianza(codice, II_acc, d.getInf().BLOCCANTE_NO_BP);
	}

}
