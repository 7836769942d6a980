/*
 * Applies the person-specific rules of the RX section on top of the shared RX liquidation.
 * controllaRiporti runs QuadroRXPrepara to build carried amounts, and controllaCongruenzeQuadri
 * runs the RU and RQ liquidations and cross-checks RQ and LM amounts against B56.
 * liquidaComponente either removes RX in assistance mode when B66 is 1 or delegates to the
 * superclass. It then sets the office box B225 and raises diagnostics 4139, 4141 and 4142.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.RigaAdeguamentoStudi;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX implements Costanti {

	protected void controllaRiporti() {
		Quadro RX;
		RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
	}

	protected void controllaCongruenzeQuadri() {
		Quadro RU;
		Riga riga;
		String codice;
		if (doc.dich.esisteQuadro("RU")) {
			RU = new QuadroRU(d,doc,"RU","UNI",16);
			RU.liquida();
		}

		if (doc.dich.esisteQuadro("RQ")) {
			riga = new RigaAdeguamentoStudi(d,doc,"RQ",80);
			riga.liquida();
			codice = "RQ04900600000001";
			// A positive amount with B56 equal to 0 raises 5550, for RQ here and for LM below.
			if (L(codice)>0 && I("B56")==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5550",codice,S(codice));
		}
		if (doc.dich.esisteQuadro("LM")) {
			codice = "LM01700100000001";
			if (L(codice)>0 && I("B56")==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"5550",codice,S(codice));
		}
	}


	protected void liquidaWeb() {
		inserisciCampo("B20","0");
	}

	@Override
	protected void  liquidaComponente() {
		String CF_intermediario="B201",impegno="B202",casella_uffici="B225";

		if (d.getInf().ASSISTENZA && I("B66")==1)
			doc.dich.eliminaQuadro("RX");
		else
			super.liquidaComponente();

		// liquidaWeb, which sets B20 to "0", runs only when currentContext is 1.
		if (d.getInf().currentContext==1)
			liquidaWeb();

		// The MX flag is kept only for this one intermediary code; B225 then mirrors it, set to 1
		// only when MX equals 1.
		if (!S(CF_intermediario).equals("06363391001"))inserisciCampo("MX00000000000001","0");
		if (L("MX00000000000001")==1L) inserisciCampo(casella_uffici,"1");
		else inserisciCampo(casella_uffici,"0");

		String codice = "MX00000000000001";
		// Diagnostics are reported on the MX field in assistance mode, otherwise on the code
		// returned for B225.
		if (!d.getInf().ASSISTENZA) codice = restituisciCodiceCampo(casella_uffici);

		// 4139 fires when the box is 1 without impegno 2, and 4141 when that intermediary has
		// impegno 2 but the box is 0.
		if (L(casella_uffici)==1L && I(impegno)!=2)
			DIA(16,"4139",codice,"","");

		if (S(CF_intermediario).equals("06363391001") && L(casella_uffici)==0L && I(impegno)==2)
			DIA(16,"4141",codice,"","");
		// scarto 4142: intermediario presente ma impegno non indicato
		if (d.getInf().ASSISTENZA && doc.esisteCampo(CF_intermediario)&& I(impegno)==0)
			DIA(16,"4142","RX","","");

	} // liquidaComponente();

	/**
	 * Costruttore
	 * @param doc contenuto documento
	 * @param quadroDaLiquidare identificativo quadro
	 */
	public QuadroRX(Trace d,ContenutoDocumento doc , String quadroDaLiquidare) {
		super(d,doc,quadroDaLiquidare,38,51,54,57,new int[] {1,2,3,19,20},61,"UNI");
		// Outside assistance, when B66 is 0 the section is always addable; when B66 is nonzero and
		// the section is absent it is not.
		if (!d.getInf().ASSISTENZA && !doc.esisteQuadro(quadro)) isAggiungibile=false;
		if (!d.getInf().ASSISTENZA && !isAggiungibile && I("B66")==0) isAggiungibile=true;
	} // QuadroRX
} // QuadroRX
