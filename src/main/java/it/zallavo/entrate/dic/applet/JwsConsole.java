package it.zallavo.entrate.dic.applet;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.lang.reflect.Method;
import java.util.StringTokenizer;

/**
 * Console launcher: builds class names from the model code and a fixed year suffix, then runs that
 * model's main and afterwards the Visual class of the same year.
 */
public class JwsConsole {
	
	public static void main(String[] args) {
		
		final JwsConsole me = new JwsConsole();
		
		final String anno = "13";
		String	modello  = System.getProperty("modello");
		String	inputFile = System.getProperty("if"); //!< nome file di input
        String dgnFile = System.getProperty("dgn"); //!< nome file di registrazione delle anomalie (.dgn)
        String dcmFile = System.getProperty("dcm"); //!< nome file di dichiarazione prodotto

        // Se presenti, i parametri da riga di comando sostituiscono le property
        if (args.length > 0) {
        	// When arguments are present, at least two are required; args[1] is read without a
        	// length check.
        	LiquidazioneLogger.info(args[0]);
        	LiquidazioneLogger.info(args[1]);
        	final String input = args[1];
        	// args[1] must hold four comma-separated values in the order modello, input, dgn, dcm;
        	// fewer tokens make nextToken throw, extra tokens are ignored.
        	final StringTokenizer st = new StringTokenizer(input, ",");
        	modello    = st.nextToken();
        	inputFile  = st.nextToken();
        	dgnFile    = st.nextToken();
        	dcmFile    = st.nextToken();
        }
        // Costruisco i nomi delle classi da invocare
        final String mainClass 	   = "it.zallavo.entrate.sco.main.M" + modello + anno;
        final String visualClass   = "it.zallavo.entrate.sco.generale20" + anno + ".Visual";
        // Invoco il main del modello con i parametri
        me.invokeClassWithParamArrStr(mainClass, "main", new Object[] {me.paramInput(inputFile, dgnFile, dcmFile)});
        // Chiamo la classe Visual passando il file delle anomalie
        me.invokeClassWithParamArrStr(visualClass, "main", new Object[] {me.paramInput(dgnFile)});
	}
	
	/**
	 * Metodo per invocare dinamicamente un metodo di una classe con 
	 * PARAMETRI NECESSARI ALLA CHIAMATA
	 */
	public void invokeClassWithParamArrStr(final String classe, final String metodo, final Object[] param) {
		// Any failure (class or method missing, or an exception thrown inside the invoked main) is
		// only logged, so the second invocation in main still runs.
		try {
			// Recupero la classe
			final Class<?> mainClass = Class.forName(classe);
			// Ricerco il metodo con parametro String[]
			final Method met = mainClass.getMethod(metodo, String[].class);
			// Invoco la classe con i parametri aggiuntivi
			met.invoke(mainClass, param);
		} catch (Exception e) {
			LiquidazioneLogger.error("Classe: " + classe + " non trovata. Descrizione non esiste.", e);
		}
	}
	
	/**
	 * Crea un array parametri contenente gli input necessari alla chiamata dei metodi di liquidazione & presentazione
	 * @param inputFile
	 * @param dgnFile
	 * @param dcmFile
	 */
	public String[] paramInput(final String inputFile, final String dgnFile, final String dcmFile) {
		// Positions are fixed: 0 input, 1 anomaly file, 2 declaration file; null values are passed
		// through unchanged.
		final String[] mioArray =  new String[3];
		mioArray[0] = inputFile;
		mioArray[1] = dgnFile;
		mioArray[2] = dcmFile;
		return mioArray;
	}
	
	/**
	 * Crea un array parametri contenente gli input necessari alla chiamata dei metodi di generazione file display
	 * @param dgnFile
	 */
	public String[] paramInput(final String dgnFile) {
		final String[] mioArray =  new String[1];
		mioArray[0] = dgnFile;
		return mioArray;
	}

}
