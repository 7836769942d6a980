package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.controllo.Diagnostica;
import it.zallavo.entrate.controllo.IDiagnostico;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Gestione della Emissione e della memorizzazioni dei dati diagnostici.
 */
public abstract class Trace implements Diagnostica {
	String fieldNomeDgn = "";
	FileOutputStream fieldFileDiagnostici = null;
	public DataImporter dataImporter = null;
	public int startRec = 1;
	public int numeroErroriRicevute = 0;
	protected OutputStream stream = null;
	protected ArrayList<IDiagnostico> dgnList = new ArrayList<>();
	/**
	 * Highest return code seen since the last azzeraRC; it only grows.
	 */
	private int RC;
	protected Information inf = null;

	public void aggiornaRC(int rcNew) {
		if (RC < rcNew) {
			RC = rcNew;
		}
	}

	public void azzeraRC() {
		RC = 0;
	}

	/**
	 * Builds a fixed-width record: '1', CF(16), tipoErrore(2), codiceErrore(4), codiceCampo(16),
	 * vDic(16), vCal(16), vCal2(13), CfPerc(16), startRec(5), for 105 characters in all.
	 */
	public String creaDiagnostici(String CF, int tipoErrore, String codiceErrore, String codiceCampo, String vDic,
			String vCal, String vCal2, String CfPerc) {
		String tot = "";

		tot += "1";
		tot += Util.formStr(16, CF, 'R');
		tot += Util.formNum(2, tipoErrore);
		// codiceErrore must be numeric, or parseInt throws NumberFormatException.
		tot += Util.formNum(4, Integer.parseInt(codiceErrore));
		tot += Util.formStr(16, codiceCampo, 'R');

		tot += Util.formStr(16, vDic, 'L');
		tot += Util.formStr(16, vCal, 'L');
		// "0" is the sentinel for no second value, so the field is written blank; vCal2 must not
		// be null.
		if (vCal2.equals("0")) {
			tot += Util.formStr(13, "", 'L');
		} else {
			tot += Util.formStr(13, vCal2, 'L');
		}

		// CfPerc "0" also means absent; the overloads pass "" for this case.
		if (CfPerc.trim().equals("0")) {
			tot += Util.formStr(16, "", 'R');
		} else {
			tot += Util.formStr(16, CfPerc, 'R');
		}

		tot += Util.formNum(5, startRec);

		return tot;
	}

	/* codice Errore */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */

		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), "0", "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, vCal2, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal,
			double vCal2) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */

		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), Util.format(vCal2), "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal,
			double vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), Util.format(vCal2), CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, double vCal,
			String vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), Util.format(vCal), "0", CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, "0", "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal,
			double vCal2) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, Util.format(vCal2), "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal,
			double vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, Util.format(vCal2), CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, double vDic, String vCal,
			String vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, Util.format(vDic), vCal, "0", CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), "0", "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal,
			double vCal2) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), Util.format(vCal2), "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal,
			double vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), Util.format(vCal2), CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, double vCal,
			String vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, Util.format(vCal), "0", CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0", "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			double vCal2) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, Util.format(vCal2), "");
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			double vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, Util.format(vCal2), CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	/* codice Errore, CfPerc, */
	public int DIA(int rcOld, int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			String vCal2, String CfPerc) {

		/* banale e senza comprimere, normalizzare, buttie' fuori l'informazione */
		/* scrivi la linea dgn */
		superDia(rcNew, CF, codiceErrore, codiceCampo, vDic, vCal, "0", CfPerc);
		int rc = Util.aggRc(rcOld, rcNew);

		return rc;

	}

	public DataImporter getDataImporter() {
		return dataImporter;
	}

	/**
	 * Restituisce la descrizione del codice per il modello indicato.
	 *
	 * @return Stringa con la descrizione del codice, "" in caso di errore di
	 *         lettura
	 */
	public String getDescrizione(String modello, String codice) {
		try {

			// An IOException gives "", so callers cannot tell a missing description from a read
			// failure.
			return BaseTelem.getInstance().getDescrizione(modello, codice);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}

	}

	@Override
	public ArrayList<IDiagnostico> getDgnList() {
		return dgnList;
	}

	public void setDgnList(ArrayList<IDiagnostico> dgnList) {
		this.dgnList = dgnList;
	}

	/**
	 * verifica l'esistenza del fileDiagnostici ed eventualmente lo crea
	 *
	 * @return FileOutputStream fieldFileDiagnostici
	 */
	public FileOutputStream getFileDiagnostici() {
		// The file is opened lazily on first use, named by getNomeDgn; on failure null is
		// returned, and the write that follows throws NullPointerException.
		if (fieldFileDiagnostici == null) {
			try {
				fieldFileDiagnostici = new FileOutputStream(getNomeDgn());
			} catch (java.lang.Throwable exception) {
				System.err.println("Exception creating fileDiagnostici property.");
			}
		}
		return fieldFileDiagnostici;
	}

	public Information getInf() {
		return inf;
	}

	public String getNomeDgn() {
		return fieldNomeDgn;
	}

	public int getNumeroErroriRicevute() {
		return numeroErroriRicevute;
	}

	public int getStartRec() {
		return startRec;
	}

	public OutputStream getStream() {
		return stream;
	}

	public int restituisciRC() {
		return RC;
	}

	/**
	 * Scrive sul file diagnostici il messaggio di errore passato (old).
	 */
	public void scriviDiagnostici2(String record) {
		try {

			// Write errors are silently dropped and no newline is added.
			getFileDiagnostici().write(record.getBytes());

		} catch (IOException e) {
		}

	}

	public void setDataImporter(DataImporter trace) {
		dataImporter = trace;
	}

	public void setFileDiagnostici(FileOutputStream fileDiagnostici) {
		fieldFileDiagnostici = fileDiagnostici;
	}

	public void setNomeDgn(String nomeDgn) {
		fieldNomeDgn = nomeDgn;
	}

	public void setNumeroErroriRicevute(int n) {
		numeroErroriRicevute = n;
	}

	public void setStartRec(int r) {
		startRec = r;
	}

	public void setStream(OutputStream stream) {
		this.stream = stream;
	}

	/**
	 * Emette il diagnostico costruito dai parametri.
	 *
	 * @param rcNew
	 *            return code
	 * @param CF
	 *            identificativo dichiarazione
	 * @param codiceErrore
	 *            modificare codice
	 * @param codiceCampo
	 *            codice del campo da modificare
	 * @param vDic
	 *            specificare il valore dichiarato
	 * @param vCal
	 *            valore calcolato
	 * @param vCal2
	 *            se necessario un secondo valore calcolato
	 * @param cfPerc
	 *            Codice Fiscale del percipiente
	 */
	public abstract void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
			String vCal2, String cfPerc);

	public void setInf(Information inf) {
		this.inf = inf;
	}
}
