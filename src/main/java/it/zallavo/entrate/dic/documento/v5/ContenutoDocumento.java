package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.utility.v5.Formatters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Classe usata per rappresentare il contenuto di un documento
 * dichiarativo, caricato da file, stream o stringa.
 * 
 */
public class ContenutoDocumento
{
	public static final int INDEX_CONFERMA = 8;
	public RecordParser recB;
	public Dichiarazione dich;

	public ContenutoDocumento(RecordParser recB, Dichiarazione dich)
	{
		this.recB = recB;
		this.dich = dich;
	}

	public ContenutoDocumento(File f)
	{
		String s = null;
		try
		{
			// Reads with the platform default charset, while the stream constructor always uses
			// UTF-8.
			s = new String(Files.readAllBytes(Paths.get(f.getAbsolutePath())));
			carica(s);
		}
		catch (IOException e)
		{
			// On error the object is left with null recB and dich.
			LiquidazioneLogger.error("Errore nella lettura del contenuto documento da file " + f, e);
		}
	}

	/**
	 * @param stream InputStream
	 */
	public ContenutoDocumento(InputStream stream)
	{
		final int bufferSize = 1024;
		final char[] buffer = new char[bufferSize];
		final StringBuilder out = new StringBuilder();
		Reader in = null;
		try
		{
			in = new InputStreamReader(stream, StandardCharsets.UTF_8);
			int charsRead;
			while ((charsRead = in.read(buffer, 0, buffer.length)) > 0)
			{
				out.append(buffer, 0, charsRead);  
			}
		}
		catch (IOException e)
		{
			LiquidazioneLogger.error("Errore nella lettura del contenuto documento da stream", e);
		}
		// Runs even after a read error, loading whatever was read so far.
		carica(out.toString());
	}
	
	/**
	 * @param s String
	 */
	public ContenutoDocumento(String s)
	{
		carica(s);
	}
	
	private void carica(String s)
	{
		// Chars 15 to 19 of the first record hold the fornitura code: the first 3 and the last 2
		// select the controls and the B-record layout file.
		String codiceFornitura = s.substring(15, 20);
		try
		{
			BaseTelem.getInstance().getControlli(codiceFornitura.substring(0, 3),
					codiceFornitura.substring(3));
			String retMsg = "";
			int contatoreRecord = 0;
			// Records split on "\n" only; an empty line is skipped.
			final String fileImp[] = s.split("\\n");
			// Counts from 1, so messages name records by their 1-based position.
			contatoreRecord++;
			dich = new Dichiarazione();
			for (final String rigaString : fileImp)
			{
				if (rigaString.length() == 0)
					continue;
				switch (rigaString.charAt(0))
				{
					case 'B':
						// Values from the B record are trimmed as they are created.
						recB = new RecordParser(rigaString)
						{
							private static final long serialVersionUID = 5125438447193084733L;

							@Override
							protected Object createValue(String value)
							{
								return ((String) super
										.createValue(value)).trim();
							}
						};
						recB.load(new StringBuilder().append(codiceFornitura).append("_recb").append(".res").toString());
						break;
					case 'A':
					case 'Z':
						break;
					default:
						// Record errors are gathered in retMsg, and the record is skipped.
						final String recErrMsg = importRecord(rigaString, 0, contatoreRecord);
						if (recErrMsg.length() != 0)
						{
							retMsg = retMsg + recErrMsg;
							LiquidazioneLogger.error(recErrMsg);
						}
						break;
				}
				contatoreRecord++;
			}
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("Caricamento del documento non riuscito", e);
		}
	}

