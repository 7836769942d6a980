package it.wki.sispac.carrier.bpsp;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

/**
 * Singleton: fornisce gli utensili per accedere al file .ind di un documento.
 *
 */
public class IndParser {

	public static final String FILE_FIRMATO = ".p7m";

	public static final String ERRORE_CAMPO_OBBLIGATORIO = "Manca un campo obbligatorio nel file ind: ";

	private IndParser() {
	}

	/**
	 * Sfrutta {@code parseInd(InputStream, Object)} allo scopo di creare
	 * un'istanza della classe Documento con i campi valorizzati in base al
	 * contenuto del file {@code ind}.
	 *
	 * @param filename
	 *            Nome del file {@code ind}.
	 */
	public Documento parseInd(String fileName) throws CommandFailure {

		Documento doc = new Documento();
		InputStream in = null;

		// si rimuove l'estensione del file firmato
		if (fileName.substring(
				fileName.lastIndexOf("."),
				fileName.length()).equalsIgnoreCase(FILE_FIRMATO)) {
			// Dropping ".p7m" leaves the inner extension, which the next step then strips;
			// "a.pdf.p7m" becomes "a.pdf" and then "a.ind".
			fileName = fileName.substring(
					0,
					fileName.lastIndexOf("."));
		}

		// si recupera il nome di .ind
		String baseName = fileName.substring(0, fileName.lastIndexOf(".")); // levo
																			// l'estensione
		String indFileName = baseName + ".ind";

		try {
			in = new FileInputStream(indFileName);
			doc = (Documento) parseInd(in, doc);

		} catch (FileNotFoundException e) {
			// A missing .ind is reported with code 404; read errors inside parsing surface as 500.
			throw new CommandFailure(404, "File non trovato: " + indFileName);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return doc;
	}

	/**
	 * Sfrutta {@code parseInd(InputStream, Object)} allo scopo di creare
	 * un'istanza della classe StodDocumento con i campi valorizzati in base al
	 * contenuto del file {@code ind}.
	 *
	 * @param filename
	 *            Nome del file {@code ind}.
	 */
	public StoDocumento parseSto(String filename) throws CommandFailure {
		StoDocumento doc = new StoDocumento();
		InputStream in = null;
		try {
			in = new FileInputStream(filename);
			// parseSto opens the given path as it is, with no extension rewriting as
			// parseInd(String) does.
			doc = (StoDocumento) parseInd(in, doc);

		} catch (FileNotFoundException e) {
			throw new CommandFailure(404, "File non trovato: " + filename);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return doc;
	}

	private static IndParser instance = null;

	/**
	 * Singleton.
	 *
	 * @return istanza di {@code IndParser}.
	 */
	public static IndParser getInstance() {
		if (instance == null)
			instance = new IndParser();

		return instance;
	}

	/**
	 * Valorizza i campi dell'oggeto {@code doc} con il contenuto dell'{@code} inStream passato.
	 *
	 * @param inStream
	 *            Stream di input alimentato da un file ind.
	 * @return istanza di Documento popolata con i dati estratti dal file.
	 * @throws CommandFailure
	 */
	public Documento parseInd(InputStream in) throws CommandFailure {
		Documento doc = new Documento();
		return (Documento)parseInd(in, doc);
	}

	/**
	 * Valorizza i campi dell'oggeto {@code doc} con il contenuto dell'{@code} inStream passato.
	 * @param in file ind accessibile via stream.
	 * @param object oggetto da valorizzare a partire dai dati contenuti nel file.
	 * @return istanza dell'oggetto {@code object} valorizzata a partire dal file.
	 * @throws CommandFailure
	 */
	public Object parseInd(InputStream in, Object object) throws CommandFailure {
		InputStreamReader inStreamReader = null;
		LineNumberReader lineNumberReader = null;
		try {
			inStreamReader = new InputStreamReader(in);

			lineNumberReader = new LineNumberReader(inStreamReader);

			String singleReadLine = null;

			// Codes are the keys, so a repeated code keeps only its last line. Hashtable rejects
			// null keys, and a blank line gives the code "" rather than null.
			Map<String, ReadedField> values = new Hashtable<String, ReadedField>();
			while ((singleReadLine = lineNumberReader.readLine()) != null) {

				final ReadedField singleField = new ReadedField(singleReadLine);
				values.put(singleField.code, singleField);

			}

			// Mapping happens only after the whole stream is read; a field missing from the file
			// fails here, not while reading.
			valorizzaCampi(object, values);

		} catch (IOException ioex) {
			throw new CommandFailure(500, ioex.getMessage());
		} catch (IllegalArgumentException iarex) {
			throw new CommandFailure(500, iarex.getMessage());
		} catch (IllegalAccessException iacex) {
			throw new CommandFailure(500, iacex.getMessage());
		} catch (InstantiationException insex) {
			throw new CommandFailure(500, insex.getMessage());
		} finally {
			if (lineNumberReader != null)
				try {
					lineNumberReader.close();
				} catch (IOException e) {
				}

			if (inStreamReader != null)
				try {
					inStreamReader.close();
				} catch (IOException e) {
				}
		}

		return object;
	}

	/**
	 * Valorizza i campi dell'oggetto {@code object} che hanno l'annotazione {@code @}
	 * {@code IndField} con una chiave uguale a quella trovata nella mappa
	 * {@code fields}.
	 *
	 * @param object
	 *            L'istanza da valorizzare con i dati rilevati dal file ind.
	 *
	 * @param fields
	 *            Mappa con la chiave uguale al valore del campo {@code code}
	 *            presente nell'annotazione presente sul campo.
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws CommandFailure
	 * @throws InstantiationException
	 */
	private void valorizzaCampi(Object object, Map<String, ReadedField> fields)
			throws IllegalArgumentException, IllegalAccessException,
			CommandFailure, InstantiationException {

		Class<?> targetClass = object.getClass();

		// getDeclaredFields covers only this class, so annotated fields inherited from a
		// superclass are never filled.
		Field[] fc = targetClass.getDeclaredFields();

		for (Field f : fc) {
			IndField indFieldAnn = f.getAnnotation(IndField.class);

			// gestione campi semplici
			if (indFieldAnn != null) {

				// Private fields need setAccessible before reflective get and set.
				if (!f.isAccessible())
					f.setAccessible(true);

				String code = indFieldAnn.code();

				if (fields.containsKey(code)) {
					ReadedField reader = fields.get(code); // accedi al token
															// con quel codice
															// ind

					Class<?> fieldClass = f.getType();

					// Only String, Date, int and boolean are mapped; any other annotated type
					// aborts the whole parse with 500.
					if (fieldClass == String.class) {
						f.set(object, reader.value); // imposta il valore di
														// quel token
					} else if (fieldClass == Date.class) {
						f.set(object, reader.dateValue()); // imposta il valore
															// di quel token
					} else if (fieldClass == int.class) {
						f.set(object, reader.intValue()); // imposta il valore
															// di quel token
					} else if (fieldClass == boolean.class) {
						f.set(object, reader.boolValue()); // imposta il valore
															// di quel token
					} else {
						throw new CommandFailure(500, "Type not supported: "
								+ fieldClass.toString());
					}
				} else {
					// A missing optional field keeps whatever value the object already held.
					if (indFieldAnn.mandatory())
						throw new CommandFailure(10000,
								ERRORE_CAMPO_OBBLIGATORIO
										+ indFieldAnn.code());
				}
			}

			// gestione campi intermedi (necessita di istantiazione)
			IndObject indObj = f.getAnnotation(IndObject.class);

			// recursive method
			if (indObj != null) {

				if (!f.isAccessible())
					f.setAccessible(true);

				// An existing inner object is reused and filled in place; only null fields are
				// created through the no-argument constructor.
				Object innerObject = f.get(object);

				// inner object non istanziato?
				if (innerObject == null) {
					// istanzia al volo appoggiato alla classe
					innerObject = f.getType().newInstance();
					f.set(object, innerObject);
				}

				// valorizzo l'oggetto alias campo intermedio
				valorizzaCampi(innerObject, fields);
			}
		}
	}
}
