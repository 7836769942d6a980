/*
 * Loads tax codes from TributiXUnico.cfg into one shared instance. Each code is kept in a
 * code-keyed table for lookup and in a list of combo-box items. Every public accessor goes through
 * getInstance, which reloads the file under a lock when a reload is flagged or the list is empty;
 * refresh only sets that flag. findIndex reads the parsed records back out of the combo items to
 * find a code.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrTributoXUnico;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;
import talvalix.utility.Logger;

public class ListaTributiXUnico extends Lista {
	private static ListaTributiXUnico instance = new ListaTributiXUnico();
	private Hashtable<String, StrTributoXUnico> hTributi = null;
	private Vector<Item> vTributi = null;
	
	protected ListaTributiXUnico(){
		hTributi = new Hashtable<String, StrTributoXUnico>();
		vTributi = new Vector<Item>();
	}//ListaTributiXUnico
	
	private static ListaTributiXUnico getInstance() throws IOException{
		synchronized(instance){
			// An empty list also triggers a load, so a file with no lines is reread on every
			// access.
			if(instance.isLoadRequired() || instance.vTributi.isEmpty()){
				instance.open("TributiXUnico.cfg");
				// Both collections are built in locals and swapped in only after every line
				// parses, so an invalid line leaves the previous data in place.
				Hashtable<String, StrTributoXUnico> hTributi=new Hashtable<String, StrTributoXUnico>();
				Vector<Item> vTributi=new Vector<Item>();
				try{
					String sbuffer="";
					Item x=null;
					StrTributoXUnico elemento=null;
					while((sbuffer=instance.getLine())!=null){
						//Crea l'oggetto formattato
						elemento=new StrTributoXUnico(sbuffer);
						// Any invalid line aborts the load with an IOException; the file name is
						// read from the instance directly, without re-entering getInstance.
						if(!elemento.isCorretto()) throw new IOException("Formato del file '"+instance.getFN()+"' non valido.");
						hTributi.put(elemento.getCodice(), elemento);
						//Elenco per la combo
						x=new Item(elemento.getCodice()+ " - "+ elemento.getDescrizione(), elemento);						
						vTributi.addElement(x);
					}//while
					instance.hTributi=hTributi;
					instance.vTributi=vTributi;
					instance.commit();
				}finally{
					instance.close();
				}
			}
		}//synchronized
		return instance;
	}//getInstance

	/**
	 * Scans the combo's items by position and returns the first one whose hidden record's code
	 * equals codice, with both trimmed; otherwise it returns -1. Items must hold StrTributoXUnico
	 * records and codice must be non-null.
	 */
	public static int findIndex(ComboBoxDoc cmb, String codice) {
		if (cmb == null) return -1;
		Vector<?> v = cmb.getElencoCombo();
		if (v != null)  {
			int i = v.size();
			Item x = null;
			String cod = "";
			for (int j = 0; j < i; j++) {
				x = (Item) v.elementAt(j);
				cod = ((StrTributoXUnico) x.getItemHide()).getCodice();
				if (cod.trim().equals(codice.trim())) return j;
			}//for
		}
		else Logger.error("ListaTributiXUnico.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
		return -1;
	}//findIndex
	
	/**
	 * Ritorna il tributo rappresentato dal codice o null
	 */
	public static StrTributoXUnico getTributo(String codTributo) throws IOException{
		return getInstance().hTributi.get(codTributo.trim());
	}//getTributo
	
	public static Vector<Item> getVTributi() throws IOException{
		return getInstance().vTributi;
	}//getVTributi

	public static String getFileName() {
		// Load failures are swallowed here and in the two version getters, which fall back to
		// "000000" and the epoch date.
		try{return getInstance().getFN();}
		catch(IOException e) { return "";}
	}

	public static String getVersione() {
		try{return getInstance().getVersion();}
		catch(IOException e) { return "000000";}
	}

	public static Date getVersioneData() {
		try{return getInstance().getVersionDate();}
		catch(IOException e) { return new Date(0);}
	}
	
	public static void refresh(){
		instance.setLoadRequired();
	}//refresh 
}
