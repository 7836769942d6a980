/*
 * Checks and fills in the LM section of a tax return. It first zeroes the fields it writes, then
 * goes through rows 2 to 20 in order. Each field code is built as section + three-digit row +
 * three-digit column + "00000001". Derived values are stored with inserisciCampo and compared with
 * the declared ones, and mismatches raise DIA diagnostics. Later rows read fields written by
 * earlier steps, so the order of the steps matters. The row 12 credit columns share a shrinking
 * cap: row 11 minus the columns before each one.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SommaColonne;

public class QuadroLM extends Quadro
{
	/**
	 * Set only through the four-argument constructor. When true, the credit checks below keep the
	 * blocking and confirmation severities even when ASSISTENZA is set.
	 */
	boolean RN = false;
	
	/**
	 * Preinizializza i campi del quadro al valore 0, allo scopo di consentire in fase di riparto di non doverne curare 
	 * l'inizializzazione, e di consentire comunque in fase di liquidazione di inserire l'esito se il campo non esiste.
	 * 
	 */	
	protected void preliquidaComponente()
	{
		// Rows 4, 6, 8, 10, 11, 14, 16, 17 and 18 of column 1, and row 12 column 8, are the fields
		// that the liquidation writes.
		inserisciCampo("LM00400100000001", 0.0);
		inserisciCampo("LM00600100000001", 0.0);
		inserisciCampo("LM00800100000001", 0.0);
		inserisciCampo("LM01000100000001", 0.0);
		inserisciCampo("LM01100100000001", 0.0);
		inserisciCampo("LM01200800000001", 0.0);
		inserisciCampo("LM01400100000001", 0.0);
		inserisciCampo("LM01600100000001", 0.0);
		inserisciCampo("LM01700100000001", 0.0);
		inserisciCampo("LM01800100000001", 0.0);
	}

	/**
	 * Esegue la liquidazione del quadro. 
	 */
	protected void liquidaComponente() {

		String r;
		String col;
		String codice;
		long  comodo, tetto ;
		double calcolato;
		int rcAppoBloccante, rcAppoConferma;
		
		String[] Quadri = { "RD", "RE", "RF", "RG"};
		if (doc.esisteQuadro("LM"))
		{
			for (int i=0; i<Quadri.length; i++)
			{
				// The diagnostic code is 4236 plus the index, so RD maps to 4236 and RG to 4239.
				// One diagnostic is raised for each of these sections present alongside LM.
				String diagn = Util.format(4236 + i);
				if (doc.esisteQuadro(Quadri[i]))
					DIA(d.getInf().BLOCCANTE_NO_BP, diagn, quadro, "");
			}
		}

		int count = 0;
		r = "003";
		col = "003";
		codice = quadro + r + col + "00000001";
		// Scans row 3 from column 3 down to column 1, counting the columns whose value is 1 and
		// keeping the lowest of them. For example, if columns 3 and 1 are set, count is 2, col is
		// "001" and 4234 is raised. If none is set, col stays "003" and 4235 is attached to
		// LM003003.
		for (int i = 3; i > 0; i--)
		{
			codice = quadro + r + Util.formNum(3, i) + "00000001";
			if (L(codice) == 1)
			{
				count++;
				col = Util.formNum(3, i);
			}
			
		}
		if (count > 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4234", quadro + r + col + "00000001", "");
		else if (count == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4235", quadro + r + col + "00000001", "");

		Riga rMaggiore = new MaggioreSommaColonne(d, doc, quadro, 2, 2, d.getInf().BLOCCANTE_NO_BP);
		rMaggiore.liquida();

		r = "004";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Row 4 is LM002002 minus LM003001, floored at zero. For example, 1000 − 300 gives 700,
		// while 300 − 1000 gives 0; that excess reappears in row 18.
		calcolato = L(quadro + "002002" + "00000001") - L(quadro + "003001" + "00000001"); 
		if (calcolato < 0.0)
			calcolato = 0.0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		r = "006";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Row 6 is not floored and may be negative. A negative row 6 zeroes row 8 and sets the
		// expected total of row 20.
		calcolato = L(quadro + "004001" + "00000001") - L(quadro + "005001" + "00000001"); 
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		r = "007";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Row 7 column 1 may be positive only when row 6 is positive.
		if (L(codice) > 0 && L(quadro + "006001" + "00000001") <= 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4240", codice, S(codice));
		r = "007";
		col = "002";
		codice = quadro + r + col + "00000001";
		// Column 2 is the smaller of row 6 and row 7 column 1, never below zero.
		calcolato = Math.min(L(quadro + "006001" + "00000001"), L(quadro + "007001" + "00000001")); 
		if (calcolato < 0.0)
			calcolato = 0.0;
		inserisciCampo(codice, calcolato);
		if ( (L(codice) > L(quadro + "006001" + "00000001")) && (L(quadro + "006001" + "00000001") > 0) ) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), L(quadro + "006001" + "00000001"));

		r = "008";
		col = "001";
		codice = quadro + r + col + "00000001";
		// For example, row 6 = 800 with row 7 column 2 = 300 gives row 8 = 500.
		if (L(quadro + "006001" + "00000001") < 0)
			calcolato = 0.0; 
		else
			calcolato = L(quadro + "006001" + "00000001") - L(quadro + "007002" + "00000001"); 
		if (calcolato < 0.0)
			calcolato = 0.0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		r = "009";
		col = "001";
		codice = quadro + r + col + "00000001";
		// A positive row 9 raises 4240 when row 8 is zero. Otherwise 5506 is raised when row 9
		// exceeds row 8.
		if ( (L(codice) > 0) && (L(quadro + "008001" + "00000001") == 0) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "4240", codice, S(codice), L(quadro + "008001" + "00000001"));
		else if (L(codice) > L(quadro + "008001" + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5506", codice, S(codice), L(quadro + "008001" + "00000001"));

		r = "010";
		col = "001";
		codice = quadro + r + col + "00000001";
		calcolato = L(quadro + "008001" + "00000001") - L(quadro + "009001" + "00000001"); 
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		r = "011";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Row 11 is 5% of row 10, so 10000 gives 500.
		calcolato = D(quadro + "010001" + "00000001") * 0.05; 
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Both severities stay at 4 only when ASSISTENZA is set and RN is false.
		rcAppoBloccante = 4;
		rcAppoConferma = 4;
		if (!d.getInf().ASSISTENZA || RN)
		{
			rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
			rcAppoConferma = d.getInf().CONFERMA;
		}
		r = "012";
		col = "001";
		codice = quadro + r + col + "00000001";
		comodo = 0;
		// The RN amounts passed to the credit steps are read only outside ASSISTENZA; otherwise
		// they stay zero.
		if (!d.getInf().ASSISTENZA)
			comodo = L("RN02400100000001");
		tetto = L("LM01100100000001");
		Riga r12 = new RigaCreditoRiacquistoPrimaCasa(d, doc, quadro, 12, 1, comodo, rcAppoBloccante, tetto); 
		r12.liquida();

		r = "012";
		col = "002";
		comodo = 0;
		if (!d.getInf().ASSISTENZA)
			comodo = L("RN03000200000001");
		// Each later column's cap subtracts all earlier columns from row 11. For example, row 11 =
		// 500, column 1 = 200 and column 2 = 100 leave 200 for column 3.
		tetto = Math.max(0, L("LM01100100000001")-L("LM01200100000001") ) ;
		Riga r12b = new RigaCreditoRedditiEsteri(d, doc, quadro, 12, 2, comodo, rcAppoBloccante, tetto); 
		r12b.liquida();

		r = "012";
		col = "003";
		codice = quadro + r + col + "00000001";
		String diagn = "4253";
		comodo = 0;		
		if (!d.getInf().ASSISTENZA)
			comodo = L("RN03100100000001");
		// The column 3 limit is RH020001 + RL004003 − the RN amount, lowered to the cap. For
		// example, 150 + 100 − 0 with cap 200 gives 200. A declared 220 then raises 4253, and also
		// 1027 outside ASSISTENZA.
		calcolato = L("RH02000100000001") + L("RL00400300000001") - comodo;
		tetto = Math.max(0, L("LM01100100000001") - L("LM01200100000001") - L("LM01200200000001") ) ;		
		if (!d.getInf().ASSISTENZA)
		{
			if (L(codice) > tetto)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), tetto);
		}
		calcolato = Math.min(calcolato, tetto); 
		if (L(codice) > calcolato)
			DIA(rcAppoBloccante, diagn, codice.substring(0, 8), S(codice), calcolato);

		comodo = 0;
		long comodo2 = 0;
		long comodo3 = 0;
		if (!d.getInf().ASSISTENZA)
		{
			comodo = L("RN02700100000001");
			comodo2 = L("RN02800100000001");
			comodo3 = L("RN02400300000001");
		}
		tetto = Math.max(0, L("LM01100100000001") - L("LM01200100000001") - L("LM01200200000001") - L("LM01200300000001") );		
		// Columns 4 and 5 share the cap left after columns 1–3. Column 6 gets what remains after
		// columns 1–5.
		Sezione s1 = new SezioneCreditoAbruzzo_Reintegro(d, doc, quadro, "LM01200400000001", "LM01200500000001",  comodo, comodo2, tetto, rcAppoConferma);		
		s1.liquida();		

		tetto = Math.max(0, L("LM01100100000001") - L("LM01200100000001") - L("LM01200200000001") - L("LM01200300000001") - L("LM01200400000001") - L("LM01200500000001") );		
		s1 = new SezioneCreditoReintegro(d, doc, quadro, "LM01200600000001", comodo3, tetto, rcAppoConferma);		
		s1.liquida();		

		comodo = 0; 
		if (!d.getInf().ASSISTENZA)
			comodo = L("RN03100200000001");
		tetto = Math.max(0, L("LM01100100000001") - L("LM01200100000001") - L("LM01200200000001") - L("LM01200300000001") - L("LM01200400000001") - L("LM01200500000001") - L("LM01200600000001") );
		Riga rAltri = new RigaAltriCrediti(d, doc, quadro, 12, 7, comodo, rcAppoConferma, tetto); 
		rAltri.liquida();

		// Row 12 column 8 is subtracted in row 14, so this step must run after every column step
		// above.
		Riga r_comodo = new SommaColonne(d, doc, quadro, 12, 8, d.getInf().BLOCCANTE_NO_BP);
		r_comodo.liquida();

		r = "014";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Row 14 may be negative; its sign decides between debt and credit below.
		calcolato = L(quadro + "011001" + "00000001") - L(quadro + "012008" + "00000001")- L(quadro + "013001" + "00000001"); 
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		r = "015";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Row 15 column 1 may not exceed column 2; otherwise 1416 is raised.
		calcolato = L(quadro + "015002" + "00000001"); 
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice), calcolato);
		
		
		double credito = 0.0, debito = 0.0;
		// A positive difference goes to row 16 and a negative one to row 17 as its absolute value,
		// with the other row left at zero. For example, 300 − 500 gives credit 200 and debt 0. A
		// zero difference leaves both rows at zero.
		calcolato = L(quadro + "014001" + "00000001") - L(quadro + "015002" + "00000001");
		if (calcolato > 0.0)// DEBITO
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		r = "016";
		col = "001";
		codice = quadro + r + col + "00000001";
		inserisciCampo(codice, debito);
		if (L(codice) != debito)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), debito);
		r = "017";
		col = "001";
		codice = quadro + r + col + "00000001";
		inserisciCampo(codice, credito);
		if (L(codice) != credito)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), credito);
		
		r = "018";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Mirrors row 4: the excess of LM003001 over LM002002, floored at zero.
		calcolato = L(quadro + "003001" + "00000001") - L(quadro + "002002" + "00000001"); 
		if (calcolato < 0.0)
			calcolato = 0.0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		r = "019";
		col = "001";
		codice = quadro + r + col + "00000001";
		// Row 19 may not exceed the part of row 7 column 1 not used in column 2.
		calcolato = L(quadro + "007001" + "00000001") - L(quadro + "007002" + "00000001"); 
		if (L(codice) > calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "4243", codice.substring(0, 8), S(codice), calcolato);
		
		calcolato = 0.0;
		// The expected row 20 total is the absolute value of a negative row 6, and zero otherwise.
		if (L(quadro + "006001" + "00000001") < 0)
			calcolato = Math.abs(L(quadro + "006001" + "00000001"));
		long dichiarato = L(quadro + "020001" + "00000001") + L(quadro + "020002" + "00000001");
		
		String codice_campo;
		// Diagnostics point at column 1 when it is positive, and at column 2 otherwise.
		if (L(quadro + "020001" + "00000001") > 0)
			codice_campo = quadro + "020001" + "00000001";
		else
			codice_campo = quadro + "020002" + "00000001";
		
		// With row 6 = −400, a declared 500 raises 4244 at both severities. A declared 300 raises
		// only the warning.
		if (dichiarato > calcolato)
			DIA(d.getInf().CONFERMA, "4244", codice_campo, Util.format(dichiarato), calcolato);
		if (dichiarato != calcolato)
			DIA(d.getInf().WARNING_CONTROLLI, "4244", codice_campo, Util.format(dichiarato), calcolato);

	}

	public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		// RN defaults to false.
		this(d, doc, quadroDaLiquidare, false);
	}

	public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean RN)
	{
		super(d, doc, "LM", quadroDaLiquidare);
		this.RN = RN;
	}
}
