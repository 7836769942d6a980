package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Visual;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * <p>Title: Sistema di Controllo delle Dichiarazioni</p>
 * <p>Description: Classe per l'esecuzione in stand-alone 
 *     del Visualizzatore del file di Diagnostica</p>
 */
public class VisualUnico extends Visual {

	public static void main(String[] args) throws MainException	{
		new VisualUnico().elaboraFile(args);
	}
	
	protected String[] decodificaSettore()
	throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException{
		
		// Invoco il gestore Errori dei Software Studi di Settore per la lettura dei parametri
		
		Class<?>  gestoreErrore = Class.forName("zallavo.IDTE.studi2016.decod.GestoreMessaggioErrore");
	
		// The class is loaded by name at run time, so a missing class shows up as
		// ClassNotFoundException rather than a build error.
		Method met =  gestoreErrore.getMethod("interpretaRecordsDGN", String.class, boolean.class);
		
		// The method is invoked with the Class object as the receiver, which works only if
		// interpretaRecordsDGN is static.
		return (String[]) met.invoke(gestoreErrore, new Object[] {rigaString, new Boolean(systemControlli)});
		
  }

	protected String aggiornaDescrizione(){
    return MainUnico.descrizioneSettore();
  }
		

	@Override
	public String decodificaDiagnostico()
	throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, IOException{
		return super.decodificaDiagnostico();
	}

	protected void elaboraFile(String[] args) throws MainException{
		super.elaboraFile(args);
	}
}
