/*
 * Liquidates the RH section. It walks rows 1 to 6 of every module, checks each present row, and
 * accumulates totals of columns 004, 006, 007 and 008 chosen by the type code in column 002.
 * preliquidaComponente seeds summary fields with zero. liquidaComponente then writes each computed
 * total into module 00000001, reads it back and reports a diagnostic through DIA when the two
 * differ. The derivations for rows 009 to 011 read those stored values back, so the steps must run
 * in this order. The check of row 010 is handed to PerditePregresseRSP together with rcConferma.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH extends Quadro {

	/**
	 * Only the five-argument constructor sets these; the three-argument one leaves both at zero.
	 */
	int rcBloccante;
	/**
	 * Passed to PerditePregresseRSP when row 010 is checked.
	 */
	int rcConferma;
	
	public QuadroRH (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcBloccante, int rcConferma) {
		super(d, doc, "RH", quadroDaLiquidare);
		this.rcBloccante = rcBloccante;
		this.rcConferma = rcConferma;
	}

	@Override
	protected void preliquidaComponente() {
		// A key is the section code, a three-digit row, a three-digit column and an eight-digit
		// module number; the summary fields live only in module 00000001.
		this.inserisciCampo(quadro + "007" + "001" + "00000001", 0.0);
		this.inserisciCampo(quadro + "007" + "002" + "00000001", 0.0);
		
		this.inserisciCampo(quadro + "008" + "001" + "00000001", 0.0);
		this.inserisciCampo(quadro + "010" + "004" + "00000001", 0.0);
		this.inserisciCampo(quadro + "012" + "003" + "00000001", 0.0);
		this.inserisciCampo(quadro + "013" + "001" + "00000001", 0.0);
		this.inserisciCampo(quadro + "014" + "001" + "00000001", 0.0);
		this.inserisciCampo(quadro + "015" + "001" + "00000001", 0.0);
		this.inserisciCampo(quadro + "016" + "001" + "00000001", 0.0);

	}

	@Override
	protected void liquidaComponente() {
		
		long RH007001 = 0;
		long RH007002 = 0;
		long RH008001 = 0;
		long RH008002 = 0;
		long RH009001 = 0;
		long RH012001 = 0;
		long RH013001 = 0;
		long RH011001 = 0;
		long sommaColonna7 = 0;
		long sommaColonna8 = 0;
		String modulo;

		// Modules run from 1 to getNumMaxMod() inclusive, and rows from 1 to 6; rows 007 and later
		// are summary rows and are not scanned.
		for (int numMod = 1; numMod <= getNumMaxMod (); numMod++) {
			
			modulo = Util.formNum(8, numMod);
			
			for (int indRiga = 1; indRiga < 7; indRiga++) {
				
				String rigaCorrente = Util.formNum(3, indRiga);
				// A row absent from this module is skipped, so it adds nothing to any total.
				if (!doc.dich.esisteQuadroRigaModello(quadro + rigaCorrente + modulo)) continue;
				
				if (!doc.esisteCampo(quadro + rigaCorrente + "001" + modulo)) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016",  quadro + rigaCorrente + "001" + modulo, "","");
				if (!doc.esisteCampo(quadro + rigaCorrente + "002" + modulo)) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5137",  quadro + rigaCorrente + "002" + modulo, "","");
				
				// Column 002 is a type code that chooses which totals the row feeds; any type from
				// 1 to 4 also needs column 003.
				long dichiarato = L(quadro + rigaCorrente + "002" + modulo);
				if (!doc.esisteCampo(quadro + rigaCorrente + "003" + modulo)
						&& (L(quadro + rigaCorrente + "002" + modulo) == 1 || 
						    L(quadro + rigaCorrente + "002" + modulo) == 2 || 
						    L(quadro + rigaCorrente + "002" + modulo) == 3 ||
						    L(quadro + rigaCorrente + "002" + modulo) == 4))
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo,"","");
				if (dichiarato > 0 && dichiarato < 5 && !doc.esisteCampo(quadro + rigaCorrente + "003" + modulo)) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo,"","");
					
					
				if (L(quadro + rigaCorrente + "004" + modulo) <= 0 && 
					L(quadro + rigaCorrente + "006" + modulo) > 0) 
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5181", quadro + rigaCorrente + "006" + modulo, S(quadro + rigaCorrente + "006" + modulo),"");
				
				if (L(quadro + rigaCorrente + "004" + modulo) >= 0 && 
						L(quadro + rigaCorrente + "005" + modulo) == 1) 
						DIA(((InfRedditi) d.getInf()).CONFERMA, "5283", quadro + rigaCorrente + "005" + modulo, "","");
				
				if ((L(quadro + rigaCorrente + "002" + modulo) == 4 || 
						L(quadro + rigaCorrente + "002" + modulo) == 8) &&
						L(quadro + rigaCorrente + "004" + modulo) < 0) 
					DIA(((InfRedditi) d.getInf()).WARNING_CONTROLLI, "3798", quadro + rigaCorrente + "004" + modulo, S(quadro + rigaCorrente + "004" + modulo));

				if (L(quadro + rigaCorrente + "004" + modulo) > 0 && 
						L(quadro + rigaCorrente + "006" + modulo) > L(quadro + rigaCorrente + "004" + modulo)) 
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5150", quadro + rigaCorrente + "006" + modulo,S(quadro + rigaCorrente + "006" + modulo),"");
				
				if (L(quadro + rigaCorrente + "004" + modulo) > 0 && 
						L(quadro + rigaCorrente + "007" + modulo) > L(quadro + rigaCorrente + "004" + modulo)) 
					DIA(((InfRedditi) d.getInf()).CONFERMA, "5158", quadro + rigaCorrente + "007" + modulo,S(quadro + rigaCorrente + "007" + modulo),"");

				
				// Only column 006 of type 1 and type 3 rows adds to RH007001.
				if (L(quadro + rigaCorrente + "002" + modulo) == 1 || L(quadro + rigaCorrente + "002" + modulo) == 3 )
					RH007001 += L(quadro + rigaCorrente + "006" + modulo);
				
				// Only positive column 004 values count here. Negative values of type 3 and type 1
				// go instead, as absolute amounts, into RH008001 and RH008002. For example, a type
				// 3 row with -250 adds 250 to RH008001 and nothing to RH007002.
				if ( (dichiarato == 1 ||
					  dichiarato == 3 ||
					  dichiarato == 5 ||
					  dichiarato == 6)
					 && L(quadro + rigaCorrente + "004" + modulo) > 0 )
					RH007002 += L(quadro + rigaCorrente + "004" + modulo);

				if (dichiarato == 3 && L(quadro + rigaCorrente + "004" + modulo) < 0 )
					RH008001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));
				
				if (dichiarato == 1 && L(quadro + rigaCorrente + "004" + modulo) < 0 )
					RH008002 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));

				// Types 2 and 7, and types 4 and 8, sum column 004 with its sign, so negative
				// amounts reduce these totals.
				if (dichiarato == 2 || dichiarato == 7)
					RH012001 += L(quadro + rigaCorrente + "004" + modulo);
				
				if (dichiarato == 4 || dichiarato == 8)
					RH013001 += L(quadro + rigaCorrente + "004" + modulo);
				
				// Columns 007 and 008 are summed over every present row whatever its type, and
				// they end up in rows 014 and 015.
				sommaColonna7 += L(quadro + rigaCorrente + "007" + modulo);
				sommaColonna8 += L(quadro + rigaCorrente + "008" + modulo);
				
			}
			
		}
		
		String codice = quadro + "007" + "001" + "00000001";
		inserisciCampo(codice, RH007001);
		// The field is read back after it is inserted, and a difference from the computed total is
		// reported as code 1018 with both amounts.
		if (L("RH00700100000001") != RH007001) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  "RH00700100000001",S("RH00700100000001"),RH007001);
		
		codice = quadro + "007" + "002" + "00000001";
		inserisciCampo(codice, RH007002);
		if (L("RH00700200000001") != RH007002) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  "RH00700200000001",S("RH00700200000001"),RH007002);
		
		codice = quadro + "008" + "001" + "00000001";
		inserisciCampo(codice, RH008001);
		if (L("RH00800100000001") != RH008001) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  "RH00800100000001",S("RH00800100000001"),RH008001);
		
		
		codice = quadro + "008" + "002" + "00000001";
		inserisciCampo(codice, RH008002);
		// This total reports code 5284 on mismatch instead of 1018.
		if (L("RH00800200000001") != RH008002) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5284",  "RH00800200000001",S("RH00800200000001"),RH008002);
		
		// The sum of the row 008 losses, less the net of RH007002 minus RH007001, floored at zero.
		// With 008 totals of 300 and 200, RH007002 1000 and RH007001 400, the result is 500 - 600
		// = -100, so 0. The declared sum of RH009001 and RH009002 must match this value.
		long calcolatoRH009 = L("RH00800100000001") + L("RH00800200000001") - (L("RH00700200000001") - L("RH00700100000001"));
		if (calcolatoRH009 < 0) calcolatoRH009 = 0;
		if ((L("RH00900100000001") + L("RH00900200000001")) != calcolatoRH009) DIA(((InfRedditi) d.getInf()).CONFERMA, "5285","RH00900100000001",Util.format(L("RH00900100000001") + L("RH00900200000001")), calcolatoRH009);
		
		// Each part of row 009 is capped by its matching row 008 column.
		if (L("RH00900100000001") > L("RH00800100000001") ) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5286","RH00900100000001",S("RH00900100000001"),S("RH00800100000001"));
		
		if (L("RH00900200000001") > L("RH00800200000001") ) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5288","RH00900200000001",S("RH00900200000001"),L("RH00800200000001"));
		
		long RH009003 = 0;
		// With RH007001 400, RH007002 1000 and row 008 totals of 500, the result is max(400, 500)
		// = 500.
		RH009003 = Math.max(L("RH00700100000001"),L("RH00700200000001")- (L("RH00800100000001") + L("RH00800200000001")));
		codice = quadro + "009" + "003" + "00000001";
		inserisciCampo(codice, RH009003);
		if (L("RH00900300000001") != RH009003) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  "RH00900300000001",S("RH00900300000001"),RH009003);
		
		
		long calcolato = L("RH00900300000001");
		
		// The checker gets the three row 010 fields, the RH009003 just stored, and RH007001.
		PerditePregresseRSP sez = new PerditePregresseRSP(d, doc, quadro, rcConferma);
		sez.controllaPerditePregresse("RH01000100000001","RH01000200000001","RH01000300000001", calcolato, L("RH00700100000001"));
		
		
		codice = "RH01000400000001";
		// RH010004 is the sum of the three row 010 columns, read after PerditePregresseRSP has
		// run.
		calcolato = L("RH01000100000001") + L("RH01000200000001") + L("RH01000300000001"); 
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  codice,S(codice), calcolato);
		
		// The residual is RH009003 less RH010004 and RS134003. With 500, 100 and 50 it is 350, and
		// with RS045011 at 200, valoreControllo is min(200, 350) = 200.
		if (L("RH00900300000001") - L("RH01000400000001") - L("RS13400300000001") > 0) {
			
			long valoreControllo = Math.min(L("RS04501100000001"), L("RH00900300000001") - L("RH01000400000001") - L("RS13400300000001"));
			// When RD is present without RF and RG, valoreControllo is only an upper bound;
			// otherwise RH011001 must equal it.
			if (doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RF") && !doc.dich.esisteQuadro("RG")) {
				if (L("RH01100100000001") > valoreControllo ) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5290", "RH01100100000001","", valoreControllo);
			} else if (L("RH01100100000001") != valoreControllo ) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5289", "RH01100100000001",S("RH01100100000001"), valoreControllo);
			
		} else {
			// With no positive residual, RH011001 must be zero.
			if (L("RH01100100000001") != 0) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5291", "RH01100100000001",S("RH01100100000001"),"0");
		}
		
		
		codice = "RH01100200000001";
		// Continuing the example, max(500 - 100, 400) = 400, less RH011001 of 200, gives 200. This
		// total reports code 5292.
		calcolato = Math.max(L("RH00900300000001") - L("RH01000400000001"), L("RH00700100000001")) ;
		calcolato -= L("RH01100100000001");
		
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5292",  codice, S(codice), "" + calcolato);
		
		
		codice = "RH01200100000001";
		// Rows 012 to 015 take the totals gathered in the module loop.
		calcolato = RH012001;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  codice, S(codice), calcolato);
		
		codice = "RH01300100000001";
		calcolato = RH013001;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  codice, S(codice), calcolato);
		
		codice = "RH01400100000001";
		calcolato = sommaColonna7;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  codice, S(codice), calcolato);
		
		codice = "RH01500100000001";
		calcolato = sommaColonna8;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018",  codice, S(codice), calcolato);
		

	
	}

	/**
	 * Builds the section without the diagnostic codes, so rcConferma reaches PerditePregresseRSP
	 * as zero.
	 */
	public QuadroRH (Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RH", quadroDaLiquidare);
	}
	
}
