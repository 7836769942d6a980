/*
 * Settles the GC quadro of the general model. It first raises diagnostics when the consolidated
 * flag or the header field is missing. It then compares many GC fields with the same row and
 * column in GN, reporting each GC value lower than its GN counterpart. Between those comparisons
 * it hands rows 12–14, 23–26, 27–29, 30–34 and 38–40 to section classes, each built and settled in
 * turn on the same document. Taxable income is zeroed, and the pre-settlement and carried-forward
 * loss hooks are empty.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieGC;
import it.zallavo.entrate.sco.modUNICOSC2015.SezioneEccedenzeTrasferiteConsolidato;

public class QuadroGCGenerale extends QuadroLiquidazioneG
{
	@Override
	protected void determinaREDDITO_IMP() { REDDITO_IMP = 0; }


	protected void liquidaComponente()
	{
		long calcolato = 0;
		if(!((InfUnico)d.getInf()).CONSOLIDATO)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5073", "GC", "", "");

		String codice = "GC00000200000001";
		if(!doc.dich.esisteCampo(codice))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");

		/*
		 * Si controlla che non sia stato indicato un importo inferiore ai dati del
		 * Quadro GN personale
		 */
		codice = "GC00100100000001";
		// Only a GC value below GN is reported; equal or higher values pass. The same pattern
		// repeats for rows 3 and 6.
		calcolato = L("GN00100100000001");
		if(L(codice) < calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5465",codice,S(codice), calcolato);
		codice = "GC00300100000001";
		calcolato = L("GN00300100000001");
		if(L(codice) < calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5465",codice,S(codice), calcolato);
		codice = "GC00600100000001";
		calcolato = L("GN00600100000001");
		if(L(codice) < calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5465",codice,S(codice), calcolato);

		controllaProspettoEccedenze(7);

		/* Si controlla che non sia stata indicata una cifra inferiore alle eccedenze risultanti dal Quadro GN */
		for(int i = 7; i <= 11; i++){
			// For each i from 7 to 11 inclusive, column 001 of that GC row is compared with the
			// same GN row.
			codice = "GC" + Util.formNum(3, i) + "001" + "00000001";
			calcolato = L("GN" + Util.formNum(3, i) + "001" + "00000001");
			if(L(codice) < calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5465",codice,S(codice), calcolato);
		}

		// The return code handed to the delegated section is CONFERMA, or 4 when ASSISTENZA is
		// set. It is recomputed the same way before the credits section.
		int rc = ((InfUnico)d.getInf()).CONFERMA;

		if (((InfUnico)d.getInf()).ASSISTENZA) rc=4;
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, quadro, getNumMaxMod(), 12, 14, rc);
		sez.liquida();

		controllaOneriDetraibili(15, 4, "GC", "GN");

		rc = ((InfUnico)d.getInf()).CONFERMA;
		if (((InfUnico)d.getInf()).ASSISTENZA) rc=4;
		// Besides the rows and return code, the credits section also receives DATA_FINE.
		sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 23, 26, rc, ((InfUnico)d.getInf()).DATA_FINE);
		sez.liquida();

		// The two foreign-income sections take no return code, unlike the two sections above.
		sez = new SezioneRedditiEsteriDaImputare(d, doc, getQuadro(), getNumMaxMod(), 27, 29);
		sez.liquida();

		sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, getQuadro(), getNumMaxMod(), 30, 34);
		sez.liquida();

        /* Si controlla che non sia stato indicato un importo inferiore ai dati del Quadro GN personale */
		for(int i = 1; i <= 2; i++){
            // Rows 35, 36 and 37 are each compared with GN in columns 001 and 002.
            codice = "GC035" + Util.formNum(3, i) + "00000001";
            calcolato = L("GN035" + Util.formNum(3, i) + "00000001");
            if(L(codice) < calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5465",codice,S(codice),calcolato);
        }

		for(int i = 1; i <= 2; i++){
			codice = "GC036" + Util.formNum(3, i) + "00000001";
			calcolato = L("GN036" + Util.formNum(3, i) + "00000001");
			if(L(codice) < calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5465",codice,S(codice),calcolato);
		}

		for(int i = 1; i <= 2; i++){
			codice = "GC037" + Util.formNum(3, i) + "00000001";
			calcolato = L("GN037" + Util.formNum(3, i) + "00000001");
			if(L(codice) < calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5465",codice,S(codice),calcolato);
		}

		// The extraordinary-operations section runs last, on rows 38 to 40, with the quadro code
		// fixed to "GC".
		Sezione opStr = new OpStraordinarieGC(d, doc, "GC", 38, 40);
		opStr.liquida();
	}


	protected void preliquidaComponente()
	{

	}

	public QuadroGCGenerale(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning)
	{
		// The settled quadro is fixed to "GC", while quadroDaLiquidare is forwarded as given.
		super(d, doc, "GC", quadroDaLiquidare);
	}

	/**
	 * Empty override, so GC raises no carried-forward loss diagnostic.
	 */
	protected void controllaPerditaRiportabile(long perdita)
	{
	}
}
