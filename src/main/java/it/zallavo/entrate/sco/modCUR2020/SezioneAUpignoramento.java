/*
 * Limits columns 103 and 107 of row 001 in each existing module to one fifth of columns 102 and
 * 106 respectively, plus a tolerance of 1.00. Each breach reports 6078, or 6178 when codError
 * differs from CONFERMA, on the column that broke the limit.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneAUpignoramento  extends Sezione {

	private String valueCfPerc = null;	
	private int codError = 0;
	
	public SezioneAUpignoramento(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(d, doc, "AU");
		valueCfPerc = percipiente;	
		codError = codGravError;
	}

	
	// ============================================ //
	// ================ Liquidazione ================ //
	// ============================================ //
	
	@Override	
	protected void liquidaComponente () {
		// variabili locali
		String riga = "001";
		int codMessErr = (codError == d.getInf().CONFERMA?0:100);
		
		for (int indmod=1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			// variabili locali
			String modulo = Util.formNum(8, indmod);
			
			// liquidazione modulo
			if (doc.dich.esisteModulo(modulo)) {
				// The fifth is rounded to two decimals before the tolerance is added: with 102 at
				// 1000.00 the limit is 201.00, so 201.00 passes and 201.01 is flagged. The check
				// runs only when 103 itself is present.
				if (doc.dich.esisteCampo(quadro, riga, "103", modulo) && (D(quadro+riga+"103"+modulo) > 
					Util.arrotondaDecimali(D(quadro+riga+"102"+modulo) * 0.20, 2)+1.00)){
					DIA(codError, ""+(6078+codMessErr), quadro+riga+"103"+modulo, "",  "", "", valueCfPerc);
				}
				if (doc.dich.esisteCampo(quadro, riga, "107", modulo) && (D(quadro+riga+"107"+modulo) > 
					Util.arrotondaDecimali(D(quadro+riga+"106"+modulo) * 0.20, 2)+1.00)){
					DIA(codError, ""+(6078+codMessErr), quadro+riga+"107"+modulo, "",  "", "", valueCfPerc);
				}
			}
		}
		
	}
	
}
