package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;

/**
 * RF quadro liquidator; the whole check runs in liquidaComponente on the state set by the
 * constructor.
 */
@SuppressWarnings("unused")

public class QuadroRF extends Quadro {
	
	/**
	 * When true, the deduction base in the RF050 checks is RF044 column 1 alone; when false it is
	 * the larger of RS057 and RF044 column 1.
	 */
	private boolean soggettoOperativo=false;
	/**
	 * Passed unchanged to ParametriStudiCause.
	 */
	int rcAppo;

	/**
	 * Runs every RF check top to bottom. Later totals read fields written earlier in this method,
	 * so blocks must not be reordered.
	 */
	protected void liquidaComponente() {
		
		double mioRF0502 = 0;
		double mioRF0601 = 0;
		double mioRF0902 = 0;
		double mioRF2702 = 0;
		double mioRF2801 = 0;

		double comodo = 0;
		
		String nMod="";
		int numMaxMod=0;

		// Computed fields start at zero, so any sum that reads them before they are filled in gets
		// zero.
		inserisciCampo("RF02503700000001", 0.0);
		inserisciCampo("RF02600100000001", 0.0);

		inserisciCampo("RF04103300000001", 0.0);
		inserisciCampo("RF04200100000001", 0.0);
		inserisciCampo("RF04300100000001", 0.0);
		inserisciCampo("RF04600100000001", 0.0);
		inserisciCampo("RF04600200000001", 0.0);
		inserisciCampo("RF04900100000001", 0.0);
		inserisciCampo("RF05100100000001", 0.0);
		inserisciCampo("RF05500100000001", 0.0);
		inserisciCampo("RF07700100000001", 0.0);
		


		SezCodAtt sez = new SezCodAtt(d,doc,getQuadro());
		sez.liquida();

		ParametriStudiCause par = new ParametriStudiCause(d,doc,getQuadro(),1,"B15","B16",rcAppo);
		par.liquida();

		if (doc.dich.esisteCampo("RF00300100000001") && doc.dich.esisteCampo("RF00400100000001")) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5202","RF00300100000001","","");
		}

		// totali dei moduli RS riferiti al quadro RF
		numMaxMod=doc.dich.maxModuliDaQuadro("RS");
		// Only RS modules whose RS001001 is "RF" count; nMod is the module number in the 8-digit
		// form that ends each field code.
		for (int indmod = 1; indmod <= numMaxMod ; indmod++) {
			nMod=Util.formNum(8, indmod);
			if (S("RS001001"+nMod).equals("RF")) {
				mioRF0502 = mioRF0502 + L("RS018001"+nMod) + L("RS018002"+nMod);
				mioRF0601 += L("RS020001"+nMod);
				mioRF2702 = mioRF2702 + L("RS017001"+nMod) + L("RS017002"+nMod);
				mioRF2801 += L("RS019001"+nMod);
			}
		}
		if (L("RF00500200000001")<L("RF00500100000001"))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1401", "RF00500200000001", S("RF00500200000001"), S("RF00500100000001"));
		// Under ASSISTENZA the severity is 4; otherwise it is CONFERMA. The same pattern is used
		// for RF006, RF027 and RF028.
		if (L("RF00500200000001")<mioRF0502) {
			if (((InfUnico)d.getInf()).ASSISTENZA) {
				DIA(4, "5263", "RF00500200000001", S("RF00500200000001"), mioRF0502);
			} else {
				DIA(((InfUnico)d.getInf()).CONFERMA, "5263", "RF00500200000001", S("RF00500200000001"), mioRF0502);
			}
		}

		if (L("RF00600100000001")<mioRF0601) {
			if (((InfUnico)d.getInf()).ASSISTENZA) {
				DIA(4, "5263", "RF00600100000001", S("RF00600100000001"), mioRF0601);
			} else {
				DIA(((InfUnico)d.getInf()).CONFERMA, "5263", "RF00600100000001", S("RF00600100000001"), mioRF0601);
			}
		}
		
