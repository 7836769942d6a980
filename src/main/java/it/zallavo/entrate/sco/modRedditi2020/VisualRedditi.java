package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Visual;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Versione di Visual per il modello Redditi 2020 che decodifica i diagnostici tramite il gestore degli errori ISA.
 *
 */
public class VisualRedditi extends Visual {

	/**
	 * Command-line entry point: the arguments go unchanged to Visual's elaboraFile.
	 */
	public static void main(final String[] args) throws MainException {
		new VisualRedditi().elaboraFile(args);
	}
	
	protected String[] decodificaSettore() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException {
		String descAnno = "";
		if (this.modello != null) {
			// Drops the first three characters of modello. The rest becomes part of the package
			// name of the class loaded below.
			descAnno = this.modello.substring(3);
		}
		// A missing class surfaces as ClassNotFoundException, which this method declares.
		final Class<?> gestoreErrore = Class.forName("zallavo.IDTE.isa20"+descAnno+".telem.decod.GestoreMessaggioErrore");
		final Method met = gestoreErrore.getMethod("interpretaRecordsDGN", String.class, boolean.class);
		// The receiver passed is the Class object, so the call only succeeds when
		// interpretaRecordsDGN is static. The result must be a String array, or the cast fails.
		return (String[])met.invoke(gestoreErrore, this.rigaString, new Boolean(this.systemControlli));
	}
	
	protected String aggiornaDescrizione() {
		return MainRedditi.descrizioneIsa();
	}
    
    public String decodificaDiagnostico() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, IOException {
    	return super.decodificaDiagnostico();
    }
    
	protected void elaboraFile(final String[] args) throws MainException {
		super.elaboraFile(args);
	}
	
	protected String trovaModello() throws FileNotFoundException, IOException {
		// Drops the first character of modello. Models starting with "RNC" use "EnC" instead.
		// riempiDescrizioni runs on every call before the title is returned.
		String descrizione = this.modello.substring(1);
		if (this.modello.startsWith("RNC")) descrizione = "EnC";
		riempiDescrizioni();
		return "Mod. Redditi "+descrizione+" - Procedura di Controllo delle Dichiarazioni";
	}

}
