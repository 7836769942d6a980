package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

/**
 * Liquidation model that validates quadro boxes and VB and VC totals for each module. Every check
 * returns an rc accumulated through d.DIA.
 */
public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza{

    /**
     * Starts false. When true, liquidaVC clears the computed VC fields before recalculating them.
     */
    boolean assistenza=false;

    private boolean isUnificata;

    /**
     * Checks the VC quadro of one module. mm is formatted to an 8-digit module number that is
     * appended to every field key.
     */
    private int liquidaVC(String mm){
		int rc = 0;
		String nMod = Util.formNum(8,mm);
		// Six accumulators, one per column 001 to 006, start at zero. Missing fields are added as
		// whatever L returns for them.
		long rigo13calc[] = new long[6];

        // Computed VC fields are cleared before the totals are rewritten, but only in assistance
        // mode.
        if(assistenza)
		    azzeraCalcolatiVC(nMod);
        

		// At least one of the two fields 002 and 003 in row 14 must be present, otherwise
		// diagnostic 3188 is raised.
		if (!dich.esisteCampo(new StringBuilder("VC014002").append(nMod).toString()) && !dich.esisteCampo(new StringBuilder("VC014003").append(nMod).toString())) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3188", new StringBuilder("VC014002").append(nMod).toString(), "", "");
		}
		// The two fields 002 and 003 in row 14 exclude each other, so having both filled raises
		// diagnostic 3187.
		if (dich.contaValorizzati(new String[] {new StringBuilder("VC014002").append(nMod).toString(),new StringBuilder("VC014003").append(nMod).toString()})>1) {
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3187", new StringBuilder("VC014002").append(nMod).toString(), "", "");
		}
		//somma quadro
		for (int rr = 1; rr <13; rr++ ) {
			String nRiga = Util.formNum(3,rr);
			rigo13calc[0] += this.L(new StringBuilder("VC").append(nRiga).append("001").append(nMod).toString());
			rigo13calc[1] += this.L(new StringBuilder("VC").append(nRiga).append("002").append(nMod).toString());
			rigo13calc[2] += this.L(new StringBuilder("VC").append(nRiga).append("003").append(nMod).toString());
			rigo13calc[3] += this.L(new StringBuilder("VC").append(nRiga).append("004").append(nMod).toString());
			rigo13calc[4] += this.L(new StringBuilder("VC").append(nRiga).append("005").append(nMod).toString());
			rigo13calc[5] += this.L(new StringBuilder("VC").append(nRiga).append("006").append(nMod).toString());
		}
		//inserimento/controllo
		for (int i = 1; i<7;i++) {
			String col = Util.formNum(3,i);
			inserisciCampo(new StringBuilder("VC013").append(col).append(nMod).toString(),rigo13calc[i-1]);
			// The computed total is stored first and then compared with the value read back for
			// the same field. A mismatch raises diagnostic 1018 with the read value and the
			// computed total.
			if (rigo13calc[i-1] != this.L(new StringBuilder("VC013").append(col).append(nMod).toString()))
				rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", new StringBuilder("VC013").append(col).append(nMod).toString(), L(new StringBuilder("VC013").append(col).append(nMod).toString()), rigo13calc[i-1]);
		}
		return rc;

	}

    /**
     * Cross-checks each quadro box ticked in the V1 fields against the quadri actually present in
     * the same module. A present quadro without its box raises 3224, and a ticked box without its
     * quadro raises 3233. Diagnostics accumulate in rc and do not stop the checks.
     */
    private int liquidaCaselle(String numModulo) {
        int rc=0;
        // presCodAtt records whether field VA002001 exists in this module. It restricts the
        // "missing box" check for VB, VG, VN, VD, VP and VQ.
        boolean presCodAtt = false;
        if (dich.esisteCampo(new StringBuilder("VA002001").append(numModulo).toString()))
            presCodAtt=true;

        String appoggioQ = "";
        boolean casellaVA = false;
        boolean casellaVB = false;
        boolean casellaVC = false;
        boolean casellaVD = false;
        boolean casellaVE = false;
        boolean casellaVF = false;
        boolean casellaVH = false;
        boolean casellaVJ = false;
        boolean casellaVM = false;
        boolean casellaVN = false;
        boolean casellaVG = false;
        boolean casellaVK = false;
        boolean casellaVL = false;
        boolean casellaVP = false;
        boolean casellaVQ = false;
        boolean casellaVX = false;
        boolean casellaVO = false;
        boolean casellaVT = false;
        boolean casellaVS = false;
        boolean casellaVV = false;
        boolean casellaVW = false;
        boolean casellaVY = false;
        boolean casellaVZ = false;

        // codici quadro letti a coppie di caratteri
        if (dich.esisteCampo(new StringBuilder("V1000001").append(numModulo).toString())) {
            appoggioQ=S(new StringBuilder("V1000001").append(numModulo).toString()).trim();
            for (int i=0; i<= appoggioQ.length()-2;i=i+2){
                if (appoggioQ.substring(i, i + 2).equals("VA"))
                    casellaVA = true;
                else if (appoggioQ.substring(i, i + 2).equals("VB"))
                    casellaVB = true;
                else if (appoggioQ.substring(i, i + 2).equals("VC"))
                    casellaVC = true;
                else if (appoggioQ.substring(i, i + 2).equals("VD"))
                    casellaVD = true;
                else if (appoggioQ.substring(i, i + 2).equals("VE"))
                    casellaVE = true;
                else if (appoggioQ.substring(i, i + 2).equals("VF"))
                    casellaVF = true;
                else if (appoggioQ.substring(i, i + 2).equals("VH"))
                    casellaVH = true;
                else if (appoggioQ.substring(i, i + 2).equals("VM"))
                    casellaVM = true;
                else if (appoggioQ.substring(i, i + 2).equals("VJ"))
                    casellaVJ = true;
                else if (appoggioQ.substring(i, i + 2).equals("VG"))
                    casellaVG = true;
                else if (appoggioQ.substring(i, i + 2).equals("VN"))
                    casellaVN = true;
                else if (appoggioQ.substring(i, i + 2).equals("VK"))
                    casellaVK = true;
                else if (appoggioQ.substring(i, i + 2).equals("VL"))
                    casellaVL = true;
                else if (appoggioQ.substring(i, i + 2).equals("VP"))
                    casellaVP = true;
                else if (appoggioQ.substring(i, i + 2).equals("VQ"))
                    casellaVQ = true;
                else if (appoggioQ.substring(i, i + 2).equals("VO"))
                    casellaVO = true;
                else if (appoggioQ.substring(i, i + 2).equals("VT"))
                    casellaVT = true;
                else if (appoggioQ.substring(i, i + 2).equals("VX"))
                    casellaVX = true;
            }
        }

        // The second field carries a different set of codes: VS, VV, VW, VY and VZ.
        if (dich.esisteCampo(new StringBuilder("V1000002").append(numModulo).toString())) {
            appoggioQ=S(new StringBuilder("V1000002").append(numModulo).toString()).trim();
            for (int i=0; i<= appoggioQ.length()-2;i=i+2){
                if (appoggioQ.substring(i, i + 2).equals("VS"))
                    casellaVS = true;
                else if (appoggioQ.substring(i, i + 2).equals("VV"))
                    casellaVV = true;
                else if (appoggioQ.substring(i, i + 2).equals("VW"))
                    casellaVW = true;
                else if (appoggioQ.substring(i, i + 2).equals("VY"))
                    casellaVY = true;
                else if (appoggioQ.substring(i, i + 2).equals("VZ"))
                    casellaVZ = true;
            }
        }

        // VA presence is tested through esisteQuadroVAModulo, while its absence is tested through
        // dich.esisteQuadroModulo, so the two branches may not be exact complements.
        if (esisteQuadroVAModulo(numModulo)){
            if (casellaVA == false)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VA      ").append(numModulo).toString(),"","");
        }
        if (!dich.esisteQuadroModulo(new StringBuilder("VA").append(numModulo).toString())){
            if (casellaVA)
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3233", new StringBuilder("VA      ").append(numModulo).toString(), "", "");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VB").append(numModulo).toString())) {
            if (casellaVB == false) {
                // For these quadri a missing box is reported only on module 00000001 and only when
                // the activity code field is present. Other modules skip this check.
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VB      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVB)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VB      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VG").append(numModulo).toString())) {
            if (casellaVG == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VG      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVG)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VG      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VN").append(numModulo).toString())) {
            if (casellaVN == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VN      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVN)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VN      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VC").append(numModulo).toString())) {
            if (casellaVC == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VC      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVC)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VC      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VD").append(numModulo).toString())) {
            if (casellaVD == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VD      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVD)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VD      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VE").append(numModulo).toString())) {
            if (casellaVE == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VE      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVE)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VE      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VF").append(numModulo).toString())) {
            if (casellaVF == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VF      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVF)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VF      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VJ").append(numModulo).toString())) {
            if (casellaVJ == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VJ      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVJ)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VJ      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VK").append(numModulo).toString())) {
            if (casellaVK == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VK      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVK)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VK      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VL").append(numModulo).toString())) {
            if (casellaVL == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VL      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVL)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VL      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VP").append(numModulo).toString())) {
            if (casellaVP == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VP      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVP)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VP      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VQ").append(numModulo).toString())) {
            if (casellaVQ == false) {
                if (presCodAtt && numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VQ      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVQ)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VQ      ").append(numModulo).toString(),"","");
        }
        // The VO box is checked only when isUnificata is false.
        if (!isUnificata){
            if (dich.esisteQuadroModulo(new StringBuilder("VO").append(numModulo).toString())) {
                if (casellaVO == false) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VO      ").append(numModulo).toString(), "", "");
                }
            } else {
                if (casellaVO)
                    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VO      ").append(numModulo).toString(),"","");
            }
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VT").append(numModulo).toString())) {
            if (casellaVT == false) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VT      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVT )
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VT      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VS").append(numModulo).toString())) {
            if (casellaVS == false) {
                // For VS a missing box is reported on module 00000001 regardless of presCodAtt.
                if (  numModulo.equals("00000001") )
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "3224", new StringBuilder("VS      ").append(numModulo).toString(), "", "");
            }
        } else {
            if (casellaVS)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VS      ").append(numModulo).toString(),"","");
        }
        // For VV and VH only the missing-box case is checked, so a ticked box without the quadro
        // raises nothing.
        if (dich.esisteQuadroModulo(new StringBuilder("VV").append(numModulo).toString())) {
            if (casellaVV == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VV      ").append(numModulo).toString(),"","");
            }
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VW").append(numModulo).toString())) {
            if (casellaVW == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VW      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVW)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VW      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VZ").append(numModulo).toString())) {
            if (casellaVZ == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VZ      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVZ)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VZ      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VY").append(numModulo).toString())) {
            if (casellaVY == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VY      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVY)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VY      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VH").append(numModulo).toString())) {
            if (casellaVH == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VH      ").append(numModulo).toString(),"","");
            }
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VM").append(numModulo).toString())) {
            if (casellaVM == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VM      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVM)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VM      ").append(numModulo).toString(),"","");
        }
        if (dich.esisteQuadroModulo(new StringBuilder("VX").append(numModulo).toString())) {
            if (casellaVX == false) {
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3224",new StringBuilder("VX      ").append(numModulo).toString(),"","");
            }
        } else {
            if (casellaVX)
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3233",new StringBuilder("VX      ").append(numModulo).toString(),"","");
        }
        return rc;
    }
    private int liquidaVB(){
        int maxMod = dich.maxModuliDaQuadro("VB");
        int rc=0;
        String nMod = "";
        for (int mm = 1; mm <=maxMod; mm++ ) {
            nMod = Util.formNum(8,mm);

        }
        return rc;
    }
    /**
     * In the current system (currentSystem == 0) diagnostics use the severity passed in by the
     * caller. Otherwise they use codGravDatiIncoerenti.
     */
    private int liquidaCongruenzaVB(int rcAssistenza){
        int rcDgn = d.getInf().currentSystem==0?rcAssistenza: codGravDatiIncoerenti;
        int rc=0;
        String nMod = "";
        int maxMod = dich.maxModuliDaQuadro("VB");
        for (int mm = 1; mm <=maxMod; mm++ ) {
            nMod = Util.formNum(8,mm);
            // Rows 5 to 8 of VB are checked in every module, but only when isBase() holds. rc is
            // threaded through each call so that results accumulate.
            if (isBase()){
                for(int r = 5; r<=8;r++){
                    rc = verificaRigoInBase(rc, rcDgn, "VB", Util.formNum(3, r), nMod);
                }
            }
        }
        return rc;
    }
}
