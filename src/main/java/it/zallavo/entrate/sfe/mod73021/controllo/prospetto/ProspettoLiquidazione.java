/*
 * Checks the PL liquidation prospect of a tax return, and its PR redetermination variant, for the
 * declarant (DIC) and the spouse (CON). liquidaComponente runs the steps in a fixed order: income
 * summaries, per-subject liquidation, advance payments, compensation, adjustment rows,
 * supplementary refund, F24 credit carry-over and the F24 section for returns without a
 * withholding agent. Each check follows the same pattern. It builds a field code with
 * creaCodiceMod1, computes the expected amount from other fields, registers it with
 * inserisciCampo, and raises a diagnostic through DIA with a severity from d.getInf() when the
 * declared value differs. Per-subject work is delegated to fresh ProspettoPL/ProspettoPR
 * instances. Cross-subject balances are computed here from DatiProspettoSoggetto, and the
 * integrativa and no-withholding-agent flags are re-read from a new DatiFrontespizio each time
 * they are needed.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.prospetto;

import it.zallavo.entrate.sfe.mod73020.calcolo.DatiContabili;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloDatiContabili;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSostituto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaConguaglio;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaIntegrativo;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaVersareF24;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaCreditiCompensare;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.RigaImposte;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

/**
 * Keeps the checks that combine both subjects' balances, such as adjustment rows, refunds and F24
 * allocation, and hands single-subject calculations to ProspettoPL and ProspettoPR.
 */
