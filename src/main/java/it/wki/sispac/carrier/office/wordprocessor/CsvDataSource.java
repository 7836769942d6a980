package it.wki.sispac.carrier.office.wordprocessor;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.office.OfficeJob;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Classe per la gestione dei file in formato Comma Separated Value
 * 
 * Questa classe consente dia analizzare il file csv indicato, per: 
 * <li> eseguire il parsing delle informazioni
 * <li> mettere a disposizione l'elenco dei campi individuati
 * <li> consentire di posizionarsi su di un determinato record
 * <li> restituire, per ogni campo richiesto, il valore del record puntato. 
 *  
 *    
 *
 */
public final class CsvDataSource implements DataSource2 {

		/**
		 * This holds the column names taken from the first line of the file. It stays null if the
		 * file is empty.
		 */
		private ArrayList<String> fields = null;
		private HashMap<String, String> rowValues = null;
		private String separator = null;

		private FileInputStream	inputStream = null;	
		private InputStreamReader reader = null;
		private LineNumberReader lineReader = null;
		
		private String nextLine = null;
		private boolean loaded = false;

		public CsvDataSource()
		{
			// The separator comes from the job configuration and falls back to ";" when that is
			// null. It is passed to StringTokenizer as a set of characters, so a multi-character
			// value splits on each of its characters.
			separator = OfficeJob.getOfficeType().getCarattereSeparatore();
			
			if(separator == null)
				separator = ";";
		}
		
		
		@Override
		public final void load(String fileName) throws CommandFailure
		{
			try 
			{
				// Acquisisce un riferimento al file stream
			 inputStream = new FileInputStream(fileName);
				
			reader = new InputStreamReader(inputStream);
				lineReader = new LineNumberReader(reader);
				
				// This is set before the header is read, so isLoaded() is true even when the file
				// holds only the header or is empty.
				loaded = true;
				
				// Marca la linea corrente come first line
				// ed aquisice i nomi dei campi dala prima linea del file
				String line;
				if((line = lineReader.readLine()) != null)
					this.fields = parseLine(line);
				
				// The first data line is read ahead so that hasNext() can answer without reading.
				// Unlike the read-ahead in next(), this read does not skip an empty line, and an
				// empty line then makes parseLine throw.
				nextLine = lineReader.readLine();
			} catch (FileNotFoundException e) {
				
				throw new CommandFailure(500L, "Impossibile aprire il file '"+fileName+"'!");
				
			} catch (IOException e) {

				throw new CommandFailure(500L, "Errore durante la lettura del file di mapping.");
				
			} 
		}
		@Override
		public final ArrayList<String> getFields() 
		{
			return fields;
		}

		@Override
		public final boolean next() throws CommandFailure 
		{
			try {
				if(!hasNext())
					return false;
				
				ArrayList<String> lineFields = parseLine(nextLine);
				
				rowValues = null;
				
				// A row with exactly one value fewer than the header gets an empty last value. For
				// example, header "a;b;c" with row "1;2" gives c = "". This handles a trailing
				// empty field that the tokenizer does not produce.
				if(fields != null && lineFields.size() == (fields.size()-1))
					lineFields.add("");
					
				// If the file had no header, fields is null and this line throws
				// NullPointerException.
				if(lineFields.size() != fields.size())
					throw new CommandFailure(500L, "Office - La struttura dei dati non corrisponde al numero di campi!");
				
				rowValues = new HashMap<String, String>();
				for(int i=0; i < lineFields.size(); i++)
					rowValues.put(fields.get(i),lineFields.get(i));
					
				// Preload next line into nextLine 
				while((nextLine = lineReader.readLine()) != null && nextLine.equals(""));

			} catch (IOException e) {
				
				throw new CommandFailure(500L, e.getMessage());
			}
			return true;
		}
		
		@Override
		public final boolean hasNext() 
		{
			if(nextLine == null)
			{
				// End Of File
				return false;
			}
			
			return true;
		}
		
		@Override
		public final String getFieldValue(String field) 
		{
			// This throws NullPointerException if called before the first successful next().
			return rowValues.get(field);
		}
		
		private ArrayList<String> parseLine(String line) throws IOException
		{
			ArrayList<String> results = new ArrayList<String>();
			
			String token = "";
			
			// The tokenizer returns the separators as tokens, so an empty field shows up as a
			// separator followed by a separator. For example, "a;;b" gives [a, null, b]. A null
			// value later reaches getFieldValue, and the merger replaces it with "".
			StringTokenizer st = new StringTokenizer(line, separator, true);
	            while (st.hasMoreTokens()) {
	                token = st.nextToken();
	                if (separator.equals(token)) {
	                    token = null;
	                } else {
	                    if (st.hasMoreTokens()) {
	                        // then this token must be a field!
	                        // skip the separator that follows it
	                        st.nextToken();
	                    }
	                }
	                results.add(token);
	            }
            
            if (results.size() == 0) {
            	// for empty lines which may not have been detected in the reader
                throw new IOException ("Office - File csv con linea senza dati!");
            }

	        return results;
		  }
		
		@Override
		public final void close() throws CommandFailure 
		{
			// The readers are closed from the outermost inward. The first IOException stops the
			// later closes.
			try {
				if(lineReader != null)
					lineReader.close();
				
				if(reader != null)
					reader.close();
				
				if(inputStream != null)
					inputStream.close();
				
			} catch (IOException e) {
				
				throw new CommandFailure(500L, e.getMessage());
			}
		}
		
		@Override
		public final boolean isLoaded() 
		{
			return loaded;
		}
}