	/**
	 * Efettua il caricamento dei dati di un record del file d'importazione e
	 * li inserisce nella dichiarazione interna
	 * @param record  la stringa contenete i dati del record
	 * @return messaggio di errore relativo al record, stringa vuota se assente
	 * @exception FileNotFoundException
	 * @exception IOException
	 */
	private String importRecord(String record, int rc, int contatoreRecord)
			throws FileNotFoundException, IOException
	{
		String retMsg = new String();
		boolean fl_carica = true;
		final String codFisc = S("B002");
		// Chars 1 to 16 hold the codice fiscale and chars 17 to 24 the 8-digit modello; the record
		// must match record B's codice fiscale.
		final String CFCurrRec = record.substring(1, 17).trim();
		// Controllo che il cf coincida con quello del record B
		if (!codFisc.trim().equals(CFCurrRec))
		{
			fl_carica = false;
			retMsg = "Codice Fiscale dichiarante del record " + contatoreRecord
					+ " diverso da quello indicato nel record di tipo 'B'";
		}
		// Controllo il num. modello
		if (!Util.isNumericoAssoluto(record.substring(17, 25)))
		{
			retMsg = "Progressivo modulo del record " + contatoreRecord
					+ " non numerico";
			fl_carica = false;
		}
		// Each later failed check overwrites retMsg, so only the last error is kept.
		if (record.substring(17, 25).equals("00000000"))
		{
			retMsg = "Progressivo modulo del record " + contatoreRecord
					+ " assente";
			fl_carica = false;
		}
		if (fl_carica)
		{
			rc = Util.aggRc(rc, parseRecord(record));
		}
		return retMsg;
	}

	private int parseRecord(String record)
	{
		final int lfissa = 89;
		int rc = 0;
		String currModulo = record.substring(17, 25);
		// Fields start at offset 89, each 24 chars wide: 8-char code and 16-char value, up to 75
		// fields; the record must reach past the last field read or substring throws.
		for (int i = lfissa, j = 0; i < 1900 && j < 75; j++, i += 24)
		{
			final String currQuadro = record.substring(i, i + 2);
			final String codiceDa6 = currQuadro + record.substring(i + 2, i + 5)
		    					   + record.substring(i + 5, i + 8);
			final String codice = codiceDa6 + currModulo;
			String valore = record.substring(i + 8, i + 24).trim();

			//Se il codice ed il valore relativi al dato sono entrambi vuoti
			//il flusso del cicli deve proseguire
			if (codiceDa6.trim().length() != 0 || valore.trim().length() != 0)
			{
				// 1) vedo se già è impostato nel docdata
				if (dich.esisteCampo(codice))
				{
					// 2) se ha il + lo accodo al valore esistente
					if (valore.length() > 0 && valore.charAt(0) == '+')
					{
						final String oldValore = dich.prendiValoreCampo(codice);
						valore = oldValore + valore.substring(1);
						dich.scriviValoreCampo(codice, valore);
					}
				}
				else
				{
					// 3) se non è impostato lo imposto
					dich.scriviValoreCampo(codice, valore);
				}
			}
		}
		return rc;
	}
	/**
	 * Verifica l'esistenza di un quadro all'interno del documento
	 * @param quadro in formato stringa
	 * @return boolean true se esiste nel documento
	 */
	public boolean esisteQuadro(String quadro)
	{
		return dich.esisteQuadro(quadro);
	}
	/**
	 * Verifica l'esistenza di un campo di cui viene passato in input il 
	 * codice all'interno del documento.
	 * 
	 * @param codiceCampo in formato stringa. I primi due caratteri per 
	 *    		 indicare il quadro, i successivi tre per la riga, 
	 *    		 i seguendi tre per la colonna, gli ultimi otto per indicare 
	 *    		 il progressivo all'interno del modulo. 
	 * @return boolean true se il campo esiste nel documento
	 */
	public boolean esisteCampo(String codiceCampo)
	{
		// Codes not 16 long (record B codes) count as present only when the value is neither blank
		// nor all zeros.
		if (codiceCampo.length() == 16)
			return dich.esisteCampo(codiceCampo);
		else
			return !isNonValorizzato(S(codiceCampo));
	}
	/**
	 * Restituisce il valore del campo il cui codice e' di 16 caratteri.
	 * <br/>Se si passa un codice che inizia con la B,
	 * <br/>tratta dei campi del record B
	 * @param codice in formato stringa di 16 caratteri oppure un codice di campo B
	 * @return valore del campo relativo all'attuale documento
	 */
	public String S(String codice)
	{
		if (codice.length() == 16)
			return dich.prendiValoreCampo(codice);
		else if (codice.length() == 0)
			return "";
		// caso dei campi 'B'
		else if (codice.charAt(0) == 'B')
		{
			// "Bn" reads the n-th B field; a non-numeric suffix gives index -1.
			return recB.prendiValore(restituisciIndiceDaCodiceCampo(codice)).trim();
		}
		return "";
	}
	
