package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Vector;

/**
 * Questa classe definisce l'oggetto che contiene i dati della dichiarazione che e' stata caricata e deve essere liquidata
 */
public class ContenutoDocumento 
{
	/** riferimento al record B */
	public RecordParser recB;
	/** riferimento alla dichiarazione */
	public Dichiarazione dich;	
	/** vale true se si stanno controllando le regole per web */
	private boolean controllaWeb;
	/** vettore contenente i nomi dei codici campo relativi all'assistenza */
	protected Vector<String> codiciAssistenza;
	
	/** 
	 * Costruttore 
	 * @param recB parser del record B
	 * @param dich dichiarazione
	 */
	public ContenutoDocumento (RecordParser recB, Dichiarazione dich) {
		this(recB, dich, false);
	}

	/** 
	 * Costruttore 
	 * @param recB parser del record B
	 * @param dich dichiarazione
	 * @param controllaWeb true se si stanno effettuando i controlli per la web
	 */
	public ContenutoDocumento (RecordParser recB, Dichiarazione dich, boolean controllaWeb) 
	{
		this.recB = recB;
		this.dich = dich;
		this.controllaWeb = controllaWeb;
		codiciAssistenza = new Vector<String>();
	}
	
	/**
	 * Controlla se in dichiarazione e' stato compilato almeno un modulo di un quadro
	 * @param quadro quadro da controllare
	 * @return true se il quadro contiene almeno un campo valorizzato
	 */
	public boolean esisteQuadro(String quadro) {
		return dich.esisteQuadro(quadro);
	}
	
	/**
	 * Controlla se si stanno effettuando i controlli per la web
	 * @return true se si stanno controllando le regole per il web
	 */
	public boolean isControllaWeb() {
		return controllaWeb;
	}
	
	/**
	 * Controlla se un campo esiste
	 * @param codiceCampo per la dichiarazione e' composto da [quadro][riga a tre cifre][colonna a tre cifre][modulo a otto cifre]
	 * 		  per il record B dalla lettera B seguita dal numero progressivo
	 * @return true se il campo esiste
	 */
	public boolean esisteCampo(String codiceCampo) {
		// due tipi di codice campo: tutti parametri di B includono la lettera
		boolean trovato = false;
		// Sixteen characters mark a declaration code: quadro, 3-digit row, 3-digit column and
		// 8-digit module. Any other length is read as a record B code.
		if (codiceCampo.length()==16) 
			trovato = dich.esisteCampo(codiceCampo);
		else {
			// A record B field counts as present only when its trimmed value is neither empty nor
			// all zeros.
			trovato = !isNonValorizzato(prendiValoreCampo(codiceCampo));
		}
		return trovato;
	}
	
	/**
	 * Restituisce il valore di un campo
	 * @param codice vedi metodo esisteCampo
	 * @return valore del campo richiesto
	 */
	public String prendiValoreCampo(String codice) {
		// due tipi di codice campo: tutti parametri di B includono la lettera
		if (codice.length()==16) 
			return dich.prendiValoreCampo(codice);
		else {
			// A code that is neither 16 characters long nor starts with 'B' yields an empty
			// string.
			if (codice.length()==0) return "";
				if (codice.charAt(0)=='B')
					return recB.prendiValore(restituisciIndiceDaCodiceCampo(codice)).trim();  
		}

		return "";
	}
	
	/**
	 * Controlla se un campo è valorizzato
	 * @param valore valore alfanumerico del campo
	 * @return true se il valore non è valorizzato (tutti zeri, vuoto)
	 */
	public static boolean isNonValorizzato(String valore)
	{
		String s = valore.trim();
		
		// A value made only of zeros, such as "000", is treated the same as an empty one.
		if (s.equals("")) return true;
		int len = s.length();
		for (int i=0;i<len;i++)
			if (s.charAt(i)!='0')
				return false;
				
		return true;
	}
	
