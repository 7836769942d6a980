package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sfe.logging.v3.LiquidazioneLogger;

import java.lang.reflect.InvocationTargetException;

/**
 * Controllo generico di una fornitura: la sottoclasse imposta classeMain (il main di controllo del
 * modello) e classeVisual (il visualizzatore dei diagnostici) e chiama go con gli argomenti del
 * main di controllo: file da controllare, file di output (i diagnostici sono scritti con
 * estensione dgn) ed eventualmente il file dei documenti conformi.
 */
public class ExecControlli {

	protected static ExecControlli self = null;

	protected static String classeMain = null;

	protected static String classeVisual = null;

	/**
	 * Esegue i controlli e poi il visualizzatore sul file dei diagnostici prodotto.
	 */
	protected static void go(String[] args) {
		try {
			// The controls finish before the viewer starts. args[1], the output file, is given to
			// the viewer with its extension changed to dgn.
			invocaMain(classeMain, args);
			invocaMain(classeVisual, new String[] { Util.cambiaEstensione(args[1], "dgn") });
		} catch (InvocationTargetException e) {
			LiquidazioneLogger.error("Errore nell'esecuzione dei controlli: " + e.getCause(), e.getCause());
		} catch (ReflectiveOperationException e) {
			LiquidazioneLogger.error("Classe di controllo non disponibile: " + e, e);
		}
	}

	private static void invocaMain(String classe, String[] args) throws ReflectiveOperationException {
		// The cast passes the array as the single argument instead of spreading it as varargs.
		Class.forName(classe).getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