	public long L(String codice)
	{
		String valore = S(codice);
		try
		{
			// Blank or non-numeric values give 0, so 0 and missing look the same.
			return Long.parseLong(valore);
		}
		catch (Exception e)
		{
			;
		}
		return 0;

	}
	
	public double D(String codice)
	{
		return Util.valoreDouble(S(codice));
	}

	public float F(String codice)
	{
		return Util.valoreFloat(S(codice));
	}

	public int I(String codice)
	{
		String valore = S(codice);
		try
		{
			return Integer.parseInt(valore);
		}
		catch (Exception e)
		{
			;
		}
		return 0;
	}

	/**
	 * Restituisce true se il valore e' non valorizzato, ossia vuoto o
	 * composto da soli zeri.
	 */
	public static boolean isNonValorizzato(String valore)
	{
		String valoreTrim = valore.trim();
		if (valoreTrim.equals(""))
			return true;
		int i;
		int len = valoreTrim.length();
		for (i = 0; i < len; i++)
		{
			if (valoreTrim.charAt(i) != '0')
				break;
		}
		return (i == len);
	}
	
	public void inserisciCampo(String codice, double valore)
	{
		// Rounded to a whole number before storing.
		valore = Math.round(valore);
		dich.scriviValoreCampo(codice, valore);
	}

	public void inserisciCampoConVirgola(String codice, double valore, boolean arrotonda)
	{
		if (arrotonda)
		{
			valore = Math.round(valore);
		}
		inserisciCampo(codice, Formatters.formatDatoVP(valore));
	}

	/**
	 * Imposta un valore al campo corrispondente al codice passato per parametro.
	 * 
	 * @param codice del campo di cui impostare il valore. Di sedici caratteri
	 * 				 che caratterizzano il codice completo del campo, oppure
	 * 				 un codice di campo del record B.
	 * @param valore new
	 */
	public void inserisciCampo(String codice, String valore)
	{
		if (codice.length() == 16)
			dich.scriviValoreCampo(codice, valore);
		else if (codice.charAt(0) == 'B')
			recB.impostaValore(valore, restituisciIndiceDaCodiceCampo(codice));
	}
	/**
	 * 
	 * @param codice_campo nel formato Bxxx
	 * @return int che rappresenta il campo nell'ordine <br/>cioè il numero dopo la B,
	 * -1 se non numerico
	 */
	protected int restituisciIndiceDaCodiceCampo(String codice_campo)
	{
		int indice = -1;
		try
		{
			indice = Integer
					.parseInt(codice_campo.substring(1, codice_campo.length()));
		}
		catch (Exception e)
		{

		}
		return indice;
	}

	public boolean esisteSezione(String quadro, int primaRiga, int ultimaRiga)
	{
		int rigaInt;
		// Rows are padded to 3 digits; true for the first row in range present in any modello.
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++)
		{
			if (dich.esisteQuadroRiga(quadro, Util.formNum(Codice.RIGA_COL_LENGTH, rigaInt)))
			{
				return true;
			}
		}
		return false;
	}

	public boolean esisteSezione(String quadro, int primaRiga, int ultimaRiga, int modulo)
	{
		int rigaInt;
		for (rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++)
		{
			// Modello padded to 8 digits.
			if (dich.esisteQuadroRigaModello(quadro, Util.formNum(Codice.RIGA_COL_LENGTH, rigaInt),
					Util.formNum(8, modulo)))
			{
				return true;
			}
		}
		return false;
	}

	public boolean esisteQuadroRigaModello(String quadro, String riga, String modello)
	{
		return dich.esisteQuadroRigaModello(quadro, riga, modello);
	}

	public boolean esisteQuadroRiga(String quadro, String riga)
	{
		return dich.esisteQuadroRiga(quadro, riga);
	}

	public String getCfDichiarante()
	{
		return S("B2");
	}
	public int getMaxModulo(String quadro)
	{
		return dich.maxModuliDaQuadro(quadro);
	}

	public boolean isConfermato()
	{
		return I("B8") == 1;
	}

	/**
	 * @return the recB
	 */
	public RecordParser getRecB()
	{
		return recB;
	}

	/**
	 * @return the dich
	 */
	public Dichiarazione getDich()
	{
		return dich;
	}
	
}
