/*
 * Computes a credit from CR row 014 of module 1. It is a yearly third of the smaller of 65% of
 * column 001 and 15% of D(qn.imponibile), plus columns 002 to 004 and a rounded third of column
 * 005, net of another quadro's claim. RN and XN also write the instalment.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoCultura extends Sezione {

	private String codice_credito;
	private long credito_altro_quadro;
	private long capienza;
	private int rc;
	
	public SezioneCreditoCultura(Trace d, ContenutoDocumento doc, String quadro,
			String codice_credito, long credito_altro_quadro, int rc ) {
		this(d,doc,quadro,codice_credito,credito_altro_quadro,0,rc);
	}
	public SezioneCreditoCultura(Trace d, ContenutoDocumento doc, String quadro,
			String codice_credito, long credito_altro_quadro, long capienza, int rc ) {
		super(d,doc,quadro);
		this.codice_credito=codice_credito;
		this.credito_altro_quadro=credito_altro_quadro;
		this.capienza=capienza;
		this.rc=rc;
	}
	@Override
	protected void liquidaComponente() {
		long calcolato=0;
		long totale_credito=0;
		DatiComuniIrpef qn=new DatiComuniIrpef(doc, quadro);
		// Column 001 of 9000 with D(imponibile) of 40000 gives min(5850, 6000) / 3 = 1950.
		calcolato=Math.round(Math.min(0.65*D("CR01400100000001"),0.15*D(qn.imponibile))/3);
		
		if(quadro.equals("RN") || quadro.equals("XN"))
		{
			String codice=qn.creditoCulturaRata;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
			// In RN and XN, the total starts from the written instalment's L rather than from
			// calcolato.
			totale_credito = L(codice);
		}
		else
		{
			totale_credito = calcolato;
		}
		
		/* Totalizzazione altri modi di utilizzo del credito */
		totale_credito +=L("CR01400200000001")
						+L("CR01400300000001")
						+L("CR01400400000001")
						+Math.round(D("CR01400500000001")/3.0);

		String codice=codice_credito;
		calcolato = totale_credito-credito_altro_quadro;
		if(calcolato<0)
			calcolato=0;
		// LM only caps at capienza (0 with the short constructor) and reports 1027 at CONFERMA.
		// Other quadri write the credit and report any difference as 1018 at rc.
		if(quadro.equals("LM"))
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
	}

}
