package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * 
 * Utility's Class to Operating on Files
 *
 */
public class FileUtils2 {
	
    private static final Logger logger = Logger.getLogger(FileUtils2.class.getName());
    
    /**
     * Il contenuto della sorgente (source) viene spostato nel file indicato da destination.
     * 
     * @param source
     * @param destination
     */
    public static boolean move(CarrierResource res, File source, File destination, boolean overwrite) {
    	
    	boolean isOK = false;
    	
    	logger.info("Comando move");
    	
    	isOK = copy(res, source, destination, overwrite);
    	
    	if(isOK) {
    		logger.info("Copia terminata correttamente, cancello il file di origine.");
    		if(source.delete()) 
    			logger.info("File di origine cancellato correttamente.");
    		else
    			logger.warning("Non e' stato possibile cancellare il file di origine, proseguo comunque.");
    	}
    	
    	return isOK;
    }

    /**
     * 
     * Il contenuto della sorgente (source) viene copiato nel file indicato da destination.
     *
     * @param source
     * @param destination
     * @return
     */
    private static boolean copy(CarrierResource res, File source, File destination, boolean overwrite) {
    	
    	// Null arguments are a programming error, so they throw instead of returning false.
    	if(source == null || destination == null) {
            logger.severe("source e destination devono essere valorizzati.");
            throw new NullPointerException("I parametri source e destination devono essere valorizzati.");
    	}
        
	    logger.info("Comando copy");
        logger.info("source: "      + source.getAbsolutePath());
    	logger.info("destination: " + destination.getAbsolutePath());        
        
        boolean isOK = false;

		// An existing destination is refused only when overwrite is false.
		if(destination.exists() && !overwrite) {
			logger.warning("Non e' possibile procedere alla copia in quanto il file di destinazione e' gia' presente" +
					" e non e' stata richiesta la sovrascrittura.");
			return false;	
		}

		FileInputStream    fis   = null;
		FileOutputStream   fos   = null;
		BufferedOutputStream bos = null;
		
		try {			
		    
		    fis = new FileInputStream(source);
	        fos = new FileOutputStream(destination);
	        bos = new BufferedOutputStream(fos);

			long len = source.length();
			byte[] buf = new byte[1024 * 100];
			int k;
			while ((k = fis.read(buf, 0, buf.length)) != -1) {
				fos.write(buf, 0, k);
				// Progress is reported once per buffer of up to 100 KB, e.g. a 250 KB file reports
				// three times.
				res.reportProgress();
			}
				
			bos.close();
			fos.close();
			fis.close();
			
			logger.info("Copia terminata correttamente.");
			isOK = true;
				
		} catch (FileNotFoundException e) {
			logger.severe("FileNotFoundException: " + e.getMessage());
		} catch (IOException e) {
			logger.severe("IOException: " + e.getMessage());
		} finally {
		    // Streams are closed again here so they are released on the error paths; closing an
		    // already closed stream is harmless.
		    if (fis != null) {
		    	try {
					fis.close();
				} catch (IOException e) {
					logger.warning("Chiusura FileInputStream: " + e.getMessage());
				}
		    }
		    
		    if (bos != null) {
		    	try {
					bos.close();
				} catch (IOException e) {
					logger.warning("Chiusura BufferedOutputStream: " + e.getMessage());
				}
		    }
		    
		    if (fos != null) {
		    	try {
					fos.close();
				} catch (IOException e) {
					logger.warning("Chiusura FileOutputStream: " + e.getMessage());
				}
		    }
		    
		}
		
    	return isOK;
    }
    
    /**
     * @param fileName
     * @return
     * @throws IOException
     */
    public static byte[] readFile(String fileName) throws IOException {
    	File file = new File(fileName);
    	// The file length is cast to int, so the whole file must fit in one array.
    	byte[] data = new byte[(int) file.length()];
    	DataInputStream is = new DataInputStream(new FileInputStream(file)); 
    	is.readFully(data);
    	is.close();    	  	
    	return data;
    }
    
    /**
     * Legge tutto il contenuto dello stream e lo restituisce come stringa nel charset indicato.
     * @param ins
     * @param charset
     * @return String
     * @throws IOException
     */
    public static String readString(InputStream ins, String charset) throws IOException {
    	
    	BufferedInputStream bis = new BufferedInputStream(ins);
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	
        int i = bis.read();
        while( i != -1) {
          byte b = (byte)i;
          baos.write(b);

		  i = bis.read();
        }
        
        // Bytes are gathered first and decoded at the end, so multibyte characters split across
        // reads decode correctly.
        return baos.toString(charset);
    }

    /**
     * @param path
     * @param data
     * @throws IOException
     */
    public static void writeFile(String path, byte[] data) throws IOException {
    	File file = new File(path);
    	DataOutputStream os = new DataOutputStream(new FileOutputStream(file));     	
    	os.write(data);
    	os.close();    		
    }
    
    /**
     * Ritorna l'estensione di un file ricavandola dal nome completo di path.
     * 
     * @param fileName - nome completo di path
     * @return una stringa contenente l'estensione del file (senza il punto). Se l'estensione non esiste,
     * restituisce una stringa vuota.
     */
    public static String getExtension(String fileName) {
		String ext = "";
		if(fileName != null) {
			// A dot before the last separator belongs to a directory, e.g. "a.b/c" has no
			// extension and gives "".
			int i = fileName.lastIndexOf(File.separatorChar);
			int n = fileName.lastIndexOf(".");
			if (n != -1 && (i == -1 || i != -1 && i < n)) {
			    // Everything after the last dot is returned, e.g. "x.tar.gz" gives "gz", and "x."
			    // gives "".
			    ext = fileName.substring(n+1);
			}
		}
		return ext;
    }
    
    /**
     * Costuisce il nome di un file con estensione ripetendo il tentativo con un contatore fino ad 
     * ottenere uno filename che non sia già presente.
     * 
     * @param tmpPath
     * @param mask - maschera da utilizzare per creare il filename
     * @param ext - estensione del file temporaneo
     * @return
     * @throws CommandFailure
     */
    public static String createTempFileName(String tmpPath, String mask, String ext) throws CommandFailure {
    	
    	if(tmpPath != null && new File(tmpPath).exists()) {
    		// verifica terminazione path temporaneo
    		if(!tmpPath.endsWith(File.separator)) {
    			// Ensures a trailing separator so the generated name lands inside the directory.
    			tmpPath += File.separator;
    		}
    		
    		Integer it = 0;
    		while(true) {
     			// Example: mask "" and ext "pdf" in "/tmp/" give "/tmp/r0.pdf", then
     			// "/tmp/r1.pdf"; an ext with a leading dot is used unchanged.
     			String newName = tmpPath + (!mask.isEmpty() ? mask  : "r") + it.toString() + (!ext.isEmpty() ? (ext.startsWith(".") ? ext : "." + ext ) : "");
    			// The name is only checked, never created, so another caller may take the same
    			// name before it is used.
    			if(!new File(newName).exists()) {
        			return newName;
    			}
    			
    			it++;
    			
    			if(it >= Integer.MAX_VALUE) {
    				break;
    			}
    		}
    		throw new CommandFailure(500L, "Superato il numero massimo tentativi per determinare il nome del file temporaneo!");    		
    	} else {
    		throw new CommandFailure(500L, "Il percorso " + (tmpPath!=null ? tmpPath : "<null>") + " non esiste!");
    	}
    	
    	
    }
}
