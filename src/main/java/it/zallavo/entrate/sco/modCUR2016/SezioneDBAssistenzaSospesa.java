/*
 * Warns when any of columns 161 to 167 in row 001 of module "00000001" is filled while both column
 * ranges 61–153 and 261–333 of that module are empty. liquidaComponente asks esisteAssistenza730
 * about each range and ORs the two answers. Only when both are false does it test the seven
 * columns one by one, emitting a WARNING_CONTROLLI message 6130 for each filled one. Every message
 * carries the percipient string given to the constructor.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneDBAssistenzaSospesa extends Sezione {

	private String valueCfPerc = null;

	/**
	 * The percipient is stored unchanged and passed as the last DIA argument; "DB" is handed to
	 * the Sezione constructor.
	 */
	public SezioneDBAssistenzaSospesa(Trace trace, ContenutoDocumento doc, String percipiente) {
		super(trace, doc, "DB");

		this.valueCfPerc = percipiente;

	}

	@Override
	protected void liquidaComponente() {
		
		String riga = "001";
		

		/*
		 * Segnalare la mancata compilazione dei quadri "Contributi assistenziali e previdenziali" (colonne 13-25) 
		 * e "Dati relativi alla detrazione per oneri sostenuti per l'assistenza di persone non autosufficienti"
		 * (colonne 24-46) contenuti nel modello 730
		 */
		
		boolean esisteAssistenza730dich = esisteAssistenza730(61, 153);
		boolean esisteAssistenza730con = esisteAssistenza730(261, 333);
		
		// One filled field in either range suppresses all warnings; e.g. only column 061 filled
		// gives true and no 6130 messages.
		boolean esisteAssistenza = esisteAssistenza730con || esisteAssistenza730dich; 

		if (!esisteAssistenza) {
		
			if (doc.dich.esisteCampo(quadro, riga, "161", "00000001"))	// contributi assistenz. 
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro + riga + "161" + "00000001", "", "", "", valueCfPerc);
	
			if (doc.dich.esisteCampo(quadro, riga, "162", "00000001"))	// eccedenze
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro + riga + "162" + "00000001", "", "", "", valueCfPerc);
			
			if (doc.dich.esisteCampo(quadro, riga, "163", "00000001"))	// eccedenze
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro + riga + "163" + "00000001", "", "", "", valueCfPerc);
					
			if (doc.dich.esisteCampo(quadro, riga, "164", "00000001"))	// eccedenze
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro + riga + "164" + "00000001", "", "", "", valueCfPerc);
					
			if (doc.dich.esisteCampo(quadro, riga, "165", "00000001"))	// eccedenze
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro + riga + "165" + "00000001", "", "", "", valueCfPerc);
			
			if (doc.dich.esisteCampo(quadro, riga, "166", "00000001"))	// eccedenze
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro + riga + "166" + "00000001", "", "", "", valueCfPerc);

			if (doc.dich.esisteCampo(quadro, riga, "167", "00000001"))	// eccedenze
				DIA(d.getInf().WARNING_CONTROLLI, "6130", quadro + riga + "167" + "00000001", "", "", "", valueCfPerc);
		}
		
	}
		
		/**
		 * Both bounds are inclusive and each is turned into a three-character column code by
		 * Util.formNum. The result is true when at least one field is counted, and false if
		 * primaCol exceeds ultimaCol.
		 */
		private boolean esisteAssistenza730(int primaCol, int ultimaCol) {
			String riga = "001";
			boolean sezioneAssistenza = false;
			int campiCompilatiCtr = 0;
			for (int colonna = primaCol; colonna <=ultimaCol; colonna++ ) {
				String col= Util.formNum(3,colonna);			 	
				if (doc.dich.esisteCampo(quadro, riga, col, "00000001")) 
					campiCompilatiCtr = campiCompilatiCtr + 1;
			}
			if (campiCompilatiCtr > 0) {
				sezioneAssistenza = true;
			} else {
				sezioneAssistenza = false;
			}

			return sezioneAssistenza;
		}

}
