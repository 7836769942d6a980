/*
 * Base of the record writers: scrivi fixes the order of header, record-specific body and trailing
 * line break, and subclasses supply only the body. The header reads the year, declaration model,
 * activity code and model code through a ChiaveRecord built on the positional components from
 * ChiaveIsaSvc. The helper methods cut the record at each component's start and end positions and
 * append numbered "label progressive = value" lines to the caller's shared buffer.
 */
package zallavo.IDTE.isa2019.telem.visualizzatore;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;

import java.util.List;

/**
 * Contiene l'effettiva lettura del record: È implementato il metodo template
 * <code>scrivi</code> che stabilisce l'ordine in cui devono essere chiamati i metodi
 *
 */
public abstract class ScritturaRecord {

	/**
	 * Every line break written uses this carriage return plus line feed pair, whatever the
	 * platform.
	 */
	public static final String ACCAPO = "\r\n";


	private static final String RIGA_ASTERISCHI = "********************************************************************************";

	/**
	 * The leading space in each label indents field lines beneath the header.
	 */
	protected static final String DICITURA_CAMPO_POSIZIONALE = " Campo posizionale ";
	protected static final String DICITURA_CAMPO = " Campo ";

	/**
	 * Ogni tipo di record implementa la sua modalita di lettura
	 * 
	 * @param record
	 */
	protected abstract void scriviParteSpecifica(StringBuffer output, String record);

	/**
	 * Template Method
	 * 
	 * @param record
	 */
	public final void scrivi(StringBuffer output, String record) {
		// The header ends on the asterisk line without a line break, so each body implementation
		// appends ACCAPO first to start on a new line.
		aggiungiIntestazioneRecord(output, record);
		scriviParteSpecifica(output, record);
		// This trailing break, together with the leading ACCAPO of the next header, leaves a blank
		// line between records.
		aggiungiCoda(output);
	}

	private void aggiungiIntestazioneRecord(StringBuffer output, String record) {
		// The first character is the record type, as in the dispatch done by EstraiValori.
		final String letteraRecord = record.substring(0, 1);
	
		// A new service and component list are obtained for every record written, so the header
		// values come from that list rather than from the Costanti components used for the
		// numbered fields.
		ChiaveIsaSvc chiaveIsaSvc = new ChiaveIsaSvc();
		List<ComponentePosizionaleRecord> listaComponenti = chiaveIsaSvc.getListaComponentePosizionaleRecord();
		
		ChiaveRecord chiaveRecord = new ChiaveRecord(listaComponenti, record);
		

		final String anno = chiaveRecord.getValore(CodiceCampo.CHIANNOM.name());
		final String modDic = chiaveRecord.getValore(CodiceCampo.CHIMODIC.name());
		final String codAtt = chiaveRecord.getValore(CodiceCampo.Y0100101.name());
		final String codMod = chiaveRecord.getValore(CodiceCampo.CHICOMOD.name());

		output.append(ACCAPO);
		output.append(RIGA_ASTERISCHI);
		output.append(ACCAPO);
		output.append("Dati relativi al modello ISA - Tipo record ");
		output.append(letteraRecord);
		output.append(ACCAPO);
		output.append("Codice attivita' ");
		output.append(codAtt);
		output.append(" - ISA ");
		output.append(codMod);
		output.append(" - Modello dichiarazione ");
		output.append(modDic);
		output.append(" - Anno ");
		output.append(anno);
		output.append(ACCAPO);
		output.append(RIGA_ASTERISCHI);

	}

	/**
	 * Appends the eleven head fields in a fixed order, numbered from the given start plus one, and
	 * returns the last number used so the caller can continue. Example: start 0 numbers them 1 to
	 * 11 and returns 11, so ScritturaRecordP's next field is number 12.
	 */
	protected int aggiungiCampiTesta(StringBuffer output, String record, int indiceInizialeNumerazioneCampiTesta) {
		aggiungiCampoPosizionale(output, record, Costanti.COMP_CHICFDIC,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_PROG_MODULO,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_SPUT1,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_SPUT2,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_SPUT3,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_SPUT4,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_CF_CAF,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_Y0100101,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_CHIANNOM,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_CHIPROGR,
				++indiceInizialeNumerazioneCampiTesta);
		aggiungiCampoPosizionale(output, record, Costanti.COMP_CHIMODIC,
				++indiceInizialeNumerazioneCampiTesta);
		return indiceInizialeNumerazioneCampiTesta;
	}

	protected void aggiungiCampoPosizionale(StringBuffer output, String record,
			ComponentePosizionaleRecord componentePosizionaleRecord, int index) {
		// getInizio and getFine are passed straight to substring, so the start is inclusive and
		// the end exclusive. A record shorter than getFine throws StringIndexOutOfBoundsException,
		// and the value is not trimmed, so padding shows in the output.
		String valore = record.substring(componentePosizionaleRecord.getInizio(),
				componentePosizionaleRecord.getFine());
		aggiungiCampo(output, DICITURA_CAMPO_POSIZIONALE, String.valueOf(index), valore);
	}

	/**
	 * Produces one line such as " Campo posizionale 3 = value" followed by ACCAPO.
	 */
	protected void aggiungiCampo(StringBuffer output, String dicituraCampo, String progressivo, String valore) {
		output.append(dicituraCampo);
		output.append(progressivo);
		output.append(" = ");
		output.append(valore);
		output.append(ACCAPO);
	}

	protected void aggiungiCoda(StringBuffer output) {
		output.append(ACCAPO);
	}

}
