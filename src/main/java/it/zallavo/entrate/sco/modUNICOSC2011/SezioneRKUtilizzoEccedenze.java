/*
 * Checks and fills rows 20 to 27 of quadro RK in module 1, in row order because later steps read
 * rows written earlier. Rows 24 and 27 are recomputed as differences floored at zero and written
 * back. Rows 23, 25 and 26 must not exceed their own floored limits. They must also match a field
 * elsewhere, chosen from quadro RN, GN or TN by Inf.CONSOLIDATO and Inf.TRASPARENZA, or from
 * quadro RQ.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneRKUtilizzoEccedenze extends Sezione {
	int rc;

	protected void liquidaComponente() {
			// quadro RK
				String codice="RK02300100000001";
				String codiceQuadroRiepilogativo;
				// Row 23 may not exceed row 21 minus row 22 floored at zero: 500 minus 700 gives
				// 0, so any positive row 23 is reported.
				long calcolato=L("RK02100100000001")-L("RK02200100000001");
				if (calcolato<0) calcolato=0;
				if (L(codice)>calcolato) DIA(Costanti.CONFERMA,"5017",codice,S(codice),calcolato);
				
				if (!Inf.CONSOLIDATO && !Inf.TRASPARENZA) codiceQuadroRiepilogativo="RN02200100000001";
				else if (Inf.CONSOLIDATO) codiceQuadroRiepilogativo="GN02100100000001";
				else codiceQuadroRiepilogativo="TN01600100000001";
				calcolato=L(codiceQuadroRiepilogativo);
				String diagn="1017";
				// Outside Costanti.ASSISTENZA, or with rc equal to 4, code 1017 names row 23
				// itself; otherwise 5405 names the summary field.
				if (Costanti.ASSISTENZA && rc!=4) diagn="5405";
				else codiceQuadroRiepilogativo=codice;
				if (L(codice)!=calcolato)  DIA(rc,diagn,codiceQuadroRiepilogativo,S(codice),calcolato);
				
				codice="RK02400100000001";
				// Row 24 is rows 20 plus 21 minus 22 and 23, e.g. 100 + 500 - 200 - 50 = 350,
				// written before rows 25 to 27 read it.
				calcolato=L("RK02000100000001")+L("RK02100100000001")-L("RK02200100000001")-L("RK02300100000001");
				if (calcolato<0) calcolato=0;	
	 			inserisciCampo(codice,calcolato);
	 			controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
	 						
				codice="RK02500100000001";
				calcolato=L("RK02400100000001");
				if (L(codice)>calcolato) DIA(Costanti.CONFERMA,"5017",codice,S(codice),calcolato);
				diagn="1017";
				codiceQuadroRiepilogativo="RN02300100000001";
				if (Costanti.ASSISTENZA && rc!=4) diagn="5410";
				else codiceQuadroRiepilogativo=codice;
				// Row 25 must equal RN023 column 1, read by its own code because the code above may
				// have been reassigned. Under consolidation or transparency no RN amount applies, so
				// row 25 is expected to be zero.
				if (!Inf.CONSOLIDATO && !Inf.TRASPARENZA) calcolato=L("RN02300100000001");
				else calcolato=0;
				if (L(codice)!=calcolato)  DIA(rc,diagn,codiceQuadroRiepilogativo,S(codice),calcolato);
				
				codice="RK02600100000001";
				// Row 26 is capped by row 24 minus row 25 and must also equal RQ006 column 1;
				// unlike rows 23 and 25, its mismatch always names row 26.
				calcolato=L("RK02400100000001")-L("RK02500100000001");
				if (calcolato<0) calcolato=0;
				if (L(codice)>calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"5017",codice,S(codice),calcolato);
				calcolato=L("RQ00600100000001");
				diagn="1017";
				if (Costanti.ASSISTENZA && rc!=4) diagn="5406";
				if (L(codice)!=calcolato)  DIA(rc,diagn,codice,S(codice),calcolato);
				
				codice="RK02700100000001";
				// Row 27 is the part of row 24 left after rows 25 and 26, floored at zero.
				calcolato=L("RK02400100000001")-L("RK02500100000001")-L("RK02600100000001");
				if (calcolato<0) calcolato=0;
	 			inserisciCampo(codice,calcolato);
	 			controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
	}

	public SezioneRKUtilizzoEccedenze(ContenutoDocumento doc, int rc) {
			super(doc,"RK");
			this.rc=rc;
	}
}
