/*
 * Validates and fills the VQ section of a VAT return, with field codes built as "VQ" plus a
 * three-digit row, a three-digit column and an eight-digit module number. Validation runs through
 * liquidaComponente or the public controlliGeneraliRiga, which loop over modules 1 up to the
 * declaration's maximum and rows 1 to 5. For each existing row it requires fields, recomputes
 * column 008 and checks columns 009 to 011 against the VL section 3 modules passed to the
 * constructor. inserisciRigaRQ_annoImp fills a single reference-year row from VL or VW fields, and
 * cancelllaRigheAnnoImp removes reference-year rows.
 */
package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.dic.common.v5.OrderedHashtable;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

import java.util.Enumeration;

public class QuadroVQ21 extends Quadro {

	/**
	 * Keys are module numbers held as strings and read back with Integer.parseInt; when the map is
	 * null, column 010 is checked for absence only if column 011 is present.
	 */
	OrderedHashtable<String, Long> moduliVLSez3 = null ;
	String quadroDaLiquidare ;

	public QuadroVQ21(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning, OrderedHashtable<String, Long> moduliVLSez3) {
		super(d, doc, "VQ", quadroDaLiquidare) ;

		this.usaWarning = usaWarning ;
		this.quadroDaLiquidare = quadroDaLiquidare ;
		this.moduliVLSez3 = moduliVLSez3 ;

	}

	/**
	 * Does nothing unless the row exists in that module; columns 002 and 003 are required only
	 * once column 001 is present.
	 */
	private void controlliGeneraliRiga(String nRiga, String mod) {
		String codCampo = null ;
		double calcolato = 0.0d ;

		if(doc.dich.esisteQuadroRigaModello("VQ" + nRiga + mod)) {
			codCampo = "VQ" + nRiga + "001" + mod ;
			controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;

			codCampo = "VQ" + nRiga + "002" + mod ;
			if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
				controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;
			}

			codCampo = "VQ" + nRiga + "003" + mod ;
			if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
				controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;
			}

