/*
 * Loads office codes from Uffici.cfg into one shared instance, holding them both in a table keyed
 * by code and in a list of combo-box items whose hidden values are the records. The public
 * accessors all pass through getInstance, which rereads the file under a lock whenever a reload is
 * flagged or the item list is empty. refresh just sets that flag.
 */
package zallavo.BQJCB102.config;

import zallavo.BQJCB102.strutture.StrUfficio;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import talvalix.BQJAA000.models.ComboBoxDoc;
import talvalix.BQJAA000.models.Item;
import talvalix.utility.Logger;

public class ListaUffici extends Lista {
	private static ListaUffici instance = new ListaUffici();
	private Hashtable<String, StrUfficio> lstUffici = null;
	private Vector<Item> vUffici = null;
	
	protected ListaUffici(){
		lstUffici = new Hashtable<String, StrUfficio>();
		vUffici = new Vector<Item>();
	}//ListaUffici
	
	private static ListaUffici getInstance() throws IOException{
		synchronized(instance){
			// The empty-list check means a file without lines is reread at every call.
			if(instance.isLoadRequired() || instance.vUffici.isEmpty()){
				instance.open("Uffici.cfg");
				Hashtable<String, StrUfficio> lstUffici = new Hashtable<String, StrUfficio>();
				// Working copies replace the fields only once the whole file has parsed, so a bad
				// line keeps the old offices.
				Vector<Item> vUffici=new Vector<Item>();
				try{
					String sbuffer="";
					Item x=null;
					StrUfficio elemento=null;
					while((sbuffer=instance.getLine())!=null){
						//Crea l'oggetto formattato
						elemento=new StrUfficio(sbuffer);
						// Any invalid line aborts the load with an IOException; the file name
						// is read from the instance being loaded.
						if(!elemento.isCorretto()) 
							throw new IOException("Formato del file '"+instance.getFN()+"' non valido.");
						lstUffici.put(elemento.getCodice(), elemento);
						//Elenco per la combo
						x=new Item(elemento.getCodice()+ " - "+ elemento.getDescrizione(), elemento);						
						vUffici.addElement(x);
					}//while
					instance.lstUffici=lstUffici;
					instance.vUffici=vUffici;
					instance.commit();
				}finally{
					instance.close();
				}
			}
		}//synchronized
		return instance;
	}//getInstance

	/**
	 * Returns the index of the first combo item whose StrUfficio code matches codice after
	 * trimming both, or -1. A null codice or a hidden value of another type throws.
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
				cod = ((StrUfficio) x.getItemHide()).getCodice();
				if (cod.trim().equals(codice.trim())) return j;
			}//for
		}
		else Logger.error("ListaUffici.findIndex(ModelDocument.ComboBoxDoc cmb, String codice): cmb == Null.");
		return -1;
	}//findIndex
	
	/**
	 * Ritorna l'ufficio rappresentato dal codice o null
	 */
	public static StrUfficio getUfficio(String codUfficio) throws IOException{
		// The key is trimmed before lookup; a missing code gives null, and a failed load
		// propagates its IOException.
		return getInstance().lstUffici.get(codUfficio.trim());
	}//getUfficio
	
	public static Vector<Item> getVUffici() throws IOException{
		return getInstance().vUffici;
	}//getVUffici

	public static String getFileName() {
		// On IOException this and the two version getters return "", "000000" or the epoch date
		// instead of throwing.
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
