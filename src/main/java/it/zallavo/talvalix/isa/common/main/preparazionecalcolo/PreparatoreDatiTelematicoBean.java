/*
 * Copies a DatiTelematicoType into a DatiTelematicoBean and adds a telematic code. The code is
 * built by VariabiliUtility.generaCodiceTelematico from the prefix held by the instance and the
 * item's progressivo. The prefix is set at construction and can be changed with the setter between
 * calls.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.DatiTelematicoType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.common.main.utility.VariabiliUtility;

public class PreparatoreDatiTelematicoBean {

	private String prefissoTelematico;
	
	public PreparatoreDatiTelematicoBean (String prefissoTelematico)
	{
		
		this.prefissoTelematico= prefissoTelematico;
	}

	public String getPrefissoTelematico() {
		return prefissoTelematico;
	}

	public void setPrefissoTelematico(String prefissoTelematico) {
		this.prefissoTelematico = prefissoTelematico;
	}

	/**
	 * Package-private; every field except the code is copied unchanged, so null values pass
	 * through.
	 */
	DatiTelematicoBean prepara(DatiTelematicoType  datiTelemType)
	{
		DatiTelematicoBean out = new DatiTelematicoBean();
		// The same progressivo feeds both the generated code and the stored progressivo.
		out.setCodiceTelematico(VariabiliUtility.generaCodiceTelematico(this.prefissoTelematico, datiTelemType.getProgressivoTelematico()));
		out.setProgressivoTelematico(datiTelemType.getProgressivoTelematico());
		out.setValoreTelematico(datiTelemType.getValoreTelematico());
		out.setDescrizioneControlloTelematico(datiTelemType.getDescrizioneControlloTelematico());
		out.setTipoTelematico(datiTelemType.getTipoTelematico());
		out.setNoteControlloTelematico(datiTelemType.getNoteControlloTelematico());
		return out;
	}

	
	
}
