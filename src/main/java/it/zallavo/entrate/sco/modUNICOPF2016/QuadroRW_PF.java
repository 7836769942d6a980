/*
 * Computes, per row and module, the two foreign-asset taxes kept in totale_IVAFE and totale_IVIE,
 * then totals and settles them. controllaIVIE_IVAFE handles one row and module: it checks which
 * column groups are filled, computes columns 011 to 017 and adds columns 015 and 017 to the
 * running totals. liquidaComponente runs the superclass liquidation first and only then writes the
 * totals into rows 006 and 007 of module 00000001. Each of those rows is then settled by a
 * SezioneImpostaDebitoCredito.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRW_PF extends QuadroRW {
	long totale_IVAFE = 0;
	long totale_IVIE = 0;


	public QuadroRW_PF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d,doc,quadroDaLiquidare);
	} // QuadroRW_PF

	protected void preliquidaComponente() {
		// Columns 011, 013, 015 and 017 of rows 1 to 5 are the ones controllaIVIE_IVAFE writes
		// with inserisciCampo, so they are cleared first.
		for(int r=1;r<=5;r++) {
			String riga = Util.formNum(3,r);
			doc.dich.eliminaQuadroRigaColonna(quadro,riga,"011");
			doc.dich.eliminaQuadroRigaColonna(quadro,riga,"013");
			doc.dich.eliminaQuadroRigaColonna(quadro,riga,"015");
			doc.dich.eliminaQuadroRigaColonna(quadro,riga,"017");
		}
	} // preliquidaComponente

	protected boolean esisteVedereIstruzioni(String riga, String modulo) {
		// Returns true only when column 002 of the row and module equals 2.
		if (I(quadro+riga+"002"+modulo)==2) return true;
		return false;
	} // esisteVedereIstruzioni


	protected void controllaIVIE_IVAFE(String riga, String modulo) {
		double imposta=0;
		long calcolato=0L;
		String codice = quadro+riga+"012"+modulo;

		boolean IVIE,IVAFE,noMonitoraggio;

		// IVIE is set by any of columns 012, 013, 016, 017; IVAFE by 010, 011, 015; noMonitoraggio
		// also counts 009, 014, 018 and 019.
		IVIE = doc.esisteCampo(quadro+riga+"012"+modulo)  || doc.esisteCampo(quadro+riga+"013"+modulo)
				|| doc.esisteCampo(quadro+riga+"016"+modulo)  || doc.esisteCampo(quadro+riga+"017"+modulo);

		IVAFE = doc.esisteCampo(quadro+riga+"010"+modulo)  || doc.esisteCampo(quadro+riga+"011"+modulo)
				|| doc.esisteCampo(quadro+riga+"015"+modulo);

		noMonitoraggio = doc.esisteCampo(quadro+riga+"009"+modulo) || IVIE || IVAFE
				|| doc.esisteCampo(quadro+riga+"014"+modulo) || doc.esisteCampo(quadro+riga+"018"+modulo)
				|| doc.esisteCampo(quadro+riga+"019"+modulo);

		codice = quadro+riga+"020"+modulo;
		// Column 020 may not coexist with any of those columns (4055), and both tax groups
		// together raise 4390, also reported on column 020.
		if (doc.esisteCampo(codice) && noMonitoraggio)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4055",codice,"","");
		if (IVAFE && IVIE)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4390",codice,"","");
		if (!doc.esisteCampo(codice)) {
			// Codes 15 to 19 in column 003 skip the IVAFE calculation, so column 011 is written as
			// 0.
			if (!Util.isInside(I(quadro+riga+"003"+modulo),"15,16,17,18,19")) {
				codice = quadro+riga+"010"+modulo;
				if (!doc.dich.esisteCampo(codice)&& !doc.esisteCampo(quadro+riga+"002"+modulo))
					DIA(d.getInf().CONFERMA,"4391",codice,"","");
				// calcoliamo
				imposta = 0;
				if (doc.esisteCampo(quadro+riga+"003"+modulo)) {
					if (I(quadro+riga+"003"+modulo)!=1) {
						// With a code other than 1, a value of 10000 in column 008 gives 20; code
						// 1 gives a fixed 34.20 only when the value exceeds 5000, otherwise 0.
						imposta = D(quadro+riga+"008"+modulo)* 0.2 /100;
					} else {
						if (L(quadro+riga+"008"+modulo)>5000)
							imposta = 34.20;
					}
				}


				// Prorated by the share in column 005 and days in column 010: 20 × 50 / 100 × 182
				// / 365 rounds to 5.
				calcolato = Math.round(imposta * D(quadro+riga+"005"+modulo) /  100 * D(quadro+riga+"010"+modulo) /365);
			} // non barrare i 15,16,17,18,19
			codice = quadro+riga+"011"+modulo;
			inserisciCampo(codice,calcolato);
			controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
			// Reset so IVIE columns get 0 when column 003 is neither 15 nor 19.
			calcolato = 0L;

			// ********************* IVIE
			if (Util.isInside(I(quadro+riga+"003"+modulo),"15,19")) {
				codice = quadro+riga+"012"+modulo;
				if (I(quadro+riga+"001"+modulo)!=3 && !doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"4392",codice,"","");
				if (I(quadro+riga+"003"+modulo)==15) {
					// Code 15 uses 0.76% and zeroes results under 200 before proration: 20000
					// gives 152, so 0; 30000 gives 228, and at full share for 6 months in column
					// 012, 114.
					imposta = D(quadro+riga+"008"+modulo)* 0.76 /100;
					if (imposta<200.00) imposta=0.00;

				} else
					imposta = D(quadro+riga+"008"+modulo)* 0.4 /100;
				calcolato = Math.round(imposta * D(quadro+riga+"005"+modulo) /  100*  D(quadro+riga+"012"+modulo) / 12);
			} // fine IVIE:
			codice = quadro+riga+"013"+modulo;
			inserisciCampo(codice,calcolato);
			controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);

			codice = quadro+riga+"014"+modulo;
			calcolato = L(quadro+riga+"011"+modulo)+L(quadro+riga+"013"+modulo);
			// Column 014 may not exceed the sum of columns 011 and 013; 4436 reports the declared
			// value and that limit.
			if (L(codice)>calcolato) {
				DIA(d.getInf().CONFERMA,"4436",codice,S(codice),calcolato);
			} // fine scarto 4436
			codice = quadro+riga+"015"+modulo;
			// Column 014 is subtracted here from column 011 and again from column 013 for column
			// 017, each result floored at 0.
			calcolato = L(quadro+riga+"011"+modulo)- L(quadro+riga+"014"+modulo);
			if (calcolato<0) calcolato =0;
			inserisciCampo(codice,calcolato); // calcolabile
			controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);

			codice = quadro+riga+"016"+modulo;
			// Column 016 is capped at the smaller of column 013 and 600; a larger value raises
			// 1027.
			calcolato = Math.min(L(quadro+riga+"013"+modulo),600);
			if (L(codice)>calcolato) {
				DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
			}
			codice = quadro+riga+"017"+modulo; // calcolabile
			calcolato = L(quadro+riga+"013"+modulo)- L(quadro+riga+"014"+modulo)-L(quadro+riga+"016"+modulo);
			if (calcolato<0) calcolato =0;
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);

			// ********************* fine IVIE
			totale_IVAFE = totale_IVAFE + L(quadro+riga+"015"+modulo);
			totale_IVIE= totale_IVIE + L(quadro+riga+"017"+modulo);
		}
	} //controllaIVIE_IVAFE

	/**
	 * liquidaComponente
	 */
	@Override
	protected void  liquidaComponente() {
		super.liquidaComponente();


		// The totals are read only after super.liquidaComponente returns, so they hold whatever
		// controllaIVIE_IVAFE accumulated by then.
		String riga = "006", codice = quadro+riga+"001"+"00000001";
		inserisciCampo(codice,totale_IVAFE);
		controllaUguaglianza(codice,totale_IVAFE,d.getInf().CONFERMA);

		// Net amount is column 001 − 002 + 003 − 004; for example 300 − 50 + 0 − 100 gives 150,
		// settled into columns 005 and 006.
		long calcolato = L(quadro+riga+"001"+"00000001") - L(quadro+riga+"002"+"00000001")
				+L(quadro+riga+"003"+"00000001")-L(quadro+riga+"004"+"00000001");


		// sezione debito credito IVAFE
		Sezione sez;
		sez = new SezioneImpostaDebitoCredito(d,doc,quadro,quadro+riga+"005"+"00000001",quadro+riga+"006"+"00000001",calcolato);
		sez.liquida();
		// Row 007 repeats the same steps with the IVIE total.
		riga = "007"; codice = quadro+riga+"001"+"00000001";
		inserisciCampo(codice,totale_IVIE);
		controllaUguaglianza(codice,totale_IVIE,d.getInf().CONFERMA);
		calcolato = L(quadro+riga+"001"+"00000001") - L(quadro+riga+"002"+"00000001")
				+L(quadro+riga+"003"+"00000001")-L(quadro+riga+"004"+"00000001");

		// sezione debito credito:
		sez = new SezioneImpostaDebitoCredito(d,doc,quadro,quadro+riga+"005"+"00000001",quadro+riga+"006"+"00000001",calcolato);
		sez.liquida();

	} // liquidaComponente

} // QuadroRW_PF
