/*
 * Computes the first RQ rows, 003 to 008, from module 1, then runs a sequence of section and row
 * liquidators for the rest of the frame. preliquidaComponente zeroes a fixed set of computed
 * module-1 fields. It also removes columns 006 and 007 of row 049, column 009 of rows 067 and 068,
 * and column 001 of row 069. liquidaComponente derives the taxable total, the 19% tax, the credit
 * taken from frame RU and the net amount, checking each against the declared value.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaAttivitaNoleggio;
import it.zallavo.entrate.sco.modRedditi2021.RQ.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modRedditi2021.RQ.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2021.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2021.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni2020EAlberghi;
import it.zallavo.entrate.sco.modRedditi2021.RQ.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2020.RigaAdeguamentoStudi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRQ extends Quadro
{
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d,doc,"RQ",quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente()
	{
		
		// Keys are "RQ", then row, column and module 1, so RQ01300200000001 is row 013, column
		// 002.
		inserisciCampo("RQ00300100000001",0.0);
		inserisciCampo("RQ00400100000001",0.0);
		inserisciCampo("RQ00800100000001",0.0);
		inserisciCampo("RQ01300100000001",0.0);
		inserisciCampo("RQ01300200000001",0.0);
		inserisciCampo("RQ01500700000001",0.0);
		inserisciCampo("RQ01600700000001",0.0);
		inserisciCampo("RQ01700700000001",0.0);
		inserisciCampo("RQ01800100000001",0.0);
		inserisciCampo("RQ01800300000001",0.0);
		inserisciCampo("RQ01900100000001",0.0);
		inserisciCampo("RQ02100300000001",0.0);
		inserisciCampo("RQ02100500000001",0.0);
		inserisciCampo("RQ02200300000001",0.0);
		inserisciCampo("RQ02200500000001",0.0);
		inserisciCampo("RQ02300100000001",0.0);
		inserisciCampo("RQ02400100000001",0.0);
		inserisciCampo("RQ02500400000001",0.0);
		inserisciCampo("RQ02500600000001",0.0);
		inserisciCampo("RQ02800400000001",0.0);
		inserisciCampo("RQ02800600000001",0.0);
		inserisciCampo("RQ02800700000001",0.0);
		inserisciCampo("RQ04900200000001",0.0);
		inserisciCampo("RQ07700100000001",0.0);
		inserisciCampo("RQ07700200000001",0.0);
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "007");
		doc.dich.eliminaQuadroRigaColonna(quadro, "067", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "068", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "069", "001");
	}

	@Override
	protected void liquidaComponente()
	{
		long RQ003001calc = 0;
		long RQ004001calc = 0;
		long RQ005001calc = 0;
		long RQ008001calc = 0;

		// Row 003 is the sum of rows 001 and 002; a mismatch raises 1018.
		RQ003001calc = L("RQ00100100000001") + L("RQ00200100000001");
		inserisciCampo("RQ00300100000001", RQ003001calc);
		if(L("RQ00300100000001")!=RQ003001calc)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RQ00300100000001",S("RQ00300100000001"),RQ003001calc);

		// The tax is 19% of row 003, rounded, with a tolerance of 1: 10000 gives 1900, and 1234
		// gives 234.46 and then 234.
		RQ004001calc = Math.round(L("RQ00300100000001") * 0.1900);
		inserisciCampo("RQ00400100000001", RQ004001calc);
		if(Math.abs(L("RQ00400100000001")-RQ004001calc)>1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RQ00400100000001",S("RQ00400100000001"),RQ004001calc);

		if(L("RQ00500100000001") > L("RQ00400100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"5123","RQ00500100000001",S("RQ00500100000001"),"");

		// The severity for the credit mismatch is CONFERMA, replaced by 4 when ASSISTENZA is set.
		int rcAppoggio = ((InfRedditi)d.getInf()).CONFERMA;
		if(d.getInf().ASSISTENZA)
		{
			rcAppoggio = 4;
		}

		RQ005001calc = abbinaCredito();
		// Declared row 005 must equal the smaller of the RU credit and the row 004 tax, so a tax
		// of 1000 with a credit of 1200 requires 1000. The report shows the full credit, not the
		// minimum.
		if(L("RQ00500100000001")!=Math.min(RQ005001calc,L("RQ00400100000001")))
			DIA(rcAppoggio,"1018","RQ00500100000001",S("RQ00500100000001"),RQ005001calc);

		// The net tax is floored at zero, so 1900 minus 1000 gives 900, while 500 minus 800 gives
		// 0.
		RQ008001calc = Math.max(0,L("RQ00400100000001") - L("RQ00500100000001"));
		inserisciCampo("RQ00800100000001",RQ008001calc);
		if(L("RQ00800100000001")!=RQ008001calc)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RQ00800100000001",S("RQ00800100000001"),RQ008001calc);
				
		// Each liquidator is built on the same trace and document and run at once, in the order
		// listed, with the sez variable reused for each section.
		Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, getNumMaxMod(), 11);
		sez.liquida();

		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
		sez.liquida();

		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
		sez.liquida();

		Riga r=new RigaTassaEtica(d,doc,quadro,49,4);
		r.liquida();

		sez=new SezioneImpostaSostitutivaPartecipazioni(d,doc, quadro, getNumMaxMod(), 67);
		sez.liquida();

		sez=new SezioneImpostaSostitutivaAttivitaNoleggio(d,doc);
		sez.liquida();

		Riga riga=new RigaAdeguamentoStudi(d,doc, getQuadro(), 80);
		riga.liquida();
		
		
		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
		sez.liquida();
		sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni2020EAlberghi(d, doc);
		sez.liquida();
	}

	/**
	 * Sums columns RU007006 and RU404006 over every RU module, counted with
	 * maxModuliDaQuadro("RU") rather than this frame's own module count. With no RU modules the
	 * loop does not run and the result is 0.
	 */
	private long abbinaCredito()
	{
		String modulo="00000001";
		long totale=0;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for(int numMod=1; numMod<=numMaxMod; numMod++)
		{
			modulo=Util.formNum(8,numMod);
			totale+=L("RU007006"+modulo)+L("RU404006"+modulo);
		}
		return totale;
	}
}
