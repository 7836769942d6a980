/*
 * Warns when any of columns 161–167 in module 00000001 is filled while both column ranges 061–153
 * and 261–333 of that module are empty. Each filled column gets its own 6130 warning under
 * WARNING_CONTROLLI, so three filled columns give three warnings.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBAssistenzaSospesa  extends Sezione {

	private String valueCfPerc = null;	
	
	public SezioneDBAssistenzaSospesa(Trace d, ContenutoDocumento doc, String percipiente) {
		super(d, doc, "DB");
		valueCfPerc = percipiente;		
	}

	
	// ============================================ //
	// ================ Liquidazione ================ //
	// ============================================ //
	
	@Override	
	protected void liquidaComponente () {
		// variabili locali
		String riga = "001";
		boolean esisteAssistenza;
		// Both ranges are scanned before the OR, so the second scan runs even when the first one
		// finds a field.
		boolean esisteAssistenza730dich = esisteAssistenza730(61, 153);
		boolean esisteAssistenza730con = esisteAssistenza730(261, 333);
		esisteAssistenza = esisteAssistenza730con || esisteAssistenza730dich;
		// A single filled field in either range suppresses all seven warnings.
		if (!esisteAssistenza){
			if (doc.dich.esisteCampo(quadro, riga, "161", "00000001")){
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro+riga+"161"+"00000001", "",  "", "", valueCfPerc);}
				
			if (doc.dich.esisteCampo(quadro, riga, "162", "00000001")){
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro+riga+"162"+"00000001", "",  "", "", valueCfPerc);}
			
			if (doc.dich.esisteCampo(quadro, riga, "163", "00000001")){
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro+riga+"163"+"00000001", "",  "", "", valueCfPerc);}
				
			if (doc.dich.esisteCampo(quadro, riga, "164", "00000001")){
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro+riga+"164"+"00000001", "",  "", "", valueCfPerc);}
			
			if (doc.dich.esisteCampo(quadro, riga, "165", "00000001")){
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro+riga+"165"+"00000001", "",  "", "", valueCfPerc);}	
			
			if (doc.dich.esisteCampo(quadro, riga, "166", "00000001")){
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro+riga+"166"+"00000001", "",  "", "", valueCfPerc);}

			if (doc.dich.esisteCampo(quadro, riga, "167", "00000001")){
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro+riga+"167"+"00000001", "",  "", "", valueCfPerc);}

			}

		
	}
	
	/**
	 * Turns each int from primaCol to ultimaCol, inclusive, into a column key with Util.formNum(3,
	 * ...) and counts how many of those keys are present in module 00000001 of row 001. The result
	 * is true when the count is above zero, and false for an all-empty range or when primaCol
	 * exceeds ultimaCol.
	 */
	private boolean esisteAssistenza730(int primaCol, int ultimaCol) {
        String riga = "001";
        boolean sezioneAssistenza = false;

        int campiCompilatiCtr = 0;
        for (int colonna = primaCol; colonna <= ultimaCol; colonna++) {
            String col = Util.formNum(3, colonna);
            if (doc.dich.esisteCampo(quadro, riga, col, "00000001")) {
                campiCompilatiCtr++;
            }
        }
        if (campiCompilatiCtr > 0) {
            sezioneAssistenza = true;
        } else {
            sezioneAssistenza = false;
        }
        return sezioneAssistenza;
    }
	
}
