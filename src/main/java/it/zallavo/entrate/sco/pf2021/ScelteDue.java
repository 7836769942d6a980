package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteDue extends Sezione {
	
	private String partito, firma, no_scelta, anomalia;

/**
* Costruttore.
* Imposta il diagnostico di riferimento e richiama l'inizializzazione 
* delle risorse.
* @param d riferimento al diagnostico
* @param doc riferimento al documento in lettura
* @param primoCampo posizione del primo campo terminali
*/
public ScelteDue(Trace d, ContenutoDocumento doc, int primoCampo) {
	super(d, doc, "AN", primoCampo);
	// The four fields come one after another from primoCampo. With primoCampo 10 they are B10,
	// B11, B12 and B13.
	partito="B" + String.valueOf(primoCampo);
	firma="B" + String.valueOf(primoCampo + 1);
	no_scelta="B" + String.valueOf(primoCampo + 2);
	anomalia="B" + String.valueOf(primoCampo + 3);
}


@Override
protected void liquidaComponente() {
//  se c'è partito allora voglio firma
	if (doc.esisteCampo(partito))
		inserisciCampo(firma, "1");
	else
		inserisciCampo(firma, "0");
	
	String diagn="1512";
	if (d.getInf().ASSISTENZA) {
		diagn="1511";
	}
	
	// controllo presenza scelta
	if (!doc.esisteCampo(partito) && !doc.esisteCampo(firma) && L(no_scelta) == 0)
		DIA(16, diagn,  
				restituisciCodiceCampo("XX" + no_scelta),"","");
		
	// se scelto partito no scelta
	if (doc.esisteCampo(partito) && L(no_scelta) == 1)
		DIA(16,"1513",  
				restituisciCodiceCampo("XX" + no_scelta),  "","");

	 // anomalia mancata firma (diversa da 1 e diversa da 3)
		if (!doc.esisteCampo(partito) && L(firma) == 1 && I(anomalia) != 3 && I(anomalia) != 1)
			DIA(16,"1516",  
					restituisciCodiceCampo("XX" + firma),  "","");
		 // partito scelto senza firma: anomalia deve essere 2
		if (doc.esisteCampo(partito) && L(firma) == 0  && I(anomalia) != 2) 
			DIA(16,"1515",  
					restituisciCodiceCampo("XX" + firma),  "","");



	
	if (doc.esisteCampo(partito) && I(anomalia) == 1)
		DIA(16,"1019",  
				restituisciCodiceCampo("XX" + anomalia), "","");
	
	
	// The year is taken from characters 25 to 29 of the fully qualified class name, so renaming or
	// moving the package changes which partiti_ resource gets loaded.
	String anno=getClass().getName().substring(25, 29);
	UtilizzaRisorsa ur=new UtilizzaRisorsa("partiti_" + anno);
	if (doc.esisteCampo(partito) && ! ur.esisteCodice(S(partito)))
		DIA(16, "1012",  
				restituisciCodiceCampo("XX" + partito),"","");
		
	if (L(firma) == 1 && I(anomalia) == 2)
		DIA(16,"1019",  
				restituisciCodiceCampo("XX" + anomalia), S(anomalia),  "");
	
	// con partito scelto l'anomalia non può essere 1 o 3
	if (doc.esisteCampo(partito) && (I(anomalia) == 3 || I(anomalia) == 1)) 
		DIA(16,"1019",  
				restituisciCodiceCampo("XX" + anomalia),  S(anomalia),"");

	if (!doc.esisteCampo(partito) && L(firma) == 0 && (I(anomalia) == 2 || I(anomalia) == 3)) 
		DIA(16,"1019",  
				restituisciCodiceCampo("XX" + anomalia),  S(anomalia),"");

}

}