	/**
	 * Modifica un campo numerico
	 * @param codice vedi metodo esisteCampo
	 * @param valore nuovo valore
	 */
	public void inserisciCampo(String codice, double valore) {
		// In web mode, only codes starting with X, Y or Z are written.
		if (!controllaWeb || codice.charAt(0)=='X' || codice.charAt(0)=='Y' || codice.charAt(0)=='Z') {
			// When currentSystem is non-zero, only X, Y and Z codes are written, whether or not
			// web mode is on.
			if (BaseTelem.currentSystem!=0 && codice.charAt(0)!='X' && codice.charAt(0)!='Y' && codice.charAt(0)!='Z')
				return;
			
			// Numeric values are rounded to the nearest integer before they are stored.
			valore = Math.round(valore);
			dich.scriviValoreCampo(codice, valore);
			// Each written code is tracked so that rimuoviCampiAssistenza can delete it later.
			// Writing the same code twice tracks it twice.
			codiciAssistenza.addElement(codice);
		}
	}
	
	/**
	 * Modifica un campo della dichiarazione o del record B
	 * @param codice vedi metodo esisteCampo
	 * @param valore nuovo valore
	 */
	public void inserisciCampo(String codice, String valore) {
		// inserisce o aggiorna un campo
		if (!controllaWeb || codice.charAt(0)=='X' || codice.charAt(0)=='Y' || codice.charAt(0)=='Z'){
			if (BaseTelem.currentSystem!=0 && codice.charAt(0)!='X' && codice.charAt(0)!='Y' && codice.charAt(0)!='Z')
				return;
			
		    if (codice.length()==16) {
		        dich.scriviValoreCampo(codice, valore);
		        codiciAssistenza.addElement(codice);
		    }
	        else if (codice.charAt(0)=='B') {
	        	// Record B writes are not tracked in codiciAssistenza, so rimuoviCampiAssistenza
	        	// does not remove them.
	        	recB.impostaValore(valore, restituisciIndiceDaCodiceCampo(codice));
	        }
		}
	}
	
	/**
	 * Ricava l'indice di un campo del record B dal codice
	 * @param codice_campo codice del campo 
	 * @return indice del campo, -1 se il codice non è valido
	 */
	private int restituisciIndiceDaCodiceCampo(String codice_campo) {
		int indice = -1;
		try {
			// Any parse failure leaves the index at -1. For example, "B12" gives 12.
			indice = Integer.parseInt(codice_campo.substring(1, codice_campo.length()));
		} catch (Exception e){}
		
		return indice;
	}
	
	/**
	 * Rimuove tutti i codici campo relativi al'assistenza 
	 */
	public void rimuoviCampiAssistenza() {
		for (int i=0; i<codiciAssistenza.size(); i++)
			dich.eliminaCampo(new Campo(codiciAssistenza.elementAt(i), ""));
		
		// The list is cleared after deleting, so a second call has no effect.
		codiciAssistenza.removeAllElements();
	}

	/**
	 * Controlla la presenza di almeno una riga compilata nel quadro. 
	 * @param quadro quadro da controllare
	 * @param primaRiga prima riga della sezione
	 * @param ultimaRiga ultima riga della sezione
	 * @return true se c'è almeno una riga compilata
	 */
	public boolean esisteSezione(String quadro, int primaRiga, int ultimaRiga) {
		// data la prima/ultima riga analizza se esiste almeno una riga compilata
		for (int rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			String riga = Util.formNum(3, rigaInt);
			if(dich.esisteQuadroRiga(quadro, riga)) 
				return true;
		}
		return false;
	}

	/**
	 * Controlla la presenza di almeno una riga compilata nel quadro nel modulo indicato. 
	 * @param quadro quadro da controllare
	 * @param primaRiga prima riga della sezione
	 * @param ultimaRiga ultima riga della sezione
	 * @param modulo numero del modulo
	 * @return true se c'è almeno una riga compilata
	 */
	public boolean esisteSezione(String quadro, int primaRiga, int ultimaRiga, int modulo) {
		// data la prima/ultima riga analizza se esiste almeno una riga compilata nel modulo specificato
		for (int rigaInt = primaRiga; rigaInt <= ultimaRiga; rigaInt++) {
			String riga = Util.formNum(3, rigaInt);
			if(dich.esisteQuadroRigaModello(quadro, riga, Util.formNum(8, modulo))) 
				return true;
		}
		return false;
	}
}
