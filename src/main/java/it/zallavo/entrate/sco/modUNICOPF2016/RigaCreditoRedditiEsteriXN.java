package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.liquidatori2017.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.sco.liquidatori2017.TabellaCreditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

/*
 * Classe per il credito per redditi prodotti all'estero dei quadri XN
 * Contiene la legislazione specifica 
 * 
 */

public class RigaCreditoRedditiEsteriXN extends RigaCreditoRedditiEsteri{

	/** Costruttore che richiede come input l'istanza del Trace, il documento contenente la dichiarazione,
	 *  il codice del quadro da elaborare, il numero di riga, il numero di colonna,
	 * 	l'importo di altri quadri UNICO in compensazione anche parziale,
	 *  il diagnostico bloccante tramite l'analisi della Brochure */
	
	public RigaCreditoRedditiEsteriXN(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nColonna, long credito_altro_quadro, int rc){
		super(d, doc, quadro, nRiga, nColonna, credito_altro_quadro, rc);
	}
	
	/** Impostazione dei codici specifici per quadro del credito per imposte pagate all'estero */

	@Override
	protected	void	liquidaComponente(){
		// Totals for the XN return are read from the same DatiComuniIrpef instance, so the taxable
		// base passed below is credits from funds plus total income minus offsettable losses.
		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "XN");

		// il quadro XE viene ricostruito copiando le righe CE001-CE003 e CE006-CE008
		doc.dich.eliminaQuadro("XE");
		// Only CE rows 001-003 and 006-008 are copied; the field code keeps row, column and module
		// number, so each CE module becomes the matching XE module.
		Enumeration<?> listaDichiarazione = doc.dich.elements();
		while (listaDichiarazione.hasMoreElements()){
			Campo campo = (Campo) listaDichiarazione.nextElement();
			if (campo.getQuadro().equals("CE") && (campo.getRiga().equals("001") || campo.getRiga().equals("002")
					|| campo.getRiga().equals("003") || campo.getRiga().equals("006") || campo.getRiga().equals("007")
					|| campo.getRiga().equals("008")))
				inserisciCampo("XE"+campo.getRiga()+campo.getColonna()+campo.getNumModello(), campo.getValore());
		}

		// Every section below works on the rebuilt XE quadro, so they must run after the copy loop
		// and in this order: the row ranges 1-3, 4-5, 6-8, 9-10, 11 and 17, then 23 follow one
		// another.
		Quadro q = new Quadro(d,doc,"XE","XE");
		Sezione sez = new SezioneRedditiEsteri(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 3, "U16_SezioneRedditiEsteri_CE",
												L(qn.creditiFondi)+L(qn.complessivo)-L(qn.perditeCompensabili),
												L(qn.impostaLorda), L(qn.impostaNetta), Costanti.ALIQUOTE, false, true);
		sez.liquida();
		sez = new SezioneDeterminazioneCreditiRedditiEsteri(d,doc,q.getQuadro(),q.getNumMaxMod(),	4, 5, true);
		sez.liquida();
		// One table is shared by the comma 6 sections so that the credits recorded at rows 6-8 are
		// the ones determined at rows 9-10 and then at 11 and 17.
		TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();
		sez = new SezioneCreditiRedditiEsteriComma6(d, doc, q.getQuadro(), q.getNumMaxMod(), 6, 8, "U16_SezioneRedditiEsteri_CE_comma6",
												L(qn.creditiFondi)+L(qn.complessivo)-L(qn.perditeCompensabili),	L(qn.impostaLorda), tabellaCrediti, true);
		sez.liquida();
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6(d, doc, q.getQuadro(), q.getNumMaxMod(),	9, 10,  tabellaCrediti, true);
		sez.liquida();
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(d, doc, q.getQuadro(), q.getNumMaxMod(), new int[] {11, 17},  tabellaCrediti, true);
		sez.liquida();
		sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(d, doc, q.getQuadro(), q.getNumMaxMod(), 23 , false);
		sez.liquida();

		// totale credito: righe RF, RG, RH, RL e quadro XE al netto del credito di altro quadro
	    long totCredito = L("RF10200300000001")+L("RG03700300000001")+L("RH02100100000001")-credito_altro_quadro;
		// RL column 4 of row 004 is summed over every RL module, from 1 up to the highest module
		// present; with no RL modules nothing is added.
		for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++) 
			totCredito += L("RL004004"+Util.formNum(8,indmod));
		
		// XE row 026 column 1 is read after the sections above have run, so it holds the value
		// they just computed.
		totCredito += L("XE02600100000001");
		inserisciCampo(codiceCampo, totCredito);

	}
}
