/*
 * Runs the checks and derived-field settings for quadro TT of a 770 declaration and folds quadro
 * SX totals into a caller-supplied summary. liquidaComponente is the entry point and fixes the
 * order of work. First come presence checks across the other quadri, then the presence flags
 * written into recordB. Then the ST/SV totals are rebuilt in modello770 and compared against SX,
 * and last a QuadroSX is built to add its prospect into sommaSX. modello770 carries the running
 * totals between controlloSX_SVSTAssistenza, sommaSTSV and controlloSX_SVST, so the
 * reset-sum-compare sequence must stay in that order.
 */
package it.zallavo.entrate.sco.mod7702013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Modello77013;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi13;
import it.zallavo.entrate.sco.resources.RecordParser;

public class QuadroTT extends Quadri770{
	
	protected int tipoFornitore;
	/**
	 * Holds the ST/SV running totals and SX field values used by the checks. The same instance is
	 * handed to QuadroSX.
	 */
	protected Modello77013 modello770;
	
	public QuadroTT(
			String codFiscDichiarante, int codGravDatiIncoerenti,
			Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d,
			boolean assistenza, boolean controlli, int codErrore,
			int tipoFornitore, Modello77013 modello770) {

		super(codFiscDichiarante, codGravDatiIncoerenti,
				dich, recordA, recordB, codGravConferma, d,
				assistenza, controlli, codErrore);

		this.tipoFornitore = tipoFornitore;
		this.modello770 = modello770;
	}
	/**
	 * Each d.DIA call receives the current rc and its result replaces rc, so the return value
	 * accumulates every report raised here. The return value of controlloSX_SVSTAssistenza is not
	 * added to rc.
	 */
	public int liquidaComponente(TabellaRiassuntivi13 sommaSX) {

		int rc=0;

		// Reports 6227 when none of the fourteen listed quadri is present. SS is not part of this
		// test, although it gets a presence flag below.
		if(!dich.esisteQuadro("SF")
			&& !dich.esisteQuadro("SR") && !dich.esisteQuadro("SG") && !dich.esisteQuadro("SH") && !dich.esisteQuadro("SI") && !dich.esisteQuadro("SK") && !dich.esisteQuadro("SL") 
			&& !dich.esisteQuadro("SM") && !dich.esisteQuadro("SO") && !dich.esisteQuadro("SP") && !dich.esisteQuadro("SQ") && !dich.esisteQuadro("ST") && !dich.esisteQuadro("SV") && !dich.esisteQuadro("SX"))
		{
			rc = d.DIA(rc,codGravDatiIncoerenti,
			codFiscDichiarante,"6227", "TT", "","");
		}
		
		liquidaImpostaCaselle();
		// Only for supplier type 6, report 6130 if any of SG through SX is present. SF and SR are
		// excluded from this list.
		if(tipoFornitore == 6)
		{			
			if ((dich.esisteQuadro("SG") || dich.esisteQuadro("SH") || dich.esisteQuadro("SI") || dich.esisteQuadro("SK") || dich.esisteQuadro("SL") || dich.esisteQuadro("SM") || dich.esisteQuadro("SO") || dich.esisteQuadro("SP") || dich.esisteQuadro("SQ") || dich.esisteQuadro("ST") || dich.esisteQuadro("SV") || dich.esisteQuadro("SX"))) 
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6130", "TT", "", "");
		}
		controlloSX_SVSTAssistenza();
		QuadroSX quadroSX = new QuadroSX( codFiscDichiarante,  codGravDatiIncoerenti,  dich, recordA,  recordB,  codGravConferma,  d,  assistenza,  controlli,  codErrore, "770", tipoFornitore, modello770);
		quadroSX.sommaProspettoSX(sommaSX);
		return rc;
	}
	private void liquidaImpostaCaselle()
	{
		// Array position decides the recordB field: SF at i=1 goes to field 60, SX at i=14 to 73,
		// SS at i=15 to 74.
		String [] quadriSostituti = {"SF", "SG", "SH", "SI", "SK", "SL", "SM", "SO", "SP", "SQ", "SR", "ST", "SV", "SX","SS"};
		int numeroCampo = 0;
		int i;
		for (i = 1; i <= quadriSostituti.length; i++)
		{
			numeroCampo = i + 59;
			if(dich.esisteQuadro(quadriSostituti[i - 1]))				
				recordB.impostaValore("1",numeroCampo);
			else 
				recordB.impostaValore("0",numeroCampo);
		}		
		// Field 94 is set to "1" unconditionally.
		recordB.impostaValore("1",94);
		
		// Field 57 flags whether BS(55) is non-blank after trimming, and field 59 does the same
		// for BS(58).
		if (BS(55).trim().length() > 0)
			recordB.impostaValore ("1",57);
		else 
			recordB.impostaValore("0",57);
	
		 if (BS(58).trim().length() > 0)
				recordB.impostaValore("1",59);
			else
				recordB.impostaValore("0",59);
			
			
			
	}
	
	
	
