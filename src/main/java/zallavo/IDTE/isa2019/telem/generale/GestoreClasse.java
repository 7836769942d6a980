/*
 * Picks a length and an owner class name from a supply code and a type. Both are set only when the
 * code is one of the four known supply codes and the type is "V". Otherwise they stay as the empty
 * string and zero.
 */
package zallavo.IDTE.isa2019.telem.generale;

import zallavo.IDTE.isa2019.telem.common.IsaTelemConstants;

public class GestoreClasse {
	
	private String owner;
	private int lunghezza;
	private String[] codici;

	
	public GestoreClasse(String cod, String tipo){
		this.codici= new String[4];
		this.codici[0] = IsaTelemConstants.CODICE_FORNITURA_UNI_PF;
		this.codici[1] = IsaTelemConstants.CODICE_FORNITURA_UNI_SP;
		this.codici[2]= IsaTelemConstants.CODICE_FORNITURA_UNI_SC;
		this.codici[3] = IsaTelemConstants.CODICE_FORNITURA_UNI_ENC;
		
		this.owner="";
		this.lunghezza=0;
		// Both arguments must be non-null, because equals is called on them. An unknown code or
		// any type other than "V" leaves the defaults in place.
		if (this.codIsAllowed(cod) && tipo.equals("V")){
			this.setLunghezza(1900);
			this.setOwner(IsaTelemConstants.CLASSE_ESTRAI_VALORE_TELEM);
		}
	}
	
	private boolean codIsAllowed(String codice){
		for (int i=0; i < this.codici.length; i++){
			if (codice.equals(this.codici[i]))
				return true;
		}
		return false;
	}
	
	public int getLunghezza(){
		return this.lunghezza;
	}
	
	public String getOwner(){
		return this.owner;
	}
	
	private void setLunghezza (int valore){
		this.lunghezza=valore;
	}
	
	private void setOwner (String valore){
		this.owner=valore;
	}
	
}
