/*
 * Puts one field-code interface over a declaration (dich) and record B (recB). A 16-character code
 * addresses the declaration. A code starting with 'B' addresses recB at the number after the 'B'.
 * Other codes read as "". Declaration writes made through inserisciCampo are recorded in
 * codiciAssistenza, so rimuoviCampiAssistenza can delete them later.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Vector;

public class ContenutoDocumento {
	public RecordParser recB; //record B
	public Dichiarazione dich;
	
	// Vector di codici campo inseriti sul documento, da rimuovere con rimuoviCampiAssistenza
	protected Vector<String> codiciAssistenza; 
	
	public ContenutoDocumento(RecordParser recB, Dichiarazione dich){
		this.recB=recB;
		this.dich=dich;
		codiciAssistenza = new Vector<String>();
	}
	
	public boolean esisteQuadro(String quadro){
		return dich.esisteQuadro(quadro);
	}

	public boolean esisteCampo(String codiceCampo){
		if (codiceCampo.length() == 16)
			return dich.esisteCampo(codiceCampo);
		else
		{
			// Other codes count as present only when their value is neither blank nor all zeros,
			// so "000" counts as absent.
			return !isNonValorizzato(prendiValoreCampo(codiceCampo));
		}
	}

	/**
	 * For example, "B12" reads index 12 of recB, trimmed. The empty-code branch returns before
	 * charAt(0), which would throw on an empty string.
	 */
	public String prendiValoreCampo(String codice){
		if (codice.length() == 16) return dich.prendiValoreCampo(codice);
		else if (codice.length() == 0) return "";
		else if (codice.charAt(0) == 'B') return recB.prendiValore(restituisciIndiceDaCodiceCampo(codice)).trim();
		else return "";
	}

    /**
     * valore must not be null. " 00 " gives true, while "010" gives false.
     */
    public static boolean isNonValorizzato(String valore){
        String s=valore.trim();
        if(s.equals("")) return true;
        int len=s.length();
        for(int i=0; i<len; i++) {
          if(s.charAt(i)!='0') return false;
        }
        return true;
    }


	public void inserisciCampo(String codice,double valore){
		// When currentSystem is non-zero, only codes starting with X, Y or Z are written. Others
		// return silently. codice must not be empty.
		if (BaseTelem.currentSystem!=0 && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y' && codice.charAt(0) != 'Z') return;
		// Math.round rounds half up, so 12.5 becomes 13 and -12.5 becomes -12.
		valore=Math.round(valore);
		dich.scriviValoreCampo(codice,valore);
		codiciAssistenza.addElement(codice);
	}

	public void inserisciCampo(String codice,String valore){
		if (BaseTelem.currentSystem!=0 && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y' && codice.charAt(0) != 'Z') return;

		if (codice.length() == 16) {
			dich.scriviValoreCampo(codice,valore);
			codiciAssistenza.addElement(codice);
		}
		else {
			// 'B' writes go to recB and are not recorded, so rimuoviCampiAssistenza does not undo
			// them. Other non-16 codes are ignored.
			if (codice.charAt(0) == 'B'){
				recB.impostaValore(valore,restituisciIndiceDaCodiceCampo(codice));
			}
		}
	}

	/**
	 * "B7" gives 7. Any parse failure, such as "Bx" or "B", gives -1.
	 */
	private int restituisciIndiceDaCodiceCampo(String codice_campo){
		int indice = -1;
		try {
			indice=Integer.parseInt(codice_campo.substring(1,codice_campo.length()));
		} catch (Exception e){}
		return indice;
	}
	
	/**
	 * Each recorded code is deleted through a Campo with an empty value. The list is then cleared,
	 * so a second call deletes nothing.
	 */
	public void rimuoviCampiAssistenza(){
		for (int i=0;i<codiciAssistenza.size();i++){
			dich.eliminaCampo(new Campo(codiciAssistenza.elementAt(i),""));
		}
		codiciAssistenza.removeAllElements();
	}

	/**
	 * The row range is inclusive, and the first present row ends the search.
	 */
	public boolean esisteSezione(String quadro,int primaRiga, int ultimaRiga){
		for (int rigaInt=primaRiga;rigaInt<=ultimaRiga;rigaInt++){
			if (dich.esisteQuadroRiga(quadro,Util.formNum(3,rigaInt))) return true;
		}
		return false;
	}
	
	/**
	 * Same as above, but limited to one module, formatted as 8 digits.
	 */
	public boolean esisteSezione(String quadro,int primaRiga, int ultimaRiga,int modulo){
		for (int rigaInt=primaRiga;rigaInt<=ultimaRiga;rigaInt++){
			if (dich.esisteQuadroRigaModello(quadro,Util.formNum(3,rigaInt),Util.formNum(8,modulo))) return true;
		}
		return false;
	}

	
}
