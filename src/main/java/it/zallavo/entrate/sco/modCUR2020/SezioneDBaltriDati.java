/*
 * Runs checks on fixed columns of row 001 in module 00000001, then a pairing check on each module.
 * The year, the 469 and 471 limits and the 474 comparison read the first module only. The loop
 * then visits every existing module and requires 462 and 463, and likewise 464 and 465, to be
 * filled together or left empty together.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBaltriDati  extends Sezione {

	private String valueCfPerc = null;	
	private int codError = 0;
	
	public SezioneDBaltriDati(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
		super(d, doc, "DB");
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
		// The offset is 0 when codError equals CONFERMA and 100 otherwise, so 5215 becomes 5315.
		// Messages 5217 and 5218 ignore it and use BLOCCANTE_NO_BP.
		int codMessErr = (codError == d.getInf().CONFERMA?0:100);
		
		// annualità fiscale
		final int previousYear = 2019;
		// A value of 2020 in column 466 raises 5217, while 2019 passes.
		if (I(quadro+riga+"466"+"00000001") > previousYear) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5217", quadro+riga+"466"+"00000001", "",  "", "", valueCfPerc);	
		}
			
		// trattenute superiori al reddito
		if (doc.dich.esisteCampo(quadro, riga, "469", "00000001") &&
				(D(quadro+riga+"469"+"00000001") > D(quadro+riga+"021"+"00000001") + 1.00)){
			// Reported when 469 exceeds 021 by more than 1.00: with 021 at 1000.00, a value of
			// 1001.00 passes and 1001.01 fails.
			DIA(codError, ""+(5215+codMessErr), quadro+riga+"469"+"00000001", "",  "", "", valueCfPerc);	
		}
		
		// trattenute pregresse superiori al reddito
		if (doc.dich.esisteCampo(quadro, riga, "471", "00000001") &&
				(D(quadro+riga+"471"+"00000001") > D(quadro+riga+"021"+"00000001") + 1.00)){
			DIA(codError, ""+(5216+codMessErr), quadro+riga+"471"+"00000001", "",  "", "", valueCfPerc);	
		}
		
		// imposta netta inferiore a ritenute subite totali
		if (D(quadro+riga+"474"+"00000001") < (D(quadro+riga+"580"+"00000001") + D(quadro+riga+"600"+"00000001"))){
			// This check has no tolerance and no presence test: 474 at 500.00 against 580 at
			// 300.00 and 600 at 250.00 (sum 550.00) raises 5290.
			DIA(codError, ""+(5290+codMessErr), quadro+riga+"474"+"00000001", "",  "", "", valueCfPerc);	
		}
		
        for (int indmod=1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
            // variabili locali
            String modulo = Util.formNum(8, indmod);
            if (doc.dich.esisteModulo(modulo)) {
            	// verifica congruenza campi
            	// i campi di ciascuna coppia devono essere entrambi presenti o entrambi assenti
            	if ((doc.dich.esisteCampo(quadro, riga, "462", modulo) && (!doc.dich.esisteCampo(quadro, riga, "463", modulo)))
            			||(!doc.dich.esisteCampo(quadro, riga, "462", modulo) && (doc.dich.esisteCampo(quadro, riga, "463", modulo)))){
            		// Exactly one field of the pair being present triggers 5218. The report always
            		// points at the first column of the pair, 462 here and 464 below.
            		DIA(d.getInf().BLOCCANTE_NO_BP, "5218", quadro+riga+"462" + modulo, "",  "", "", valueCfPerc);
            	}
            	if ((doc.dich.esisteCampo(quadro, riga, "464", modulo) && (!doc.dich.esisteCampo(quadro, riga, "465", modulo)))
            			||(!doc.dich.esisteCampo(quadro, riga, "464", modulo) && (doc.dich.esisteCampo(quadro, riga, "465", modulo)))){
            		DIA(d.getInf().BLOCCANTE_NO_BP, "5218", quadro+riga+"464" + modulo, "",  "", "", valueCfPerc);
            	}
            }
        }
		
	}
	
}
