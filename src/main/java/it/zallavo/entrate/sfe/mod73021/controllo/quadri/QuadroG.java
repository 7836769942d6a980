/*
 * Checks the entries of quadro G for one subject and reports each inconsistency through DIA with a
 * message code and a severity. One pass over modules 1 to numMaxMod validates rows 3, 5, 6, 11 and
 * 15 while building running totals and flags. After the loop, those totals are compared with
 * module-1 fields, with rows 27 to 30 of quadro E and with fixed caps. A SezioneRedditiEsteri is
 * then run on values from quadro PL, and rcQuadro is merged into the value varGlob holds for this
 * quadro.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;

public class QuadroG extends ControlloQuadro implements Costanti730, RigaProspetto {

	/**
	 * Rates handed unchanged to the foreign-income section built in liquidaComponente.
	 */
	private double[] aliquote;
	/**
	 * Shared store from which this quadro's earlier outcome is read and into which the merged
	 * outcome is written at the end.
	 */
	private Globali varGlob;
	
	public QuadroG(Trace d, ContenutoDocumento doc, Soggetto soggetto, double[] aliquote, Globali varGlob) {
		super(d, doc, QuadroContabile.QUADROG, soggetto);
		this.aliquote = aliquote;
		this.varGlob = varGlob;
	}

	@Override
	protected void liquidaComponente(){
		int numMaxMod = 0;
		// Column of this subject in quadro PL, used only to locate the three PL values passed to
		// SezioneRedditiEsteri.
		String colonna = DatiProspettoSoggetto.getColonnaSoggetto(soggetto);
		long totale_contributi=0;
		long totCredito_Sisma_Altri_Imm = 0;
		long totCreditoNegoziazione = 0;
		double totCredito_Sisma_Abitaz = 0;
		boolean G3_compilato=false;
		boolean rata2_Sisma_Abitaz = false;
		int rcQuadro=0;
		String quadroE=QuadroContabile.QUADROE.getValore(soggetto);
		String codice = creaCodiceQuadroMod1(1, 3);
		// In module 1, column 3 of row 1 may not exceed columns 1 plus 2; for example, 600 against
		// 200 + 300 raises 2972 at severity 4.
		if (D (codice ) > D (1, 1) + D (1, 2))
		{
			DIA(4, "2972", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		// The totals and flags below accumulate across all modules and are checked only after the
		// loop, so they must not be reset inside it.
		numMaxMod = doc.getMaxModulo(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			if(datiContabili.esisteQuadroRigaModulo(quadro, 3, indmod)) {
				codice = creaCodiceQuadro(3, 5, indmod);
				long creditoAnno = L (codice);
				// A positive credit in row 3 column 5 requires columns 1, 2 and 3 to be filled,
				// and each empty one raises 1016 on its own field.
				if(creditoAnno > 0) {
					G3_compilato=true;
					codice = creaCodiceQuadro(3, 1, indmod);
					if (L (codice ) == 0){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}
					codice = creaCodiceQuadro(3, 2, indmod);
					if (L (codice ) == 0){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}
					codice = creaCodiceQuadro(3, 3, indmod);
					if (L (codice ) == 0){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
					}
				} else if (L( 3, 1, indmod) != 0 || L( 3, 2, indmod) != 0 || L( 3, 3, indmod) != 0){
					//Compilato un campo senza indicare il relativo credito. 
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
				codice = creaCodiceQuadro(3, 5, indmod);
				//base * 0,23
				long credito = Math.round(L( 3, 3, indmod) * 0.23);
				// Column 5 may exceed 23% of column 3 by at most 1 for rounding: a base of 1000
				// gives 230, so 231 passes and 232 asks for confirmation with code 1027.
				if(creditoAnno > credito+1) {
					DIA(d.getInf().CONFERMA, "1027", codice, S(codice), credito);
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
				}
			}
			if(datiContabili.esisteQuadroRigaModulo(quadro, 5, indmod)) {
				codice = creaCodiceQuadro(5, 2, indmod);
				// Each rata after the first adds one twentieth of column 3 to the residual
				// estimate, so rata 3 on 2000 adds 2000 / 20 * 2 = 200. Rata 0 is clamped to add
				// nothing and raises 1016, and any rata above 1 marks a second instalment.
				int nRata =I(codice);
				int rate = nRata-1;
				if( rate < 0) rate = 0;
				totCredito_Sisma_Abitaz += D( 5, 3, indmod) / 20 * rate;
				if( nRata > 1) rata2_Sisma_Abitaz=true;
				if( nRata == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice , "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
				codice = creaCodiceQuadro(5, 3, indmod);
				if( L( codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice , "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
			}
			if(datiContabili.esisteQuadroRigaModulo(quadro, 6, indmod)) {
				// Column 5 is added to the total before its own checks, so an empty field still
				// counts as zero toward the 80000 cap.
				totCredito_Sisma_Altri_Imm += L( 6, 5, indmod);
				codice = creaCodiceQuadro(6, 3, indmod);
				String codiceRateazione = creaCodiceQuadro(6, 4, indmod);
				if( L( codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice , "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
				// Column 3 may not exceed column 4, the rateazione field.
				if( L( codice) > L( codiceRateazione)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1834", codice , "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
				if( L( codiceRateazione) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRateazione , "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
				codice = creaCodiceQuadro(6, 5, indmod);
				if( L( codice) == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice , "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}
			}
			// Row 11 column 1 is read for every module, whether or not the row exists; it is
			// capped at 250 per module and summed for the module-1 check on row 11 column 3.
			codice = creaCodiceQuadro(11, 1, indmod);
			long limite = 250;
			long dichiarato = L( codice );
			if( dichiarato > limite) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice , S(codice), limite);
			}
			totCreditoNegoziazione += dichiarato;
			//Per ciascun rigo indicare il Codice ..1 (G15, col.1)
			codice = creaCodiceQuadro(15, 1, indmod);
			// An existing row 15 needs column 1, and codice stays on that field for the code
			// checks that follow.
			if (doc.esisteQuadroRigaModello(quadro, Codice.creaRiga(15), Codice.creaModulo(indmod)) && L(codice) == 0)
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "2226", codice, "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			}
			
			int codiceCredito = I( codice);
			// Codes 1, 4 and 5 are each reported outright, and code 5 also raises 1027 when column
			// 2 exceeds 750.
			if (codiceCredito == 1) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2301", codice, "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			} else if (codiceCredito == 4) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2227", codice, "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			} else if (codiceCredito == 5) {
				//Codice credito 5 -> controllo superamento limite 750
				DIA(d.getInf().BLOCCANTE_NO_BP, "2609", codice, "", "");
				limite = 750;
				if (L( 15, 2, indmod) > limite)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(15, 2, indmod), limite);				
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			}
			// Column 5 is allowed only with code 1, and columns 3 and 4 only with code 3; column 5
			// above column 2 only asks for confirmation.
			if (codiceCredito != 1) {
				if (L( 15, 5,indmod) > 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "2300", codice, "", "");
			}
			if (L( 15, 5, indmod) > L( 15, 2, indmod))
				DIA(d.getInf().CONFERMA, "2611", creaCodiceQuadro(15, 5, indmod), "", "");
			if (codiceCredito != 3) {
				if (L( 15, 3, indmod) > 0 || L( 15, 4, indmod) > 0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "2610", codice, "", "");
			}
			
		} // for indmod
		
		// Only when one of rows 27 to 30 of quadro E module 1 exists are their columns 1 and 2
		// summed; a total under 5165 together with a positive row 3 credit raises 2308.
		if(doc.dich.esisteQuadroRigaModello(quadroE+"027"+"00000001") || doc.dich.esisteQuadroRigaModello(quadroE+"028"+"00000001")|| doc.dich.esisteQuadroRigaModello(quadroE+"029"+"00000001")|| doc.dich.esisteQuadroRigaModello(quadroE+"030"+"00000001")) 
		{
			totale_contributi=L(quadroE+"027001"+"00000001") + L(quadroE+"027002"+"00000001") + L(quadroE+"028001"+"00000001") + L(quadroE+"028002"+"00000001") + L(quadroE+"029001"+"00000001") + L(quadroE+"029002"+"00000001") + L(quadroE+"030001"+"00000001") + L(quadroE+"030002"+"00000001");
			if(totale_contributi < 5165 && G3_compilato)
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "2308", quadro+"003   "+"00000001", "", "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
			}
		}
		codice = creaCodiceQuadroMod1(5, 4);		
		long residuo = L( codice);
		// A residual in row 5 column 4 needs some module with a rata above 1, and it may exceed
		// the rounded estimate by at most 2, so an estimate of 200 accepts up to 202.
		if(residuo != 0 && !rata2_Sisma_Abitaz) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "2309", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}
		totCredito_Sisma_Abitaz = Math.round(totCredito_Sisma_Abitaz);
		if(residuo > totCredito_Sisma_Abitaz+2)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "2310", codice, S(codice), totCredito_Sisma_Abitaz);
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}
		// Row 6 column 5, summed across modules, may not exceed 80000.
		if(totCredito_Sisma_Altri_Imm > 80000) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2311", quadro+"006   "+"00000001", "", "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}
		String quadroPL="PL";
		// Runs the foreign-income section over all modules, using rows 11, 16 and 50 of quadro PL
		// for this subject's column in module 1 and the rates received by the constructor.
		Sezione sezione = new SezioneRedditiEsteri(d, doc, quadro, numMaxMod, 4, 4, "73021_SezioneRedditiEsteri", D(quadroPL+Util.formNum(3,11)+colonna+Codice.creaModulo(1)), D(quadroPL+Util.formNum(3,16)+colonna+Codice.creaModulo(1)), D(quadroPL+Util.formNum(3,50)+colonna+Codice.creaModulo(1)), aliquote);
		sezione.liquida();
						
		codice = creaCodiceQuadroMod1(7, 2);	
		// In module 1, the second column may not exceed the first in rows 7, 13 and 12, and each
		// row raises its own code at severity 4.
		if (D (codice) > D (7, 1))
		{
			DIA(4, "2701", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
						
		codice = creaCodiceQuadroMod1(13, 2);	
		if (D (codice) > D (13, 1))
		{
			DIA(4, "2825", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		
		long limite = 100000;
		codice = creaCodiceQuadroMod1(10, 1);
		// Row 10 columns 1 and 2 have fixed caps of 100000 and 200000.
		if( L (codice) > limite)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);				
		limite = 200000;
		codice = creaCodiceQuadroMod1(10, 2);
		if( L (codice) > limite)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), limite);				
		codice = creaCodiceQuadroMod1(11, 3);
		// Row 11 column 3 may not exceed the row 11 column 1 total across modules plus column 2;
		// for example, 100 and 150 with 50 give a limit of 300.
		if (L (codice) > totCreditoNegoziazione + L (11, 2))
		{
			DIA(4, "1027", codice, S(codice), totCreditoNegoziazione + L (11, 2));
		}
							
		codice = creaCodiceMod1(quadro, 12, 3);
		if (D (codice) > D (12, 2))
		{
			DIA(4, "2701", codice, "", "");
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		// The stored value is cast to int and merged with rcQuadro through Util.aggRc rather than
		// overwritten.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rcQuadro));
	}//End of metodo liquidaComponente

}
