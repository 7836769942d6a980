package it.wki.sispac.carrier.command.migration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CsvReader {

    /**
     * Numero di colonne lette dalla riga di intestazione.
     */
    private int recordCount = 0;


    /**
     * lista dei valori della riga di intestazione
     */
    private List<String> rows;


    /**
     * Il separatore di campo; ' ' indica il default ','.
     */
    private char separator = ' ';

    /**
     * Il carattere di quote; ' ' indica il default '"'.
     */
    private char quote = ' ';


    /**
     * Il nome del file di origine.
     */
    private String name;

    /**
     * Il file letto, eliminato alla chiusura.
     */
    private File file = null;

    /**
     * Lo stream di input dal file comma separated value.
     */
    private FileInputStream input;

    /**
     * Lettore del file CSV, comma separated value.
     */
    private BufferedReader reader;

    /**
     * L'ultima linea estratta dal file CSV.
     */
    private String line;
    
    /**
     * True se c'è una riga dopo la lettura appena fatta.
     */
    private boolean hasLine;

    /**
     * Crea un lettore di file comma separated value.
     *
     * @param  fileName il nome del file.
     * @throws FileNotFoundException se il file non esiste.
     */
    public CsvReader(
    		final String fileName,
    		final String separator,
    		final String quote,
    		Boolean considerFirstRowAsHeader) throws FileNotFoundException {

        // Only the first character of the separator is kept; null or empty leaves the blank
        // marker, which parseLine turns into a comma. The quote is never set here, so it always
        // falls back to the double quote.
        if (separator != null && !separator.isEmpty()) {
            this.separator = separator.charAt(0);
        }

        // The File is kept so that close() can delete the source file once reading ends.
        this.file = new File(fileName);
   		this.name = file.getName();

        // Apre il file e legge la prima riga
        this.input = new FileInputStream(fileName);
        this.reader = new BufferedReader(new InputStreamReader(input));
        // Reads one line ahead: hasLine and line always describe the next row still to be
        // returned.
        readNextLine();
        
        // Legge la riga di intestazione
        if (hasNext() && considerFirstRowAsHeader) {
            // Header values are kept in rows and their count in recordCount; without a header,
            // rows stays null and getRow throws.
            this.rows = parseLine(line, this.separator, this.quote);
            readNextLine();
            recordCount = this.rows.size();
        }
    }

    

    /**
     * A read error is treated like end of file, so hasNext() turns false and no exception reaches
     * the caller.
     */
    private void readNextLine() {
    	
    	try {
			this.line = reader.readLine();
			this.hasLine = line != null;
		} catch (IOException ex) {
			this.hasLine = false;
			this.line = null;
		}
    }

    /**
     * @return true se c'è ancora una riga,
     * senza prendere nulla, false se il file è alla fina.
     */
    public final Boolean hasNext() {
    	return this.hasLine;
    }


    /**
     * Legge la prossima riga.
     * @return i valori della riga, o null se il file è finito.
     */
    public final List<String> nextRow() {
    	
    	List<String> row = null;
    	if (hasNext()) {
    		try {
    			// The finally block advances the cursor even if parsing fails, so one bad line
    			// cannot be returned over and over.
    			row = parseLine(this.line, this.separator, this.quote);
    		} finally {
    			readNextLine();
    		}
    	}
 
    	return row;
    }

    /**
     * Chiude il lettore del file ed elimina il file.
     */
    public final void close() {
    	// The reader is closed before the stream it wraps; close errors are ignored so the file
    	// delete still runs.
    	if (reader != null) {
    		try {
				reader.close();
			} catch (IOException e) { /* Ignore */ }
    	}
    	
    	if (input != null) {
    		try {
				input.close();
			} catch (IOException e) { /* Ignore */ }
    	}
    	
    	if (file != null) {
    		// Deletes the source file; after close() the data cannot be read again.
    		file.delete();
    	}
    }
    
    /**
     * Divide una riga di testo nei suoi valori.
     *
     * @param stringToParse la riga da dividere
     * @param separator il separatore di campo, ' ' per il default ','
     * @param quote il carattere di quote, ' ' per il default '"'
     * @return la lista dei valori
     */
    private static List<String> parseLine(
    		final String stringToParse,
    		char separator,
    		char quote) {
    	
    	List<String> rows = new ArrayList<String>();
    	
    	// A null or empty line gives an empty list, not one empty value.
    	if (stringToParse != null && !stringToParse.isEmpty()) {
	    	if (quote == ' ') {
	    		quote = 0x22;
	    	}
	    	
	    	if (separator == ' ') {
	    		separator = 0x2c;
	    	}
	       
            StringBuffer curVal = new StringBuffer();
            boolean inside = false;
            boolean doubleq = false;
            boolean appendedQuoteBefore = false;

            char[] chars = stringToParse.toCharArray();

            // Example with separator ';': the line a;"b;c";d gives [a, "b;c", d], since the
            // separator inside quotes is copied as text.
            for (char ch : chars) {

                if (inside) {
                    appendedQuoteBefore = true;

                    if (ch == quote) {
                        inside = false;
                        doubleq = false;
                        // fine del valore quotato

                    } else {
                        // Inside quotes, the first double quote that differs from the quote char
                        // is copied and later ones are dropped until the quoted value closes.
                        if (ch == '\"') {
                            if (!doubleq) {
                                curVal.append(ch);
                                doubleq = true;
                            }
                        } else {
                            curVal.append(ch);
                        }
                    }
                } else {
                	
                    if (ch == quote) {
                        inside = true;
                        // When the line does not start with a quote, the opening quote is kept in
                        // the value.
                        if (chars[0] != '"' && quote == '\"') {
                            curVal.append('"');
                        }

                        // A second quoted part in the same field, as in "a""b", gets a quote
                        // between the parts, which gives a"b.
                        if (appendedQuoteBefore) {
                            curVal.append('"');
                        }

                    } else if (ch == separator) {
                        rows.add(curVal.toString());
                        curVal = new StringBuffer();
                        appendedQuoteBefore = false;
                    } else if (ch == '\r') {
                        // ignore CR characters
                        continue;
                    } else if (ch == '\n') {
                        // the end, break!
                        break;
                    } else {
                        curVal.append(ch);
                    }
                }
            }
            
            // The last field is always added, so a line ending in a separator gives a final empty
            // value.
            rows.add(curVal.toString());
            }

    	return rows;
	}

	/**
	 * @return the recordCount
	 */
	public final int getRecordCount() {
		return recordCount;
	}

	/**
	 * @return il valore di intestazione della colonna indicata
	 */
	public final String getRow(final int column) {
		return rows.get(column);
	}

	/**
	 * @return la posizione in value del carattere con codice recordCount
	 */
	public final int indexOfChar(final String value) {
		// Looks for the character whose code equals recordCount, not for a substring.
		return value.indexOf(recordCount);
	}

	public final String getName() {
		return name;
	}
}
