/*
 * Settles the GN quadro in two phases. preliquidaComponente clears the output fields and removes
 * RN, TN and PN. It then derives the income, loss, minimum-income and taxable fields and checks
 * columns 003 to 005 of row 6 against bounds built from RS fields. liquidaComponente requires
 * consolidation and the absence of RJ, and runs inherited checks on rows 1, 3, 4, 5 and 7. It also
 * copies two RF values into row 36 and hands rows 12–14 and 23–34 to section classes before a
 * final coherence check. Fields written in the first phase are read by checks in both phases.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRedditiEsteriDaImputare;
import it.zallavo.entrate.sco.modUNICOSC2015.SezioneEccedenzeTrasferiteConsolidato;

public class QuadroGNGenerale extends QuadroLiquidazioneG
{

	protected void controllaAltriDatiStartUP_GN(String codiceCampo,String startUp,int tipoErrore)
	{
		//il campo non deve superare la differenza tra l'ACE e l'agevolazione deducibile relativa alle nuove società (start up)
		long agev_deducibile = Math.min(L("RS17300400000001"),L(startUp));
		// The bound is RS173 column 004 less the smaller of that value and startUp. Example: RS
		// 1000 with startUp 300 gives 700; with startUp 1500 it gives 1000 - 1000 = 0.
		long calcolato = getValoreSePositivo(L("RS17300400000001") - agev_deducibile );
		controllaMinoreUguale(codiceCampo, calcolato, tipoErrore);
	}

	public QuadroGNGenerale(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning){ super(d, doc, "GN", quadroDaLiquidare);	}

	protected void setIsAggiungibile()
	{
		// Otherwise isAggiungibile keeps whatever value it already had.
		if( ((InfUnico)d.getInf()).CONSOLIDATO || doc.esisteQuadro("GN"))
			isAggiungibile = true;
	}

	protected void determinaREDDITO_IMP()
	{
		// Example: row 1 col 002 = 1000, row 2 col 001 = 200, row 3 col 001 = 50, row 4 col 003 =
		// 100 gives 750.
		REDDITO_IMP = L("GN00100200000001") - L("GN00200100000001") + L("GN00300100000001") - L("GN00400300000001");
		PERDITE_NON_COMPENSATE = L("GN00500100000001");
		PROVENTI_ESENTI = L("GN00500200000001");
		REDDITO_MINIMO = L("GN00600100000001");
	}

	protected void preliquidaComponente()
	{
		inizializzaCampiOutput(getQuadro(),getNumMaxMod());
		// These quadri are removed up front, before REDDITO and PERDITA are set.
		doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("PN");

		// Called before REDDITO and PERDITA are read by the fields below.
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		String codice;
		codice = "GN00100200000001";
		// Example: REDDITO 5000 with GN001 column 001 at 800 gives 4200. A value above REDDITO
		// yields 0.
		calcolato = REDDITO - L("GN00100100000001");
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

		codice = "GN00200100000001";
		inserisciCampo(codice, PERDITA);
		controllaUguaglianza(codice, PERDITA, ((InfUnico)d.getInf()).CONFERMA);

		codice = "GN00600100000001";
		calcolato = calcolaRedditoMinimo();
		inserisciCampo(codice, calcolato);
		// Unlike the income and loss fields, a mismatch here is raised with BLOCCANTE_NO_BP.
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		codice = "GN00500100000001";
		controllaPerditeNonCompensate(codice, "RF060001", "RF073001", "GN001002", "GN003001", "GN006001");


		// The returned array holds income at index 0 and loss at index 1.
		long[] valori = impostaREDDITO_IMP_PERD();
		long reddito = valori[0];
		long perdita = valori[1];

		codice = "GN00500300000001";
		calcolato = perdita;
		// Only a declared value above the computed loss is reported; the field itself is not
		// overwritten.
		if (L(codice) > calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5621",codice,S(codice),calcolato);
		controllaPerditaRiportabile(L(codice));

		codice = "GN00600200000001";
		calcolato = reddito;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

		// controllo start up: agevolazioni RS (righi 164 e 165) confrontate con il reddito al netto di RS:184.1
		codice="GN00600300000001";
		// The first bound sums RS164 column 001 and RS165 columns 002 to 004. The second is GN006
		// column 002 less RS184 column 001, passed through getValoreSePositivo.
		long minoreParam1=L("RS16400100000001")+L("RS16500400000001")+L("RS16500300000001")+L("RS16500200000001");
		long minoreParam2=getValoreSePositivo(L("GN00600200000001")-L("RS18400100000001"));
		controllaSTARTUP(codice, minoreParam1, minoreParam2, "1027",((InfUnico)d.getInf()).CONFERMA);

		codice="GN00600400000001";
		minoreParam1=L("RS11301300000001");
		// This bound also subtracts column 003, which is checked just above, so that step must run
		// first.
		minoreParam2=getValoreSePositivo(L("GN00600200000001")-L("GN00600300000001")-L("RS18400100000001"));
		controllaACE(codice, minoreParam1, minoreParam2, "5609",((InfUnico)d.getInf()).CONFERMA);



		codice="GN00600500000001";
		// Start Up: RS:18.4 + RS:17.4
		double maggioreParam1=L("RS18400100000001")+sum("RS174004");

		// Example: GN006 columns 002, 003 and 004 of 1000, 200 and 100, with an RS174 sum of 50,
		// give 750.
		double maggioreParam2=getValoreSePositivo( L("GN00600200000001")-
				L("GN00600300000001")-
				L("GN00600400000001")+sum("RS174004"));

		controllaRedditoImponibile(codice, maggioreParam1, maggioreParam2,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

	}

	protected void liquidaComponente()
	{
		double calcolato=0;
		if( !((InfUnico)d.getInf()).CONSOLIDATO)
		{
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5073","GN","","");
		}
		if(doc.dich.esisteQuadro("RJ"))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5072","GN","","");

		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		String codice;
		codice = "GN00000200000001";
		if (!doc.dich.esisteCampo(codice)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");

		controllaLiberalita("GN00100100000001", REDDITO);
		controllaCreditoFondi("GN00300100000001");

		codice = "GN00400200000001";
		controllaPerditePrecedenti("GN004001", "GN004002", "GN001002", "GN002001", "GN003001", "GN006001");
		controllaPerditeScomputabili("GN004003", "GN004001", "GN004002", "RF060001", "RF072001", "GN001002", "GN002001", "GN003001", "GN006001");

		codice = "GN00500200000001";
		// Raised when column 002 of row 5 is present while both GN002 column 001 and GN005 column
		// 001 are absent.
		if(doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo("GN00200100000001") && !doc.dich.esisteCampo("GN00500100000001"))
			DIA(((InfUnico)d.getInf()).CONFERMA,"5008",codice,S(codice),"");

		// Example: 300 in GN002 column 001 and 200 in GN005 column 001 allow at most 500 here.
		if (D(codice) > D("GN00200100000001") + D("GN00500100000001"))
			DIA(((InfUnico)d.getInf()).CONFERMA,"4063",codice,S(codice),L("GN00200100000001") + L("GN00500100000001"));

		// Si controlla l'eccedenza indicata nel Rigo GN00700100000001
		controllaEccedenza("GN00700100000001");

		controllaProspettoEccedenze(7);

		// Built with the constructor that takes no return code, unlike the call in GC.
		Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc,quadro,getNumMaxMod(),12,14);
		sez.liquida();



		codice="GN03600100000001";
		// Row 36 columns 001 and 002 are taken from column 002 of RF121 and RF120, each mismatch
		// with its own diagnostic.
		calcolato=L("RF12100200000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5412",codice,S(codice),calcolato);


		codice="GN03600200000001";
		calcolato=L("RF12000200000001");
		inserisciCampo(codice,calcolato);
		if (L(codice)!=calcolato) DIA(((InfUnico)d.getInf()).CONFERMA,"5618",codice,S(codice),calcolato);



		sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc,getQuadro(),getNumMaxMod(),23,26,((InfUnico)d.getInf()).DATA_FINE );
		sez.liquida();

		sez = new SezioneRedditiEsteriDaImputare(d, doc,getQuadro(),getNumMaxMod(),27,29);
		sez.liquida();

		sez = new SezioneRedditiEsteriComma6DaImputare(d, doc,getQuadro(),getNumMaxMod(),30,34);
		sez.liquida();

		// Runs last, so it sees every field written above.
		coerenzaQuadri();
    }

    /**
     * Empty, so GN does no post-settlement step.
     */
    public void postliquida() {}

	protected void controllaPerditaRiportabile(long perdita)
	{
		String diagn1="5464";
		// With ASSISTENZA the diagnostic becomes 5463 instead of 5464. It is raised only when
		// PERDITE_ESERCIZIO is nonzero.
		if (((InfUnico)d.getInf()).ASSISTENZA) diagn1="5463";
		if (L(PERDITE_ESERCIZIO)!=0) DIA(((InfUnico)d.getInf()).CONFERMA,diagn1,PERDITE_ESERCIZIO,S(PERDITE_ESERCIZIO));
	}
}
