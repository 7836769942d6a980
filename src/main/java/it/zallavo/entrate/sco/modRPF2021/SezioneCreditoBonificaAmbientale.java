/*
 * Computes a credit from the CR modules whose column 001 of row 031 is 4. The credit is a yearly
 * third of the spending-based amount plus a third of the participation shares, minus another
 * quadro's claim. RN and XN also write the instalment and a used amount limited by capienza. LM
 * only checks an upper bound.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoBonificaAmbientale extends Sezione {

	private String codice_credito;
	private long credito_altro_quadro;
	private long capienza;
	private int rc;
	public SezioneCreditoBonificaAmbientale(Trace d, ContenutoDocumento doc, String quadro,
			String codice_credito, long credito_altro_quadro, int rc ) {
		// Capienza defaults to 0 here, which caps the LM credit and the RN/XN used amount at zero.
		this(d,doc,quadro,codice_credito,credito_altro_quadro,0,rc);
	}
	public SezioneCreditoBonificaAmbientale(Trace d, ContenutoDocumento doc, String quadro,
			String codice_credito, long credito_altro_quadro, long capienza, int rc ) {
		super(d,doc,quadro);
		this.codice_credito=codice_credito;
		this.credito_altro_quadro=credito_altro_quadro;
		this.capienza=capienza;
		this.rc=rc;
	}
	@SuppressWarnings("unused")
	@Override
	protected void liquidaComponente() {
		long calcolato=0;
		long totale_credito=0;
		DatiComuniIrpef qn=new DatiComuniIrpef(doc, quadro);
		double totale_bonifica=0;
		/* quote di partecipazione riportate dal quadro CR */
		double totale_bonifica_partecipazione=0;
		String modulo=null; 
		/* totalizzazione CR */
		int numMaxMod =doc.dich.maxModuliDaQuadro("CR");
		for(int indmod=1; indmod<=numMaxMod; indmod++)
		{
			modulo=Util.formNum(8,indmod);
			/* Totalizzazione */
			if(L("CR031001"+modulo)==4)
			{
				totale_bonifica+=L("CR031002"+modulo);
				totale_bonifica_partecipazione+=L("CR031006"+modulo);
			}
		}//for
		// Spending of 30000 with D(qn.imponibile) of 60000 gives min(19500, 12000) / 3 = 4000.
		calcolato=Math.round(Math.min(0.65*totale_bonifica,0.2*D(qn.imponibile))/3);
		if(quadro.equals("RN") || quadro.equals("XN"))
		{
			String codice=qn.creditoBonificaRata;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			// After writing, the total takes L of the field, not calcolato.
			totale_credito += L(codice);
		}
		else
		{
			totale_credito += calcolato;
		}
		
		String codice=codice_credito;
		// The compound assignment truncates the double sum to long, so 4000 + 1000/3 = 4333.33
		// becomes 4333.
		totale_credito+=totale_bonifica_partecipazione/3;

		calcolato = totale_credito-credito_altro_quadro;
		if(calcolato<0)
			calcolato=0;
		
		if ( quadro.equals("LM") )
		{
			if(calcolato>capienza)
				calcolato=capienza;
			if(D(codice)> calcolato )
				DIA(d.getInf().CONFERMA, "1027",codice.substring(0,8),S(codice),calcolato);
			
		}
		else
		{
			inserisciCampo(codice, calcolato);
			if(L(codice)!=calcolato)
				DIA(rc,"1018",codice.substring(0,8),S(codice),calcolato);
		}
		
		/* il credito utilizzato è pari al minor importo tra il credito spettante e la capienza */
		if(quadro.equals("RN") || quadro.equals("XN"))
		{
			codice=qn.creditoBonificaUtilizzato;
			// Reads L of the credit field settled just above, so that step must run first.
			calcolato=Math.min(L(codice_credito),capienza);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
		}
	}
}
