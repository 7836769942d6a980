package it.wki.sispac.carrier.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Logger;

/**
* Ricava la cartella dell'applicazione a partire dalla locazione del codice:
* in caso di jar parte dalla cartella che contiene il file, in caso di file di classe
* dalla directory delle classi, e risale le cartelle padre fino a trovarne una il cui
* nome termina con "prg" (o fino alla radice).
*
*/
public class AppPath {
	private static final Logger logger = Logger.getLogger(AppPath.class.getName());
    /**
     * Ritorna il percorso ricavato, terminato dal separatore di file.
     *
     * @return 
     * @throws URISyntaxException
     * @throws FileNotFoundException se il percorso ricavato non esiste
     */
    public static String getAppDirectory() throws URISyntaxException, FileNotFoundException {
        // The code source location is turned into a File, which works only for file URIs.
        URI location = new URI(AppPath.class.getProtectionDomain().getCodeSource()
                .getLocation().toURI().toString());
        File codeSource = new File(location);

        File f = null;
        
        if (codeSource.isFile()) {
        	// e' in running un jar
        	f = new File(codeSource.getParent());
        } else {
        	// siamo in debug, usa un file di classe
            f = new File(codeSource.toString());
        	
        }
        
    	logger.warning("Analisi percorso '" + f.toString() + "'");
        // Climbs parent directories until a name ends in "prg", case-insensitively, or the root is
        // reached; the root is then checked for existence.
        while(!f.toString().toLowerCase().endsWith("prg") && f.getParent() != null)
        {
        	f = new File(f.getParent());
        	logger.warning("Analisi percorso '" + f.toString() + "'");
        }
    	logger.warning("Percorso ricavato '" + f.toString() + "'");
        if (f.exists()) {
        	// The returned path always ends with the separator, so callers can append file names
        	// directly.
        	if(f.toString().endsWith(File.separator))
        		return f.toString();
        	else
        		return f.toString() + File.separator;
        }
        else
        {
            throw new FileNotFoundException();
        }
    }
}