			codCampo = "VQ" + nRiga + "008" + mod ;
			// Both levels clamp at zero: with 005=100, 006=50, 007=0, 002=300, 003=200 and 004=20,
			// the inner term is 80, so 008 is 150-80=70.
			calcolato = Math.max(0.0, D("VQ" + nRiga + "005" + mod) + D("VQ" + nRiga + "006" + mod) + D("VQ" + nRiga + "007" + mod) -
					Math.max(D("VQ" + nRiga + "002" + mod) - D("VQ" + nRiga + "003" + mod) - D("VQ" + nRiga + "004" + mod), 0.0)) ;
			inserisciCampo(codCampo, calcolato) ;
			controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// Campo 009
        	codCampo = "VQ" + nRiga + "009" + mod;
            // Column 009 is rejected with error 1012 when it equals the second value of the
            // document's recB record.
            if(doc.recB.prendiValore(2).equalsIgnoreCase(S(codCampo))) {
            	DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codCampo, S(codCampo));
            }

            int valModulo = 0;
            codCampo = "VQ" + nRiga + "010" + mod;
            // Column 010 must be absent when 011 exists or fewer than two VL modules are known;
            // with two or more it must be present and name one of them.
            if(doc.esisteCampo("VQ" + nRiga + "011" + mod) || (moduliVLSez3 != null && moduliVLSez3.size() < 2))
    		{
    			//	VQ-010 NON VA ESPOSTO
        		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;
    		}else if(moduliVLSez3 != null && moduliVLSez3.size() > 1) {
    			//	VQ-010 va controllato tra i moduli VL presenti nella sezione 3
            	controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;
            	valModulo = I(codCampo);
    			boolean valModOk = false ;
    			valModOk = moduloCoincideConUnModVLSez3(valModulo, valModOk);
    			if(valModOk == false)
                {
                	// Error 5589 is raised as a warning or as blocking according to usaWarning.
                	DIA(usaWarning, d.getInf().BLOCCANTE_NO_BP, "5589", codCampo, S(codCampo), "");
                }
    		}

            codCampo = "VQ" + nRiga + "011" + mod;
            //	se non esiste il campo in input
            if(!doc.esisteCampo("VS02" + "100100" + "000001"))
    		{
        		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;
    		}
		}
	}

	/**
	 * Scans the keys linearly and returns true on the first numeric match; otherwise it returns
	 * the incoming flag unchanged, and a non-numeric key throws NumberFormatException.
	 */
	private boolean moduloCoincideConUnModVLSez3(int valModulo, boolean valModOk) {
		int moduloVL;
		Enumeration<String> enumModuli = moduliVLSez3.keys();
		while(enumModuli.hasMoreElements()) {
			moduloVL = Integer.parseInt(enumModuli.nextElement());
			if(valModulo == moduloVL) {
				valModOk = true;
				break;
			}
		}
		return valModOk;
	}

	public void controlliGeneraliRiga() {
		String nRigaVQ = null ;
		String mod = "" ;

		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			mod = Util.formNum(8, indmod) ;
			for(int rr = 1; rr <= 5; rr++) {
				nRigaVQ = Util.formNum(3, rr) ;
				controlliGeneraliRiga(nRigaVQ, mod);
			}
		}

	}

	/**
	 * Same checks as for the current year, but column 004 must be absent and columns 009 to 011
	 * are not checked.
	 */
	private void controlliGeneraliRigaAnniPrec(String nRiga, String mod) {
		String codCampo = null ;
		double calcolato = 0.0d ;

		if(doc.dich.esisteQuadroRigaModello("VQ" + nRiga + mod)) {
			codCampo = "VQ" + nRiga + "001" + mod ;
			controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;

			codCampo = "VQ" + nRiga + "002" + mod ;
			if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
				controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;
			}

			codCampo = "VQ" + nRiga + "003" + mod ;
			if(doc.esisteCampo("VQ" + nRiga + "001" + mod)) {
				controllaPresenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;
			}

			codCampo = "VQ" + nRiga + "004" + mod ;
			controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP) ;

			codCampo = "VQ" + nRiga + "008" + mod ;
			calcolato = Math.max(0.0, D("VQ" + nRiga + "005" + mod) + D("VQ" + nRiga + "006" + mod) + D("VQ" + nRiga + "007" + mod) -
					Math.max(D("VQ" + nRiga + "002" + mod) - D("VQ" + nRiga + "003" + mod) - D("VQ" + nRiga + "004" + mod), 0.0)) ;
			inserisciCampo(codCampo, calcolato) ;
			controllaUguaglianza(codCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	@Override
	public void liquidaComponente() {
		String mod = "" ;
		String nRigaVQ = null ;
		boolean esisteRigo = false;


		// esisteRigo is never set in the body, so the loop visits every module up to the maximum.
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro) && esisteRigo == false; indmod++ ) {
			mod = Util.formNum(8, indmod) ;
			for(int rr = 1; rr <= 5 ; rr++) {
				nRigaVQ = Util.formNum(3, rr) ;
				controlliGeneraliRiga(nRigaVQ, mod) ;
			}
		}
	}

	/**
	 * Fills one row for the reference year, where numRiga counts rows across modules five per
	 * module; the thresholds come from the VW fields or, when isControlloVL is set, from the VL
	 * fields of the given module.
	 */
	public void inserisciRigaRQ_annoImp(String moduloVlSez3OMod1, long creditoPotenzialeA, boolean soloUnModuloConSez3, int numRiga, boolean isControlloVL) {
		String codCampo = null ;
		String mod = "" ;
		int modInt = 0 ;
		String nRiga = null ;
		int nRigaInt = 0 ;
		double calcolato = 0.0d ;

		if(numRiga <= 5) {
			mod = Util.formNum(8, 1) ;
			nRiga = Util.formNum(3, numRiga) ;
		}else {
			// For numRiga above 5 the module is (numRiga - 1) / 5 + 1 and the row is the remainder
			// offset: numRiga 7 gives module 2, row 2; numRiga 10 gives module 2, row 5.
			modInt = (numRiga - 1) / 5 +1 ;
			mod = Util.formNum(8,modInt ) ;
			nRigaInt = numRiga - (modInt -1) * 5 ;
			nRiga = Util.formNum(3, nRigaInt) ;
		}
		if(!isControlloVL) {
			// Year and column 010 are written only for a negative credit whose size exceeds the
			// module's 033001 value: with -500 and 300, the excess is 200, so both are set.
			if(creditoPotenzialeA < 0 && Math.abs(creditoPotenzialeA) - L("VW033001" + moduloVlSez3OMod1) > 0 ){
				codCampo = "VQ" + nRiga + "001" + mod ;
				inserisciCampo(codCampo, d.getInf().getAnnoRiferimento());
				codCampo = "VQ" +  nRiga + "010" + mod ;
				inserisciCampo(codCampo, 1.0);
			}
		}else {// VL
			if(creditoPotenzialeA < 0 && Math.abs(creditoPotenzialeA) - L("VL033001" + moduloVlSez3OMod1) > 0 ){
				codCampo = "VQ" + nRiga + "001" + mod ;
				inserisciCampo(codCampo, d.getInf().getAnnoRiferimento());
				codCampo = "VQ" +  nRiga + "010" + mod ;
				inserisciCampo(codCampo, 0.0);
			}
		}

		codCampo = "VQ" +  nRiga + "009" + mod ;
		// Column 009 gets the module number only when 010 is absent and more than one module has
		// section 3; otherwise it is zero.
		if(!doc.esisteCampo("VQ" +  nRiga + "010" + mod) && !soloUnModuloConSez3) {
			inserisciCampo(codCampo, Integer.parseInt(moduloVlSez3OMod1));
		}else if(doc.esisteCampo("VQ" +  nRiga + "010" + mod) || soloUnModuloConSez3) {
			inserisciCampo(codCampo, 0.0);
		}

		codCampo = "VQ" +  nRiga + "002" + mod ;
		//	rigo relativo all'anno di imposta
		if(I("VQ" +  nRiga + "001" + mod) == d.getInf().getAnnoRiferimento() && !doc.esisteCampo("VQ" +  nRiga + "010" + mod)) {
			calcolato = D("VL030002" + moduloVlSez3OMod1) -(D("VL030003" + moduloVlSez3OMod1) + D("VL030004" + moduloVlSez3OMod1) + D("VL030005" + moduloVlSez3OMod1));
			calcolato = Math.max(calcolato, 0.0d);
			inserisciCampo(codCampo, calcolato);
		}else if(I("VQ" +  nRiga + "001" + mod) == d.getInf().getAnnoRiferimento() && doc.esisteCampo("VQ" +  nRiga + "010" + mod)) {
			calcolato = D("VW030002" + "00000001") -(D("VW030003" + "00000001") + D("VW030004" + "00000001") + D("VW030005" + "00000001"));
			calcolato = Math.max(calcolato, 0.0d);
			inserisciCampo(codCampo, calcolato);
		}

		codCampo = "VQ" +  nRiga + "003" + mod ;
		//	rigo relativo all'anno di imposta
		if(I("VQ" +  nRiga + "001" + mod) == d.getInf().getAnnoRiferimento() && !doc.esisteCampo("VQ" +  nRiga + "010" + mod)) {
			calcolato = 0.0;
			if(creditoPotenzialeA < 0){
			calcolato= Math.abs(creditoPotenzialeA) - D("VL033001" + moduloVlSez3OMod1);
			}
			calcolato = Math.max(calcolato, 0.0d);
			inserisciCampo(codCampo, calcolato);
		}else if(I("VQ" +  nRiga + "001" + mod) == d.getInf().getAnnoRiferimento() && doc.esisteCampo("VQ" +  nRiga + "010" + mod)) {
			calcolato = 0.0;
			if(creditoPotenzialeA < 0){
			calcolato= Math.abs(creditoPotenzialeA) - D("VW033001" + "00000001");
			}
			calcolato = Math.max(calcolato, 0.0);
			inserisciCampo(codCampo, calcolato);
		}

		codCampo = "VQ" +  nRiga + "004" + mod ;
		inserisciCampo(codCampo, 0.0);

		codCampo = "VQ" +  nRiga + "005" + mod ;
		// Columns 005 and 006 are zeroed only on reference-year rows, so those rows always end
		// with column 007 at zero.
		if(L("VQ" +  nRiga + "001" + mod) == d.getInf().getAnnoRiferimento()) {
			inserisciCampo(codCampo, 0.0);
		}

		codCampo = "VQ" +  nRiga + "006" + mod ;
		if(L("VQ" +  nRiga + "001" + mod) == d.getInf().getAnnoRiferimento()) {
			inserisciCampo(codCampo, 0.0);
		}

		codCampo = "VQ" +  nRiga + "007" + mod ;
		// Uses the column 008 formula without a 007 term; with 005 and 006 at zero the result
		// clamps to zero.
		calcolato = Math.max(0.0, D("VQ" +  nRiga + "005" + mod) + D("VQ" +  nRiga + "006" + mod) -
				Math.max(D("VQ" +  nRiga + "002" + mod) - D("VQ" + nRiga + "003" + mod) - D("VQ" +  nRiga + "004" + mod), 0.0)) ;
		inserisciCampo(codCampo, calcolato) ;
	}

	/**
	 * Removes every row, in each module up to the maximum, whose column 001 equals the reference
	 * year, so refilled rows do not duplicate earlier ones.
	 */
	public void cancelllaRigheAnnoImp() {
		String codCampo = null ;
		String mod = "" ;
		String nRigaVQ = null ;

		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			mod = Util.formNum(8, indmod) ;
			for(int rr = 1; rr <= 5; rr++) {
				nRigaVQ = Util.formNum(3, rr) ;
				codCampo = "VQ" + nRigaVQ + "001" + mod ;
				if(I(codCampo) == d.getInf().getAnnoRiferimento()) {
					doc.dich.eliminaQuadroModuloRiga("VQ", mod, nRigaVQ) ;
				}

			}
		}
	}

}
