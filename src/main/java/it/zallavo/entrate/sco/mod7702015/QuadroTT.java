/*
 * Runs the TT-section checks of the 770 return, writes section flags into record B, then passes
 * control to the SX section summary. liquidaComponente drives the whole flow: it checks which
 * substitute sections exist, fills record B flags, and tests fields 110, 71, 72 and 73 for
 * consistency. It then totals ST/SV amounts into the shared Modello77015 and checks them against
 * the SX values. The modello770 accumulators are reset and refilled on each
 * controlloSX_SVSTAssistenza call, so controlloSX_SVST depends on sommaSTSV having processed every
 * module first. The rc value is passed into each d.DIA call and reassigned from it in turn.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Modello77015;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi15;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class QuadroTT extends Quadri770	{

	/**
	 * Supplier type passed in by the caller; the value 6 together with any substitute section
	 * other than SF or SR triggers code 6130.
	 */
	protected int tipoFornitore;
	/**
	 * The same instance is later handed to QuadroSX; it holds the ST/SV running totals and the SX
	 * values copied in controlloSX_SVSTAssistenza.
	 */
	protected Modello77015 modello770;

	public QuadroTT(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB,
			int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore, int tipoFornitore,
			Modello77015 modello770) {
		
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
		this.tipoFornitore = tipoFornitore;
		this.modello770 = modello770;
	}


	/**
	 * The returned rc covers only the TT checks in this method; results of controlloSX_SVST and of
	 * the QuadroSX summing are not folded into it.
	 */
	public int liquidaComponente(TabellaRiassuntivi15 sommaSX)	{
		
		int rc = 0;

		// Se contemporaneamente sono assenti i quadri SF, SR, SG, SH, SI, SK, SL, SM, SO, SP, SQ, ST, SV e SX, viene generato lo scarto 6227
		if (!dich.esisteQuadro("SF") && !dich.esisteQuadro("SR") && !dich.esisteQuadro("SG") && !dich.esisteQuadro("SH") &&
			!dich.esisteQuadro("SI") && !dich.esisteQuadro("SK") && !dich.esisteQuadro("SL") && !dich.esisteQuadro("SM")  &&
			!dich.esisteQuadro("SO") && !dich.esisteQuadro("SP") && !dich.esisteQuadro("SQ") && !dich.esisteQuadro("ST")  &&
			!dich.esisteQuadro("SV") && !dich.esisteQuadro("SX"))	{
			
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6227", "TT", "", "");
		}

		// Writes the ST, SV and SX presence flags into record B fields 71, 72 and 73, the same
		// field numbers the 6307 and 6309 checks below test.
		liquidaImpostaCaselle();
		
		// Se è presente uno dei quadri SG, SH, SI, SK, SL, SM, SO, SP, SQ, ST, SV o SX ed il tipo del fornitore è uguale a 6, viene 
		// generato lo scarto 6130.
		if (tipoFornitore == 6 && 
			(dich.esisteQuadro("SG") || dich.esisteQuadro("SH") || dich.esisteQuadro("SI") || dich.esisteQuadro("SK") || dich.esisteQuadro("SL") || dich.esisteQuadro("SM") ||
			dich.esisteQuadro("SO") || dich.esisteQuadro("SP") || dich.esisteQuadro("SQ") || dich.esisteQuadro("ST") || dich.esisteQuadro("SV") || dich.esisteQuadro("SX")))
		{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6130", "TT", "", "");
		}

		// Field 110 equal to 1 or 2 rejects a nonzero field 71 or 72 with 6307, while a nonzero
		// field 73 is rejected only when field 110 is 1.
		if(((BI(110) == 1 || BI(110) == 2) && BI(71) != 0) )	{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6307", "TT", "", "");
		}
		if( ((BI(110) == 1 || BI(110) == 2) && BI(72) != 0) )	{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6307", "TT", "", "");
		}
		if(BI(110) == 1 && BI(73) != 0)	{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6307", "TT", "", "");
		}
		// Example: field 110 = 0, 71 = 0, 72 = 0 gives 6309; with 110 = 0, any nonzero 71 or 72
		// passes both this check and the 6307 checks.
		if(BI(110) == 0 && BI(71) == 0 && BI(72) == 0)	{
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6309", "TT", "", "");
		}
		
		// Fills the modello770 totals before the same instance is handed to QuadroSX.
		controlloSX_SVSTAssistenza();
		QuadroSX quadroSX = new QuadroSX( codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB,
				codGravConferma, d, assistenza, controlli, codErrore, "770", tipoFornitore, modello770);
		quadroSX.sommaProspettoSX(sommaSX);
		return rc;
		
	}



	private void liquidaImpostaCaselle()	{

		String[] quadriSostituti = { "SF", "SG", "SH", "SI", "SK", "SL", "SM", "SO", "SP", "SQ", "SR", "ST", "SV", "SX", "SS" };
		int numeroCampo = 0;

		// Flag di presenza dei quadri sostituti nei campi dal 60 al 74 del record B
		for(int i = 1; i <= quadriSostituti.length; i++)	{
			numeroCampo = i + 59;
			if (dich.esisteQuadro(quadriSostituti[i - 1])) 
				recordB.impostaValore("1", numeroCampo);
			else 
				recordB.impostaValore("0", numeroCampo);
		}

		// Field 94 is set to "1" unconditionally.
		recordB.impostaValore("1",  94);

		// Flag valorizzati se i campi 55 e 58 sono presenti
		if (BS(55).trim().length() > 0) 
			recordB.impostaValore("1",  57); 
		else 
			recordB.impostaValore("0",  57);
		
		if (BS(58).trim().length() > 0) 
			recordB.impostaValore("1",  59); 
		else 
			recordB.impostaValore("0",  59);

	}


	
	protected void controlloSX_SVSTAssistenza()	{
		
		// Both accumulators are zeroed first; without this, a repeated call would add the ST/SV
		// amounts a second time.
		modello770.setAmmontareScomputo( 0 );
		modello770.setNumeroAmmontareScomputo( 0 );

		// The four SX values are read from module 1 only and are later subtracted from the ST/SV
		// total or passed with it.
		modello770.setSX_4_5(D("SX00400500000001"));
		modello770.setSX_38_1(D("SX03800100000001"));
		modello770.setSX_39_1(D("SX03900100000001"));
		modello770.setSX_40_2(D("SX04000200000001"));
		
		// Si sommano gli importi relativi ai modelli SV/ST
		for(int i = 1; i <= Math.max(dich.maxModuliDaQuadro("ST"), dich.maxModuliDaQuadro("SV")); i++)	{
			
			String modulo = Util.formNum(8, i);
			sommaSTSV(modulo);
		}

		controlloSX_SVST();
	}
	

	
	/**
	 * Adds each positive amount to the modello770 total and raises the count by one per amount
	 * added; zero or negative amounts are skipped.
	 */
	public void sommaSTSV(String modulo)	{
		
		// --------------------------------------------------------------
		// Si sommano gli importi relativi al modello SV/ST
		// Si sommano gli importi positivi delle righe da 2 a 25; gli importi della colonna 4
		// sono esclusi se il campo 10 vale "U".
		// --------------------------------------------------------------
		for(int r = 2; r <= 25; r++)	{
			
			String riga = Util.formNum(3, r);

			// Keys join section, row, column and module in the same shape as the literal SX keys
			// read in controlloSX_SVSTAssistenza.
			if(D("ST" + riga + "004" + modulo) > 0 && !S("ST" + riga + "010" + modulo).equals("U"))	{
				modello770.setAmmontareScomputo( modello770.getAmmontareScomputo() + D("ST" + riga + "004" + modulo) );
				modello770.setNumeroAmmontareScomputo( modello770.getNumeroAmmontareScomputo() + 1 );
			}

			if(D("ST" + riga + "005" + modulo) > 0) {
				modello770.setAmmontareScomputo( modello770.getAmmontareScomputo() + D("ST" + riga + "005" + modulo) );
				modello770.setNumeroAmmontareScomputo( modello770.getNumeroAmmontareScomputo() + 1 );
			}

			if(D("SV" + riga + "004" + modulo) > 0 && !S("SV" + riga + "010" + modulo).equals("U"))	{
				modello770.setAmmontareScomputo( modello770.getAmmontareScomputo() + D("SV" + riga + "004" + modulo) );
				modello770.setNumeroAmmontareScomputo( modello770.getNumeroAmmontareScomputo() + 1 );
			}

			if(D("SV" + riga + "005" + modulo) > 0) {
				modello770.setAmmontareScomputo( modello770.getAmmontareScomputo() + D("SV" + riga + "005" + modulo) );
				modello770.setNumeroAmmontareScomputo( modello770.getNumeroAmmontareScomputo() + 1 );
			}
			
		}
		
		
		// --------------------------------------------------------------
		// Si sommano gli importi delle righe dalla 27 alla 37
		// --------------------------------------------------------------
		for(int r = 27; r <= 37; r++)	{
			
			String riga = Util.formNum(3, r);
			
			if(D("ST" + riga + "004" + modulo) > 0) {
				modello770.setAmmontareScomputo( modello770.getAmmontareScomputo() + D("ST" + riga + "004" + modulo) );
				modello770.setNumeroAmmontareScomputo( modello770.getNumeroAmmontareScomputo() + 1 );
			}

			if(D("ST" + riga + "005" + modulo) > 0) {
				modello770.setAmmontareScomputo( modello770.getAmmontareScomputo() + D("ST" + riga + "005" + modulo) );
				modello770.setNumeroAmmontareScomputo( modello770.getNumeroAmmontareScomputo() + 1 );
			}

		}
		
	}

	
	/**
	 * Reads only the totals already stored in modello770; returns an rc built from at most one
	 * 6490 report.
	 */
	public int controlloSX_SVST() {

		int rc = 0;
		String codice_campo;
		double operazione = 0;
		String modulo = Util.formNum(8, 1);
		
		// Controllo SX 004/005: troncamento
		codice_campo = "SX004005" + modulo;
		 
		// Example: total 1000 minus SX_38_1 200, SX_39_1 100 and SX_40_2 50 gives 650, rounded to
		// two decimals and passed with SX_4_5 below.
		operazione = Util.arrotondaDecimali( modello770.getAmmontareScomputo() - modello770.getSX_38_1() - modello770.getSX_39_1() - modello770.getSX_40_2(), 2 );

		// The count of summed amounts is passed alongside; a null result means no report is made.
		double[] limiti = restituisciLimitiTroncamento(modello770.getSX_4_5(), operazione, modello770.getNumeroAmmontareScomputo(), 2);
		if (limiti != null ) {
			// Equal bounds are reported as a single value; otherwise both bounds are passed
			// together with the declared SX_4_5 value.
			if (limiti[0] == limiti[1]) 
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6490", codice_campo, modello770.getSX_4_5(), limiti[0], "", "");
			else 
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6490", codice_campo, modello770.getSX_4_5(), limiti[0], limiti[1], "");
		}
	
		return rc;
	}
	
}
