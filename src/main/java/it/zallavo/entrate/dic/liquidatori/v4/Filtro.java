package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Filtro.
 */
public class Filtro {
	protected int recLetti = 0;
	protected String codiceErrore = "";
	protected long lFile = 0;
	protected boolean ordinamento = true;
	protected Globali maxQuadri = new Globali();
	protected int ctrRecB = 0;
	protected Vector<Integer> memNoOrd = new Vector<Integer>();
	private boolean isUfficioOk = false;

	/**
	 * Crea il filtro.
	 */
	public Filtro(final String archInput, final String tipoMod, final int lRec, final boolean fl_scrivi, final boolean ancheUfficioSpedisce) throws IOException {

		try {
			this.isUfficioOk = ancheUfficioSpedisce;

			// Modules whose code starts with TTF are always treated as enabled offices, whatever
			// ancheUfficioSpedisce says.
			if (tipoMod.startsWith("TTF")) {
				this.isUfficioOk = true;
			}
			// *** Verifico la correttezza dell'archivio dati ***
			boolean fl_Z = false;
			String modulo = new String();
			String tipoRec = new String();
			String progInvio = new String();
			String totInvio = new String();
			String currModulo;
			String currTipoRec;

			BufferedReader br = new BufferedReader(new FileReader(archInput));

			String rigastring = br.readLine();
			recLetti = 1;

			File x = new File(archInput);
			lFile = x.length();

			// The file length must be a multiple of lRec, or one byte more; that extra byte is
			// allowed only when fl_scrivi is true.
			if ((lFile % lRec != 0) && (lFile % lRec != 1)) {
				codiceErrore = "1000";
				br.close();
			} else if ((lFile % lRec == 1) && (!fl_scrivi)) {
				codiceErrore = "1060";
				br.close();
			} else if (rigastring == null || rigastring.length() != 1898) {
				// *** Se il primo record non è lungo 1898 caratteri, segnalo l'errore ***
				codiceErrore = "1033";
				br.close();

			} else if (rigastring.charAt(0) != 'A') {
				// *** Se il primo record non inizia da A, segnalo l'errore ***
				codiceErrore = "0007";
				br.close();

			} else if (!((rigastring.substring(15, 20)).equals(tipoMod))
					&& !(tipoMod.startsWith("SCE") 
					&& (rigastring.substring(15, 18).equals("SCS")))) {

				// *** Se il tipo modulo indicato nel primo record è diverso da quello richiesto, segnalo l'errore ***
				codiceErrore = "1007";
				br.close();

			} else {
				// *** Controllo il tipo fornitore e il codice fiscale del fornitore ***
				String tipoFornitore = rigastring.substring(20, 22);

				if ((tipoFornitore.trim().equals("")) || ((tipoFornitore.equals("00")))) {
					
					codiceErrore = "1063";
					br.close();
					
				} else if (!Util.numerico(tipoFornitore)
						|| tipoFornitore.indexOf('.') != -1
						|| tipoFornitore.indexOf(',') != -1
						|| tipoFornitore.indexOf(' ') != -1) {
					
					codiceErrore = "1064";
					br.close();
					
				} else {
					int tipoFor = Integer.parseInt(tipoFornitore);

					// Types 1 to 10 except 4 are accepted; types above 10 are accepted only when
					// isUfficioOk is true.
					if (tipoFor < 1 || tipoFor == 4 || (tipoFor > 10 && !this.isUfficioOk)) {

						// Ammessi tutti i tipi compresi tra 1 e 10, tranne 4; oltre 10 solo se l'ufficio è abilitato
						codiceErrore = "1064";
						br.close();
					
					} else {
						
						String CFfornitore = rigastring.substring(22, 38);
						if ((CFfornitore.trim().equals("")) || ((CFfornitore.trim().equals("00000000000")))) {
							codiceErrore = "1061";
							br.close();
							
						} else if (!this.isUfficioOk && !Util.controlloCFlegacy(CFfornitore.toString())) {
							
							codiceErrore = "1062";
							br.close();

						} else {
							// *** Memorizzo il progressivo e il totale invii per fare controlli ***
							// *** alla fine della verifica                                       ***
							progInvio = rigastring.substring(521, 525);
							totInvio = rigastring.substring(525, 529);

							// A file of 3800 bytes or less cannot hold A, at least one B, and Z,
							// so it is rejected.
							if (x.length() <= 3800) {
								codiceErrore = "1029";
								br.close();

							} else {

								// *** Inizio a controllare tutto l'archivio dati ***
								while (rigastring != null) {

									if (rigastring.length() != 1898) {
										// *** Se almeno un record non è lungo 1898 caratteri, segnalo l'errore ***
										codiceErrore = "0006";
										br.close();
										return;

									} else if (fl_Z == true) {
										// *** Se in un record almeno è stato letto Z, invece sono presenti altri record, segnalo l'errore ***
										codiceErrore = "0011";
										br.close();
										return;

									} else {

										// *** Controllo quale record sto elaborendo ***
										switch (rigastring.charAt(0)) {

											// *** RECORD 'A' *** 
											case 'A':
												// *** controllo che sia unico ***
												if (recLetti > 1) {
													codiceErrore = "0008";
													br.close();
													return;
												}

												break;

											// *** RECORD 'B' *** 
											case 'B':
												tipoRec = new String();
												ctrRecB++;
												// Ordering is reset for every B record, so each
												// declaration is recorded in memNoOrd at most once.
												ordinamento = true;
												break;

											// *** RECORD 'Z' *** 
											case 'Z':
												fl_Z = true;
												break;

											// *** RECORD di dettaglio *** 
											default :
												// *** controllo che il tipo record sia in ordine crescente ***
												currTipoRec = rigastring.substring(0, 1);
												
												if (!currTipoRec.equals(tipoRec)) {
													// The record type and the module number are compared
													// as strings, so they must be padded to a fixed
													// width to sort correctly.
													verificaOrdinamento(currTipoRec, tipoRec);
													tipoRec = currTipoRec;
													// When the record type changes, the module is reset
													// to empty, so numbering starts again for each type.
													modulo = new String();
												}

												// *** controllo che il modulo sia in ordine crescente ***
												currModulo = rigastring.substring(17, 25);

												this.riempiMaxQuadri(currModulo.trim());
												
												verificaOrdinamento(currModulo, modulo);
												modulo = currModulo;

												// *** VERIFICHE PARZIALI PER UN RECORD DI DETTAGLIO ***
												verificaRecordDettaglio(rigastring, tipoRec, modulo);
												
												if (!codiceErrore.trim().isEmpty()) {
													br.close();
													return;
												}

												break;

											}

										}

									rigastring = br.readLine();
									recLetti++;
								}

								// *** Alla fine, verifico che esista il record di tipo 'Z' ***
								if (!fl_Z) {
									codiceErrore = "0009";
									br.close();

								} else {
									// One is subtracted because the loop also counted the final
									// null read.
									recLetti--;

									String campoAssente = new String("0000");
									boolean multiInvio = (!progInvio.equals(campoAssente)) 
											&& (!(progInvio.trim().length() == 0)) 
											&& (!totInvio.equals(campoAssente)) 
											&& (!(totInvio.trim().length() == 0));
									
									// More than one B record is not allowed in a file that
									// declares itself part of a multi-part submission.
									if ((ctrRecB > 1) && (multiInvio)) {
										codiceErrore = "1046";
									}

									br.close();

								}
							} 
						} 
					} 
				} 					
			}			

		} catch (FileNotFoundException fnfe) {
			// Only a missing file is turned into an error code; other IOExceptions still propagate
			// to the caller.
			codiceErrore = "1010";
		}
	}

