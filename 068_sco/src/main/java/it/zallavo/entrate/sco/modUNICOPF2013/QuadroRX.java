/*
 * Extends the 2013 UNICO RX liquidator for this model. controllaRiporti hands RX to
 * QuadroRXPrepara. controllaCongruenzeQuadri settles RU only when the declaration contains it.
 * liquidaComponente first runs the parent's logic and, in web mode, fills blank B-record fields.
 * It then derives box B225 from the MX flag and raises diagnostics 4139, 4141 and 4142 from B201,
 * B203 and the assistance flag. Last, it writes B174, which holds the re-determined difference:
 * computed through the RA totals and QuadroXN in assistance mode, and 0 otherwise or when
 * negative.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2013.QuadroRX {

	@Override
	protected void controllaRiporti(){
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
	}

	@Override
	protected void controllaCongruenzeQuadri(){
		if (doc.dich.esisteQuadro("RU")){
			// RU is rebuilt with the "UNI" model code and settled only when the declaration has an
			// RU quadro; otherwise nothing is checked here.
			Quadro RU = new QuadroRU(d,doc,"RU","UNI");
			RU.liquida();
		}
	}


	protected long calcolaDifferenzaRideterminata(){
		int n_rigo_tot = 10;
		// Built from n_rigo_tot + 1, this is the code of row 11, the row that receives the
		// per-column totals.
		String rigo_tot = Util.formNum(3, n_rigo_tot+1);
		String colonne_imponibili[] = {"010","011","012"};
		// Rows 1 to 10 of each RA module are summed, and the totals go to row 11.
		Sezione sez = new SezioneTerreni(d, doc, "RA", doc.dich.maxModuliDaQuadro("RA"), 1,n_rigo_tot, false);
		sez.liquida();
		// Holds one accumulator per entry of colonne_imponibili, in the same order.
		long totali[] = new long[3];
		// Every RA module, rows 1 to 10, adds its columns 010, 011 and 012 into the matching slot.
		// For example, two modules with 100 and 50 in column 010 of row 1 give totali[0] = 150.
		for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RA");indmod++){
			String modulo = Util.formNum(8, indmod);
			for(int indriga=1;indriga<=n_rigo_tot;indriga++){
				String riga = Util.formNum(3, indriga);
				for(int c=0;c<colonne_imponibili.length;c++){
					totali[c]+=L("XA"+riga+colonne_imponibili[c]+modulo);
				}
			}
		}
		for(int c=0;c<colonne_imponibili.length;c++){
			// Each total is written to module 1 of row 11, whatever the number of modules summed.
			String codice = "XA"+rigo_tot+colonne_imponibili[c]+"00000001";
			inserisciCampo(codice,totali[c]);
		}
		// QuadroXN is settled after the totals are written, and its XN033 column 1 value becomes
		// the method's result.
		QuadroRiepilogativo qr = new QuadroXN(d,doc,"XN");
		qr.liquida();
		System.out.println("RN033001 = "+Util.formStr(6, S("RN03300100000001"),'L')+" ----->"+" "+L("XN03300100000001"));
		return L("XN03300100000001");
	}

	protected void liquidaWeb(){
		// For each of these seven B codes, a value that is empty after trimming is replaced with
		// eleven zeros; non-empty values are left as they are.
		String codici_recB[] = {"B28","B95","B97","B99","B103","B184","B208"};
		for(int r=0;r<codici_recB.length;r++){
			if (S(codici_recB[r]).trim().length()==0){
				inserisciCampo(codici_recB[r], "00000000000");
			}
		}
		inserisciCampo("B20", "0");
	}

	@Override
	protected void liquidaComponente() {

		super.liquidaComponente();

		// The web fill-in runs only after the parent's settlement has finished.
		if (AltreCostanti.web) liquidaWeb();

		String CF_intermediario = "B201";
		String impegno = "B203";
		String casella_uffici="B225";

		/*
		101	&=
		95	&MX00000000000001 = 1   !   LIQ. COMP. DIVERSA DA ZERO
		9	&impegno <> 2   !   LIQ. VISTO INFEDELTA SQ NON INDICATO
		 */
		if (!(S(CF_intermediario).equals("06363391001"))) inserisciCampo("MX00000000000001", "0");
		// Because the line above resets MX to 0 whenever B201 differs from that code, B225 ends up
		// 1 only when B201 matches it and MX was 1.
		if (L("MX00000000000001") == 1) {
			inserisciCampo(casella_uffici, "1");
		} else {
			inserisciCampo(casella_uffici, "0");
		}
		String codice = "MX00000000000001";
		// Outside assistance mode, the diagnostics below point at B225's own field code instead of
		// the MX field.
		if (!d.getInf().ASSISTENZA) codice = restituisciCodiceCampo(casella_uffici);
		// 4139 fires when the box is 1 but the impegno in B203 is anything other than 2.
		if (L(casella_uffici) == 1 && I(impegno) != 2) {
			DIA(16, "4139", codice, "", "");
		}

		/*
		101	&B201 = 06363391001   !   LIQ. INTERMEDIARIO DEBOLE
		9	&MX00000000000001 = 0   !   LIQ. COMP. DIVERSA DA 1
		9	&impegno = 2   !   LIQ. VISTO INFEDELTA NON AMMESSO
		 */
		if (S(CF_intermediario).equals("06363391001") && L(casella_uffici) == 0 && I(impegno) == 2) {
			// 4141 covers the opposite case: B201 matches, the box is 0 and impegno is 2.
			DIA(16, "4141", codice, "", "");
		}


		// In assistance mode, 4142 is raised on RX when an intermediary code is present but
		// impegno is 0.
		if (d.getInf().ASSISTENZA && doc.esisteCampo(CF_intermediario) && I(impegno) == 0) {
			DIA(16, "4142", "RX", "", "");
		}

		// Calcolo della differenza rideterminata
		long differenza_rideterminata = 0;
		// The difference is computed only in assistance mode, and only when RA exists or RC005
		// column 1 is filled.
		if (d.getInf().ASSISTENZA && (doc.esisteQuadro("RA") || doc.esisteCampo("RC00500100000001"))) {
			differenza_rideterminata = calcolaDifferenzaRideterminata();
		}
		// A negative result is stored as 0. For example, −300 becomes 0 before being formatted to
		// ten digits into B174.
		if (differenza_rideterminata < 0) differenza_rideterminata = 0;
		inserisciCampo("B174", Util.formNum(10, differenza_rideterminata));

	}

	public QuadroRX(Trace d, ContenutoDocumento doc,	String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,19,20,23,26,4,30,"UNI");
	}

}
