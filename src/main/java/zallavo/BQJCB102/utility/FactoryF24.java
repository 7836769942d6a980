/*
 * Builds an F24 file's data and decides whether the file counts as checked. The FileF24
 * constructor first runs isControllato, then leggiDati, then marks the data temporary when the
 * file is unchecked. leggiDati reads the supplier from record A. For each payment it reads the
 * taxpayer and payment details from record M, and rows from the V records via getSezioni. Static
 * helpers also test raw files for a signature envelope and test payments for PA credit tributes.
 */
package zallavo.BQJCB102.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import zallavo.BQJCB102.config.Lista;
import zallavo.BQJCB102.config.ListaTributiErario;
import zallavo.BQJCB102.strutture.AnagPF;
import zallavo.BQJCB102.strutture.AnagPNF;
import zallavo.BQJCB102.strutture.Anagrafica;
import zallavo.BQJCB102.strutture.DatiF24;
import zallavo.BQJCB102.strutture.DatiPagamento;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
import zallavo.BQJCB102.strutture.RecordV;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaF24;
import zallavo.BQJCB102.strutture.SezF24;
import zallavo.BQJCB102.strutture.SezioneAccise;
import zallavo.BQJCB102.strutture.SezioneAltri;
import zallavo.BQJCB102.strutture.SezioneEnti;
import zallavo.BQJCB102.strutture.SezioneErario;
import zallavo.BQJCB102.strutture.SezioneIVA;
import zallavo.BQJCB102.strutture.SezioneInail;
import zallavo.BQJCB102.strutture.SezioneInps;
import zallavo.BQJCB102.strutture.SezionePredeterminata;
import zallavo.BQJCB102.strutture.SezioneRegioni;
import zallavo.BQJCB102.strutture.SezioneSemplificata;
import zallavo.BQJCB102.strutture.StrTributoErario;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

/**
 * Dati di un file F24 telematico: il file (FileF24) e i dati che ne derivano (DatiF24: fornitore,
 * e per ogni pagamento contribuente, estremi del versamento e righe dei modelli). Un file e'
 * controllato se il record A ne reca l'indicazione e il codice di controllo corrisponde.
 */
public class FactoryF24 {

	/**
	 * Stays null with the no-argument constructor, so isPrintable, isTemporaneo and setTemporaneo
	 * need an instance built from a file.
	 */
	protected DatiF24 _dati = null;
	protected boolean _isControllato = false;
	private FileF24 f24 = null;

	public FactoryF24() {
	}

	public FactoryF24(String fileName) throws CtrlSysException {
		this(new FileF24(fileName));
	}

	public FactoryF24(FileF24 f24) throws CtrlSysException {
		this.f24 = f24;
		_isControllato = isControllato(f24);
		_dati = leggiDati(f24);
		_dati.setTemporaneo(!_isControllato);
	}

	public FileF24 getF24() {
		return f24;
	}

	public DatiF24 getDatiF24() {
		return _dati;
	}

	public boolean isControllato() {
		return _isControllato;
	}

	public boolean isTemporaneo() {
		return _dati.isTemporaneo();
	}

	public void setTemporaneo(boolean isTemporaneo) {
		_dati.setTemporaneo(isTemporaneo);
	}

	/** Stampabile se almeno un pagamento ha una riga. */
	public boolean isPrintable() {
		// Stops at the first payment with a non-empty row list. With no payments, or only payments
		// with null or empty lists, the result is false.
		for (DatiPagamento pagamento : _dati.getPagamenti()) {
			if (pagamento.getRigheF24() != null && pagamento.getRigheF24().size() > 0)
				return true;
		}
		return false;
	}

	/** Sul server gli archivi si leggono dalla base dati (vedi Lista.isFromOracle). */
	public static boolean isAmbienteServer() {
		return Lista.isFromOracle();
	}

