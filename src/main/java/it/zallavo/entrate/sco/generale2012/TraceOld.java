package it.zallavo.entrate.sco.generale2012;

import java.io.IOException;

/**
 * Diagnostici in formato a righe: ogni diagnostico e' una riga del file .dgn indicato (o dello
 * stream, se impostato).
 */
public class TraceOld extends Trace {

	public TraceOld(String nomeFile) {
		super();
		this.fieldNomeDgn = nomeFile;
	}

	public void scriviDiagnostici(String record) {
		try {
			record += "\n";
			if (stream != null) {
				stream.write(record.getBytes());
			} else {
				getFileDiagnostici().write(record.getBytes());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
