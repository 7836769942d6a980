/*
 * Liquidates quadro GN. determinaREDDITO_IMP reads income, losses, exempt proceeds and minimum
 * income from fixed GN fields. Preliquidation initialises outputs and removes quadri TN and PN,
 * and also RN unless isEnteNonResPost holds. liquidaComponente checks deductible losses against
 * the listed fields and cross-quadro consistency. liquidaCalcolati raises 5073 without CONSOLIDATO
 * and 5072 if RJ exists. It then writes REDDITO and PERDITA into rows 001 and 002 and runs the
 * tax-credit section on rows 23 to 26. The quadro is addable only with CONSOLIDATO or an existing
 * GN.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGNGenerale extends QuadroLiquidazioneG 
{

	protected void determinaREDDITO_IMP() 
	{
        // E.g. row 1 col 2 = 10000, row 2 col 1 = 0, row 3 col 1 = 2000, row 4 col 3 = 3000 give
        // 9000.
        REDDITO_IMP                 = L("GN00100200000001") - L("GN00200100000001")+L("GN00300100000001")-L("GN00400300000001");
        PERDITE_NON_COMPENSATE      = L("GN00500100000001");
        PROVENTI_ESENTI             = L("GN00500200000001");
        REDDITO_MINIMO              = L("GN00600100000001");
	}
	
	
	protected void liquidaComponente()
	{
	
		controllaPerditeScomputabili("GN00400300000001","GN004001","GN004002","RF060001","RF072001","GN001002","GN002001","GN003003","GN006001");
		
		coerenzaQuadri();
	}

	
	protected void liquidaCalcolati()
	{

		double calcolato = 0;
		String codice = "";

		if (!((InfUnico)d.getInf()).CONSOLIDATO) 
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5073", "GN", "", "");
	   	
		if (doc.dich.esisteQuadro("RJ")) 
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5072", "GN", "", "");
		
		impostaREDDITO_PERDITA();
		
		impostaTOT_REDDITO_DA_TRASPARENZA();
		
		// reddito al netto della prima colonna, non negativo
		codice = "GN00100200000001";
		// E.g. REDDITO 8000 with column 001 at 10000 gives -2000, floored to 0.
		calcolato = REDDITO - L("GN00100100000001");
		if (calcolato < 0) 
			calcolato = 0;	
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		
		// riporto la perdita
		codice = "GN00200100000001";
		inserisciCampo(codice, PERDITA);
		controllaUguaglianza(codice, PERDITA, ((InfUnico)d.getInf()).CONFERMA);
		
		
		
		Sezione sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 23,26,  ((InfUnico)d.getInf()).DATA_FINE); 
		sez.liquida();
	
		
	}
	
	
	// il campo non puo' superare la parte di RS173 col. 4 non coperta dall'agevolazione start-up
	protected void controllaAltriDatiStartUP_GN(String codiceCampo, String startUp, int tipoErrore)
	{
		// E.g. RS173 col 4 = 5000 and startUp = 3000 give a limit of 2000; when startUp reaches
		// RS173 the limit is 0.
		long agev_deducibile = Math.min(L("RS17300400000001"), L(startUp));
		long calcolato  = getValoreSePositivo(L("RS17300400000001")-agev_deducibile);
		controllaMinoreUguale(codiceCampo, calcolato , tipoErrore);
	}	
	
	
	
	
//--------------------------------------------- Costruttore
	
	

	public QuadroGNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "GN", quadroDaLiquidare);
	}

	protected void setIsAggiungibile()
	{
		if (((InfUnico)d.getInf()).CONSOLIDATO || doc.esisteQuadro("GN"))
			isAggiungibile = true;
	}
	
	
    protected void controllaPerditaRiportabile(long perdita)
    {

    	// le perdite dell'esercizio devono essere a zero
    	String diagn1 = "5464";
    	// Assistance mode switches the code to 5463; any nonzero PERDITE_ESERCIZIO raises it.
    	if (((InfUnico)d.getInf()).ASSISTENZA) 
    		diagn1 = "5463";
        if (L(PERDITE_ESERCIZIO)!=0)
        	DIA(((InfUnico)d.getInf()).CONFERMA, diagn1, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
    }

    protected void preliquidaComponente()
    {
    	
    	// preliquida
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
        
        // il quadro RN si elimina se l'ente non e' di tipo non residente
        if (!isEnteNonResPost()) {
         	doc.dich.eliminaQuadro("RN");
        }
    	doc.dich.eliminaQuadro("TN");
    	doc.dich.eliminaQuadro("PN");
    	
    }
    
}
