package zallavo.BQJCB102.f77;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import talvalix.BQJAA000.models.CtrlSysException;

/**
 * Gestisce i flussi FILE F24 di tipo '\F770\' (== mod. 770)
 * 
 */
public class FileMod770 {

	// ----- Variabili d'istanza

	private Record recA = null; // il Record di testa del file
	private ArrayList<Mod770> dichiarazioni = new ArrayList<>(); // i dati di tutte le dichiarazioni 770
	private Record recZ = null; // il Record di coda del file

	// -----

	/**
	 * Istanziatore per costruire il FS di F24 in un file nuovo
	 * 
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema
	 */
	public FileMod770() throws CtrlSysException {
		// non devo far nulla
	}

	/**
	 * Istanziatore per la costruzione del FileMod770 dal contenuto di un file.
	 * 
	 * @param fileContent Il contenuto del file 770 da caricare.
	 * @throws CtrlSysException Da lanciare in caso di errore di sistema.
	 */
	public FileMod770(byte[] fileContent) throws CtrlSysException {
		// predispongo l'input stream a partire dai byte
		ByteArrayInputStream bais = new ByteArrayInputStream(fileContent);

		// azzero i contatori per i controlli di sequenza
		int nRec = 0;
		int cntRecA = 0;
		int cntRecB = 0;
		int cntRecN = 0;
		int cntRecZ = 0;

		// il buffer di Mod770 per l'import della dichiarazione 770
		Mod770 dichiarazione = null;

		// dichiaro uno stream per l'input del file
		InputStreamReader myIs = null;

		try {
			// collego l'input stream ad uno reader
			myIs = new InputStreamReader(bais, "Windows-1252");

			// dichiaro una stringa per la lettura del tracciato
			char[] rec = new char[1900];

			// ciclo di lettura dei record del file
			while (myIs.read(rec) == rec.length) {
				// count dei record letti
				nRec++;

				// controllo sulle lunghezze dei record
				if (rec[1898] != '\r' || rec[1899] != '\n')
					throw new CtrlSysException("Lunghezza errata per il record n.".concat(Integer.toString(nRec)).concat("!"));

				// smisto il contenuto del record a seconda del tipo
				switch (rec[0]) {
				// A must be first, as in FileF77; here it is always typed A0770 and carries no
				// supply or origin check.
				case 'A':
					// il mio record 'A'!
					if (cntRecA + cntRecB + cntRecN + cntRecZ > 0)
						throw new CtrlSysException("Errore di sequenza nel posizionamento dei 'Dati Anagrafici del Fornitore'!");

					// leggiamo il Record A0770 (Dati Anagrafici del Fornitore)
					setRecA(new Record(Record.Type.A0770, rec));

					// faccio quadrare il count dei record
					cntRecA++;

					break;
				// Each B opens a new declaration; the previous one is stored only when the next B
				// or the Z arrives.
				case 'B':
					// il mio record 'B'!
					// controllo sulla sequenza dei dati
					if (cntRecA == 0) {
						// Se scorro il 1° record di versamento e non ho il
						// Record 'A'
						throw new CtrlSysException("Dati anagrafici del fornitore, mancanti.");
					} else {
						// è necessario vedere se scrivere il buffer nella tabella

						// se c'è un versamento pregresso lo devo aggiungere alla tavola
						if (cntRecB > 0) {
							// controllo se ho un tag N con RECORD assente
							if (cntRecN == 0) {
								// A declaration without N records is allowed only when its B
								// record has TIPO_OPERAZIONE "A"; the same rule is checked again
								// for the last declaration at Z.
								String tipoOperazione = dichiarazione.getRecB().getFieldContent("TIPO_OPERAZIONE");
								if (!tipoOperazione.equals("A")) {
									throw new CtrlSysException("Errore riscontrato nella Comunicazione n."
											.concat(Integer.toString(cntRecB))
											.concat(", RECORD di tipo N assente! Tale situazione è ammessa solo nel caso di annullamento di una precedente Comunicazione"));
								}
							}

							// sicuramente ho ancora un versamento da scrivere
							getDichiarazioni().add(dichiarazione);

							// resetto i counter
							cntRecN = 0;
						}

						// faccio quadrare il count dei record
						cntRecB++;

						// idendifico il Tipo del recordI per sapere che tipo
						// di modello devo acquisie
						dichiarazione = new Mod770();
						dichiarazione.setRecB(new Record(Record.Type.B0770, rec));
					}

					break;
				case 'N':
					// il mio record 'N'!
					if (dichiarazione == null || cntRecA == 0)
						throw new CtrlSysException("Dati anagrafici del fornitore mancanti!");
					// Kept for a clearer message; dichiarazione being non-null already implies a B
					// was read.
					if (cntRecB == 0) // NB: dipende dal fatto che devo
										// conoscere la tipologia di
										// compilazione (tramite il Record B)!
						throw new CtrlSysException("Dati anagrafici del contribuente mancanti!");
					// faccio quadrare il count dei record
					cntRecN++;

					// aggiungo il record N alla dichiarazione corrente
					dichiarazione.getRecsN().add(new Record(Record.Type.N0770, rec));

					break;
				case 'Z':
					// il mio record 'Z'!
					// controllo sulla sequenza dei dati
					if (cntRecA == 0) {
						throw new CtrlSysException("Dati anagrafici del fornitore mancanti!");
					} else if (cntRecB == 0) {
						throw new CtrlSysException("Nessun pagamento trovato all'interno del file!");
					}

					// controllo se ho un tag N con RECORD assente
					if (cntRecN == 0) {
						String tipoOperazione = dichiarazione.getRecB().getFieldContent("TIPO_OPERAZIONE");
						if (!tipoOperazione.equals("A")) {
							throw new CtrlSysException("Errore riscontrato nella Comunicazione n."
									.concat(Integer.toString(cntRecB))
									.concat(", RECORD di tipo N assente! Tale situazione è ammessa solo nel caso di annullamento di una precedente Comunicazione"));
						}
					}

					// devo obbligatoriamente scrivere il versamento in memoria
					getDichiarazioni().add(dichiarazione);

					// acquisico il Record Z
					// faccio quadrare il count dei record
					setRecZ(new Record(Record.Type.Z0770, rec));
					cntRecZ++;

					break;
				default:
					// se sono appena partito non devo avere dati precedenti
					if (nRec == 1 || getRecA() == null)
						throw new CtrlSysException("Tipo file non supportato!");

					throw new CtrlSysException("Contenuto del file non congruente. (TIPO RECORD sconosciuto)");
				}
			}
			// se non ho il record Z lancio l'errore
			if (cntRecZ == 0)
				throw new CtrlSysException("File non completo, mancano i dati di riepilogo. (RECORD Z mancante)");

		} catch (IOException e) {
			// errore di lettura del file
			throw new CtrlSysException(e.toString());
		} finally {
			// pulisco e chiudo il tutto
			try {
				if (myIs != null)
					myIs.close();
			} catch (IOException e) {
				// NOP.
			}
		}
	}

	/**
	 * Getter dell'attributo recA
	 */
	public Record getRecA() {
		return recA;
	}

	/**
	 * Setter dell'attributo recA
	 */
	public void setRecA(Record newRecA) {
		recA = newRecA;
	}

	/**
	 * Getter dell'attributo dichiarazioni
	 */
	public ArrayList<Mod770> getDichiarazioni() {
		return dichiarazioni;
	}

	/**
	 * Setter dell'attributo dichiarazioni
	 */
	public void setDichiarazioni(ArrayList<Mod770> dichiarazioni) {
		this.dichiarazioni = dichiarazioni;
	}

	/**
	 * Getter dell'attributo recZ
	 */
	public Record getRecZ() {
		return recZ;
	}

	/**
	 * Setter dell'attributo recZ
	 */
	public void setRecZ(Record newRecZ) {
		recZ = newRecZ;
	}

}