public class ProspettoLiquidazione extends ControlloDatiContabili implements Lavoro, IndexSostituto, RigaProspetto, RigaConguaglio,  
																			RigaIntegrativo, RigaVersareF24{

	/**
	 * Prefix for every PL field code built here and for every ProspettoPL created by this class.
	 */
	public static final String ID_PROSPETTO = "PL";
	/**
	 * Prefix of the redetermination prospect; its rows 11 and 60 feed PL rows 138 and 139, and its
	 * row 60 replaces the PL difference when advances are computed.
	 */
	public static final String ID_PROSPETTO_RIDETERM = "PR";
	
	/**
	 * Passed unchanged to every ProspettoPL/ProspettoPR; also read directly by liquidaPLEsclusione
	 * for the exclusion flags.
	 */
	private Globali 	varGlob;
	/**
	 * Rates array handed to each ProspettoPL/ProspettoPR; this class itself does no arithmetic
	 * with it.
	 */
	private double[] 	aliquote;
	 
	// --------------------------------------------------------------------

	public ProspettoLiquidazione(Trace d, ContenutoDocumento doc, Globali varGlob, double[] aliquote) {
		// The base class receives a DatiContabili built over the same document, so accounting data
		// and checks share one ContenutoDocumento.
		super(d, doc, new DatiContabili(doc));

		this.varGlob = varGlob;
		this.aliquote = aliquote;
	}

	// ----------------------------------------------------------------------------------------------------------------
	@Override
	protected void liquidaComponente() {
		
		// Summaries for both subjects run before per-subject liquidation; the calculations that
		// follow read the totals these steps check.
		liquidaRiepilogo(Soggetto.DIC);
		liquidaRiepilogo(Soggetto.CON);
		
		liquidaSoggetto(Soggetto.DIC);
		liquidaSoggetto(Soggetto.CON);
		
		// Advances are not recomputed for a supplementary return; their rows in column 7 are then
		// left as declared.
		if ( !isIntegrativa() ) {
			liquidaAcconti();
		}
		// A new ProspettoPL per subject, so no state carries over from the declarant's
		// compensation to the spouse's.
		ProspettoPL pl = new ProspettoPL(d, doc, ID_PROSPETTO, Soggetto.DIC, varGlob, aliquote);
	    pl.liquidaImposteCompensazione();
		
		pl = new ProspettoPL(d, doc, ID_PROSPETTO, Soggetto.CON, varGlob, aliquote);
		pl.liquidaImposteCompensazione();
		
		// Adjustment rows 161-164 and refund rows 178-179 come after compensation because they
		// read the balances from calcolaSaldoContabile.
		liquidaOperazioniConguaglio();
		liquidaRimborsoIntegrativo();
		
		// liquidaF24 checks the credit rows and column 5; liquidaF24SenzaSostituto then checks
		// rows 231-245 and re-checks rows 141-143.
		liquidaF24();
		liquidaF24SenzaSostituto();
	}
	
	/**
	 * Runs the three summary steps on PL. It repeats them on PR only when quadro D shows natanti;
	 * otherwise PR data in the subject's column is a blocking error.
	 */
	private void liquidaRiepilogo(Soggetto soggetto){
		ProspettoPL pl = new ProspettoPL(d, doc, ID_PROSPETTO, soggetto, varGlob, aliquote);
		pl.liquidaRiepilogoRedditi();
		pl.liquidaRedditoComplessivo();
		pl.liquidaRedditoRiferimento();

		// The error code only tells the two subjects apart: 2306 for the declarant and 2307 for
		// the spouse.
		String codErr = (soggetto == Soggetto.DIC) ? "2306" : "2307";
		
		if (rideterminazione(soggetto)) {			
			ProspettoPR pr = new ProspettoPR(d, doc, ID_PROSPETTO_RIDETERM, soggetto, varGlob, aliquote);			
			pr.liquidaRiepilogoRedditi();
			pr.liquidaRedditoComplessivo();
			pr.liquidaRedditoRiferimento();
		} 
		else
		{	// non c'e' rideterminazione
			
			// Without redetermination, any non-zero PR value in rows 1-60 of this subject's column
			// is reported.
			if (presenzaPR(DatiProspettoSoggetto.getNumColonna(soggetto))){
				DIA(d.getInf().BLOCCANTE_NO_BP, codErr, ID_PROSPETTO_RIDETERM, "", "");
				}
		}

	}

	// -------------------------------------------------------------------
	private void liquidaOperazioniConguaglio() {
		
		
		// On a supplementary return no adjustment row is computed. Any data in rows 161-164 gives
		// blocking error 2631, and the method returns whether or not that section exists.
		if ( isIntegrativa() ) {
	 		if ( doc.esisteSezione(ID_PROSPETTO, 161, 164)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,  "2631", ID_PROSPETTO, "", "");
				return;
			}else {
		               return;
		            }
		}
	
		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		// Raises 2644 when exactly one of the two no-withholding-agent flags is set. For example,
		// model flag true and employee flag false gives an error, while both true or both false
		// give none.
		if( frontespizio.isModNoSost()&& frontespizio.isDipNoSost()==false || frontespizio.isModNoSost()==false && frontespizio.isDipNoSost()==true) {
		DIA(d.getInf().BLOCCANTE_NO_BP,  "2644", "", "", "");			
		}
	    		
		DatiProspettoSoggetto datiProspettoDic = new DatiProspettoSoggetto(doc, Soggetto.DIC, ID_PROSPETTO);
		DatiProspettoSoggetto datiProspettoCon = new DatiProspettoSoggetto(doc, Soggetto.CON, ID_PROSPETTO);
		// Sum of the two subjects' full balances (flag false). A positive sum goes to rows 163/164
		// and a negative one to rows 161/162.
		long saldoComplessivo = 	datiProspettoDic.calcolaSaldoContabile(false) + datiProspettoCon.calcolaSaldoContabile(false);
		// Assistance by the withholding agent is type 1 on the cover page; it makes a
		// no-withholding-agent return inconsistent (error 2641 below).
		boolean assistenzaFiscaleSostituto = frontespizio.getTipoSoggettoAss() == 1;

		// Every row starts at zero, so a row the chosen branch does not assign is expected to be
		// zero.
		long rigo_161_1 = 0, rigo_161_2 = 0;
		long rigo_162_1 = 0, rigo_162_2 = 0, rigo_163_1 = 0, rigo_164_1 = 0;
		
		long secondoAcconto = (datiProspettoDic.calcolaSecondoAcconto()) + (datiProspettoCon.calcolaSecondoAcconto());
		String quadroCDichiarante = QuadroContabile.QUADROC.getValore(Soggetto.DIC);
		// --------------------------------------------
		
		if (isSenzaSostituto()) { 
			// Data in cover-page section 63-78 counts the same as an FM quadro in the consistency
			// condition below.
			boolean presenzaDatiSostituto = (new DatiFrontespizio(doc).esisteSezione(63, 78));

			DatiLavoroDipAssimilati datiQuadroC = new DatiLavoroDipAssimilati(doc);
			boolean quadroCVuoto = (datiQuadroC.calcTotaleRedditiSezI(quadroCDichiarante) == 0 && datiQuadroC.calcTotaleRedditiSezII(quadroCDichiarante, 6, 8) == 0);
			boolean sesistonoPAoFM = (doc.esisteQuadro("FM") || presenzaDatiSostituto);			
			boolean condizione = (assistenzaFiscaleSostituto || quadroCVuoto) || sesistonoPAoFM;

			if ( condizione ){ 
				DIA(d.getInf().BLOCCANTE_NO_BP,  "2641", "", "", "");
			}
	
			// Without a withholding agent the second advance goes to 162 column 2. A non-negative
			// balance goes to 164 only above 12, so 0 to 12 leaves every row zero. A negative
			// balance uses the F24 balance (flag true) and fills 162 column 1 only if that is
			// still negative. For example, balance -300 and F24 balance -100 give 162/1 = 100.
			rigo_162_2 = secondoAcconto;
			if (saldoComplessivo >= 0) {
				if (saldoComplessivo > 12) {
					rigo_164_1 = saldoComplessivo;
				}
			}else {				
				// altre imposte epurata  del secondo acconto 
				long saldoContabileDichiaranteF24 = datiProspettoDic.calcolaSaldoContabile(true);
				long saldoContabileConiugeF24 = datiProspettoCon.calcolaSaldoContabile(true);
				long saldoComplessivoF24 = saldoContabileDichiaranteF24 + saldoContabileConiugeF24;

				if (saldoComplessivoF24 < 0) 
					rigo_162_1 = Math.abs(saldoComplessivoF24);
			}		
		}else {
			// With a withholding agent the second advance goes to 161 column 2. A zero or positive
			// balance goes whole to 163 column 1, and a negative one to 161 column 1 as its
			// absolute value. For example, balance -250 gives 161/1 = 250 and 163/1 = 0.
			rigo_161_2 = secondoAcconto;			
			if (saldoComplessivo >= 0) {		
				rigo_163_1 = saldoComplessivo;				
			}else {
				// 161-1
				rigo_161_1 = Math.abs(saldoComplessivo);
			}
		}
		// ------------------------------------
		// Controllo rigo 161
		// ------------------------------------

		final String col1 = "001", col2 = "002";
		
		String codice = creaCodiceMod1(ID_PROSPETTO, 161, 1);// 1
		inserisciCampo(codice, rigo_161_1);
		controllaUguaglianza(codice, rigo_161_1, d.getInf().CONFERMA);
		// The declared value, read after the check, is later used to decide whether the
		// installment count in column 0 must be zero.
		long importoPrimoAcc = L(codice);

		codice = creaCodiceMod1(ID_PROSPETTO, 161, 2);// 2
		inserisciCampo(codice, rigo_161_2);
		controllaUguaglianza(codice, rigo_161_2, d.getInf().CONFERMA);

		// ------------------------------------
		// Controllo rigo 162
		// ------------------------------------
		codice = creaCodiceMod1(ID_PROSPETTO, 162, 1); // 1
		inserisciCampo(codice, rigo_162_1);
		controllaUguaglianza(codice, rigo_162_1, d.getInf().CONFERMA);
		// Kept together with importoPrimoAcc; the installment count is kept only if at least one
		// of 161/1 and 162/1 is non-zero.
		long importoPrimoAccF24 = L(codice);

		codice = creaCodiceMod1(ID_PROSPETTO, 162, 2); // 2
		inserisciCampo(codice, rigo_162_2);
		controllaUguaglianza(codice, rigo_162_2, d.getInf().CONFERMA);

		// ------------------------------------
		// Controllo rigo 163
		// ------------------------------------
		codice = creaCodiceMod1(ID_PROSPETTO, 163, 1);
		inserisciCampo(codice, rigo_163_1);
		controllaUguaglianza(codice, rigo_163_1, d.getInf().CONFERMA);

		// ------------------------------------
		// Controllo rigo 164
		// ------------------------------------
		codice = creaCodiceMod1(ID_PROSPETTO, 164, 1); // 1
		inserisciCampo(codice, rigo_164_1);
		controllaUguaglianza(codice, rigo_164_1, d.getInf().CONFERMA);
		// -------------
		double rate = L(QuadroContabile.QUADROF.getValore(Soggetto.DIC), 6, 7);
		codice = creaCodiceMod1(ID_PROSPETTO, 161, 0);// 0
		if ((importoPrimoAcc == 0) && (importoPrimoAccF24 == 0) )
			rate = 0;
		inserisciCampo(codice, rate);
		if (L(codice) != rate)
			DIA(d.getInf().CONFERMA, "1019", codice, S(codice), rate);

	}
	
	/**
	 * Loads the exclusion values from varGlob into an array indexed by the B field number. Indices
	 * 79-86 hold declarant-side keys and 134-139 the keys ending in C or Con. The array has 140
	 * slots so index 139 fits; other slots stay zero and are not read.
	 */
	public int liquidaPLEsclusione(){
		int rc = 0;

		int [] flagEsclusione = new int[140];
		flagEsclusione[79]  = (int) varGlob.ricavaImporto("RecBDic");
		flagEsclusione[80]  = (int) varGlob.ricavaImporto("RecBSost");
		flagEsclusione[81]  = (int) varGlob.ricavaImporto("RecBTutore");
		flagEsclusione[82]  = (int) varGlob.ricavaImporto("AD");
		flagEsclusione[83]  = (int) varGlob.ricavaImporto("BD");
		flagEsclusione[84]  = (int) varGlob.ricavaImporto("CD");
		flagEsclusione[85]  = (int) varGlob.ricavaImporto("DD");
		flagEsclusione[86]  = (int) varGlob.ricavaImporto("FD");
		flagEsclusione[134]  = (int) varGlob.ricavaImporto("RecBCon");
		flagEsclusione[135]  = (int) varGlob.ricavaImporto("AC");
		flagEsclusione[136]  = (int) varGlob.ricavaImporto("BC");
		flagEsclusione[137]  = (int) varGlob.ricavaImporto("CC");
		flagEsclusione[138]  = (int) varGlob.ricavaImporto("DC");
		flagEsclusione[139]  = (int) varGlob.ricavaImporto("FC");

		// controlloCodiciEclusione returns the rc it receives unchanged, so the value combined by
		// Util.aggRc here is always 0 and only the warnings matter.
		rc = Util.aggRc(rc, controlloCodiciEclusione(rc, flagEsclusione, "79-86,134-139,"));

		return rc;
	}
	
	/**
	 * For each number n in the range string, compares field B+n with the flag value. A field of 1
	 * with a flag below 12 warns with expected 0, and a field of 0 with a flag of exactly 12 warns
	 * with expected 1. Any other combination, such as a flag of 13 or a field of 2, passes
	 * silently.
	 */
	private int controlloCodiciEclusione(int rc, int [] flagEsclusione, String range) {
		int[] valori = Util.generaValoriDaRange(range);

		for (int i = 0; i < valori.length; i++) {
			// The reported label is XXB plus n below 100, otherwise XXX plus the last two digits.
			// For example, 82 gives XXB82 and 134 gives XXX34.
			if (I("B" + valori[i]) == 1 && flagEsclusione[valori[i]] < 12)
				DIA(d.getInf().WARNING_CONTROLLI, "1019", 
					(valori[i]<100) ? "XXB" + valori[i] : "XXX" + (valori[i]%100), S("B" + valori[i]), "0");
			

			if (I("B" + valori[i]) == 0 && flagEsclusione[valori[i]] == 12)
				DIA(d.getInf().WARNING_CONTROLLI, "1019", 
					(valori[i]<100) ? "XXB" + valori[i] : "XXX" + (valori[i]%100), S("B" + valori[i]), "1");					
		}

		return rc;
	}
	
	/**
	 * Checks the credit rows in two parts: column 4 carry-over from the tax rows per subject, then
	 * column 5 refund allocation and the region and municipality codes of the additional taxes.
	 */
	private void liquidaF24() {

		for (Soggetto soggetto : Soggetto.values()) {
			long totaleCredito = 0;
			DatiProspettoSoggetto datiProspetto = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO);
			// Each call returns the declared value rather than the computed one, so a wrong row
			// gets its own 1017 and does not also break the total check below.
			totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.IRPEF, RigaImposte.IRPEF);
			totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.ADDREG, RigaImposte.ADDREG);
			totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.ADDCOM, RigaImposte.ADDCOM);
			totaleCredito += controllaRiportoCreditiCompensazione(datiProspetto, RigaCreditiCompensare.CEDOLARE, RigaImposte.CEDOLARE);

			// Controllo rigo totale
			String codice = creaCodiceMod1(ID_PROSPETTO, datiProspetto.getRigaCrediti(RigaCreditiCompensare.TOTALE), 4);
			inserisciCampo(codice, totaleCredito);
			if (L(codice) != totaleCredito)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCredito);
		}

		// -----------------------
		DatiProspettoSoggetto datiProspettoDic = new DatiProspettoSoggetto(doc, Soggetto.DIC, ID_PROSPETTO);
		DatiProspettoSoggetto datiProspettoCon = new DatiProspettoSoggetto(doc, Soggetto.CON, ID_PROSPETTO);

		long saldoContabileDichiarante = datiProspettoDic.calcolaSaldoContabile(false);
		long saldoContabileConiuge = datiProspettoCon.calcolaSaldoContabile(false);
		// ---------------
		boolean isIntegrativa = isIntegrativa();
		// For a supplementary return the refund is the column 5 total of rows 171-176; otherwise
		// it is the sum of both subjects' full balances.
		long totaleRimborso = isIntegrativa ? calcolaTotaleIntegrativa(ID_PROSPETTO) :  
											  saldoContabileDichiarante + saldoContabileConiuge;
		boolean colonnaAssente = true;
		int MAX_RIGHE_COL5 = 6;
		long [][] colonna5 = new long [2][MAX_RIGHE_COL5];
		String errCol5 = "1018";
		final String col2 = "002", col4 = "004", col5 = "005";
		
		// Column 5 is expected only without a withholding agent and with a refund above 0 and at
		// most 12. Otherwise colonnaAssente stays true and any amount in column 5 of rows 191-198
		// or 211-218 is blocking error 2638.
		if ( isSenzaSostituto() && totaleRimborso > 0 && totaleRimborso <= 12) {

				colonnaAssente = false;
				// In the supplementary case the expected column 5 values are the declared columns
				// 2 (declarant) and 4 (spouse) of rows 171, 172, 173 and 176. The loop below
				// compares the first four entries, and mismatches use code 1017.
				if (isIntegrativa) {
					errCol5 = "1017";
					MAX_RIGHE_COL5 = 4;
					for (int i = 0; i <= 2; i++){ // dal 171 al 173
						colonna5[0][i] = L(ID_PROSPETTO, i + 171, 2);
						colonna5[1][i] = L(ID_PROSPETTO, i + 171, 4);
					}
					colonna5[0][3] = L(ID_PROSPETTO,176, 2);
					colonna5[1][3] = L(ID_PROSPETTO,176, 4);
					colonna5[0][4] = L(ID_PROSPETTO,174, 2);
					colonna5[1][4] = L(ID_PROSPETTO,174, 4);
					colonna5[0][5] = L(ID_PROSPETTO,175, 2);
					colonna5[1][5] = L(ID_PROSPETTO,175, 4);
				}else{

					long tot_Credito_Dichiarante = 0, tot_Credito_Coniuge = 0;
					// Splitting the refund between subjects: when neither balance is negative and
					// at least one is positive, each keeps its own. With opposite signs the
					// positive side takes the combined total. For example, declarant 10 and spouse
					// -4 give declarant 6 and spouse 0.
					if ((saldoContabileDichiarante > 0 && saldoContabileConiuge > 0) || (saldoContabileDichiarante == 0 && saldoContabileConiuge > 0) ||(saldoContabileDichiarante > 0 && saldoContabileConiuge == 0)) {
						tot_Credito_Dichiarante = saldoContabileDichiarante;
						tot_Credito_Coniuge = saldoContabileConiuge;
					}
					if (saldoContabileDichiarante > 0 && saldoContabileConiuge < 0) {
						tot_Credito_Dichiarante = totaleRimborso;
					}
					if (saldoContabileDichiarante < 0 && saldoContabileConiuge > 0) {
						tot_Credito_Coniuge = totaleRimborso;
					}
					long residuo = 0;
					// Declarant credit is spread in this order: IRPEF, then cedolare, regional and
					// municipal additional tax. Each is capped by that tax's column 5 amount, and
					// the residual is recomputed from the original credit each time. For example,
					// credit 10 with IRPEF 6, cedolare 3 and regional 5 gives 6, 3, 1 and 0.
					long Rigo_191 = Math.min( L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.IRPEF), 5), tot_Credito_Dichiarante );
					residuo = Math.max(tot_Credito_Dichiarante - Rigo_191, 0);
					// Index 0 is IRPEF, 1 regional, 2 municipal and 3 cedolare, matching rows
					// 191-194 (and 211-214 for the spouse); indices 4 and 5 stay zero here.
					colonna5[0][0] = Rigo_191;
					long Rigo_194 = Math.min( L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.CEDOLARE), 5), residuo );
					residuo = Math.max(tot_Credito_Dichiarante - Rigo_191 - Rigo_194, 0);
					colonna5[0][3] = Rigo_194;
					long Rigo_192 = Math.min( L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.ADDREG), 5), residuo );
					residuo = Math.max(tot_Credito_Dichiarante - Rigo_191 - Rigo_194 - Rigo_192, 0);
					colonna5[0][1] = Rigo_192;
					long Rigo_193 = Math.min( L(ID_PROSPETTO, datiProspettoDic.getRigaImposte(RigaImposte.ADDCOM), 5), residuo );
					colonna5[0][2] = Rigo_193;
			
					// Same spreading for the spouse, with that subject's tax rows and credit.
					long Rigo_211 = Math.min( L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.IRPEF), 5), tot_Credito_Coniuge );
					residuo = Math.max(tot_Credito_Coniuge - Rigo_211, 0);
					colonna5[1][0] = Rigo_211;
					long Rigo_214 = Math.min( L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.CEDOLARE), 5), residuo );
					residuo = Math.max(tot_Credito_Coniuge - Rigo_211 - Rigo_214, 0);
					colonna5[1][3] = Rigo_214;
					long Rigo_212 = Math.min( L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.ADDREG), 5), residuo );
					residuo = Math.max(tot_Credito_Coniuge - Rigo_211 - Rigo_214 - Rigo_212, 0);
					colonna5[1][1] = Rigo_212;
					long Rigo_213 = Math.min( L(ID_PROSPETTO, datiProspettoCon.getRigaImposte(RigaImposte.ADDCOM), 5), residuo );
					colonna5[1][2] = Rigo_213;

					long comodo = 0;
					// A column 5 amount in the separate-taxation advance or substitute-tax credit
					// rows of either subject gives blocking error 2633 in this case.
					comodo = (L(ID_PROSPETTO, datiProspettoDic.getRigaCrediti(RigaCreditiCompensare.ACCTASSSEP), 5)
							+ L(ID_PROSPETTO, datiProspettoDic.getRigaCrediti(RigaCreditiCompensare.IMPOSTASOST), 5)
							+ L(ID_PROSPETTO, datiProspettoCon.getRigaCrediti(RigaCreditiCompensare.ACCTASSSEP), 5)
							+ L(ID_PROSPETTO, datiProspettoCon.getRigaCrediti(RigaCreditiCompensare.IMPOSTASOST), 5));

					if (comodo > 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "2633", ID_PROSPETTO, "", "");
					}
				}
			}
				
			if (colonnaAssente){				
				long comodo = 0;
				for(int i=191;i<=198;i++){
					String rigaPL = "PL" + Util.formNum(3, i);						
					comodo = comodo + L(ID_PROSPETTO, i, 5);
				}
				for(int i=211;i<=218;i++){
					String rigaPL = "PL" + Util.formNum(3, i);						
					comodo = comodo + L(ID_PROSPETTO, i, 5);
				}
				if (comodo>0) DIA(d.getInf().BLOCCANTE_NO_BP,"2638", ID_PROSPETTO, "", "");				
			}else{

				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < MAX_RIGHE_COL5; i++) {
						long calcolato = colonna5[j][i];
						// Row number is 191 + 20*j + i. j = 0 covers the declarant from 191 and j
						// = 1 the spouse from 211; for example, j = 1 and i = 3 give 214.
						String codiceCol5 = creaCodiceMod1(ID_PROSPETTO, 191 + 20 * j + i, 5);
						inserisciCampo(codiceCol5, calcolato);
						long dichiarato = L(codiceCol5);
						if (dichiarato != calcolato) {
							DIA(d.getInf().CONFERMA, errCol5, codiceCol5, String.valueOf(dichiarato), calcolato);
						}
					}
				}
				
			}
			// Controllo codici regione e comune delle addizionali.
			// -----------
			verificaCodiceRegioneAddizionalePL(192, 3,L(ID_PROSPETTO,192,4) + L(ID_PROSPETTO,192,5),'D'); 
			verificaCodiceComuneAddizionaleSaldoPL(193, 3,L(ID_PROSPETTO,193,4) + L(ID_PROSPETTO,193,5),'D');	
			verificaCodiceRegioneAddizionalePL(212, 3,L(ID_PROSPETTO,212,4) + L(ID_PROSPETTO,212,5),'C');
			verificaCodiceComuneAddizionaleSaldoPL(213, 3,L(ID_PROSPETTO,213,4) + L(ID_PROSPETTO,213,5),'C');
	}
	// ---------- 
	private long controllaRiportoCreditiCompensazione(DatiProspettoSoggetto prospettoSoggetto, RigaCreditiCompensare rigaCrediti, RigaImposte rigaImposte) {
		// Credit row and tax row are both read in column 4, so the credit row must repeat that
		// tax's column 4 amount.
		final int colComp = 4, colCredito = 4;
		String codice = creaCodiceMod1(ID_PROSPETTO,prospettoSoggetto.getRigaCrediti(rigaCrediti), colCredito);
		long calcolato = L(ID_PROSPETTO,prospettoSoggetto.getRigaImposte(rigaImposte), colComp);
		inserisciCampo(codice, calcolato);
		long dichiarato = L(codice);
		if (dichiarato != calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017", codice, S(codice),calcolato);
		}
		return dichiarato;
	}

	// -------------------------------------------------------------------
	private void liquidaRimborsoIntegrativo(){
		// On an ordinary return rows 171-179 must be absent. Their presence gives blocking error
		// 2633 and an early return; when they are absent the refund rows are still checked,
		// normally with zero amounts.
		if ( !isIntegrativa() ) {
			
			if (doc.esisteSezione(ID_PROSPETTO,171,179)) {
				DIA(d.getInf().BLOCCANTE_NO_BP,"2633", ID_PROSPETTO, "", "");
				return;
			}
		} 

		boolean dipSenzaSost = isSenzaSostituto();

		long rigo_178_5 = 0, rigo_179_5 = 0;
		final int colonnaTotale = 5;
		
		// With an FM quadro, rows 171-174 and 176 must copy fixed columns of FM row 1 (blocking
		// 2632), and the row totals and codes are not checked. Without FM, each row 171-177 must
		// total its two columns, and the codes of rows 172 and 173 are checked.
		if ( doc.esisteQuadro("FM") == true) {
			controllaRiportoIntegrativa(171, 2, 131);
			controllaRiportoIntegrativa(171, 4, 132);
			controllaRiportoIntegrativa(171, 5, 133);
			controllaRiportoIntegrativa(172, 2, 135);
			controllaRiportoIntegrativa(172, 4, 137);
			controllaRiportoIntegrativa(172, 5, 138);
			controllaRiportoIntegrativa(173, 2, 140);
			controllaRiportoIntegrativa(173, 4, 142);
			controllaRiportoIntegrativa(173, 5, 143);
			controllaRiportoIntegrativa(174, 2, 144);
			controllaRiportoIntegrativa(174, 4, 145);
			controllaRiportoIntegrativa(174, 5, 146);
			controllaRiportoIntegrativa(176, 2, 150);
			controllaRiportoIntegrativa(176, 4, 151);
			controllaRiportoIntegrativa(176, 5, 152);
		} else {
			for(int i=171;i<178;i++){
				controllaTotaleIntegrativa(i);
			}
			int colRegione1 = 1,colRegione2 = 3,riga = 172;
			// Column 1 holds the declarant code, checked when column 2 is non-zero; column 3 holds
			// the spouse code, checked when column 4 is non-zero. Row 173 reuses the same column
			// variables for the municipality codes.
			verificaCodiceRegioneIntegrativa(riga, colRegione1,L(ID_PROSPETTO,riga,2),'D');
			verificaCodiceRegioneIntegrativa(riga, colRegione2,L(ID_PROSPETTO,riga,4),'C');
		
			riga = 173;
			verificaCodiceComuneIntegrativa
			 (riga, colRegione1,L(ID_PROSPETTO,riga,2),'D');
			verificaCodiceComuneIntegrativa
			 (riga, colRegione2,L(ID_PROSPETTO,riga,4),'C');	
			}
		
		// Sum of column 5 of rows 171-176; row 177 is not part of this total.
		long totaleRimborso = calcolaTotaleIntegrativa(ID_PROSPETTO);
        String col5 = creaCodiceMod1(ID_PROSPETTO, 178,colonnaTotale);			
					
       // il modello NO-SOST o  il DIPENDENTE NO-SOST
		if(dipSenzaSost){
			if (L(col5) > 0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "2637", ID_PROSPETTO, "", "");         
				}							
			rigo_178_5=0;							
			if (totaleRimborso > 12) {
				rigo_179_5 = totaleRimborso;					           
				} else{
					rigo_179_5 = 0;}
			}else{
				rigo_178_5=totaleRimborso;
				rigo_179_5=0;
			}		        
		
		inserisciCampo(col5, rigo_178_5);	
		if(L(col5) != rigo_178_5) DIA(d.getInf().CONFERMA, "1018", col5, S(col5), rigo_178_5);
		
		String codice = creaCodiceMod1(ID_PROSPETTO, 179, colonnaTotale);
		inserisciCampo(codice, rigo_179_5);
	    if(L(codice) != rigo_179_5) DIA(d.getInf().CONFERMA, "1018", codice, S(codice), rigo_179_5);  
	}
	
	/**
	 * Column 5 must equal column 2 plus column 4 of the same row; for example, 100 and 50 give
	 * 150.
	 */
	private void controllaTotaleIntegrativa(int rigo) {
		final int colonnaDic = 2, colonnaCon = 4, colonnaTotale = 5;
		long calcolato = L(ID_PROSPETTO, rigo, colonnaDic) + L(ID_PROSPETTO, rigo, colonnaCon);
		String codice = creaCodiceMod1(ID_PROSPETTO,rigo, colonnaTotale);
		inserisciCampo(codice, calcolato);
		long dichiarato = L(codice);
		if (dichiarato != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice,String.valueOf(dichiarato),  calcolato);
		}
	}
	/**
	 * Copies column colFM of FM row 1 into PL row rigaPL column colPL; a mismatch is blocking.
	 */
	private void controllaRiportoIntegrativa(int rigaPL, int colPL, int colFM) {
		String codice = creaCodiceMod1(ID_PROSPETTO,rigaPL, colPL);
		long calcolato = L("FM", 1, colFM);
		inserisciCampo(codice, calcolato);
		long dichiarato = L(codice);
		if (dichiarato != calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2632", codice,String.valueOf(dichiarato),  calcolato);
		}
	}

	/**
	 * A zero amount means the code field must be absent (2639). Otherwise the expected code is the
	 * value found in column 1 of the subject's regional additional-tax row, since the helper
	 * returns a field code and S reads its value.
	 */
	private void verificaCodiceRegioneAddizionalePL(int riga, int colonna, long somma_importi,char tipoDic) {
		String codice = creaCodiceMod1(ID_PROSPETTO,riga,colonna);
		String codice_reg_com = "";
		if (somma_importi == 0) {
			if (doc.esisteCampo(codice)) {
				DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
				}					
		}else {
			codice_reg_com = getCodiceRegioneAddizionale(tipoDic);
			inserisciCampo(codice, S(codice_reg_com));
			if (!S(codice).equals(S(codice_reg_com))) {
				DIA(d.getInf().CONFERMA, "2640", codice, S(codice),codice_reg_com);
				}		
		}
	}
	
    // Controllo codice regione addizionale in integrativa.
	private void verificaCodiceRegioneIntegrativa(int riga, int colonna, long importo,char tipoDic){
		String codice = creaCodiceMod1(ID_PROSPETTO,riga,colonna);
		String codice_reg_com = "";
		DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);
		if (importo == 0) {
			if (doc.esisteCampo(codice)) {
				DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
				}					
		}else {
			codice_reg_com =  datiFrontespizio.getCodiceRegioneAddizionale((tipoDic=='D') ? Soggetto.DIC : Soggetto.CON);
			inserisciCampo(codice, codice_reg_com);
			if (!S(codice).equals(codice_reg_com)) {
				DIA(d.getInf().CONFERMA, "2640", codice, S(codice),codice_reg_com);
				}
			}		
	}
	// Controllo codice comune addizionale in integrativa.
	private void verificaCodiceComuneIntegrativa(int riga, int colonna, long importo,char tipoDic){
		String codice = creaCodiceMod1(ID_PROSPETTO,riga,colonna);
		String codice_com_com = "";
		DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);
		if (importo == 0) {
			if (doc.esisteCampo(codice)) {
				DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
				}					
		}else {
			codice_com_com =  datiFrontespizio.getCodiceComuneAddizionale((tipoDic=='D') ? Soggetto.DIC : Soggetto.CON);
			inserisciCampo(codice, codice_com_com);
			if (!S(codice).equals(codice_com_com)) {
				DIA(d.getInf().CONFERMA, "2640", codice, S(codice),codice_com_com);
				}
			}		
	}
	
	// Controlli saldo addizioni al fisco .
	private void verificaCodiceComuneAddizionaleSaldoPL(int riga, int colonna, long somma_importi,char tipoDic)
	{
		String codice = creaCodiceMod1(ID_PROSPETTO,riga,colonna);
		String codice_reg_com = "";
				
		if (somma_importi == 0) {
			if (doc.esisteCampo(codice)) {
				DIA(d.getInf().CONFERMA, "2639", codice, S(codice));
				}					
		}else {
			codice_reg_com = getCodiceComuneAddizionaleSaldo(tipoDic);
			inserisciCampo(codice, S(codice_reg_com));
			if (!S(codice).equals(S(codice_reg_com))) {
				DIA(d.getInf().CONFERMA, "2221", codice, S(codice),codice_reg_com);
				}
		}
	}		

	/**
	 * Returns a field code, not the region itself; callers read it with S. 'D' selects the
	 * declarant and any other character the spouse.
	 */
	private String getCodiceRegioneAddizionale(char tipoDic){
		// Qui trovo la regione dell'addizionale regionale
		Soggetto soggetto = (tipoDic == 'D') ? Soggetto.DIC : Soggetto.CON;
		int rigaAdd = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO).getRigaImposte(RigaImposte.ADDREG);	
		return creaCodiceMod1(ID_PROSPETTO, rigaAdd, 1);
	}
			
	/**
	 * Same as the method above but for the municipal additional-tax advance row.
	 */
	private String getCodiceComuneAddizionaleAcconto(char tipoDic) {
		// Qui trovo il comune dell'acconto di addizionale comunale
		Soggetto soggetto = (tipoDic == 'D') ? Soggetto.DIC : Soggetto.CON;
		int rigaAdd = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO).getRigaImposte(RigaImposte.ACCONTOADDCOM);	
		return creaCodiceMod1(ID_PROSPETTO, rigaAdd, 1);
	}
		
	private String getCodiceComuneAddizionaleSaldo(char tipoDic){
		// Qui trovo il comune del saldo di addizionale comunale
		Soggetto soggetto = (tipoDic == 'D') ? Soggetto.DIC : Soggetto.CON;
		int rigaAdd = new DatiProspettoSoggetto(doc, soggetto, ID_PROSPETTO).getRigaImposte(RigaImposte.ADDCOM);	
		return creaCodiceMod1(ID_PROSPETTO, rigaAdd, 1);
	}	
	/**
	 * True as soon as any of PR rows 1-60 in the given column reads non-zero; an empty column
	 * returns false.
	 */
	public boolean presenzaPR(int colonna) {
		for(int indriga=1; indriga<=60; indriga++) {
			if(D(ID_PROSPETTO_RIDETERM, indriga, colonna) != 0)
				return true;
		}
		
		return false;
	}
	
	// -------------------------------------------------------------------
	private void liquidaSoggetto(Soggetto soggetto) {
		ProspettoPL pl = new ProspettoPL(d, doc, ID_PROSPETTO, soggetto, varGlob, aliquote);
		pl.liquida();
		
		if (rideterminazione(soggetto)) {
			ProspettoPR pr = new ProspettoPR(d, doc, ID_PROSPETTO_RIDETERM, soggetto, varGlob, aliquote);
			pr.liquida();
		}
		liquidaRedditoCasiParticolari(soggetto);
	}
	
	/**
	 * Supplementary return means cover-page value 1; a new DatiFrontespizio is read each call.
	 */
	private boolean isIntegrativa() {
		return new DatiFrontespizio(doc).getIntegrativa() == 1;
	}
	
	/**
	 * Either the model or the employee flag is enough to treat the return as without a withholding
	 * agent.
	 */
	private boolean isSenzaSostituto(){
		return ((new DatiFrontespizio(doc)).isModNoSost()|| (new DatiFrontespizio(doc)).isDipNoSost());
	}

	// Controllo della sezione F24 (righi 231-245) per il modello senza sostituto
	private void liquidaF24SenzaSostituto() {
     Codice.creaModulo(1);
     boolean esisteSezione = doc.esisteSezione(ID_PROSPETTO,231,245);

     // A supplementary return must have no data in 231-245 (blocking 2635), and nothing else is
     // checked. With a withholding agent the section is reported only when isAssistenza is false.
     if ( isIntegrativa() ) {
	 		if ( esisteSezione) {
				DIA(d.getInf().BLOCCANTE_NO_BP,  "2635", ID_PROSPETTO, "", "");
	 	    }
	 		return;
	}
	if(!isSenzaSostituto()) { 
			if (!isAssistenza() && esisteSezione ) {
				DIA(d.getInf().BLOCCANTE_NO_BP,  "2635", ID_PROSPETTO, "", "");
			}
            return;		
    } 
    	
	DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
     	
	String rigo_232_3 = "";
	String rigo_233_3 = "";
	String rigo_236_3 = "";
	String rigo_241_3 = "";
	String rigo_242_3 = "";
	String rigo_243_3 = "";

	// Expected codes for column 3 of rows 232/233/236 (declarant) and 241/242/243 (spouse):
	// regional, municipal balance and municipal advance.
	rigo_232_3 = frontespizio.getCodiceRegioneAddizionale(Soggetto.DIC); // da qui si imposta tributo F24 per addizionale 
	rigo_233_3 = frontespizio.getCodiceComuneAddizionale(Soggetto.DIC);  
	rigo_236_3 = frontespizio.getCodiceComuneAddizionaleAcconto(Soggetto.DIC);

	rigo_241_3 = frontespizio.getCodiceRegioneAddizionale(Soggetto.CON); 
	rigo_242_3 = frontespizio.getCodiceComuneAddizionale(Soggetto.CON); 
	rigo_243_3 = frontespizio.getCodiceComuneAddizionaleAcconto(Soggetto.CON);

	DatiProspettoSoggetto datiProspettoDic = new DatiProspettoSoggetto(doc, Soggetto.DIC, ID_PROSPETTO);
	DatiProspettoSoggetto datiProspettoCon = new DatiProspettoSoggetto(doc, Soggetto.CON, ID_PROSPETTO);

	long saldoContabileDichiarante = datiProspettoDic.calcolaSaldoContabile(false);
	long saldoContabileConiuge = datiProspettoCon.calcolaSaldoContabile(false);
	long saldoComplessivo = saldoContabileDichiarante + saldoContabileConiuge;

	long Rigo_231 = 0, Rigo_232 =0, Rigo_233=0, Rigo_234 = 0, Rigo_235 = 0, Rigo_236 = 0, Rigo_237 = 0, Rigo_238 = 0, Rigo_239 = 0, Rigo_241 = 0, Rigo_242 = 0, Rigo_243 = 0;
	long Rigo_244 = 0, Rigo_245 = 0;
	long rigo_141_1 = 0, rigo_141_2 = 0, rigo_142_1 = 0, rigo_142_2 = 0, rigo_143_1 = 0, rigo_143_2 = 0;
	
	// Second advances are not compensated: rows 244 and 245 always hold the two subjects' column 7
	// amounts added together.
	long Rigo_244_Dic = L(ID_PROSPETTO,RigaImposte.SECONDOACCONTO.getValue(Soggetto.DIC), 	7);
	long Rigo_244_Con = L(ID_PROSPETTO,RigaImposte.SECONDOACCONTO.getValue(Soggetto.CON), 	7);
	long Rigo_245_Dic = L(ID_PROSPETTO,RigaImposte.SECONDOACCCEDOLARE.getValue(Soggetto.DIC), 7);
	long Rigo_245_Con = L(ID_PROSPETTO,RigaImposte.SECONDOACCCEDOLARE.getValue(Soggetto.CON), 7);

	Rigo_244 = (Rigo_244_Dic + Rigo_244_Con);
	Rigo_245 = (Rigo_245_Dic + Rigo_245_Con);
	
	long primoAccDic = L(ID_PROSPETTO,RigaImposte.PRIMOACCONTO.getValue(Soggetto.DIC), 		7);
	long primoAccCon = L(ID_PROSPETTO,RigaImposte.PRIMOACCONTO.getValue(Soggetto.CON), 		7);
	long primoAccCedDic = L(ID_PROSPETTO,RigaImposte.PRIMOACCCEDOLARE.getValue(Soggetto.DIC),7);
	long primoAccCedCon = L(ID_PROSPETTO,RigaImposte.PRIMOACCCEDOLARE.getValue(Soggetto.CON),7);
	long accAddComDic = L(ID_PROSPETTO,RigaImposte.ACCONTOADDCOM.getValue(Soggetto.DIC), 	7);
	long accAddComCon = L(ID_PROSPETTO,RigaImposte.ACCONTOADDCOM.getValue(Soggetto.CON),	7);

	// With a non-negative overall balance no credit is moved into F24. Rows 231-243 stay zero and
	// rows 141-143 must repeat the first advances unchanged.
	if ( saldoComplessivo >= 0){ // saldo complessivo non negativo:
		// il primo acconto del prospetto PL è lo stesso presente nel F24.
		rigo_141_1 = primoAccDic;
		rigo_141_2 = primoAccCon;
		rigo_143_1 = primoAccCedDic;
		rigo_143_2 = primoAccCedCon;
		rigo_142_1 = accAddComDic;
		rigo_142_2 = accAddComCon;				
	}else { // compensazione dei crediti con gli importi da versare con F24
		// Each subject may place in F24 at most the absolute value of their negative net balance.
		// When the signs are opposite, the negative side is reduced by the other's positive
		// balance, floored at zero. For example, declarant -300 and spouse +120 give 180 and 0.
		long tot_F24_Max_Dichiarante = 0, tot_F24_Max_Coniuge = 0;
		long tot_F24_Dichiarante = 0, tot_F24_Coniuge = 0;
		long saldoContabileDichiaranteF24 = datiProspettoDic.calcolaSaldoContabile(true); /* Saldo_Contabile_Dichiarante al netto del secondo acconto */
		if ( saldoContabileDichiaranteF24 < 0 ) tot_F24_Max_Dichiarante = Math.abs(saldoContabileDichiaranteF24);
		long saldoContabileConiugeF24 = datiProspettoCon.calcolaSaldoContabile(true);/* Saldo_Contabile_Coniuge al netto del secondo acconto */
		if ( saldoContabileConiugeF24 < 0 ) tot_F24_Max_Coniuge = Math.abs(saldoContabileConiugeF24);
		long saldoComplessivoF24 = saldoContabileDichiaranteF24 + saldoContabileConiugeF24;
			if ( (saldoContabileDichiaranteF24 < 0 && saldoContabileConiugeF24 < 0) 
				|| (saldoContabileDichiaranteF24 == 0 && saldoContabileConiugeF24 < 0) 
				|| (saldoContabileDichiaranteF24 < 0 && saldoContabileConiugeF24 == 0) ) { 
				tot_F24_Dichiarante = tot_F24_Max_Dichiarante;
				tot_F24_Coniuge = tot_F24_Max_Coniuge;
			}
		/* L'importo del dichiarante viene ridotto del saldo positivo del coniuge */
		if ( saldoContabileDichiaranteF24 < 0 && saldoContabileConiugeF24 > 0) {
				tot_F24_Dichiarante = Math.max(tot_F24_Max_Dichiarante - saldoContabileConiugeF24, 0);
		}
		/* L'importo del coniuge viene ridotto del saldo positivo del dichiarante */
		if ( saldoContabileDichiaranteF24 > 0 && saldoContabileConiugeF24 < 0) {
				tot_F24_Coniuge = Math.max(tot_F24_Max_Coniuge - saldoContabileDichiaranteF24, 0);
			}
			/* Elaborazione ciclo per l'inserimento della compensazione del dichiarante */
			long residuo = 0;									
			// Declarant amounts are filled in this order: municipal balance, municipal advance,
			// regional, IRPEF, first advance, separate-taxation advance, substitute tax, cedolare
			// and first cedolare advance. Each is capped by its column 7. For example, 180 against
			// 50, 20, 70 and IRPEF 100 gives 50, 20, 70, 40 and then zeros.
			long F24_Rigo_93 = Math.min(L(ID_PROSPETTO,RigaImposte.ADDCOM.getValue(Soggetto.DIC),7), tot_F24_Dichiarante);
			residuo = Math.max(tot_F24_Dichiarante - F24_Rigo_93, 0);
			long F24_Rigo_97 = Math.min(accAddComDic, residuo);
			residuo = Math.max(residuo - F24_Rigo_97, 0);
			long F24_Rigo_92 = Math.min(L(ID_PROSPETTO,RigaImposte.ADDREG.getValue(Soggetto.DIC), 	 	7), residuo);
			residuo = Math.max(residuo - F24_Rigo_92, 0);
			long F24_Rigo_91 = Math.min(L(ID_PROSPETTO,RigaImposte.IRPEF.getValue(Soggetto.DIC), 		7), residuo);
			residuo = Math.max(residuo - F24_Rigo_91, 0);
			long F24_Rigo_94 = Math.min(primoAccDic, residuo);
			residuo = Math.max(residuo - F24_Rigo_94, 0);
			long F24_Rigo_96 = Math.min(L(ID_PROSPETTO,RigaImposte.ACCONTOTASSSEP.getValue(Soggetto.DIC), 7), residuo);
			residuo = Math.max(residuo - F24_Rigo_96, 0);
			long F24_Rigo_98 = Math.min(L(ID_PROSPETTO,RigaImposte.IMPOSTASOST.getValue(Soggetto.DIC), 	7), residuo);
			residuo = Math.max(residuo - F24_Rigo_98, 0);
			long F24_Rigo_99 = Math.min(L(ID_PROSPETTO,RigaImposte.CEDOLARE.getValue(Soggetto.DIC), 	7), residuo);						
			residuo = Math.max(residuo - F24_Rigo_99, 0);
			
			long F24_Rigo_100 = Math.min(primoAccCedDic, residuo);
			residuo = Math.max(residuo - F24_Rigo_100, 0);
			
			
			/* Chiusura ciclo per l'inserimento della compensazione del dichiarante */

			/* Elaborazione ciclo per l'inserimento della compensazione del coniuge */
			residuo = 0;
			long F24_Rigo_113 = Math.min(L(ID_PROSPETTO,RigaImposte.ADDCOM.getValue(Soggetto.CON),  	7), tot_F24_Coniuge);
			residuo = Math.max(tot_F24_Coniuge - F24_Rigo_113, 0);

			long F24_Rigo_117 = Math.min(accAddComCon, residuo);
			residuo = Math.max(residuo - F24_Rigo_117, 0);

			long F24_Rigo_112 = Math.min(L(ID_PROSPETTO,RigaImposte.ADDREG.getValue(Soggetto.CON), 		7), residuo);
			residuo = Math.max(residuo - F24_Rigo_112, 0);

			long F24_Rigo_111 = Math.min(L(ID_PROSPETTO,RigaImposte.IRPEF.getValue(Soggetto.CON), 		7), residuo);
			residuo = Math.max(residuo - F24_Rigo_111, 0);
			

			long F24_Rigo_114 = Math.min(primoAccCon, residuo);
			residuo = Math.max(residuo - F24_Rigo_114, 0);
			

			long F24_Rigo_116 = Math.min(L(ID_PROSPETTO,RigaImposte.ACCONTOTASSSEP.getValue(Soggetto.CON), 7), residuo);
			residuo = Math.max(residuo - F24_Rigo_116, 0);

			long F24_Rigo_118 = Math.min(L(ID_PROSPETTO,RigaImposte.IMPOSTASOST.getValue(Soggetto.CON), 	7), residuo);
			residuo = Math.max(residuo - F24_Rigo_118, 0);

			long F24_Rigo_119 = Math.min(L(ID_PROSPETTO,RigaImposte.CEDOLARE.getValue(Soggetto.CON), 	7), residuo);
			residuo = Math.max(residuo - F24_Rigo_119, 0);

			long F24_Rigo_120 = Math.min(primoAccCedCon, residuo);
			residuo = Math.max(residuo - F24_Rigo_120, 0);

			// Rows 231-239 hold the declarant and spouse amounts of each tax added together.
			Rigo_231 = F24_Rigo_91 + F24_Rigo_111;
			Rigo_232 = F24_Rigo_92 + F24_Rigo_112;
			Rigo_233 = F24_Rigo_93 + F24_Rigo_113;
			Rigo_234 = F24_Rigo_94 + F24_Rigo_114;
			Rigo_235 = F24_Rigo_96 + F24_Rigo_116;
			Rigo_236 = F24_Rigo_97 + F24_Rigo_117;
			Rigo_237 = F24_Rigo_98 + F24_Rigo_118;
			Rigo_238 = F24_Rigo_99 + F24_Rigo_119;
			Rigo_239 = F24_Rigo_100 + F24_Rigo_120;
			
			// Controllo dei righi 141, 142 e 143------------------------
		
			rigo_141_1 = primoAccDic - F24_Rigo_94;
			rigo_141_2 = primoAccCon - F24_Rigo_114;		
			rigo_143_1 = primoAccCedDic - F24_Rigo_100;
			rigo_143_2 = primoAccCedCon - F24_Rigo_120;
			rigo_142_1 = accAddComDic - F24_Rigo_97;
			rigo_142_2 = accAddComCon - F24_Rigo_117;
			
			String codice = creaCodiceMod1(ID_PROSPETTO, 141, 1);
			inserisciCampo(codice, rigo_141_1);
			controllaUguaglianza(codice, rigo_141_1, d.getInf().CONFERMA);
			codice = creaCodiceMod1(ID_PROSPETTO, 141, 2);
			inserisciCampo(codice, rigo_141_2);
			controllaUguaglianza(codice, rigo_141_2, d.getInf().CONFERMA);
					
			codice = creaCodiceMod1(ID_PROSPETTO, 142, 1);
			inserisciCampo(codice, rigo_142_1);
			controllaUguaglianza(codice, rigo_142_1, d.getInf().CONFERMA);
			codice = creaCodiceMod1(ID_PROSPETTO, 142, 2);
			inserisciCampo(codice, rigo_142_2);
			controllaUguaglianza(codice, rigo_142_2, d.getInf().CONFERMA);
		
			codice = creaCodiceMod1(ID_PROSPETTO, 143, 1);
			inserisciCampo(codice, rigo_143_1);
			controllaUguaglianza(codice, rigo_143_1, d.getInf().CONFERMA);
			codice = creaCodiceMod1(ID_PROSPETTO, 143, 2);
			inserisciCampo(codice, rigo_143_2);
			controllaUguaglianza(codice, rigo_143_2, d.getInf().CONFERMA);
	
			// se è congiunta
			if ((new DatiFrontespizio(doc)).isCongiunta()){	
				// Riconnette i debiti del coniuge al dichiarante se omogenei
				if ( rigo_233_3.equals("0") || rigo_242_3.equals("0") ) {
					if (rigo_233_3.equals("0")) {
						rigo_233_3 = rigo_242_3;
						rigo_242_3 = "0"; 
					}	
				}else {
					if ( !rigo_233_3.equals(rigo_242_3) ) {
						Rigo_233 = F24_Rigo_93;
						Rigo_242 = F24_Rigo_113;
					}else {
						rigo_242_3 = "0"; 
					}
				}
				if ( rigo_236_3.equals("0") || rigo_243_3.equals("0") ) {
					if (rigo_236_3.equals("0")) {
						rigo_236_3 = rigo_243_3;
						rigo_243_3 = "0"; 
					}	
				}else {
					if ( !rigo_236_3.equals(rigo_243_3) ) {
						Rigo_236 = F24_Rigo_97;
						Rigo_243 = F24_Rigo_117;
					}else {
						rigo_243_3 = "0"; 
					}
				}
				if ( rigo_232_3.equals("0") || rigo_241_3.equals("0") ) {
					if (rigo_232_3.equals("0")) {
						rigo_232_3 = rigo_241_3;
						rigo_241_3 = "0"; 
					}	
				}else {
					if ( !rigo_232_3.equals(rigo_241_3) ) {
						Rigo_232 = F24_Rigo_92;
						Rigo_241 = F24_Rigo_112;
					}else {
						rigo_241_3 = "0"; 
					}
				 }
			}	
		}
		// ------------				
		String codice = creaCodiceMod1(ID_PROSPETTO, 231, 4);
		inserisciCampo(codice, Rigo_231);
		controllaUguaglianza(codice, Rigo_231, d.getInf().CONFERMA);

		codice = creaCodiceMod1(ID_PROSPETTO, 232, 4);
		inserisciCampo(codice, Rigo_232);
		controllaUguaglianza(codice, Rigo_232, d.getInf().CONFERMA);
		codice = creaCodiceMod1(ID_PROSPETTO, 232, 3);
		if (!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 232, 4))) {
			rigo_232_3 = "0";
		}
		inserisciCampo(codice, rigo_232_3);
		if (!S(codice).equals(rigo_232_3) ) {
			DIA(d.getInf().CONFERMA,  "1017", codice, S(codice),rigo_232_3);
		}
			
		codice = creaCodiceMod1(ID_PROSPETTO, 233,4);
		inserisciCampo(codice, Rigo_233);
		controllaUguaglianza(codice, Rigo_233, d.getInf().CONFERMA);
		codice = creaCodiceMod1(ID_PROSPETTO, 233,3);
		if ( !doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 233,4))) {
			rigo_233_3 = "0";
		}
		inserisciCampo(codice, rigo_233_3);
		if (!S(codice).equals(rigo_233_3) ) {
			DIA(d.getInf().CONFERMA, "1017",  codice, S(codice),rigo_233_3 );
		}
		
		codice = creaCodiceMod1(ID_PROSPETTO, 234,4);
		inserisciCampo(codice, Rigo_234);
		controllaUguaglianza(codice, Rigo_234, d.getInf().CONFERMA);

		codice = creaCodiceMod1(ID_PROSPETTO, 235, 4);
		inserisciCampo(codice, Rigo_235);
		controllaUguaglianza(codice, Rigo_235, d.getInf().CONFERMA);
		
		codice = creaCodiceMod1(ID_PROSPETTO, 236, 4);
		inserisciCampo(codice, Rigo_236);
		controllaUguaglianza(codice, Rigo_236, d.getInf().CONFERMA);
		
		codice = creaCodiceMod1(ID_PROSPETTO, 236, 3);
		if (!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 236, 4))) {
			rigo_236_3 = "0";
		}
		inserisciCampo(codice, rigo_236_3);
		if (!S(codice).equals(rigo_236_3) ) {
			DIA(d.getInf().CONFERMA,  "1017", codice, S(codice),rigo_236_3);
		}
		
		codice = creaCodiceMod1(ID_PROSPETTO, 237, 4);
		inserisciCampo(codice, Rigo_237);
		controllaUguaglianza(codice, Rigo_237, d.getInf().CONFERMA);

		codice = creaCodiceMod1(ID_PROSPETTO, 238, 4);
		inserisciCampo(codice, Rigo_238);
		controllaUguaglianza(codice, Rigo_238, d.getInf().CONFERMA);

		codice = creaCodiceMod1(ID_PROSPETTO, 239, 4);
		inserisciCampo(codice, Rigo_239);
		controllaUguaglianza(codice, Rigo_239, d.getInf().CONFERMA);
		
		codice = creaCodiceMod1(ID_PROSPETTO, 241, 4);
		inserisciCampo(codice, Rigo_241);
		controllaUguaglianza(codice, Rigo_241, d.getInf().CONFERMA);
		
		codice = creaCodiceMod1(ID_PROSPETTO, 241, 3);
		if (!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 241, 4))) {
			rigo_241_3 = "0";
		}
		
		inserisciCampo(codice,rigo_241_3);
		if (!S(codice).equals(rigo_241_3) ) {
			DIA(d.getInf().CONFERMA,  "1017", codice, S(codice),rigo_241_3);
		}
		
		codice = creaCodiceMod1(ID_PROSPETTO, 242, 4);
		inserisciCampo(codice, Rigo_242);
		controllaUguaglianza(codice, Rigo_242, d.getInf().CONFERMA);
		codice = creaCodiceMod1(ID_PROSPETTO, 242,3);
		if (!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 242, 4))) {
			rigo_242_3 = "0";
		}
		inserisciCampo(codice, rigo_242_3);
		if (!S(codice).equals(rigo_242_3) ) {
			DIA(d.getInf().CONFERMA,  "1017", codice, S(codice),rigo_242_3);
		}
		
		codice = creaCodiceMod1(ID_PROSPETTO, 243, 4);
		inserisciCampo(codice, Rigo_243);
		controllaUguaglianza(codice, Rigo_243, d.getInf().CONFERMA);
		codice = creaCodiceMod1(ID_PROSPETTO, 243, 3);		
		if (!doc.esisteCampo(creaCodiceMod1(ID_PROSPETTO, 243, 4))) {
			rigo_243_3 = "0";
		}
		inserisciCampo(codice, rigo_243_3);
		if (!S(codice).equals(rigo_243_3)) {
			DIA(d.getInf().CONFERMA, "1017", codice, S(codice), rigo_243_3);
		}
		codice = creaCodiceMod1(ID_PROSPETTO, 244, 4);
		inserisciCampo(codice, Rigo_244);
		controllaUguaglianza(codice, Rigo_244, d.getInf().CONFERMA);

		codice = creaCodiceMod1(ID_PROSPETTO, 245, 4);
		inserisciCampo(codice, Rigo_245);
		controllaUguaglianza(codice, Rigo_245, d.getInf().CONFERMA);
		//-----------------
		codice = creaCodiceMod1(ID_PROSPETTO, 141, 1);  
		inserisciCampo(codice, rigo_141_1);
		controllaUguaglianza(codice, rigo_141_1, d.getInf().CONFERMA);
	
		codice = creaCodiceMod1(ID_PROSPETTO, 141, 2); 
		inserisciCampo(codice, rigo_141_2);
		controllaUguaglianza(codice, rigo_141_2, d.getInf().CONFERMA);
				
		codice = creaCodiceMod1(ID_PROSPETTO, 142, 1); 
		inserisciCampo(codice, rigo_142_1);
		controllaUguaglianza(codice, rigo_142_1, d.getInf().CONFERMA);
		codice = creaCodiceMod1(ID_PROSPETTO, 142, 2); 
		inserisciCampo(codice, rigo_142_2);
		controllaUguaglianza(codice, rigo_142_2, d.getInf().CONFERMA);
	
		codice = creaCodiceMod1(ID_PROSPETTO, 143, 1); 
		inserisciCampo(codice, rigo_143_1);
		controllaUguaglianza(codice, rigo_143_1, d.getInf().CONFERMA);
		codice = creaCodiceMod1(ID_PROSPETTO, 143, 2); 
		inserisciCampo(codice, rigo_143_2);	
		controllaUguaglianza(codice, rigo_143_2, d.getInf().CONFERMA);
	}
	
	// ----------------------------------------------------------------
	// Acconti
	// ----------------------------------------------------------------
	private void liquidaAcconti() {
		final double SOGLIA_ANNUA_ACCONTO = 257.52;
		final double SOGLIA_SINGOLI_ACCONTI = 51.0;
		final double SOGLIA_RIGO_DIFFERENZA = 52.0;

		double accontoTotDic = 0, accontoTotCon = 0;
		double accontoTot = 0;

		long primoAccontoDich = 0,   primoAccontoCon = 0;
		long secondoAccontoDich = 0, secondoAccontoCon = 0;

		int tolleranzaDic = 1, tolleranzaCon = 1;

		// Row 60 difference, column 1 declarant and column 2 spouse; replaced by PR row 60 below
		// when quadro D shows natanti.
		double diffDichiarante = D(ID_PROSPETTO, 60, 1);
		double diffConiuge = D(ID_PROSPETTO, 60, 2);

		String quadroFDich = QuadroContabile.QUADROF.getValore(Soggetto.DIC);
		String quadroFCon = QuadroContabile.QUADROF.getValore(Soggetto.CON);

		int noAccontoDich = I(quadroFDich, 6, 1);
		int noAccontoCon = I(quadroFCon, 6, 1);
		double minoreAccontoDich = D(quadroFDich, 6, 2);
		double minoreAccontoCon = D(quadroFCon, 6, 2);

		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		
		
		// Per il defunto non si calcolano acconti
		if ( !frontespizio.isDefunto() ) {
			
			if ( rideterminazione(Soggetto.DIC) )
				diffDichiarante = D(ID_PROSPETTO_RIDETERM, 60, 1);
			
			if ( rideterminazione(Soggetto.CON) )
				diffConiuge = D(ID_PROSPETTO_RIDETERM, 60, 2);

			// Both positive: each subject is worked out alone. For example, 400 gives first 160
			// and second 240, 200 gives 0 and 200, and 51.5 gives nothing.
			if  (diffDichiarante > 0 && diffConiuge > 0 ) {
				// ---------------
				// Calcolo acconti dichiarante e coniuge
				// ---------------
				accontoTotDic = (diffDichiarante >= SOGLIA_RIGO_DIFFERENZA) ? diffDichiarante : 0;
				accontoTotCon = (diffConiuge >= SOGLIA_RIGO_DIFFERENZA) ? diffConiuge : 0;
				if (noAccontoDich == 1) 
					accontoTotDic = 0;

				if (noAccontoCon == 1) 
					accontoTotCon = 0;

				if (minoreAccontoDich >= SOGLIA_SINGOLI_ACCONTI) 
					accontoTotDic = Math.min(accontoTotDic, minoreAccontoDich);

				if (minoreAccontoCon >= SOGLIA_SINGOLI_ACCONTI) 
					accontoTotCon = Math.min(accontoTotCon, minoreAccontoCon);

				if (accontoTotDic < SOGLIA_ANNUA_ACCONTO) {
					primoAccontoDich = 0;
					secondoAccontoDich = Math.round(accontoTotDic); 
				} else {
					primoAccontoDich = Math.round(0.4 * accontoTotDic);
					secondoAccontoDich = Math.round(0.6 * accontoTotDic); 
				}

				if (accontoTotCon < (float) SOGLIA_ANNUA_ACCONTO) { 
					primoAccontoCon = 0;
					secondoAccontoCon = Math.round(accontoTotCon);									
				} else {
					primoAccontoCon = Math.round(0.4 * accontoTotCon);
					secondoAccontoCon = Math.round(0.6 * accontoTotCon);
				}
			} else if ( (diffDichiarante > 0 && diffConiuge <= 0) || (diffDichiarante <= 0 && diffConiuge > 0)) {
				
				// Only one subject positive: the two differences are added, so a negative one
				// reduces the advance of the positive one. For example, declarant 300 and spouse
				// -100 give 200, all in the second advance.
				double totRigoDifferenza = diffDichiarante + diffConiuge;
				accontoTot = (totRigoDifferenza >= SOGLIA_RIGO_DIFFERENZA) ? totRigoDifferenza : 0;

				if ( diffDichiarante > 0) {
					// Se diff è maggiore di zero allora il contribuente ha debiti
					// ma c'è da controllare se sono gli acconti per questo caso in particolare
					// o imposte correnti. (se gli acconti sono maggiori di zero è sicuro che sono
					// acconti)
					if (noAccontoDich == 1) {
						accontoTot = 0;
					}
				
					if (minoreAccontoDich >= SOGLIA_SINGOLI_ACCONTI) {
						accontoTot = Math.min(accontoTot, minoreAccontoDich);
					}
					if (accontoTot < SOGLIA_ANNUA_ACCONTO) {
						primoAccontoDich = 0;
						secondoAccontoDich = Math.round(accontoTot);									
					} else {
						primoAccontoDich = Math.round(0.4 * accontoTot);
						secondoAccontoDich = Math.round(0.6 * accontoTot);
					}
				}
				if ( diffConiuge > 0) {
					if (noAccontoCon == 1)
						accontoTot = 0;

					if (minoreAccontoCon >= SOGLIA_SINGOLI_ACCONTI) 
						accontoTot = Math.min(accontoTot, minoreAccontoCon);				
					if (accontoTot < SOGLIA_ANNUA_ACCONTO) {
						primoAccontoCon = 0;
						secondoAccontoCon = Math.round(accontoTot);									
					} else {						
						primoAccontoCon = Math.round(0.4 * accontoTot);
						secondoAccontoCon = Math.round(0.6 * accontoTot);
					}
				}
			} 
		}

		// Without a computed advance the match must be exact; otherwise a difference of 1 is
		// tolerated. In the one-sided case accontoTot is non-zero, so both subjects keep a
		// tolerance of 1.
		if (accontoTotDic == 0 && accontoTot == 0) 
			tolleranzaDic = 0;
		
		if (accontoTotCon == 0 && accontoTot == 0) 
			tolleranzaCon = 0;

		// ---------------
		// Inserimento acconti
		// ---------------
		String codice = creaCodiceMod1(ID_PROSPETTO,RigaImposte.PRIMOACCONTO.getValue(Soggetto.DIC), 7);
		inserisciCampo(codice, primoAccontoDich);
		// Compared as doubles with the absolute difference, so for example 159 or 161 passes
		// against 160 when the tolerance is 1.
		if (Math.abs(D(codice) - primoAccontoDich) > tolleranzaDic) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), primoAccontoDich);
		}

		codice = creaCodiceMod1(ID_PROSPETTO, RigaImposte.SECONDOACCONTO.getValue(Soggetto.DIC), 7);
		inserisciCampo(codice, secondoAccontoDich);
		if (Math.abs(D(codice) - secondoAccontoDich) > tolleranzaDic) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), secondoAccontoDich);
		}

		codice = creaCodiceMod1(ID_PROSPETTO, RigaImposte.PRIMOACCONTO.getValue(Soggetto.CON), 7);
		inserisciCampo(codice, primoAccontoCon);
		if (Math.abs(D(codice) - primoAccontoCon) > tolleranzaCon) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), primoAccontoCon);
		}

		codice = creaCodiceMod1(ID_PROSPETTO, RigaImposte.SECONDOACCONTO.getValue(Soggetto.CON), 7);
		inserisciCampo(codice, secondoAccontoCon);
		if (Math.abs(D(codice) - secondoAccontoCon) > tolleranzaCon) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), secondoAccontoCon);
		}
	}	
		
	/**
	 * Copies into PL rows 138 and 139 of the subject's column the PR values of the same column.
	 */
	public void liquidaRedditoCasiParticolari(Soggetto soggetto) {
		// Righi 11 e 60 del prospetto PR
		int colonna = DatiProspettoSoggetto.getNumColonna(soggetto);
		String codice = creaCodiceMod1(ID_PROSPETTO, 138, colonna);
		long calcolato = L(ID_PROSPETTO_RIDETERM, 11, colonna);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

		codice = creaCodiceMod1(ID_PROSPETTO, 139, colonna);
		calcolato = L(ID_PROSPETTO_RIDETERM, 60, colonna);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
	}
	
    /**
     * Column 5 total of rows 171-176 of the given prospect, also used as the refund in liquidaF24
     * for supplementary returns.
     */
    public long calcolaTotaleIntegrativa(String prospetto){	        		    
    	return L(prospetto,171,5)+L(prospetto,172,5)+L(prospetto,173,5)+L(prospetto,174,5)+L(prospetto,175,5)+L(prospetto,176,5);
    }
            
	/**
	 * Redetermination is triggered by natanti in the subject's quadro D; it decides whether PR is
	 * liquidated and whether PR row 60 feeds the advances.
	 */
	private boolean rideterminazione(Soggetto soggetto) {
		String quadroD = QuadroContabile.QUADROD.getValore(soggetto);
		return new DatiQuadroD(doc, quadroD).presenzaNatanti();
	}

	     	
}
