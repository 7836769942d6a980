package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori2025.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la liquidazione delle sezioni degli acconti ceduti e ricevuti.
 *
 */
public class SezioneAccontiCedutiRicevuti extends ColonneSezioneTuttePresenti {
	/**
	 * data di inizio (da cui essere successiva)
	 */
	private String data_inizio;
	/**
	 * data di fine (da cui essere precedente)
	 */
	private String data_fine;
	/**
	 * indica se esiste il caso di trasparenza
	 */
	private boolean trasparenza;

	@Override
	protected void liquidaComponente() {
		// The base class checks first that columns 1 to 4 are all present.
		super.liquidaComponente();

		String codice;
		String codiceCF;
		int trasp;

		// controlli sulla data e sul codice fiscale
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				codice = quadro + Util.formNum(3, indriga) + "003" + Util.formNum(8, indmod);	// data
				// The date is checked only when it is present; a missing date is left to the
				// presence check in the base class.
				if (doc.dich.esisteCampo(codice))
					if (!Util.isData1compresatraData2eData3(S(codice), data_inizio, data_fine)) DIA(d.getInf().BLOCCANTE_NO_BP, "4525", codice, S(codice));

				if (trasparenza) {
					codiceCF = quadro + Util.formNum(3, indriga) + "001" + Util.formNum(8, indmod);				// codice fiscale
					trasp = I(quadro + Util.formNum(3, indriga) + "002" + Util.formNum(8, indmod));		// presenza di trasparenza
					// With transparency set to 1, a purely numeric tax code, such as that of a
					// company, is expected; anything else produces a confirmation message.
					if (trasp == 1 && !Util.isNumericoAssoluto(S(codiceCF))) DIA(d.getInf().CONFERMA, "5552", codiceCF, S(codiceCF));
				}
			}
		}
	}

	/**
	 * @param trasparenza indica se esiste il caso di trasparenza
	 */
	public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String data_inizio, String data_fine, boolean trasparenza) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[]{1, 2, 3, 4}, d.getInf().CONFERMA);
		this.data_inizio = data_inizio;
		this.data_fine = data_fine;
		this.trasparenza = trasparenza;
	}

	/** @see SezioneAccontiCedutiRicevuti#SezioneAccontiCedutiRicevuti(Trace, ContenutoDocumento, String, long, int, int, String, String, boolean)
	*/
	public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String data_inizio, String data_fine) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, data_inizio, data_fine, false);
	}
}