	/**
	 * Un file firmato digitalmente e' una busta PKCS#7 (SEQUENCE ASN.1 con l'identificativo
	 * signedData 1.2.840.113549.1.7.2 in testa); un file F24 in chiaro inizia con il record A.
	 */
	public static boolean isFirmato(String fileName) throws CtrlSysException {
		byte[] oid = { 0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x02 };
		byte[] testa = new byte[64];
		// Holds the count actually read, which can be under 64 for short files or -1 for an empty
		// one; the checks below use n, not the buffer size.
		int n = 0;
		InputStream is = null;
		try {
			is = new FileInputStream(fileName);
			n = is.read(testa);
		} catch (IOException e) {
			throw new CtrlSysException("Riscontrato l'errore '" + e.getMessage() + "' durante la lettura del file '" + fileName + "'!");
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
			}
		}
		// A file that does not start with byte 0x30, or is shorter than the pattern, is rejected
		// without searching.
		if (n < oid.length || testa[0] != 0x30)
			return false;
		// Plain substring search within the bytes read: with n = 64 and an 11-byte pattern, start
		// offsets 0 to 53 are tried. A match only past the first 64 bytes is not found.
		for (int i = 0; i + oid.length <= n; i++) {
			int j = 0;
			while (j < oid.length && testa[i + j] == oid[j])
				j++;
			if (j == oid.length)
				return true;
		}
		return false;
	}

	/**
	 * Vero se un modello A o B del pagamento compensa un tributo Erario con crediti certificati
	 * verso la pubblica amministrazione (tributo con crediti PA = S e compensabilita' 2).
	 */
	public static boolean isPagamentoConCreditiPA(PagamentoF24 pagamento) {
		for (int n = 1; n <= pagamento.getNumRecV(); n++) {
			char tipo = pagamento.getTipoRecordV(n);
			// The first V record of any other model type ends the scan with false, even if a later
			// A or B record would match.
			if (tipo != 'A' && tipo != 'B')
				return false;
			SezioneErario sez = new SezioneErario(tipo, new RecordV(pagamento.getRecV(n)).getSezioniTutte());
			for (RigaF24 riga : sez.getRighe()) {
				// A lookup error on one tribute code skips only that row; the scan continues.
				try {
					StrTributoErario strTrib = ListaTributiErario.getTributoCreditiPA(((RigaErario) riga).getCodTributo());
					if (strTrib != null && strTrib.getCreditiPA().equals("S") && strTrib.getFlagCompen().equals("2"))
						return true;
				} catch (IOException e) {
				}
			}
		}
		return false;
	}

	/** Le sezioni di un record V, nell'ordine del tracciato del suo tipo modello. */
	public static Vector<SezF24> getSezioni(String recV) {
		Vector<SezF24> sezioni = new Vector<SezF24>();
		// Only the model-type character picks the layout; the section data comes from RecordV.
		char tipo = recV.charAt(PagamentoF24.POS_TIPO_MOD);
		String dati = new RecordV(recV).getSezioniTutte();
		if (tipo == '8') {
			sezioni.add(new SezioneIVA(dati));
		} else if (tipo == 'E') {
			sezioni.add(new SezioneSemplificata(dati));
		} else if (tipo == 'F') {
			sezioni.add(new SezionePredeterminata(dati));
		} else {
			// Each section consumes its part of the data and passes the rest to the next, so the
			// order here must match the record layout. Type 'A' yields six sections ending in
			// SezioneAltri; types '9' and 'B' yield five, ending in SezioneAccise built from what
			// SezioneEnti left.
			SezF24 sez = new SezioneErario(tipo, dati);
			sezioni.add(sez);
			sezioni.add(sez = new SezioneInps(sez.getResto()));
			sezioni.add(sez = new SezioneRegioni(sez.getResto()));
			sezioni.add(sez = new SezioneEnti(sez.getResto(), tipo));
			if (tipo == '9' || tipo == 'B') {
				sezioni.add(new SezioneAccise(tipo, sez.getResto()));
			} else {
				sezioni.add(sez = new SezioneInail(sez.getResto()));
				sezioni.add(new SezioneAltri(sez.getResto()));
			}
		}
		return sezioni;
	}

	private static String campo(String record, String tipoRecord, String nomeCampo) throws CtrlSysException {
		StrField f = StruttureF24.getStrField(tipoRecord, nomeCampo);
		// Cuts the field at the offset and length given by the StruttureF24 layout; the record
		// must be at least as long as the field's end.
		return record.substring(f.getInizio(), f.getInizio() + f.getLunghezza());
	}

	private static boolean isControllato(FileF24 f24) throws CtrlSysException {
		String recA = f24.getRecA();
		// Without the flag set to "1" the file is unchecked, whatever its hash.
		if (!campo(recA, "AC", "FLAG_CONTROLLATO").equals("1"))
			return false;
		// On the server the flag alone is enough; no hash is recomputed.
		if (isAmbienteServer())
			return true;
		if (f24.getFileName() == null || f24.getFileName().isEmpty())
			return false;
		// Il codice di controllo si ricalcola su una copia del file, come in fase di autentica.
		java.io.File copia = null;
		try {
			// The temporary copy is removed in the finally block, whether the hash matches or not.
			copia = java.io.File.createTempFile("f24", ".hash");
			f24.salva(new java.io.FileOutputStream(copia));
			int flagInternet = f24.isFlussoIntermediari() ? 1 : 0;
			int flagCompilazione = campo(recA, "AC", "FLAG_COMP_CONTR").equals("1") ? 1 : 0;
			HashCodeManagerAltri2 hcm = new HashCodeManagerAltri2(copia.getAbsolutePath(), flagInternet, flagCompilazione, true);
			// The recomputed hash must equal the stored field exactly, padding included. Any
			// failure while saving or hashing is caught below and counts as unchecked.
			return hcm.readHash().equals(campo(recA, "AC", "HASH_CODE_CONTR"));
		} catch (Throwable t) {
			return false;
		} finally {
			if (copia != null)
				copia.delete();
		}
	}

	private static Anagrafica anagrafica(String rec, String tipoRec, String p) throws CtrlSysException {
		// Field names are the prefix plus a suffix, for example "FORN" gives FORN_DENOM. A
		// non-blank denomination yields an AnagPNF; otherwise an AnagPF is built from the personal
		// fields, which are stored untrimmed.
		String denom = campo(rec, tipoRec, p + "_DENOM").trim();
		if (denom.length() > 0) {
			AnagPNF pnf = new AnagPNF();
			pnf.setCodiceFiscale(campo(rec, tipoRec, p + "_CF"));
			pnf.setDenominazione(denom);
			return pnf;
		}
		AnagPF pf = new AnagPF();
		pf.setCodiceFiscale(campo(rec, tipoRec, p + "_CF"));
		pf.setCognome(campo(rec, tipoRec, p + "_COGN"));
		pf.setNome(campo(rec, tipoRec, p + "_NOME"));
		pf.setSesso(campo(rec, tipoRec, p + "_SESSO"));
		pf.setData_nascita(campo(rec, tipoRec, p + "_DT_NASC"));
		pf.setComune_nascita(campo(rec, tipoRec, p + "_COM_NASC"));
		pf.setProvincia_nascita(campo(rec, tipoRec, p + "_PROV_NASC"));
		return pf;
	}

	private static DatiF24 leggiDati(FileF24 f24) throws CtrlSysException {
		DatiF24 dati = new DatiF24();
		dati.setFlagOrigine(f24.getFlagOrigine());
		dati.setFornitore(anagrafica(f24.getRecA(), "AC", "FORN"));
		Vector<DatiPagamento> pagamenti = new Vector<DatiPagamento>();
		for (PagamentoF24 pagamento : f24.getPagamenti()) {
			String recM = pagamento.getRecM();
			DatiPagamento dp = new DatiPagamento();
			dp.setContribuente(anagrafica(recM, "MC", "CONTR"), campo(recM, "MC", "ESERC_CAV").equals("1"));
			dp.setCodiceIdentificativo(campo(recM, "MC", "COD_IDENTIFICATIVO").trim());
			dp.setCfCoobbligato(campo(recM, "MC", "CF_COOBBLIGATO").trim());
			dp.setIban(pagamento.getIban());
			try {
				// Dashes are stripped, so only the remaining characters are passed on. A rejected
				// date leaves the payment without one, and reading continues.
				dp.setDataVersamento(campo(recM, "MC", "DT_VERSAMENTO").replaceAll("[-]", ""));
			} catch (CtrlSysException e) {
				// data non valida: la segnalano i controlli del record M
			}
			for (String recV : pagamento.getRecsV()) {
				// The model type comes from the first V record only; later records of another type
				// do not change it.
				if (dp.getTipoModello().isEmpty())
					dp.setTipoModello(Character.toString(recV.charAt(PagamentoF24.POS_TIPO_MOD)));
				for (SezF24 sez : getSezioni(recV)) {
					for (RigaF24 riga : sez.getRighe()) {
						try {
							// A row whose amount fails number parsing is left out of the payment,
							// but the other rows are still added.
							dp.addRiga(riga);
						} catch (NumberFormatException e) {
							// importo non numerico: lo segnalano i controlli della riga
						}
					}
				}
			}
			pagamenti.add(dp);
		}
		dati.setPagamenti(pagamenti);
		return dati;
	}
}
