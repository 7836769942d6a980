package it.wki.sispac.carrier.command.ssts;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.DatiOutput;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.DettaglioEsito;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.util.FileUtils2;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Scrive nel print job di risultato (SSTSRESULT) gli esiti degli invii e i riferimenti alle
 * ricevute PDF e CSV, che salva nei file richiesti.
 * Record: 7001 testata; 7100 esito della chiamata seguito da un 7110 per invio (campi 0001-0007);
 * 7200 ricevuta PDF e 7300 dettaglio errori CSV (esito, 0001 descrizione, 0002 file scritto).
 */
public class PjResultWriter {

	private final PrintJobLiteFired pj;

	/**
	 * Opens the SSTSRESULT print job and writes the 7001 header at once, so every later record
	 * follows it.
	 */
	public PjResultWriter(String pjResult) throws FileNotFoundException, CommandFailure {
		pj = new PrintJobLiteFired(pjResult, "SSTSRESULT");
		pj.write("7001", "ssts01");
	}

	public void writeEsito(DatiOutput esito) throws CommandFailure {
		pj.write("7100", esito.getEsitoChiamata());
		pj.write("0001", esito.getDescrizioneEsito());
		for (DettaglioEsito d : esito.getDettaglioEsito()) {
			// 7110 carries no value of its own. It opens the group of fields 0001-0007 for one
			// send, so it must come before them.
			pj.write("7110", "");
			pj.write("0001", d.getProtocollo());
			pj.write("0002", d.getDataInvio());
			pj.write("0003", d.getStato());
			pj.write("0004", d.getDescrizione());
			pj.write("0005", String.valueOf(d.getNInviati()));
			pj.write("0006", String.valueOf(d.getNAccolti()));
			pj.write("0007", String.valueOf(d.getNErrori()));
		}
	}

	public void writeRicevutaPdf(it.wki.sispac.carrier.external.ssts.ricevute.pdf.DatiOutput ricevuta, String pdfFile)
			throws CommandFailure, IOException {
		pj.write("7200", ricevuta.getEsitoChiamata());
		pj.write("0001", ricevuta.getDescrizioneEsito());
		// Field 0002 holds the path of the file written, or stays empty when nothing was saved.
		pj.write("0002", save(ricevuta.getPdf(), pdfFile));
	}

	public void writeDettaglioErrori(it.wki.sispac.carrier.external.ssts.ricevute.csv.DatiOutput dettaglio, String csvFile)
			throws CommandFailure, IOException {
		pj.write("7300", dettaglio.getEsitoChiamata());
		pj.write("0001", dettaglio.getDescrizioneEsito());
		pj.write("0002", save(dettaglio.getCsv(), csvFile));
	}

	/** Salva il contenuto ricevuto; ritorna il file scritto, o "" se non c'e' contenuto o file. */
	private static String save(byte[] content, String file) throws IOException {
		// Missing or empty content, or no target file, writes nothing and leaves any existing file
		// untouched.
		if (content == null || content.length == 0 || file == null || file.isEmpty()) {
			return "";
		}
		FileUtils2.writeFile(file, content);
		return file;
	}

	/**
	 * Call once every record is written.
	 */
	public void close() {
		pj.close();
	}
}
