package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2013.DicQuadro;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Declaration holding quadri, then moduli, then records whose keys are 3 row digits followed by
 * the column code.
 */
public class Dichiarazione77S12 extends Dichiarazione {

	private static final long serialVersionUID = -5045495598853203982L;

	// contiene la tipologia di operazione da applicare al modulo contenuto nell'elemento corrente
	public char operazione;

	// codice fiscale del percipiente
	public String percipiente;

	// flag indicante se il modulo è l'ultimo
	public boolean lastModulo;


public Dichiarazione77S12(){
	super();
}


public Dichiarazione77S12(Hashtable<String,Object> subElements) {
	super(subElements);
}


	/**
	 	Restituisce il numero di ordine massimo tra i moduli contenuti nel quadro
	 	identificato dalla qq della colonna ccc del modulo identificato dal codice mmmmmmmm
	 secondo la scansione: scorri lista quadri ->  scorri lista moduli -> scorri lista records colonna
	 
	 @param qq codice identificativo del quadro (2 carr.)
	 @param ccc codice identificativo della colonna (3 carr.)
	 @param mmmmmmmm codice identificativo del modulo (8 carr.)
	 @return l'indice di riga maggiore tra i campi della colonna
	 */
public int maxRigaDaQuadroColonnaModulo(String qq, String ccc, String mmmmmmmm){

	// An empty declaration, or a missing quadro or modulo, yields row 0, so callers can start
	// numbering from 1.
	if(subElements.isEmpty()) return 0;
	int rigaMax = 0;
	DicQuadro elemQ = (DicQuadro)	getSubElement(qq);			// cerca il quadro con codice qq
	
	if(elemQ==null) return rigaMax;							// considera quadri ancora non inizializzati
	
	DicModulo elemM = (DicModulo)	elemQ.getSubElement(mmmmmmmm);// cerca il modulo con codice mmmmmmmm

	if(elemM==null) return rigaMax;		// considera moduli ancora non inizializzati
	
	Enumeration keysRC = elemM.subKeys();	// per ogni record nella lista di records
	while(keysRC.hasMoreElements()){
		String rrrccc[] = new String[1];
		rrrccc[0] = (String) keysRC.nextElement();		// estrai il codice rrrccc del record
		// The key must begin with 3 digits, otherwise parseInt throws; e.g. "012005" is row 12 of
		// column "005".
		int riga = Integer.parseInt(rrrccc[0].substring(0,3));	// estrai l'indice di riga
		if(riga>rigaMax && rrrccc[0].substring(3).equals(ccc)) rigaMax = riga;	// se l'indice di riga e' maggiore del massimo corrente e colonna della riga e' uguale a quello ricercato
//		aggiorna il massimo corrente.
	}
	return rigaMax;
}


	/**
	 	Restituisce l'indice di riga massimo tra i record del modulo identificato
	 	dal codice mmmmmmmm nel quadro identificato dalla qq
	 secondo la scansione: scorri lista quadri ->  scorri lista moduli -> scorri lista records
	 
	 @param qq codice identificativo del quadro (2 carr.)
	 @param mmmmmmmm codice identificativo del modulo (8 carr.)
	 @return l'indice di riga maggiore tra i campi del modulo
	 */
public int maxRigaDaQuadroModulo(String qq, String mmmmmmmm){

	if(subElements.isEmpty()) return 0;
	int rigaMax = 0;
	DicQuadro elemQ = (DicQuadro)	getSubElement(qq);			// cerca il quadro con codice qq
	
	if(elemQ==null) return rigaMax;							// considera quadri ancora non inizializzati
	
	DicModulo elemM = (DicModulo)	elemQ.getSubElement(mmmmmmmm);// cerca il modulo con codice mmmmmmmm

	if(elemM==null) return rigaMax;		// considera moduli ancora non inizializzati
	
	Enumeration keysRC = elemM.subKeys();	// per ogni record nella lista di records
	while(keysRC.hasMoreElements()){
		// The first 3 characters are the row, whatever the column; e.g. "012005" counts as row 12.
		int riga = Integer.parseInt(((String) keysRC.nextElement()).substring(0,3));	// estrai l'indice di riga
		if(riga>rigaMax) rigaMax = riga;
	}
	return rigaMax;
}

}
