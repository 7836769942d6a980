package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteDueAssCult extends Sezione {
	
	private String firma, codiceFiscale, no_scelta, anomalia;
	
	private boolean isSCE = false;

/**
* Costruttore.
* Imposta il diagnostico di riferimento e richiama l'inizializzazione 
* delle risorse.
* @param d riferimento al diagnostico
* @param doc riferimento al documento in lettura
* @param risorsa risorsa da utilizzare per l'inizializzazione
*/
public ScelteDueAssCult(Trace d, ContenutoDocumento doc, String risorsa) {
	super(d, doc, "AN");
	inizializzaRisorse(risorsa);
	codiceFiscale=leggiRisorse("codiceFiscale");
	firma=leggiRisorse("firma");
	no_scelta=leggiRisorse("no_scelta");
	anomalia=leggiRisorse("anomalia");
}

/**
 * isSCE is set after the delegated constructor has finished, so nothing run during construction
 * sees it.
 */
public ScelteDueAssCult(Trace d, boolean isSCE, ContenutoDocumento doc, String risorsa) {
	this(d, doc, risorsa);
	this.isSCE=isSCE;
}

/**
* Costruttore.
* Imposta il diagnostico di riferimento e richiama l'inizializzazione 
* delle risorse.
* @param d riferimento al diagnostico
* @param doc riferimento al documento in lettura
* @param primoCampo posizione del primo campo terminali
*/
public ScelteDueAssCult(Trace d, ContenutoDocumento doc, int primoCampo) {
	super(d, doc, "AN", primoCampo);
	codiceFiscale="B" + String.valueOf(primoCampo);
	firma="B" + String.valueOf(primoCampo + 1);
	no_scelta="B" + String.valueOf(primoCampo + 2);
	anomalia="B" + String.valueOf(primoCampo + 3);
}

@Override
protected void liquidaComponente() {

//	 controlli presenza scelta
	if (! doc.esisteCampo(firma) && L(no_scelta) == 0)
		DIA(16,"1520",  
				restituisciCodiceCampo("XX" + no_scelta),  "","");
		
	// se presente la firma no scelta non ammesso
	if (doc.esisteCampo(firma) && L(no_scelta) == 1)
		DIA(16,"1521",  
				restituisciCodiceCampo("XX" + no_scelta), "","");

	// errore se campo numerico non contiene un numero
	if (!S(codiceFiscale).trim().isEmpty() && !Util.isNumericoAssoluto(S(codiceFiscale)))
		DIA(16,"1524",  
				restituisciCodiceCampo("XX" + codiceFiscale),"","");	
	// codice fiscale non valido senza anomalia 1 o 5
	if (L(codiceFiscale) > 0 && !Util.controlloCN(S(codiceFiscale)) && I(anomalia) != 1 && I(anomalia) != 5)
		DIA(16,"1522",  
				restituisciCodiceCampo("XX" + codiceFiscale), "","");
		
	// codice fiscale valido con anomalia 1 o 5
	if (L(codiceFiscale) > 0 && Util.controlloCN(S(codiceFiscale)) && (I(anomalia) == 1 || I(anomalia) == 5))
		DIA(16, "1525",  
				restituisciCodiceCampo("XX" + codiceFiscale),"","");

	// con codice fiscale e senza firma l'anomalia deve essere 2
	if (doc.esisteCampo(codiceFiscale) && L(firma) == 0 && I(anomalia) != 2)
		DIA(16, "1523",  
				restituisciCodiceCampo("XX" + firma),"","");

		// con codice fiscale e firma l'anomalia non può essere 2
	if (doc.esisteCampo(codiceFiscale) && L(firma) == 1 && I(anomalia) == 2)
		DIA(16,"1526",  
				restituisciCodiceCampo("XX" + firma), "","");
	
}

}
