/*
 * Validates the end-of-year adjustments section of quadro DB for one recipient and, on one system,
 * fills in its totals. liquidaComponente first sets the five totals at columns 531–535 of module
 * 00000001 to "0". It then walks every module index, summing columns 538–542 of existing modules
 * and running per-module consistency checks that report through DIA. After the loop, the
 * assistance system (currentSystem 0) writes the five sums into 531–535, while the control system
 * (currentSystem 1) compares the declared totals with the sums. In both systems each total is
 * capped by columns 001–005 of module 00000001.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione "DB - conguagli di fine imposta" del quadro DB
 */
public class SezioneDBconguagli extends Sezione
{
	/**
	 * Recipient code passed as the last argument of every DIA call, so each message is tied to
	 * that recipient.
	 */
	private String valueCfPerc = null;
	/**
	 * Severity supplied by the caller; it is the DIA level for the checks whose message code
	 * carries an offset, and it is compared with CONFERMA to choose that offset.
	 */
	private int codError = 0;
	
	public SezioneDBconguagli(Trace d,ContenutoDocumento doc,String percipiente, int codGravError)
	{
		super(d,doc,"DB");
		valueCfPerc = percipiente;
		codError = codGravError;
	}
	
	protected void liquidaComponente() 
	{ 
		// Every check here uses row 001; keys are built as quadro + row + three-digit column +
		// eight-digit module, the same layout as the literal keys such as DB001547 + modulo.
		String riga = "001";
		double sommaRedditi = 0d;
		double sommaPunto1 = 0d,sommaPunto2 = 0d,sommaPunto3 = 0d,sommaPunto4 = 0d,sommaPunto5 = 0d;
		// 1 = sistema di controllo, 0 = sistema di assistenza
		boolean controllo = (d.getInf().currentSystem == 1);
		boolean assistenza = (d.getInf().currentSystem == 0);

		// Totals start at "0" in module 00000001 before any module is read; the assistance branch
		// after the loop overwrites them with the sums.
		inserisciCampo("DB00153100000001","0");
		inserisciCampo("DB00153200000001","0");
		inserisciCampo("DB00153300000001","0");
		inserisciCampo("DB00153400000001","0");
		inserisciCampo("DB00153500000001","0");
		
		// Offset for codError-level messages: 0 when codError equals CONFERMA, otherwise 100, so
		// code 5240 becomes 5340.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		UtilityCUR utility = new UtilityCUR(d,doc);
		
		// Indexes run from 1 to maxModuliDaQuadro; only existing modules add to the sums, but
		// every check below the sums runs for every index.
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) 
		{
			// Pads the index to eight digits, e.g. 3 becomes 00000003, matching the module part of
			// the keys.
			String modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteModulo(modulo)) 
			{
				// Column 538 feeds total 531, 539 feeds 532, 540 feeds 533, 541 feeds 534 and 542
				// feeds 535.
				sommaPunto1 += D("DB00153" + "8" + modulo);
				sommaPunto2 += D("DB00153" + "9" + modulo);
				sommaPunto3 += D("DB00154" + "0" + modulo);
				sommaPunto4 += D("DB00154" + "1" + modulo);
				sommaPunto5 += D("DB00154" + "2" + modulo);
			}
			String[] colonneConguagli = { "537","538","539","540","541","542",
					"543","544","545","546","547","548","549","550","551","552","553","554",
					"561","562","563","564","565","566" };
			// Any adjustment column filled without column 536 is blocking (7038); column 536
			// filled without any of them is blocking (7039).
			if (doc.dich.esisteAlmenoUnCampo(quadro,riga,colonneConguagli,modulo) &&
				(!doc.dich.esisteCampo(quadro,riga,"536",modulo))) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"7038","" + quadro + riga + "536" + modulo,"","","",valueCfPerc);
			}
			if (doc.dich.esisteCampo(quadro,riga,"536",modulo) && 
				(!doc.dich.esisteAlmenoUnCampo(quadro,riga,colonneConguagli,modulo))) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"7039","" + quadro + riga + "536" + modulo,"","","",valueCfPerc);
			}

			// Both values are trimmed before comparing, so surrounding spaces do not stop the 5004
			// warning.
			if (doc.dich.esisteCampo(quadro,riga,"536",modulo) && 
				S("" + quadro + riga + "536" + modulo).trim().equals(S("B2").trim())) 
			{
				DIA(d.getInf().WARNING_CONTROLLI,"5004","" + quadro + riga + "536" + modulo,"","","",valueCfPerc);
			}

			// Columns 547–550 may not exceed 543–546 by more than 1: with 543 at 100, 547 may be
			// up to 101, and 101.5 warns.
			if (D("DB001547" + modulo) > (D("DB001543" + modulo) + 1)) 
			{
				DIA(d.getInf().WARNING_CONTROLLI,"5234","" + quadro + riga + "547" + modulo,"","","",valueCfPerc);
			}
			if (D("DB001548" + modulo) > (D("DB001544" + modulo) + 1)) 
			{
				DIA(d.getInf().WARNING_CONTROLLI,"5235","" + quadro + riga + "548" + modulo,"","","",valueCfPerc);
			}
			if (D("DB001549" + modulo) > (D("DB001545" + modulo) + 1)) 
			{
				DIA(d.getInf().WARNING_CONTROLLI,"5236","" + quadro + riga + "549" + modulo,"","","",valueCfPerc);
			}
			if (D("DB001550" + modulo) > (D("DB001546" + modulo) + 1)) 
			{
				DIA(d.getInf().WARNING_CONTROLLI,"5237","" + quadro + riga + "550" + modulo,"","","",valueCfPerc);
			}
			// Columns 551 and 552 must be both present or both absent, and so must 553 and 554;
			// either mismatch is blocking 5218.
			if ((( doc.dich.esisteCampo(quadro,riga,"551",modulo) && !doc.dich.esisteCampo(quadro,riga,"552",modulo))) ||
			    ((!doc.dich.esisteCampo(quadro,riga,"551",modulo) &&  doc.dich.esisteCampo(quadro,riga,"552",modulo)))) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"5218","" + quadro + riga + "551" + modulo,"","","",valueCfPerc);
			}
			if ((( doc.dich.esisteCampo(quadro,riga,"553",modulo) && !doc.dich.esisteCampo(quadro,riga,"554",modulo))) ||
			    ((!doc.dich.esisteCampo(quadro,riga,"553",modulo) &&  doc.dich.esisteCampo(quadro,riga,"554",modulo)))) 
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"5218","" + quadro + riga + "553" + modulo,"","","",valueCfPerc);
			}
			// Columns 561 and 562 of each module are bounded by columns 496 and 497 of module
			// 00000001, not of the same module.
			if (D("DB001561" + modulo) > (D("DB00149600000001") + 1)) 
			{
				DIA(codError,"" + (5240 + codMessErr),"" + quadro + riga + "561" + modulo,"","","",valueCfPerc);
			}
			if (D("DB001562" + modulo) > (D("DB00149700000001") + 1)) 
			{
				DIA(codError,"" + (5241 + codMessErr),"" + quadro + riga + "562" + modulo,"","","",valueCfPerc);
			}
			// Columns 565 and 566 are bounded by 563 and 564 of the same module.
			if (D("DB001565" + modulo) > (D("DB001563" + modulo) + 1)) 
			{
				DIA(d.getInf().WARNING_CONTROLLI,"5242","" + quadro + riga + "565" + modulo,"","","",valueCfPerc);
			}
			if (D("DB001566" + modulo) > (D("DB001564" + modulo) + 1)) 
			{
				DIA(d.getInf().WARNING_CONTROLLI,"5243","" + quadro + riga + "566" + modulo,"","","",valueCfPerc);
			}
		}
		
		// Assistance fills each total with its sum; control instead reports, at codError level
		// with the offset, when the declared total and the sum differ according to
		// isDiffMaggioreDi3.
		if (assistenza)
		{
			inserisciCampoConVirgola("DB00153100000001",sommaPunto1);
		}
		if (controllo && (utility.isDiffMaggioreDi3(D("DB00153100000001"),sommaPunto1)))
		{
			DIA(codError,"" + (5056 + codMessErr),"" + quadro + riga + "531" + "00000001","","","",valueCfPerc);
		}
		// Each total may not exceed the matching column 001–005 of module 00000001 by more than 1;
		// this check runs in both systems.
		if (D("DB00153100000001") > (D("DB00100100000001") + 1)) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5055","" + quadro + riga + "531" + "00000001","","","",valueCfPerc);
		}
		if (assistenza)
		{
			inserisciCampoConVirgola("DB00153200000001",sommaPunto2);
		}
		if (controllo && (utility.isDiffMaggioreDi3(D("DB00153200000001"),sommaPunto2)))
		{
			DIA(codError,"" + (5238 + codMessErr),"" + quadro + riga + "532" + "00000001","","","",valueCfPerc);
		}
		if (D("DB00153200000001") > (D("DB00100200000001") + 1)) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5239","" + quadro + riga + "532" + "00000001","","","",valueCfPerc);
		}
		if (assistenza)
		{
			inserisciCampoConVirgola("DB00153300000001",sommaPunto3);
		}
		if (controllo && (utility.isDiffMaggioreDi3(D("DB00153300000001"),sommaPunto3)))
		{
			DIA(codError,"" + (5058 + codMessErr),"" + quadro + riga + "533" + "00000001","","","",valueCfPerc);
		}
		if (D("DB00153300000001") > (D("DB00100300000001") + 1)) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5057","" + quadro + riga + "533" + "00000001","","","",valueCfPerc);
		}
		if (assistenza)
		{
			inserisciCampoConVirgola("DB00153400000001",sommaPunto4);
		}
		if (controllo && (utility.isDiffMaggioreDi3(D("DB00153400000001"),sommaPunto4)))
		{
			DIA(codError,"" + (5060 + codMessErr),"" + quadro + riga + "534" + "00000001","","","",valueCfPerc);
		}
		if (D("DB00153400000001") > (D("DB00100400000001") + 1)) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"5059","" + quadro + riga + "534" + "00000001","","","",valueCfPerc);
		}
		if (assistenza)
		{
			inserisciCampoConVirgola("DB00153500000001",sommaPunto5);
		}
		if (controllo && (utility.isDiffMaggioreDi3(D("DB00153500000001"),sommaPunto5)))
		{
			DIA(codError,"" + (7037 + codMessErr),"" + quadro + riga + "535" + "00000001","","","",valueCfPerc);
		}
		if (D("DB00153500000001") > (D("DB00100500000001") + 1)) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"7036","" + quadro + riga + "535" + "00000001","","","",valueCfPerc);
		}
	}
}
