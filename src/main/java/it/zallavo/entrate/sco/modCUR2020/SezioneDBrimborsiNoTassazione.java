/*
 * Checks each existing module of row 001 in two independent column groups and reports each
 * violation through DIA, keyed by the offending field code and carrying the percipient value.
 * Group 701–706 is checked only when at least one of its columns is filled, and it uses the fixed
 * BLOCCANTE_NO_BP severity. Group 707–713 follows the same pattern but uses the severity passed to
 * the constructor. Its message codes are shifted by 100 unless that severity equals CONFERMA. Each
 * group ends with a plain warning when neither column of a mutually exclusive pair is filled.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBrimborsiNoTassazione extends Sezione {
	/**
	 * Percipient value passed as the last argument of every DIA call in this class.
	 */
	private String valueCfPerc = null;
	/**
	 * Severity for the second group's checks; it also decides the message-code offset.
	 */
	private int codError = 0;

	public SezioneDBrimborsiNoTassazione (Trace d, ContenutoDocumento doc, String percipiente, int codGravError){
		super(d, doc, "DB");
		valueCfPerc = percipiente;
		codError = codGravError;
	}
	
	protected void liquidaComponente(){
		String riga = "001";
		String[] colsSezioneDich = {"701","702","703","704","705","706"};
		String[] colsSezioneAltri = {"707","708","709","710","711","712","713"};

		String modulo = "";
		boolean esisteSezioneDich,esisteSezioneAltri;
		
		// Offset added to second-group message codes: with codError equal to CONFERMA, 5272 stays
		// 5272; with any other value it becomes 5372.
		int codMessErr = (codError==d.getInf().CONFERMA) ? 0 : 100;
		
		// Module indexes run from 1 to maxModuliDaQuadro inclusive, and absent modules are
		// skipped, so gaps in numbering raise nothing.
		for (int indmod = 1; indmod<=doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteModulo(modulo)){
				//controlli sezione dichiarazione
				esisteSezioneDich = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsSezioneDich, modulo);
				// The whole group is skipped when none of 701–706 is filled, so an empty section
				// produces no message.
				if (esisteSezioneDich){
					if (!doc.dich.esisteCampo(quadro, riga, "701", modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5249", quadro+riga+"701"+modulo, "", "", "", valueCfPerc);
					// 702 and 703 form a pair: this fires when both are missing and the check two
					// steps below fires when both are present, so exactly one must be filled.
					if (!doc.dich.esisteCampo(quadro, riga, "702", modulo) && !doc.dich.esisteCampo(quadro, riga, "703", modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5244", quadro+riga+"702"+modulo, "", "", "", valueCfPerc);
					if (!doc.dich.esisteCampo(quadro, riga, "704", modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5250", quadro+riga+"704"+modulo, "", "", "", valueCfPerc);
					if (doc.dich.esisteCampo(quadro, riga, "702", modulo) && doc.dich.esisteCampo(quadro, riga, "703", modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5245", quadro+riga+"702"+modulo, "", "", "", valueCfPerc);
					if (doc.dich.esisteCampo(quadro, riga, "705", modulo) && doc.dich.esisteCampo(quadro, riga, "706", modulo))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5246", quadro+riga+"705"+modulo, "", "", "", valueCfPerc);
					// A filled 705 is compared with the value S returns for "B2", and equality is
					// reported as blocking.
					if (doc.dich.esisteCampo(quadro, riga, "705", modulo) && S(quadro+riga+"705"+modulo).equals(S("B2")))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5247", quadro+riga+"705"+modulo, "", "", "", valueCfPerc);
					// Missing both 705 and 706 only warns, whereas filling both blocks.
					if (!doc.dich.esisteCampo(quadro, riga, "705", modulo) && !doc.dich.esisteCampo(quadro, riga, "706", modulo))
						DIA(d.getInf().WARNING_CONTROLLI, "5248", quadro+riga+"705"+modulo, "", "", "", valueCfPerc);
				}
				//controlli sezione altri dati
				esisteSezioneAltri = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsSezioneAltri, modulo);
				// Evaluated regardless of the first group's outcome, so one module can report
				// errors from both groups.
				if (esisteSezioneAltri){
					if (!doc.dich.esisteCampo(quadro, riga, "707", modulo))
						DIA(codError, ""+(5272+codMessErr), quadro+riga+"707"+modulo, "", "", "", valueCfPerc);
					if (!doc.dich.esisteCampo(quadro, riga, "708", modulo))
						DIA(codError, ""+(5273+codMessErr), quadro+riga+"708"+modulo, "", "", "", valueCfPerc);
					if (!doc.dich.esisteCampo(quadro, riga, "711", modulo))
						DIA(codError, ""+(5274+codMessErr), quadro+riga+"711"+modulo, "", "", "", valueCfPerc);
					if (!doc.dich.esisteCampo(quadro, riga, "709", modulo) && !doc.dich.esisteCampo(quadro, riga, "710", modulo))
						DIA(codError, ""+(5275+codMessErr), quadro+riga+"709"+modulo, "", "", "", valueCfPerc);
					if (doc.dich.esisteCampo(quadro, riga, "709", modulo) && doc.dich.esisteCampo(quadro, riga, "710", modulo))
						DIA(codError, ""+(5276+codMessErr), quadro+riga+"709"+modulo, "", "", "", valueCfPerc);
					if (doc.dich.esisteCampo(quadro, riga, "712", modulo) && doc.dich.esisteCampo(quadro, riga, "713", modulo))
						DIA(codError, ""+(5277+codMessErr), quadro+riga+"712"+modulo, "", "", "", valueCfPerc);
					if (doc.dich.esisteCampo(quadro, riga, "712", modulo) && S(quadro+riga+"712"+modulo).equals(S("B2")))
						DIA(codError, ""+(5278+codMessErr), quadro+riga+"712"+modulo, "", "", "", valueCfPerc);
					// As in the first group, an empty 712/713 pair gives a fixed warning whose
					// code is not shifted by the offset.
					if (!doc.dich.esisteCampo(quadro, riga, "712", modulo) && !doc.dich.esisteCampo(quadro, riga, "713", modulo))
						DIA(d.getInf().WARNING_CONTROLLI, "5279", quadro+riga+"712"+modulo, "", "", "", valueCfPerc);
				}
			}
		}
	}	
}
