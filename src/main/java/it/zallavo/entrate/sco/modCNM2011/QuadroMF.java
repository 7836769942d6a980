/*
 * Computes and checks the MF section from NF fields and from MF's own rows, writing values with
 * inserisciCampo and comparing entered ones through DIA and controllaUguaglianza.
 * liquidaComponente runs in a fixed order: the two opening fields, field 002006 when its key
 * matches B2, the loop over rows and modules, and then the totals in rows 7, 10 and 11. Each later
 * total reads fields written by earlier steps, so the steps cannot be reordered. The CN flag, set
 * only through the three-argument constructor, chooses the code reported when field 007002 falls
 * out of range.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroMF extends Quadro {
	boolean CN;
protected void liquidaComponente() {
	String codice = quadro + "001001" +"00000001";
	String codiceSecondo = quadro + "001002" +"00000001";
	long calcolato = L("NF01200200000001");
	long calcolatoSecondo = L("NF00700300000001");
	// NF values are copied in only when Inf.NAZIONALE_MONDIALE holds; otherwise the entered values
	// stay and only the sign checks below apply.
	if (Inf.NAZIONALE_MONDIALE) {
		inserisciCampo(codice, calcolato);
		if (L(codice) != L("NF01200200000001"))	DIA(Costanti.CONFERMA, "5709", codice, S(codice), calcolato);
		inserisciCampo(codiceSecondo, calcolatoSecondo);
		if (L(codiceSecondo) != L("NF00700300000001"))	DIA(Costanti.CONFERMA, "5709", codiceSecondo, S(codiceSecondo), calcolatoSecondo);
	}
	if (L(codice) < 0 && L(codiceSecondo) !=0)  DIA(Costanti.CONFERMA, "5783", codiceSecondo, "");
	if (L(codiceSecondo) !=0 && L(codiceSecondo) > L(codice))  DIA(Costanti.CONFERMA, "5784", codiceSecondo, "");
	// A negative first field forces the second field to zero, but codes 5783 and 5784 have already
	// been checked against the entered value.
	if (L(codice) < 0 && L(codiceSecondo)!=0)
		inserisciCampo(codiceSecondo, 0.0);

	codice = "MF00200600000001";
	long redditoComplessivo = L("NF01200100000001") * (-1);
	String CF = S("MF00200100000001");
	// Runs only when MF00200100000001 matches the value from B2; the positivity check reads the
	// entered value before it is overwritten.
	if (CF.equals(S("B2"))) {
		calcolato = L(codice);
		if (L(codice) > 0) DIA(Costanti.CONFERMA, "5785", codice, "");
		if (Inf.NAZIONALE_MONDIALE) {
			inserisciCampo(codice, redditoComplessivo);
			if (L(codice) != L("NF01200100000001") * (-1))	DIA(Costanti.CONFERMA, "5709", codice, S(codice), redditoComplessivo);
		}
	}
	
	// calcolato becomes the signed sum of column 006 over rows 2 to 6 of each module plus 001001,
	// while positivi adds only the positive terms. For example, 001001 = -100 with row values 50
	// and -20 gives calcolato -70 and positivi 50.
	calcolato = 0;
	long positivi = 0;
	if (L( quadro + "001001" +"00000001") > 0)
		positivi =L( quadro + "001001" +"00000001");
	for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
		String modulo = Util.formNum(8, indmod);
		for (int indriga = 2; indriga <= 6; indriga++) {
			String riga = Util.formNum(3, indriga);
			if (doc.dich.esisteQuadroRigaModello(quadro+riga + modulo)) {
				codice = quadro + riga + "001" + modulo;
				if (!doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo(quadro+riga+"002"+modulo))
					DIA(4, "5739", codice, "");
				if (L("MF00100100000001") < 0 && S(codice).equals(S("B2")) )
					DIA(Costanti.CONFERMA, "4624", codice, "");
				codice = quadro + riga + "003" + modulo;
				if (L(codice) == 0 && S(quadro+riga+"001"+modulo).equals(S("B2")) )
					DIA(Costanti.CONFERMA, "1016", codice, "");
				codice = quadro + riga + "004" + modulo;
				if (L(codice) == 0 && S(quadro+riga+"001"+modulo).equals(S("B2")) )
					DIA(Costanti.CONFERMA, "1016", codice, "");
				codice = quadro + riga + "005" + modulo;
				if (L(codice) != 0 && S(quadro+riga+"001"+modulo).equals(S("B2")))
					DIA(Costanti.CONFERMA, "5786", codice, "");
			}
			// Column 006 is summed even for rows that the existence check skipped.
			codice = quadro + riga + "006" + modulo;
			calcolato = calcolato + L(codice);
			if (L(codice) > 0) positivi = positivi + L(codice);
		}
	}
	codice = quadro + "007002" +"00000001";
	calcolato = calcolato + L( quadro + "001001" +"00000001");
	String diagn = "1018";
	if (CN) diagn = "5782";
	// The total is written only when the matching Y-prefixed field is zero; in either case 007002
	// must lie between calcolato and positivi, or a blocking code is reported.
	if (L("Y" + codice.substring(1, codice.length())) == 0) inserisciCampo(codice, calcolato);
	if (L(codice) < calcolato || L(codice) > positivi)
		DIA(Costanti.BLOCCANTE_NO_BP, diagn, codice, S(codice), calcolato);

	codice = quadro + "007003" +"00000001";
	calcolato = L("MF00100200000001");
	inserisciCampo(codice, calcolato);
	if (L(codice) != calcolato) DIA(Costanti.CONFERMA, "5709", codice, S(codice), calcolato);

	codice = quadro + "007001" +"00000001";
	// For example, 007003 = 1000 and 007002 = 300 give 700, 007002 = 1200 gives 0 through the max,
	// and a zero 007003 gives 0 directly.
	if (L(quadro + "007003" +"00000001") != 0)
		calcolato = Math.max(0, L(quadro + "007003" +"00000001") - L(quadro + "007002" +"00000001"));
	else
		calcolato = 0;
	inserisciCampo(codice, calcolato);
	controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

	codice = quadro + "007004" +"00000001";
	if (L(quadro + "007003" +"00000001") == 0)
		calcolato = L("MF00700200000001");
	else
		calcolato = Math.max(L("MF00700200000001"), L("MF00700300000001"));
	inserisciCampo(codice, calcolato);
	controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
	
	codice = quadro + "010001" +"00000001";
	calcolato = L(quadro + "008001" +"00000001") + L(quadro + "009001" +"00000001");
	inserisciCampo(codice, calcolato);
	controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

	codice = quadro + "011001" +"00000001";
	calcolato = 0;
	if (L(quadro + "007003" +"00000001") != 0) {
		// Subtracts 007004 plus 010001 less 007001 from 007003 and floors the result at zero; for
		// example, 1000 - (400 + 100 - 0) = 500.
		calcolato = L(quadro + "007003" +"00000001") - (L(quadro + "007004" +"00000001") + L(quadro + "010001" +"00000001") - L(quadro + "007001" +"00000001"));
		if (calcolato < 0) calcolato = 0;
	}
	inserisciCampo(codice, calcolato);
	controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		
	codice = quadro + "011002" +"00000001";
	long somma =L(quadro + "007004" +"00000001") + L(quadro + "010001" +"00000001") - L(quadro + "007001" +"00000001");
	// Uses 007004 plus 010001 when 007003 is zero; otherwise takes the larger of 007003 and that
	// sum less 007001.
	if (L(quadro + "007003" +"00000001") == 0)
		calcolato = L(quadro + "007004" +"00000001") + L(quadro + "010001" +"00000001");
	else if (L(quadro + "007003" +"00000001") > somma)
		calcolato = L(quadro + "007003" +"00000001");
	else
		calcolato = somma;
	inserisciCampo(codice, calcolato);
	controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
}

	/**
	 * Delegates with CN false, so code 1018 is used for the 007002 range check.
	 */
	public QuadroMF(ContenutoDocumento doc, String quadroDaLiquidare) {
		this(doc, quadroDaLiquidare, false);
	}
	
	public QuadroMF(ContenutoDocumento doc, String quadroDaLiquidare,
			boolean CN) {
		super(doc, "MF", quadroDaLiquidare);
		this.CN = CN;
	}
}
