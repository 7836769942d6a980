/*
 * Checks and settles the TT section of a 770 declaration against the S-sections present in dich.
 * liquidaComponente drives the run. It flags absent or disallowed sections and writes
 * section-presence flags into recordB. It then totals the ST and SV offset amounts into the shared
 * modello770 and compares that total with the SX figures. Finally it lets a QuadroSX add its
 * prospect into sommaSX and checks the ST tax codes.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod770.Modello77016;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

public class QuadroTT extends Quadri770{

	protected int tipoFornitore;
	/**
	 * Holds the running scomputo sum and count filled by sommaSTSV and read by controlloSX_SVST;
	 * the same instance is handed to the QuadroSX built in liquidaComponente.
	 */
	protected Modello77016 modello770;

	public QuadroTT(String codFiscDichiarante,
	        int codGravDatiIncoerenti,
	        Dichiarazione dich,
	        RecordParser recordA,
	        RecordParser recordB,
	        int codGravConferma,
	        Trace d,
	        boolean assistenza,
	        boolean controlli,
	        int codErrore,
	        int tipoFornitore,
	        Modello77016 modello770) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);

		this.tipoFornitore = tipoFornitore;
		this.modello770 = modello770;
	}


	public int liquidaComponente(TabellaRiassuntivi16 sommaSX) {
		// Collects the d.DIA results of the two presence checks below.
		int rc = 0;
		// Fires only when none of the fourteen sections SF through SY listed here is present; SS
		// is not part of this test.
		if (!dich.esisteQuadro("SF") && 
		        !dich.esisteQuadro("SG") && 
		        !dich.esisteQuadro("SH") && 
		        !dich.esisteQuadro("SI") && 
		        !dich.esisteQuadro("SK") && 
		        !dich.esisteQuadro("SL") && 
		        !dich.esisteQuadro("SM") && 
		        !dich.esisteQuadro("SO") &&
		        !dich.esisteQuadro("SP") && 
		        !dich.esisteQuadro("SQ") && 
		        !dich.esisteQuadro("ST") && 
		        !dich.esisteQuadro("SV") && 
		        !dich.esisteQuadro("SX") && 
		        !dich.esisteQuadro("SY")
		        ) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6165", "TT", "", "");
		}

		// Only writes recordB and leaves rc untouched.
		liquidaImpostaCaselle();
		
		// For tipoFornitore 6, any one of the twelve sections SG to SX triggers code 6127; SF and
		// SY are not in this list.
		if (tipoFornitore == 6 && (dich.esisteQuadro("SG") ||
			    dich.esisteQuadro("SH") || 
			    dich.esisteQuadro("SI") || 
			    dich.esisteQuadro("SK") || 
			    dich.esisteQuadro("SL") || 
			    dich.esisteQuadro("SM") || 
			    dich.esisteQuadro("SO") ||
			    dich.esisteQuadro("SP") || 
			    dich.esisteQuadro("SQ") || 
			    dich.esisteQuadro("ST") || 
			    dich.esisteQuadro("SV") || 
			    dich.esisteQuadro("SX"))) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6127", "TT", "", "");
		}

		// Rebuilds the ST/SV totals on modello770 from zero and compares them with SX before
		// QuadroSX is built with the same modello770.
		controlloSX_SVSTAssistenza();
		QuadroSX quadroSX = new QuadroSX(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore, "770", tipoFornitore, modello770);
		quadroSX.sommaProspettoSX(sommaSX);


		verificaSTRedazioneDichiarazione("ST");


		return rc;

	}

	/**
	 * Walks modules from dich.firstModulo() up to the ST module count, and rows 2 to 13 in each.
	 * For each row present in dich it passes the row's column 011 code to controllaCodiciTributo
	 * and merges the results with Util.aggRc. Field keys are section, 3-digit row, 3-digit column
	 * and 8-digit module; for example, row 2 of module 1 reads ST + 002 + 011 + 00000001.
	 */
	private int verificaSTRedazioneDichiarazione(String quadro) {
		int rc = 0;

		int numMinMod = 0;
		String modulo = "";
		String riga = "";
		String codTrib = "";
		numMinMod = dich.firstModulo();

		for (int indmod = numMinMod; indmod <= dich.maxModuliDaQuadro("ST"); indmod++) {

			modulo = Util.formNum(8, indmod);
			for (int indriga = 2; indriga <= 13; indriga++) {

				riga = Util.formNum(3, indriga);
				codTrib = S(quadro + riga + "011" + modulo);

				if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
					RigaVersamentiSostituti770 r = new RigaVersamentiSostituti770(d, doc, quadro, indriga, indmod, 1, "77O");
					rc = Util.aggRc(rc, r.controllaCodiciTributo(codTrib));
				}

			}

		}

		return rc;
	}


	/**
	 * Writes one presence flag per section into recordB: the section at position i of
	 * quadriSostituti goes to field i + 56, so SF sets field 57 and SS sets field 71. Each flag is
	 * 1 if dich has the section and 0 otherwise, and field 76 is then always set to 1.
	 */
	private void liquidaImpostaCaselle() {
		String[] quadriSostituti = {"SF", "SG",  "SH", "SI", "SK", "SL", "SM", "SO", "SP", "SQ", "ST", "SV", "SX", "SY", "SS"};
		int numeroCampo = 0;

		// i campi dal 57 in poi indicano la presenza di ciascun quadro
		for(int i=1; i <= quadriSostituti.length; i++) {

			numeroCampo = i + 56;

			if(dich.esisteQuadro(quadriSostituti[i - 1])) {
				recordB.impostaValore("1", numeroCampo);
			} else {
				recordB.impostaValore("0", numeroCampo);
			}

		}

		recordB.impostaValore("1", 76);

	}


	/**
	 * Zeroes the scomputo sum and count, then copies the module 1 SX fields 4/4, 38/1, 39/1 and
	 * 40/2 into modello770. It adds up each module up to the larger of the ST and SV module counts
	 * and then runs controlloSX_SVST on the result. The reset matters because sommaSTSV only adds,
	 * so calling this twice without it would double the totals.
	 */
	protected void controlloSX_SVSTAssistenza() { 

		modello770.setAmmontareScomputo(0);
		modello770.setNumeroAmmontareScomputo(0);
		modello770.setSX_4_4(D("SX00400400000001"));
		modello770.setSX_38_1(D("SX03800100000001"));
		modello770.setSX_39_1(D("SX03900100000001"));
		modello770.setSX_40_2(D("SX04000200000001"));	

		// Modules start at 1 here, unlike verificaSTRedazioneDichiarazione, which starts at
		// dich.firstModulo().
		for (int i = 1; i <= Math.max(dich.maxModuliDaQuadro("ST"), dich.maxModuliDaQuadro("SV")); i++) {

			String modulo = Util.formNum(8,i);
			sommaSTSV(modulo);
		}
		controlloSX_SVST();
	}


	/**
	 * Adds the positive amounts of one module into the modello770 total, raising the count once
	 * per amount added. Rows 2–25 take ST and SV columns 4 and 5, skipping column 4 when column
	 * 010 holds U. Rows 27–37 take only ST, skipping both columns when column 010 holds Y, and row
	 * 26 is never read. For example, ST row 5 with col 4 = 100, col 5 = 30 and col 010 = U adds 30
	 * and counts 1.
	 */
	public void sommaSTSV(String modulo) {

		String riga, col;
		for (int r=2; r<=25; r++) {
			riga = Util.formNum(3,r);
			col = "004";

			//somma ST colonna 4
			if (D("ST"+riga+col+modulo)>0) {
				if (!S("ST"+riga+"010"+modulo).equals("U")) {
					modello770.setAmmontareScomputo(modello770.getAmmontareScomputo() + D("ST"+riga+col+modulo));
					modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo() + 1);
				}
			}

			//somma ST colonna 5
			col = "005";
			if (D("ST"+riga+col+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo() + D("ST"+riga+col+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo() + 1);
			}

			//somma SV colonna 4
			col = "004";
			if (D("SV"+riga+col+modulo)>0) {
				if (!S("SV"+riga+"010"+modulo).equals("U")) {
					modello770.setAmmontareScomputo(modello770.getAmmontareScomputo() + D("SV"+riga+col+modulo));
					modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo() + 1);
				}
			}

			//somma SV colonna 5
			col = "005";
			if (D("SV"+riga+col+modulo)>0) {
				modello770.setAmmontareScomputo(modello770.getAmmontareScomputo() + D("SV"+riga+col+modulo));
				modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo() + 1);
			}
		}

		for (int r=27; r<=37; r++) {
			riga = Util.formNum(3,r);
			col = "004";

			//somma ST colonna 4
			if (D("ST"+riga+col+modulo)>0) {

				if (!S("ST"+riga+"010"+modulo).equals("Y")) {
					modello770.setAmmontareScomputo(modello770.getAmmontareScomputo() + D("ST"+riga+col+modulo));
					modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo() + 1);
				}
			}

			//somma ST colonna 5
			col = "005";
			if (D("ST"+riga+col+modulo)>0) {

				if (!S("ST"+riga+"010"+modulo).equals("Y")) {
					modello770.setAmmontareScomputo(modello770.getAmmontareScomputo() + D("ST"+riga+col+modulo));
					modello770.setNumeroAmmontareScomputo(modello770.getNumeroAmmontareScomputo() + 1);
				}
			}


		}

	}

	/**
	 * The expected SX 4/4 is the scomputo total minus SX 38/1, 39/1 and 40/2, rounded to 2
	 * decimals, e.g. 1000.50 − 200 − 100.25 − 0 = 700.25. restituisciLimitiTroncamento receives
	 * the declared SX 4/4, that figure, the count of summed amounts and 2. A non-null result
	 * raises code 6126 on field SX004004 of module 1, passing one limit when both are equal and
	 * both otherwise.
	 */
	public int controlloSX_SVST() { 

		int rc=0;
		//	Controllo su quota sa scomputarsi tra quadro ST, controllo sui troncamenti

		double operazione = 0;
		String codice_campo="";
		String modulo = Util.formNum(8,1);

		codice_campo="SX004004"+modulo; 		

		operazione=Util.arrotondaDecimali(
				(modello770.getAmmontareScomputo() - modello770.getSX_38_1() - modello770.getSX_39_1() - modello770.getSX_40_2()),2);

		double[] limiti=restituisciLimitiTroncamento(
		        modello770.getSX_4_4(),
		        operazione,
		        modello770.getNumeroAmmontareScomputo(),
		        2);

		if (limiti!=null) {		
			if ((limiti[0]==limiti[1]))
				rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6126", codice_campo, modello770.getSX_4_4(), limiti[0], "", "");
			else
				rc=d.DIA(rc, codGravConferma, codFiscDichiarante, "6126", codice_campo, modello770.getSX_4_4(), limiti[0], limiti[1], "");
		}

		return rc;

	}

}
