package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneAUredditiErogatiAltri extends Sezione {

	private String valueCfPerc = null;
    private int codError = 0;
	
	/**
	 * codGravError sets the severity used for the error messages; it also picks the message-code
	 * series in liquidaComponente.
	 */
	public SezioneAUredditiErogatiAltri(Trace trace, ContenutoDocumento doc, String percipiente, int  codGravError) {
		super(trace, doc, "AU"); 

		this.valueCfPerc = percipiente;
		this.codError = codGravError;

	}
	
	
	/**
	 * controlli di coerenza riferiti ai redditi erogati per il pagamento di altre indennità
	 */
	protected void liquidaComponente() {
		
		String riga = "001";
		// Error codes shift by 100 when severity is not CONFERMA: 6064 is reported as 6164, and
		// likewise for each codError message. Warnings with fixed codes (6068, 6072, 6076) are not
		// shifted.
		int codMessErr= codError == d.getInf().CONFERMA ? 0: 100;

		// Columns that make up the "redditi erogati per altri motivi" block of the row. If any one
		// of them is filled in a module, column 052 is required in that module.
		String[] colsErogatiAltri = {"052", "053", "054", "055", "056", "057", "058", "059", "060", "061", "062"};

		// Module numbers run from 1 to the highest in the quadro. Gaps are possible, so each one
		// is checked with esisteModulo before any field is read.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro) ; indmod++) {	
			// Module key padded to 8 digits, in the same form as the literal "00000001" used
			// below.
			String modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteModulo(modulo)) {
				
				boolean isSezErogatiAltri = doc.dich.esisteAlmenoUnCampo(quadro, riga, colsErogatiAltri, modulo);

				if (isSezErogatiAltri) {
					// 6064 - " 052" obbligatoria la compilazione in presenza della sezione dedicata ai redditi erogati per altri motivi
					if (!doc.dich.esisteCampo(quadro, riga, "052", modulo)) {
						// Reported on field 052 of the module being checked, even though it is the
						// missing one.
						DIA(codError, (6064+codMessErr) + "", quadro + riga + "052" + modulo, "", "", "", valueCfPerc);
					}
				}
				/*
				 * Controllo che l'importo della col.3 sia al massimo pari all'importo della col.8
				 * aumentato di 1
				 */
				if (doc.dich.esisteCampo(quadro, riga, "053", modulo)) {
					double importoColonna3 = D(quadro + riga + "053" + modulo);
					// The limit is always read from module 00000001, so every module's column is
					// compared against the first module's value.
					double importoColonna8 = D(quadro + riga + "008" + "00000001");
					// A tolerance of 1 absorbs rounding: 101 against a limit of 100 passes, while
					// 101.5 is flagged.
					if (importoColonna3 > importoColonna8 + 1) {
						DIA(codError, (6065+codMessErr) + "", quadro + riga + "053" + modulo, "", "", "", valueCfPerc);
					}
				}
				/*
				 * Controllo che l'importo della col.4 sia al massimo pari all'importo della col.9
				 * aumentato di 1
				 */
				if (doc.dich.esisteCampo(quadro, riga, "054", modulo)) {
					double importoColonna4 = D(quadro + riga + "054" + modulo);
					double importoColonna9 = D(quadro + riga + "009" + "00000001");
					if (importoColonna4 > importoColonna9 + 1) {
						DIA(codError, (6066 + codMessErr) + "", quadro + riga + "054" + modulo, "", "", "", valueCfPerc);
					}
				}
				/*
				 * Controllo che l'importo della col.5 sia al massimo pari all'importo della col.10
				 * aumentato di 1
				 */
				if (doc.dich.esisteCampo(quadro, riga, "055", modulo)) {
					double importoColonna5 = D(quadro + riga + "055" + modulo);
					double importoColonna10 = D(quadro + riga + "010" + "00000001");
					if (importoColonna5 > importoColonna10 + 1) {
						DIA(codError, (6067 + codMessErr) + "", quadro + riga + "055" + modulo, "", "", "", valueCfPerc);
					}
				}
				/*
				 * Controllare che l'importo della col.6 sia al massimo pari al totale (col.4+col.5) aumentato di 1.
				 * In caso negativo emettere il messaggio "6068" di stampa a margine
				 */
				
				double somma = D(quadro + riga + "054" + modulo) + D(quadro + riga + "055" + modulo);
				double importoColonna6 = D(quadro + riga + "056" + modulo);
				if (importoColonna6 > somma + 1) {
					// WARNING_CONTROLLI plus a fixed code: this check never depends on codError.
					DIA(d.getInf().WARNING_CONTROLLI, "6068", quadro + riga + "056" + modulo, "", "", "", valueCfPerc);
				}

				/*
				 * Controllare che l'importo della col.6 sia al massimo pari all'importo della colonna 11
				 */
				if (doc.dich.esisteCampo(quadro, riga, "056", modulo)) {
					double importoColonna6All = D(quadro + riga + "056" + modulo);
					double importoColonna11  = D(quadro + riga + "011" + "00000001");
					if (importoColonna6All > importoColonna11 + 1) {
						DIA(codError, (6069+codMessErr) + "", quadro + riga + "056" + modulo, "", "", "", valueCfPerc);
					}
				}
				
				
				/*
				 * Controllo che l'importo della col.7 sia al massimo pari all'importo della col.12
				 * aumentato di 1
				 */
				if (doc.dich.esisteCampo(quadro, riga, "057", modulo)) {
					double importoColonna3 = D(quadro + riga + "057" + modulo);
					double importoColonna8 = D(quadro + riga + "012" + "00000001");
					if (importoColonna3 > importoColonna8 + 1) {
						DIA(codError, (6070+codMessErr) + "", quadro + riga + "057" + modulo, "", "", "", valueCfPerc);
					}
				}

				

				/*
				 * Controllo che l'importo della col.8 sia al massimo pari all'importo della col.13
				 * aumentato di 1
				 */
				if (doc.dich.esisteCampo(quadro, riga, "058", modulo)) {
					double importoColonna4 = D(quadro + riga + "058" + modulo);
					double importoColonna9 = D(quadro + riga + "013" + "00000001");
					if (importoColonna4 > importoColonna9 + 1) {
						DIA(codError, (6071 + codMessErr) + "", quadro + riga + "058" + modulo, "", "", "", valueCfPerc);
					}
				}
			
				/*
				 * Controllare che l'importo della col.9 sia al massimo pari al totale (col.7+col.8) aumentato di 1.
				 * In caso negativo emettere il messaggio "6072" di stampa a margine
				 */
				
				somma = D(quadro + riga + "057" + modulo) + D(quadro + riga + "058" + modulo);
				double importoColonna9 = D(quadro + riga + "059" + modulo);
				if (importoColonna9 > somma + 1) {
					DIA(d.getInf().WARNING_CONTROLLI, "6072", quadro + riga + "059" + modulo, "", "", "", valueCfPerc);
				}

				/*
				 * Controllare che l'importo della col.9 sia al massimo pari all'importo della colonna 14
				 */
				if (doc.dich.esisteCampo(quadro, riga, "059", modulo)) {
					double importoColonna9All = D(quadro + riga + "059" + modulo);
					double importoColonna14  = D(quadro + riga + "014" + "00000001");
					if (importoColonna9All > importoColonna14 + 1) {
						DIA(codError, (6073+codMessErr) + "", quadro + riga + "059" + modulo, "", "", "", valueCfPerc);
					}
				}
				
				
				/*
				 * Controllo che l'importo della col.10 sia al massimo pari all'importo della col.15
				 * aumentato di 1
				 */
				if (doc.dich.esisteCampo(quadro, riga, "060", modulo)) {
					double importoColonna3 = D(quadro + riga + "060" + modulo);
					double importoColonna8 = D(quadro + riga + "015" + "00000001");
					if (importoColonna3 > importoColonna8 + 1) {
						DIA(codError, (6074+codMessErr) + "", quadro + riga + "060" + modulo, "", "", "", valueCfPerc);
					}
				}

				

				/*
				 * Controllo che l'importo della col.11 sia al massimo pari all'importo della col.16
				 * aumentato di 1
				 */
				if (doc.dich.esisteCampo(quadro, riga, "061", modulo)) {
					double importoColonna4 = D(quadro + riga + "061" + modulo);
					double importoColonna16 = D(quadro + riga + "016" + "00000001");
					if (importoColonna4 > importoColonna16 + 1) {
						DIA(codError, (6075 + codMessErr) + "", quadro + riga + "061" + modulo, "", "", "", valueCfPerc);
					}
				}
			
				/*
				 * Controllare che l'importo della col.12 sia al massimo pari al totale (col.10+col.11) aumentato di 1.
				 * In caso negativo emettere il messaggio "6076" di stampa a margine
				 */
				
				somma = D(quadro + riga + "060" + modulo) + D(quadro + riga + "061" + modulo);
				double importoColonna12 = D(quadro + riga + "062" + modulo);
				if (importoColonna12 > somma + 1) {
					DIA(d.getInf().WARNING_CONTROLLI, "6076", quadro + riga + "062" + modulo, "", "", "", valueCfPerc);
				}

				/*
				 * Controllare che l'importo della col.12 sia al massimo pari all'importo della colonna 17
				 */
				if (doc.dich.esisteCampo(quadro, riga, "062", modulo)) {
					double importoColonna12All = D(quadro + riga + "062" + modulo);
					double importoColonna17  = D(quadro + riga + "017" + "00000001");
					if (importoColonna12All > importoColonna17 + 1) {
						DIA(codError, (6077 +codMessErr) + "", quadro + riga + "062" + modulo, "", "", "", valueCfPerc);
					}
				}
				
			} // esiste modulo
		} //loop modulo
	}

}
