/*
 * Checks the exclusion and inapplicability boxes for studies and parameters on row primaRiga of
 * module 1. The constructor stores the boxes of other quadri used as references and fixes the
 * severity rcAppo. liquidaComponente raises 4272 when both exclusions are set and 4270 when a
 * parameter exclusion meets a filled parameters box. Under assistance it raises 4301 when the
 * activity code belongs to the year's studies list and no valid exclusion is present.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ParametriStudiCause extends Sezione
{
	String casellaStudi;
	String casellaParametri;
	String casellaConfermaAssenzaStudi;
	String codice_eventi_eccezionali = "B47";
	int rcAppo;


	public ParametriStudiCause(Trace d,ContenutoDocumento doc,String quadro,int riga,String casellaStudi,String casellaParametri,String casellaConfermaAssenzaStudi,int rcAppo)
	{
		super(d, doc, quadro, riga);
		this.casellaStudi = casellaStudi;
		this.casellaParametri = casellaParametri;
		this.casellaConfermaAssenzaStudi = casellaConfermaAssenzaStudi;
		
		// On system 6 rcAppo becomes 16, which also rules out 4301 below because that message
		// needs rcAppo 4.
		if(d.getInf().currentSystem==6 ) this.rcAppo = 16;
		else this.rcAppo = rcAppo;
	}
	
	protected boolean isCodiceAttivitaStudi(String codiceAttivita)
	{
		d.getInf();
		// The resource name is built from Information.ANNO_CORRENTE, and a new UtilizzaRisorsa is
		// created on each call.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("U" + Information.ANNO_CORRENTE + "_cod_att_studi");
		return(ur.esisteCodice(codiceAttivita));
	}

	protected void liquidaComponente()
	{	
		// All four boxes are read from module 1 of row primaRiga, whatever module the document
		// has.
		String codice_attivita = quadro + Util.formNum(3,primaRiga) + "001" + "00000001";
		String esclusione_studi = quadro + Util.formNum(3,primaRiga) + "002" + "00000001";
		String inapplicabilita = quadro + Util.formNum(3,primaRiga) + "003" + "00000001";
		String esclusione_parametri = quadro + Util.formNum(3,primaRiga) + "004" + "00000001";

		// For quadro RE the inapplicability code is replaced by an empty string before the 4301
		// test.
		if(quadro.equals("RE")) inapplicabilita = "";

		if(I(esclusione_parametri) > 0 && I(esclusione_studi) > 0) DIA(d.getInf().BLOCCANTE_NO_BP,"4272",esclusione_parametri,S(esclusione_parametri));
		if(L(esclusione_parametri) != 0 && I(casellaParametri) != 0) DIA(rcAppo,"4270",esclusione_parametri,S(esclusione_parametri));

		boolean non_esclusi = (L(esclusione_studi) == 3 || L(esclusione_studi) == 11 || L(esclusione_studi) == 12);
		boolean non_sisma = L(esclusione_studi) == 7;

		if((d.getInf().ASSISTENZA) && rcAppo == 4 && isCodiceAttivitaStudi(S(codice_attivita)) && (L(esclusione_studi) == 0 || non_esclusi || non_sisma) && I(inapplicabilita) == 0 && I("B15") == 0) DIA(rcAppo, "4301", esclusione_studi, S(esclusione_studi));
	}
	

}