		String codice="RF00900100000001";
		long calcolato=L("RF00900300000001");
		if (L(codice)>calcolato) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		}


		// comodo is assigned inside the test so the same value is passed to DIA as the expected
		// amount.
		if (L("RF01100200000001")<(comodo=(L("RF01100100000001")))) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF01100200000001", S("RF01100200000001"), comodo);
		}

		if (L("RF01300100000001")>L("RF01300200000001")) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5273", "RF01300200000001", S("RF01300200000001"),"");
		}

		Riga r = new ComponentiEC(d,doc,quadro,14,7,12,18,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		r.liquida();

		if (L("RF01600100000001")>L("RF01600200000001")) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5273", "RF01600200000001", S("RF01600200000001"),"");
		}

		codice="RF01900300000001";
		calcolato=L("RF01900100000001")+L("RF01900200000001");
		if (L(codice)<calcolato) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1402",codice,S(codice),calcolato);
		}

		if (L("RF02100300000001")<(comodo=(L("RF02100100000001")+L("RF02100200000001")))) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF02100300000001", S("RF02100300000001"), comodo);
		}

		r=new RigaAltreVariazioni(d,doc,quadro,25,37);
		r.liquida();

		comodo=0;
		// Builds codes from the three-digit row number, e.g. row 7 gives RF00700100000001; rows 6
		// to 8 column 1 are added to the fixed list below.
		for (int i=6; i<=8; i++) {
			String nRiga=Util.formNum(3, i);
			comodo+=L("RF"+nRiga+"001"+"00000001");
		}
		comodo=comodo+L("RF00900300000001")+L("RF01000100000001")+L("RF01100200000001")+L("RF01200100000001")+L("RF01300200000001")+L("RF01400400000001")+L("RF01500100000001")+L("RF01600200000001")+L("RF01700100000001")+L("RF01800100000001")+L("RF01900300000001")+L("RF02000100000001")+L("RF02100300000001")+L("RF02200100000001")+L("RF02300100000001")+L("RF02400100000001")+L("RF02503700000001")+L("RF00500200000001");
		inserisciCampo("RF02600100000001", comodo);
		if (L("RF02600100000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF02600100000001", S("RF02600100000001"), comodo);
		}

		if (L("RF02700100000001")>L("RF02700200000001")) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5273", "RF02700200000001", S("RF02700200000001"),"");
		}

		// Unlike RF005, which may exceed its RS total, RF027 column 2 must equal it exactly.
		if (L("RF02700200000001")!=mioRF2702) {
			if (((InfUnico)d.getInf()).ASSISTENZA) {
				DIA(4, "5263", "RF02700200000001", S("RF02700200000001"), mioRF2702);
			} else {
				DIA(((InfUnico)d.getInf()).CONFERMA, "5263", "RF02700200000001", S("RF02700200000001"), mioRF2702);
			}
		}
		

    if (L("RF02800100000001")!=mioRF2801) {
      if (((InfUnico)d.getInf()).ASSISTENZA) {
        DIA(4, "5263", "RF02800100000001", S("RF02800100000001"), mioRF2801);
      } else {
   		// Outside assistance mode this mismatch uses code 1018 rather than 5263.
   		DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RF02800100000001", S("RF02800100000001"), mioRF2801);
      }
    }

		codice="RF03200400000001";
		calcolato=L("RF03200200000001")+L("RF03200300000001");
		if (L(codice)<calcolato) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5320",codice,S(codice),"");
		}

		// RF035 filled in while RF024 is empty only asks for confirmation.
		if (doc.dich.esisteCampo("RF03500100000001") && !doc.dich.esisteCampo("RF02400100000001"))
			DIA(((InfUnico)d.getInf()).CONFERMA,"5237","RF03500100000001",S("RF03500100000001"),"");

		codice="RF03900200000001";
		calcolato=L("RF03900100000001");
		if (L(codice)<calcolato) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1401",codice,S(codice),"");
		}

		r=new RigaAltreVariazioni(d,doc,quadro,41,33);
		r.liquida();

		comodo=0;
		// Rows 32 and 39 are skipped because their totals enter the sum below from RF032 column 4
		// and RF039 column 2. Row 27 comes in through column 2.
		for (int i=28; i<=40; i++) {
			String nRiga=Util.formNum(3, i);
			if (i!=32 && i!=39)
				comodo+=L("RF"+nRiga+"001"+"00000001");
		}
		comodo=comodo+L("RF02700200000001")+L("RF03200400000001")+L("RF03900200000001")+L("RF04103300000001");
		inserisciCampo("RF04200100000001", comodo);
		if (L("RF04200100000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF04200100000001", S("RF04200100000001"), comodo);
		}
		// E.g. RF003=1000, RF004=0, RF026=200, RF042=300 gives RF043=900.
		comodo = L("RF00300100000001")-L("RF00400100000001")+L("RF02600100000001")-L("RF04200100000001");
		inserisciCampo("RF04300100000001", comodo);
		if (L("RF04300100000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF04300100000001", S("RF04300100000001"), comodo);
		}

		// Without RF044 column 1 this is RF043+RF044c2-RF045. With it, it is the larger of the
		// two. E.g. 900+0-100=800, but with RF044c1=1000 the result is 1000.
		if (!doc.dich.esisteCampo("RF04400100000001")){
			comodo=L("RF04300100000001")+L("RF04400200000001")-L("RF04500100000001");
		}else
			comodo=Math.max(L("RF04400100000001"),L("RF04300100000001")+L("RF04400200000001")-L("RF04500100000001"));
		inserisciCampo("RF04600200000001", comodo);
		if (L("RF04600200000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF04600200000001", S("RF04600200000001"), comodo);
		}

		// Continuing the example, |100-(900+0-1000)|=200. The value is forced to zero when RF044
		// column 1 is absent.
		comodo=Math.abs(L("RF04500100000001")-(L("RF04300100000001")+L("RF04400200000001")-L("RF04600200000001")));
		if (!doc.dich.esisteCampo("RF04400100000001"))
			comodo=0;
		inserisciCampo("RF04600100000001", comodo);
		if (L("RF04600100000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF04600100000001", S("RF04600100000001"), comodo);
		}

		// A non-positive RF046c2 leaves nothing for RF047, so any RF047 value is blocking.
		// Otherwise RF047 may not exceed RF046c2, nor RF046c2 plus RF044c1.
		if (L("RF04600200000001")<=0) {
			if(doc.dich.esisteCampo("RF04700100000001")){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4060", "RF04700100000001", S("RF04700100000001"),"");
			}
		} else {
			if (L("RF04700100000001")>L("RF04600200000001")) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4061", "RF04700100000001", S("RF04700100000001"),"");
			}
			
			if(doc.dich.esisteCampo("RF04400100000001") && L("RF04700100000001")>(L("RF04600200000001")+L("RF04400100000001"))){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4061", "RF04700100000001", S("RF04700100000001"),"");
			}
		}

		// RF048 must be zero when RF046c2 is positive; otherwise it is capped at |RF046c2|.
		if (L("RF04600200000001")>0) {
			if (L("RF04800100000001")>0) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4062", "RF04800100000001", S("RF04800100000001"),"");
			}
		} else {
			if (L("RF04800100000001")>Math.abs(L("RF04600200000001"))) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4063", "RF04800100000001", S("RF04800100000001"),L("RF04600200000001"));
			}
		}

		if (L("RF04600200000001")<0 && L("RF04800100000001")>Math.abs(L("RF04600200000001"))) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF04800100000001", S("RF04800100000001"),L("RF04600200000001"));
		}
		// When RF046 column 1 exists, it is a further cap on RF048.
		if (doc.dich.esisteCampo("RF04600100000001") && L("RF04800100000001")>L("RF04600100000001")) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF04800100000001", S("RF04800100000001"),L("RF04600100000001"));
		}

		comodo = L("RF04600200000001")-L("RF04700100000001")+L("RF04800100000001");
		inserisciCampo("RF04900100000001", comodo);
		if (L("RF04900100000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF04900100000001", S("RF04900100000001"), comodo);
		}

		// The share of RF049 allowed in RF050 column 1 is 80%, or all of it when B66 is 3.
		double percentuale=0.8;
		if (I("B66")==3)
			percentuale=1;
		if (L("RF04900100000001")<=0) {
			if(doc.dich.esisteCampo("RF05000100000001")){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5241", "RF05000100000001", S("RF05000100000001"),"");
			}
		} else {
			if (!soggettoOperativo)
				comodo=Math.max(L("RS05700100000001"),L("RF04400100000001"));
			else
				comodo=L("RF04400100000001");
			// E.g. RF049=1000 and base 300 at 80% gives min(800, 700)=700. A negative cap is
			// raised to zero.
			comodo=Math.min(Math.round(L("RF04900100000001")*percentuale), L("RF04900100000001")-comodo);
			if(comodo<0) 
				comodo=0;
			
			if (L("RF05000100000001") > comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF05000100000001", S("RF05000100000001"),comodo);
			}
		}

		// Column 2 may use what column 1 left after the base. When nothing is left, any column 2
		// value is blocking.
		if (L("RF04900100000001")-L("RF05000100000001")<=0) {
			if(doc.dich.esisteCampo("RF05000200000001")){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5333", "RF05000200000001", S("RF05000200000001"),"");
			}
		} else {
			if (!soggettoOperativo)
				comodo=Math.max(L("RS05700100000001"),L("RF04400100000001"));
			else
				comodo=L("RF04400100000001");		
			comodo=L("RF04900100000001")-comodo-L("RF05000100000001");
			if(comodo<0) 
				comodo=0;
			
			if (L("RF05000200000001") > comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF05000200000001", S("RF05000200000001"),comodo);
			}
		}
		// Column 3 repeats the same rule after columns 1 and 2.
		if (L("RF04900100000001")-L("RF05000100000001")-L("RF05000200000001")<=0) {
			if(doc.dich.esisteCampo("RF05000300000001")){
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5331", "RF05000300000001", S("RF05000300000001"),"");
			}
		} else {
			if (!soggettoOperativo)
				comodo=Math.max(L("RS05700100000001"),L("RF04400100000001"));
			else
				comodo=L("RF04400100000001");		
			
			comodo=L("RF04900100000001")-comodo-L("RF05000100000001")-L("RF05000200000001");
			if(comodo<0) comodo=0;
			if (L("RF05000300000001") > comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1027", "RF05000300000001", S("RF05000300000001"),comodo);
			}
		}
		// Column 4 must be at least the sum of columns 1 to 3.
		comodo = L("RF05000100000001")+L("RF05000200000001")+L("RF05000300000001");
		if (L("RF05000400000001")<comodo) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5332", "RF05000400000001", S("RF05000400000001"),comodo);
		}

		// RF051 never goes below zero.
		comodo=Math.max(0,L("RF04900100000001")-L("RF05000400000001"));
		inserisciCampo("RF05100100000001", comodo);
		if (L("RF05100100000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", "RF05100100000001", S("RF05100100000001"), comodo);
		}

		// RF055 is floored at zero like RF051, but a mismatch here only asks for confirmation.
		comodo=Math.max(0,L("RF05300200000001")-L("RF05400200000001"));
		inserisciCampo("RF05500100000001", comodo);
		if (L("RF05500100000001")!=comodo) {
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RF05500100000001", S("RF05500100000001"), comodo);
		}

		// D reads the base as a double. E.g. RF058c2=10000 gives 50, so RF056c2 up to 51 passes.
		// The 5% check below gives 500, so up to 501 passes.
		comodo=Math.round(D("RF05800200000001")*0.005);
		if (L("RF05600200000001")>comodo+1) {
			DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "RF05600200000001", S("RF05600200000001"), comodo);
		}
		comodo=Math.round(D("RF05800200000001")*0.05);
		if (L("RF05700200000001")>comodo+1) {
			DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "RF05700200000001", S("RF05700200000001"), comodo);
		}

		// la tolleranza ammessa cresce di uno per ogni addendo valorizzato
		comodo=L("RF05900100000001")+L("RF06000200000001");
		// Only positive terms add to the tolerance. E.g. RF059=100, RF060c2=50 and three positive
		// rows between 61 and 67 make 5, so RF068 may be up to 5 below the sum.
		int numAddendi=0;
		if (L("RF05900100000001")>0) {
			numAddendi++;
		}
		if (L("RF06000200000001")>0) {
			numAddendi++;
		}

		for (int i=61; i<=67; i++) {
			String nRiga=Util.formNum(3, i);
			comodo+=L("RF"+nRiga+"001"+"00000001");
			if (L("RF"+nRiga+"001"+"00000001")>0)
				numAddendi++;
		}
		if (L("RF06800100000001")<comodo-numAddendi) {
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RF06800100000001", S("RF06800100000001"), comodo);
		}

		numAddendi=0;
		comodo=0;
		// Here any non-zero row, negatives included, widens the tolerance. A negative total is
		// stored and checked as zero.
		for (int i=69; i<=76; i++) {
			String nRiga=Util.formNum(3, i);
			comodo+=L("RF"+nRiga+"001"+"00000001");
			if (L("RF"+nRiga+"001"+"00000001")!=0)
				numAddendi++;
		}

		if (comodo<0)
			comodo=0;
		inserisciCampo("RF07700100000001", comodo);
		if (L("RF07700100000001")<comodo-numAddendi) {
			DIA(((InfUnico)d.getInf()).CONFERMA, "1018", "RF07700100000001", S("RF07700100000001"), comodo);
		}

		// Column 1 above column 2 only asks for confirmation.
		if (L("RF07900100000001")>L("RF07900200000001")) {
			DIA(((InfUnico)d.getInf()).CONFERMA, "1027", "RF07900100000001", S("RF07900100000001"), S("RF07900200000001"));
		}
	}
	
	/**
	 * Registers this liquidator under the code "RF" for the requested quadro and keeps the two
	 * settings liquidaComponente reads.
	 */
	public QuadroRF(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare,boolean soggettoOperativo,int rcAppo) {
		super(d, doc, "RF", quadroDaLiquidare);
		this.soggettoOperativo=soggettoOperativo;
		this.rcAppo=rcAppo;
	}
}