	protected void controlloSX_SVSTAssistenza () {
		
		// Both totals are zeroed first because sommaSTSV only adds to them. Without this reset, a
		// second call would double-count.
		modello770.setAmmontareScomputo(0);
		modello770.setNumeroAmmontareScomputo(0);
		modello770.setSX_4_5(D("SX00400500000001"));
		modello770.setSX_38_1(D("SX03800100000001"));
		modello770.setSX_39_1(D("SX03900100000001"));
		modello770.setSX_40_2(D("SX04000200000001"));
		
		// Visits modules 1 up to the larger module count of ST and SV. When both are zero, no
		// module is summed and the totals stay zero.
		for (int i=1;i<=Math.max(dich.maxModuliDaQuadro("ST"),dich.maxModuliDaQuadro("SV"));i++)
			sommaSTSV (Util.formNum(8,i));
		
		controlloSX_SVST ();
	}
	
	/**
	 * Adds every strictly positive value in columns 004 and 005 to the scomputo total and counts
	 * each one. Zero and negative values are skipped. Keys follow the literal pattern above, e.g.
	 * quadro, row, column, module. Rows 2–25 cover both ST and SV, row 26 is not visited, and rows
	 * 27–37 read ST only.
	 */
	public void sommaSTSV (String modulo){
		
		for (int r=2;r<=25;r++)
		{
			String riga = Util.formNum(3,r);
			if (D("ST"+riga+"004"+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo()+D("ST"+riga+"004"+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo()+1);
			}
			if (D("ST"+riga+"005"+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo()+D("ST"+riga+"005"+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo()+1);
			}
		
			if (D("SV"+riga+"004"+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo()+D("SV"+riga+"004"+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo()+1);
			}
			if (D("SV"+riga+"005"+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo()+D("SV"+riga+"005"+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo()+1);
			}
			
		}	
		
		for (int r=27;r<=37;r++)
		{
			String riga = Util.formNum(3,r);
			if (D("ST"+riga+"004"+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo()+D("ST"+riga+"004"+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo()+1);
			}
			if (D("ST"+riga+"005"+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo()+D("ST"+riga+"005"+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo()+1);
			}
		}
	}

	/**
	 * Expected SX 4/5 is the rebuilt total minus SX 38/1, 39/1 and 40/2, rounded to two decimals.
	 * For example, 1000 − 200 − 100 − 50 gives 650. The checks always read module 00000001.
	 */
	public int controlloSX_SVST() {

		int rc = 0;
		double operazione = 0D;
		String modulo = Util.formNum(8, 1);
		String codice_campo = "";
		
   
		codice_campo = "SX004005"+modulo;
		operazione = Util.arrotondaDecimali((modello770.getAmmontareScomputo() - modello770.getSX_38_1() - modello770.getSX_39_1() - modello770.getSX_40_2()),2);						
		// The count of summed values is passed along with 2D. A null result means nothing is
		// reported.
		double [] limiti = restituisciLimitiTroncamento(modello770.getSX_4_5(),  operazione, modello770.getNumeroAmmontareScomputo(), 2D);
		if (limiti != null)
		{
			// When both bounds are equal, only one limit is reported with 6490. Otherwise both
			// limits go into the report.
			if(limiti[0] == limiti[1])
			{
				rc = d.DIA(rc,codGravConferma, codFiscDichiarante,
					"6490",codice_campo, modello770.getSX_4_5(), limiti[0], "","");
			}
			else
				rc = d.DIA(rc,codGravConferma, codFiscDichiarante,
				"6490",codice_campo, modello770.getSX_4_5(), limiti[0], limiti[1], "");			
		}

		return rc;
	}
	
}