	/**
	 * Crea il filtro.
	 */
	public Filtro(final String archInput, final String tipoMod, final int lRec, final boolean fl_scrivi) throws IOException {
		this(archInput,tipoMod, lRec, fl_scrivi, false);
	}

	/**
	 * Controlla i record di dettaglio.
	 */
	protected void verificaRecordDettaglio(String rigastring, String tipoRec, String modulo) {
	
		// Empty
	}

	/**
	 * Restituisce il codice errore.
	 */
	public String getCodiceErrore() {
		return codiceErrore;
	}

	/**
	 * Restituisce il contatore dei record B.
	 */
	public int getCtrRecB() {
		return ctrRecB;
	}

	/**
	 * Restituisce la lunghezza del file.
	 */
	public long getLFile() {
		return lFile;
	}

	/**
	 * Restituisce i massimi dei quadri.
	 */
	public Globali getMaxQuadri() {
		if (maxQuadri == null) {
			try {
				maxQuadri = new Globali();
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating maxQuadri property.");
			}
		}
		return maxQuadri;
	}

	/**
	 * Restituisce i progressivi dei record B i cui record di dettaglio non sono ordinati.
	 */
	public Vector<Integer> getMemNoOrd() {
		if (memNoOrd == null) {
			try {
				memNoOrd = new Vector<Integer>();
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating memNoOrd property.");
			}
		}
		return memNoOrd;
	}

	/**
	 * Restituisce l'ordinamento.
	 */
	public boolean getOrdinamento() {
		return ordinamento;
	}

	/**
	 * Restituisce il numero di record letti.
	 */
	public int getRecLetti() {
		return recLetti;
	}

	/**
	 * Aggiorna il numero massimo di modulo.
	 */
	public void riempiMaxQuadri(String currModulo) {
		// Module numbers that are not numeric are skipped when updating the MaxMod maximum.
		if (Util.numerico(currModulo)) {
			maxQuadri.aggiornaModulo("MaxMod", Integer.parseInt(currModulo));
		}
	}

	/**
	 * Verifica l'ordinamento.
	 */
	private void verificaOrdinamento(String current, String previous) {

		if (this.ordinamento && (current.compareTo(previous) < 0)) {
			ordinamento = false;
			// ctrRecB identifies which B record, counting from 1, has detail records out of order.
			memNoOrd.addElement(new Integer(ctrRecB));
		}
	}
}
