/*
 * Computes the totals of the RE section from other fields. Each total goes to inserisciCampo and
 * then to a controlla check, and DIA is called where two values do not match. Field codes are
 * strings made of a two-letter quadro, a three-digit row, a three-digit column and the eight-digit
 * module 00000001. The UPF flag selects column 002 instead of 001 for row 002 and row 021, and
 * adds comparisons with ME fields. Rows 006 and 020 are computed before the steps that read them.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class Sezione_RE extends Sezione {
	boolean UPF;
	String colonna;
		
	public Sezione_RE(ContenutoDocumento doc, boolean UPF) {
		super(doc, "RE");
		this.UPF = UPF;
		// colonna is used both for the row 002 term of the first total and for the row 021 result.
		if(UPF)
			colonna="002";
		else
			colonna="001";

	}

	public Sezione_RE(ContenutoDocumento doc) {
		this(doc,false);
	}

	protected void liquidaComponente() {
  String codice;
  double calcolato;
		codice = "RE00600100000001";
		// Sum of row 002 in the selected column, rows 003 and 004 in column 001, and row 005 in
		// column 003.
		calcolato = 	L(quadro + "002" + colonna + "00000001") +
						L(quadro + "003001" + "00000001") +
						L(quadro + "004001" + "00000001") +
						L(quadro + "005003" + "00000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		
		codice = "RE01500300000001";
		// When row 006 is zero the result is 0. Otherwise it is column 001 of row 015 plus the
		// smaller of column 002 and 2% of (row 006 minus row 004), rounded. Example: 10000 and
		// 2000 give 160, and a column 002 value of 100 caps it at 100.
		if(D("RE00600100000001")!=0) {
			calcolato = 
			L("RE01500100000001") + 
			Math.min(L("RE01500200000001"),
					Math.round((D("RE00600100000001") - D("RE00400100000001")) * 0.02));
		} else {
			calcolato=0;
		}
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA);

		codice = "RE01600300000001"; 
		// Same shape at 1%: 10000 and 2000 give 80, capped by the sum of columns 001 and 002.
		if(D("RE00600100000001")!=0) {
			calcolato = 
			Math.min(L("RE01600100000001") + L("RE01600200000001"),
					Math.round((D("RE00600100000001") - D("RE00400100000001")) * 0.01));
		} else {
			calcolato=0;
		}
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA);
		
		codice = "RE01700300000001"; 		
		// Half of the two columns, not rounded: 301 and 100 give 200.5.
		calcolato = (D("RE01700100000001") + D("RE01700200000001")) * 0.50;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA);

		if(D("RE01900100000001")>D("RE01900200000001")) {
			DIA(Costanti.BLOCCANTE_NO_BP,"4465","RE01900100000001","");
		}	
		codice = "RE02000100000001"; 
				// Thirteen terms with differing columns: 001 for rows 007 to 014 and 018, 003 for
				// rows 015 to 017, and 002 for row 019.
				calcolato = 
				L(quadro + "007001" + "00000001") +
				L(quadro + "008001" + "00000001") + 
				L(quadro + "009001" + "00000001") +
				L(quadro + "010001" + "00000001") +
				L(quadro + "011001" + "00000001") +
				L(quadro + "012001" + "00000001") +
				L(quadro + "013001" + "00000001") + 
				L(quadro + "014001" + "00000001") + 
				L(quadro + "015003" + "00000001") +
				L(quadro + "016003" + "00000001") +
				L(quadro + "017003" + "00000001") +
				L(quadro + "018001" + "00000001") + 
				L(quadro + "019002" + "00000001");
		
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		// With UPF, ME rows 006 and 020 are compared with the RE totals just computed. RE021001
		// gets ME006 minus ME020, floored at 0, with no controlla check, and the later row 021
		// result goes to column 002.
		if(UPF) {
			if(L("ME00600100000001")>L("RE00600100000001"))
				DIA(Costanti.CONFERMA,"4377","ME00600100000001","");

			if(L("ME02000100000001")>L("RE02000100000001"))
				DIA(Costanti.CONFERMA,"4377","ME02000100000001","");

			calcolato = 	L("ME00600100000001") - L("ME02000100000001");
			
			if(calcolato<0.0) calcolato=0;
			
			inserisciCampo("RE02100100000001",calcolato);			
			
		}

		// Row 006 minus row 020, not floored, so it can be negative; without UPF it targets
		// RE021001.
		codice = "RE021" + colonna + "00000001";
				calcolato = 
				L(quadro + "006001" + "00000001") -
				L(quadro + "020001" + "00000001");
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);

	

	}
}
