/*
 * Runs the checks for one section of the return, a group of choice flags and their paired tax-code
 * fields, whose field codes come from a resource file. The constructor reads each field code by
 * key. liquidaComponente then reads the document values and runs five groups of checks in order:
 * formal validity of the tax codes, the number of choice flags set against the anomaly field, the
 * choice flags against no_scelta, tax codes filled without their flag, and tax codes that fail
 * controlloCN against flagCFErrato. When d.getInf().ASSISTENZA is true, the code swaps several
 * diagnostic codes and also changes which field each diagnostic points at.
 */
package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteCinque extends Sezione {
	
	/**
	 * Each field holds a field code read from the resource, not a document value. The CB/CF names
	 * pair a choice flag with its tax-code field, and socialiComuneCB is the only flag without a
	 * tax-code partner.
	 */
	private String sostegnoSocCB, sostegnoSocCF, 
				   entiRicercaCB, entiRicercaCF, 
				   ricercaSanCB, ricercaSanCF,
				   socialiComuneCB,
				   beniCulturaliCB, beniCulturaliCF,
			       coniCB, coniCF,
			       no_scelta, anomalia, flagCFErrato;
	
	private boolean isSCE = false;
	
	private String sostAreeProtCF, sostAreeProtCB;

/**
* Costruttore.
* Imposta il diagnostico di riferimento e richiama l'inizializzazione 
* delle risorse
* @param d riferimento al diagnostico
* @param doc riferimento al documento in lettura
* @param risorsa file delle risorse
*/
public ScelteCinque(Trace d, ContenutoDocumento doc, String risorsa) {
	// The value true is passed as CFConiugeOK, so this constructor reads the same resource keys as
	// the four-argument one.
	this(d, doc, risorsa, true);
}

public ScelteCinque(Trace d, boolean isSCE,ContenutoDocumento doc, String risorsa) {
	// The chained constructor reads every resource key first, and only after that is isSCE
	// assigned.
	this(d, doc, risorsa, true);
	this.isSCE=isSCE;
}

/**
* Costruttore.
* Imposta il diagnostico di riferimento e richiama l'inizializzazione 
* delle risorse
* @param d riferimento al diagnostico
* @param doc riferimento al documento in lettura
* @param risorsa file delle risorse
* @param CFConiugeOK flag codice fiscale coniuge presente 
*/
public ScelteCinque(Trace d, ContenutoDocumento doc, String risorsa, boolean CFConiugeOK) {
	
	super(d, doc, "AN");
	// The resource must be initialized here, before any of the leggiRisorse calls below, because
	// those calls read from it.
	inizializzaRisorse(risorsa);
	sostegnoSocCB=leggiRisorse("sostegnoSocCB");
	sostegnoSocCF=leggiRisorse("sostegnoSocCF");
	entiRicercaCB=leggiRisorse("entiRicercaCB");
	entiRicercaCF=leggiRisorse("entiRicercaCF");
	ricercaSanCB=leggiRisorse("ricercaSanCB");
	ricercaSanCF=leggiRisorse("ricercaSanCF");
	socialiComuneCB=leggiRisorse("socialiComuneCB");
	beniCulturaliCB=leggiRisorse("beniCulturaliCB");
	beniCulturaliCF=leggiRisorse("beniCulturaliCF");
	sostAreeProtCB = leggiRisorse("sostAreeProtCB");
	sostAreeProtCF = leggiRisorse("sostAreeProtCF");
	coniCB=leggiRisorse("coniCB");
	coniCF=leggiRisorse("coniCF");
	no_scelta=leggiRisorse("no_scelta");
	anomalia=leggiRisorse("anomalia");
	flagCFErrato=leggiRisorse("flagCFErrato");
}

@Override
protected void liquidaComponente() {

	// controllo formale del codice fiscale del beneficiario
	if (d.getInf().ASSISTENZA) {
		// Only in assistance mode, each of the six tax-code fields is checked, but only when it is
		// filled. Each failure raises 1013 on that same field.
		if (!Util.isNonValorizzato(S(sostegnoSocCF)) && !CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(S(sostegnoSocCF)))
			DIA(16, "1013", restituisciCodiceCampo("XX" + sostegnoSocCF), "", "");
		if (!Util.isNonValorizzato(S(entiRicercaCF)) && !CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(S(entiRicercaCF)))
			DIA(16, "1013", restituisciCodiceCampo("XX" + entiRicercaCF),  "", "");
		if (!Util.isNonValorizzato(S(ricercaSanCF)) && !CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(S(ricercaSanCF)))
			DIA(16, "1013", restituisciCodiceCampo("XX" + ricercaSanCF),  "", "");
		if (!Util.isNonValorizzato(S(coniCF)) && !CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(S(coniCF)))
			DIA(16, "1013", restituisciCodiceCampo("XX" + coniCF),  "", "");
		if (!Util.isNonValorizzato(S(beniCulturaliCF)) && !CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(S(beniCulturaliCF)))
			DIA(16, "1013", restituisciCodiceCampo("XX" + beniCulturaliCF),  "", "");
		if (!Util.isNonValorizzato(S(sostAreeProtCF)) && !CodiceFiscaleLegacy.isPIVA_O_CodiceFiscalePG(S(sostAreeProtCF)))
			DIA(16, "1013", restituisciCodiceCampo("XX" + sostAreeProtCF),  "", "");
	} 
	// controllo numero firme
	int firme = I(sostegnoSocCB) +  I(entiRicercaCB) +
			I(ricercaSanCB) + I(socialiComuneCB) + I(beniCulturaliCB) + I(sostAreeProtCB) +  I(coniCB);
	// firme counts the seven flags, so the check below fires only when two or more choices are
	// set. For example, two flags set at 1 give firme = 2, and that passes only if the anomaly
	// value is 1, 2, 3 or 5.
	String diagn="1421";
	
	if (d.getInf().ASSISTENZA)
		diagn="1419";
	
	if (firme > 1 &&
		L(anomalia) != 1 && L(anomalia) != 2 && 
		L(anomalia) != 3 && L(anomalia) != 5) 
		DIA(16, 
				diagn, 
				restituisciCodiceCampo("XX" + anomalia), S(anomalia), "");
	
	// controllo presenza scelte
	diagn="1422";
	if (d.getInf().ASSISTENZA)
		diagn="1420";
	
	// This is true only when all six tax-code fields are empty. A filled tax code counts as a
	// choice even when its flag is 0.
	boolean assenzaCf = Util.isNonValorizzato(S(sostegnoSocCF)) && Util.isNonValorizzato(S(entiRicercaCF)) && Util.isNonValorizzato(S(ricercaSanCF)) && 
				Util.isNonValorizzato(S(coniCF)) && Util.isNonValorizzato(S(beniCulturaliCF)) && Util.isNonValorizzato(S(sostAreeProtCF));
	
	// If no flag is set, no tax code is present and no_scelta is 0, the section is reported as
	// lacking any choice.
	if ( firme == 0 &&  assenzaCf && L(no_scelta) == 0)
		DIA(16, diagn,  
				restituisciCodiceCampo("XX" + no_scelta), "", "");
	
	// This is the opposite case: no_scelta is 1 while some flag or tax code is present.
	if ( (firme != 0 || !assenzaCf) && L(no_scelta) == 1)
		DIA(16, "1424",   
				restituisciCodiceCampo("XX" + no_scelta), S(no_scelta), "");
	
	// controlli su campo anomalia
	if (firme == 1 && L(anomalia) != 0 && L(anomalia) != 3 && L(anomalia) != 4)
		DIA(16, "1425",  
				restituisciCodiceCampo("XX" + anomalia), S(anomalia), "");
	
	// These are the diagnostic codes and reported fields for the flag-missing checks below. In
	// assistance mode, all six checks use 1433 and each points at its own flag field. Otherwise
	// they use 1426 or 1427 and all point at the anomaly field.
	String diagn1="1426", diagn2="1427", diagn3="1427", diagn6="1427",
		   diagn7="1427", diagn8="1427", codiceCampo1=sostegnoSocCB,
		   codiceCampo2=entiRicercaCB, codiceCampo3=ricercaSanCB, codiceCampo6=coniCB,
		   codiceCampo7=beniCulturaliCB, codiceCampo8 = sostAreeProtCB;
	
	if (d.getInf().ASSISTENZA) {
		diagn1="1433";
		diagn2="1433";
		diagn3="1433";
		diagn6="1433";
		diagn7="1433";
		diagn8="1433";
	}
	else {
		codiceCampo1=anomalia;
		codiceCampo2=anomalia;
		codiceCampo3=anomalia;
		codiceCampo6=anomalia;
		codiceCampo7=anomalia;
		codiceCampo8=anomalia;
	}
	
	// cf presente scelta non presente, campo anomalia diverso da 4 e 5
	if (L(sostegnoSocCB)==0 && L(sostegnoSocCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
		DIA(16, diagn1,   
				restituisciCodiceCampo("XX" + codiceCampo1), S(anomalia),  "");
	
	// As with the check above, a tax code filled while its flag is 0 is reported unless the
	// anomaly value is 4 or 5.
	if (L(entiRicercaCB)==0 && L(entiRicercaCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
		DIA(16, diagn2,   
				restituisciCodiceCampo("XX" + codiceCampo2), S(anomalia),  "");
	
	if (L(ricercaSanCB)==0 && L(ricercaSanCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
		DIA(16, diagn3,   
				restituisciCodiceCampo("XX" + codiceCampo3), S(anomalia),  "");
	
	if (L(coniCB)==0 && L(coniCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
		DIA(16, diagn6,   
				restituisciCodiceCampo("XX" + codiceCampo6), S(anomalia),  "");
	
	if (L(beniCulturaliCB)==0 && L(beniCulturaliCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
		DIA(16, diagn7,   
				restituisciCodiceCampo("XX" + codiceCampo7), S(anomalia),  "");
	
	if (L(sostAreeProtCB)==0 && L(sostAreeProtCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
		DIA(16, diagn8,   
				restituisciCodiceCampo("XX" + codiceCampo8), S(anomalia),  "");
	
	// diagnostici su flag CF errato
	if (!d.getInf().ASSISTENZA) {
		
		// The same variables are reused for the flagCFErrato checks. Outside assistance mode, the
		// codes are 1429 to 1432 and 1400, and every check points at flagCFErrato. In assistance
		// mode, every check uses 1013 and points at the failing tax-code field itself.
		diagn1="1429";
		diagn2="1430";
		diagn3="1431";
		diagn6="1432";
		diagn7="1400";
		diagn8="1400";

		codiceCampo1=flagCFErrato;
		codiceCampo2=flagCFErrato;
		codiceCampo3=flagCFErrato;
		codiceCampo6=flagCFErrato;
		codiceCampo7=flagCFErrato;
		codiceCampo8=flagCFErrato;
		
	}
	else {

		diagn1="1013";
		diagn2="1013";
		diagn3="1013";
		diagn6="1013";
		diagn7="1013";
		diagn8="1013";
		
		codiceCampo1 = sostegnoSocCF;
		codiceCampo2 = entiRicercaCF;
		codiceCampo3 = ricercaSanCF;
		codiceCampo6 = coniCF;
		codiceCampo7 = beniCulturaliCF;
		codiceCampo8 = sostAreeProtCF;
		
	}
	
	// controlli flag cf su presenza cf
	if (L(sostegnoSocCF) > 0 && !Util.controlloCN(S(sostegnoSocCF)) && I(flagCFErrato) == 0)
		DIA(16, diagn1,  
				restituisciCodiceCampo("XX" + codiceCampo1), S(flagCFErrato),  "");
	// A filled tax code that fails controlloCN must come with flagCFErrato set to a non-zero
	// value. Each pair follows the same rule.
	if (L(entiRicercaCF) > 0 && !Util.controlloCN(S(entiRicercaCF)) && I(flagCFErrato) == 0)
		DIA(16, diagn2,  
				restituisciCodiceCampo("XX" + codiceCampo2), S(flagCFErrato),  "");
	if (L(ricercaSanCF) > 0 && !Util.controlloCN(S(ricercaSanCF)) && I(flagCFErrato) == 0)
		DIA(16, diagn3,  
				restituisciCodiceCampo("XX" + codiceCampo3), S(flagCFErrato),  "");
	if (L(coniCF) > 0 && !Util.controlloCN(S(coniCF)) && I(flagCFErrato) == 0)
		DIA(16, diagn6,  
				restituisciCodiceCampo("XX" + codiceCampo6), S(flagCFErrato),  "");
	if (L(beniCulturaliCF) > 0 && !Util.controlloCN(S(beniCulturaliCF)) && I(flagCFErrato) == 0)
		DIA(16, diagn7,  
				restituisciCodiceCampo("XX" + codiceCampo7), S(flagCFErrato),  "");
	if (L(sostAreeProtCF) > 0 && !Util.controlloCN(S(sostAreeProtCF)) && I(flagCFErrato) == 0)
		DIA(16, diagn8,  
				restituisciCodiceCampo("XX" + codiceCampo8), S(flagCFErrato),  "");
		
	// An empty field counts as passing here. So flagCFErrato = 1 with all six tax codes empty, or
	// with every filled one passing controlloCN, raises 1437. One failing code is enough to stop
	// the diagnostic.
	if ((L(sostegnoSocCF)==0 || Util.controlloCN(S(sostegnoSocCF)))&& 
	   (L(entiRicercaCF)==0  || Util.controlloCN(S(entiRicercaCF)))&& 
	   (L(ricercaSanCF)==0 || Util.controlloCN(S(ricercaSanCF)))&& 
	   (L(coniCF)==0 || Util.controlloCN(S(coniCF)))&& 
	   (L(beniCulturaliCF)==0 || Util.controlloCN(S(beniCulturaliCF)))&&
	   (L(sostAreeProtCF)==0 || Util.controlloCN(S(sostAreeProtCF)))&&
	   I(flagCFErrato) == 1)  {
		DIA(16, "1437",
							restituisciCodiceCampo("XX" + flagCFErrato), S(flagCFErrato),  "");
		}
	
}

}
