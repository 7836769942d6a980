/*
 * Checks the consistency of six signature choices read from a section called "AN". The constructor
 * first loads the field codes from a resource file. liquidaComponente then adds up the six CB
 * values into a count of signatures. It compares that count with the no_scelta and anomalia
 * fields, validates the four CF fields with Util.controlloCN, and compares the outcome with
 * flagCFErrato, raising a DIA diagnostic for each rule that is broken. The ASSISTENZA setting
 * changes both the diagnostic codes and the field that each diagnostic points at.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class ScelteCinque extends Sezione
{
    /**
     * Each field holds the code that leggiRisorse returns for the key of the same name; four of
     * the six choices pair a CB field with a CF field.
     */
    private String sostegnoSocCB, sostegnoSocCF;
    private String entiRicercaCB, entiRicercaCF;
    private String ricercaSanCB, ricercaSanCF;
    private String socialiComuneCB;
    private String beniCulturaliCB;
    private String coniCB, coniCF;
    private String no_scelta;
    private String anomalia;
    private String flagCFErrato;
    private boolean CFConiugeOK;
    /**
     * When true, only diagnostic 1437 is skipped.
     */
    private boolean isSCE = false;

    public ScelteCinque (Trace d, ContenutoDocumento doc, String file)
    {
	this(d, doc, file, true);
    }

    /**
     * isSCE is assigned after delegation because this(...) must be the first statement, and the
     * delegated constructor leaves the default false.
     */
    public ScelteCinque (Trace d, boolean isSCE, ContenutoDocumento doc, String file)
    {
	this(d, doc, file, true);
	this.isSCE = isSCE;
    }

    public ScelteCinque (Trace d, ContenutoDocumento doc, String file, boolean CFConiugeOK)
    {
	super (d, doc, "AN");
	// Resources must be initialised before any leggiRisorse call below.
	inizializzaRisorse (file);
	sostegnoSocCB = leggiRisorse ("sostegnoSocCB");
	sostegnoSocCF = leggiRisorse ("sostegnoSocCF");
	entiRicercaCB = leggiRisorse ("entiRicercaCB");
	entiRicercaCF = leggiRisorse ("entiRicercaCF");
	ricercaSanCB = leggiRisorse ("ricercaSanCB");
	ricercaSanCF = leggiRisorse ("ricercaSanCF");
	socialiComuneCB = leggiRisorse("socialiComuneCB");
	beniCulturaliCB = leggiRisorse("beniCulturaliCB");
	coniCB = leggiRisorse ("coniCB");
	coniCF = leggiRisorse ("coniCF");
	no_scelta = leggiRisorse ("no_scelta");
	anomalia = leggiRisorse ("anomalia");
	flagCFErrato = leggiRisorse ("flagCFErrato");
    }

    protected void liquidaComponente ()
    {
	// Only the six CB fields count; socialiComuneCB and beniCulturaliCB have no CF counterpart, so
	// they are absent from the CF checks further down.
	int firme = I (sostegnoSocCB) + I (entiRicercaCB) + I (ricercaSanCB) + I(socialiComuneCB) + I(beniCulturaliCB) + I (coniCB);
	String diagn="1421";
	if(d.getInf().ASSISTENZA)
	    diagn="1419";

	// More than one signature is accepted only with anomalia 1, 2, 3 or 5.
	if (firme > 1 && L(anomalia) != 1 && L(anomalia) != 2 && L(anomalia) != 3 && L(anomalia) != 5)
		DIA(16,diagn, restituisciCodiceCampo ("XX" + anomalia), S(anomalia), "");

	diagn= "1422";
	if(d.getInf().ASSISTENZA)
	    diagn="1420";

	// With no signature, no_scelta must be set and anomalia may only be 0 or 4.
	if (firme == 0 && L(no_scelta) == 0)
		DIA(16,diagn, restituisciCodiceCampo ("XX" + no_scelta), "", "");

	if (firme == 0 && L(anomalia) != 0 && L(anomalia) != 4)
		DIA(16,"1423", restituisciCodiceCampo ("XX" + anomalia), S(anomalia), "");

	// A set no_scelta contradicts any signature.
	if (firme != 0 && L(no_scelta) == 1)
		DIA(16,"1424", restituisciCodiceCampo ("XX" + no_scelta), S(no_scelta), "");

	// With exactly one signature, anomalia may only be 0, 3 or 4.
	if (firme == 1 && L(anomalia) != 0 && L(anomalia) != 3 && L(anomalia) != 4)
		DIA(16,"1425", restituisciCodiceCampo ("XX" + anomalia), S(anomalia), "");

	// In ASSISTENZA mode each check reports the choice's own CB field with code 1433; otherwise it
	// reports the anomalia field.
	String diagn1 = "1426";
	String diagn2 = "1427";
	String diagn3 = "1427";
	String diagn6 = "1427";
	String codiceCampo1 = sostegnoSocCB;
	String codiceCampo2 = entiRicercaCB;
	String codiceCampo3 = ricercaSanCB;
	String codiceCampo6 = coniCB;
	if (d.getInf().ASSISTENZA)
	{
	    diagn1 = "1433";
	    diagn2 = "1433";
	    diagn3 = "1433";
	    diagn6 = "1433";
	}
	else
	{
	    codiceCampo1 = anomalia;
	    codiceCampo2 = anomalia;
	    codiceCampo3 = anomalia;
	    codiceCampo6 = anomalia;
	}
	// A CF value without the matching CB signature is reported unless anomalia is 4 or 5.
	if (L(sostegnoSocCB) == 0 && L(sostegnoSocCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
	    DIA(16,diagn1, restituisciCodiceCampo ("XX" + codiceCampo1), S(anomalia), "");

	if (L(entiRicercaCB) == 0 && L(entiRicercaCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
	    DIA(16,diagn2, restituisciCodiceCampo ("XX" + codiceCampo2), S(anomalia), "");

	if (L(ricercaSanCB) == 0 && L(ricercaSanCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
	        DIA(16,diagn3, restituisciCodiceCampo ("XX" + codiceCampo3), S(anomalia), "");

	if (L(coniCB) == 0 && L(coniCF) > 0 && L(anomalia) != 4 && L(anomalia) != 5)
	    DIA(16,diagn6, restituisciCodiceCampo ("XX" + codiceCampo6), S(anomalia), "");

	// The CF validity checks report flagCFErrato with one code per choice, or, in ASSISTENZA mode,
	// the failing CF field itself with code 1013.
	if (!d.getInf().ASSISTENZA)
	{
	    diagn1 = "1429";
	    diagn2 = "1430";
	    diagn3 = "1431";
	    diagn6 = "1432";
	    codiceCampo1 = flagCFErrato;
	    codiceCampo2 = flagCFErrato;
	    codiceCampo3 = flagCFErrato;
	    codiceCampo6 = flagCFErrato;
	}
	else
	{
	    diagn1 = "1013";
	    diagn2 = "1013";
	    diagn3 = "1013";
	    diagn6 = "1013";
	    codiceCampo1 = sostegnoSocCF;
	    codiceCampo2 = entiRicercaCF;
	    codiceCampo3 = ricercaSanCF;
	    codiceCampo6 = coniCF;
	}
	// A CF value that fails controlloCN is an error only while flagCFErrato is 0.
	if ( L(sostegnoSocCF) > 0 && !Util.controlloCN (S(sostegnoSocCF)) && I(flagCFErrato) == 0)
		DIA(16,diagn1, restituisciCodiceCampo ("XX" + codiceCampo1), S(flagCFErrato), "");

	if ( L(entiRicercaCF) > 0 && !Util.controlloCN (S(entiRicercaCF)) && I(flagCFErrato) == 0)
		DIA(16,diagn2, restituisciCodiceCampo ("XX" + codiceCampo2), S(flagCFErrato), "");

	if ( L(ricercaSanCF) > 0 && !Util.controlloCN (S(ricercaSanCF)) && I(flagCFErrato) == 0)
		DIA(16,diagn3, restituisciCodiceCampo ("XX" + codiceCampo3), S(flagCFErrato), "");

	if ( L(coniCF) > 0 && !Util.controlloCN (S(coniCF)) && I(flagCFErrato) == 0)
		DIA(16,diagn6, restituisciCodiceCampo ("XX" + codiceCampo6), S(flagCFErrato), "");

	// Reverse case: every CF present passes controlloCN, or is empty, yet flagCFErrato is 1.
	if (!isSCE && (L (sostegnoSocCF) == 0 || Util.controlloCN (S(sostegnoSocCF))) && (L(entiRicercaCF) == 0 || Util.controlloCN (S(entiRicercaCF))) && (L(ricercaSanCF) == 0 || Util.controlloCN (S(ricercaSanCF))) && (L(coniCF) == 0 || Util.controlloCN (S(coniCF))) && I(flagCFErrato) == 1)
		DIA(16,"1437", restituisciCodiceCampo ("XX" + flagCFErrato), S(flagCFErrato), "");
    }

}
