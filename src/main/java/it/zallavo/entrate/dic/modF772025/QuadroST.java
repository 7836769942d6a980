/*
 * Validates the ST section and, in assistance mode, writes the computed paid amounts.
 * liquidaComponente first requires at least one payment row when B10 is missing or equals S, and
 * under controls it checks B10, B11 and B12 for coherence. It then visits every module and rows 1
 * to 26, builds the field codes of each row present and checks tax code, municipality or region,
 * period, amounts and notes. currentSystem of the shared Information picks the mode: 1 adds the
 * control diagnostics, 0 fills values. The three private and static helpers below support these
 * checks.
 */
package it.zallavo.entrate.dic.modF772025;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.modF77.ModelloF7725;

public class QuadroST extends Quadro implements Costanti{
    /**
     * Liquidatore del quadro ST
     * @param trace Contenitore informazioni aggiuntive per il record di telemaco
     * @param doc Documento contenente le informazioni per invio documento telemaco
     */
    public QuadroST(final Trace trace,final ContenutoDocumento doc) {
        super(trace,doc,"ST","ST");
    }
    
    protected void liquidaComponente(){
    	double importoDaVersareCalc=0;
        // Any other currentSystem value makes both flags false, so only the mode-independent
        // checks run.
        final boolean controllo = d.getInf().currentSystem==1;
        final boolean assistenza = d.getInf().currentSystem==0;	

    	 String tipo = "B10";
	  	 String numeroProtocollo = "B11";
	  	 String progProtocollo = "B12";
			
		// Il codice fiscale (B2) è controllato nel frontespizio
		
        if ((!doc.esisteCampo(tipo) || doc.esisteCampo(tipo) && S(tipo).equals("S")) && !esisteAlmenounrigoVersamenti()) DIA(d.getInf().BLOCCANTE_NO_BP,"5030","ST00100100000001","");
        if (controllo) {
			// B10 may only be A or S (5024).
			if (doc.esisteCampo(tipo) && !S(tipo).equals("A") && !S(tipo).equals("S")) {
		        DIA(16,"5024",tipo,"");
			}
			// controllo coerenza tra tipo, numero e progressivo protocollo
			if (doc.esisteCampo(tipo) && !doc.esisteCampo(numeroProtocollo)) {
				DIA(16,"5011",numeroProtocollo,"");	
			}
			if (doc.esisteCampo(numeroProtocollo) && !doc.esisteCampo(tipo)) {
				DIA(16,"5012",tipo,"");	
			}
			if (doc.esisteCampo(numeroProtocollo) && !doc.esisteCampo(progProtocollo) || doc.esisteCampo(progProtocollo) && !doc.esisteCampo(numeroProtocollo)) {
				DIA(16,"5013",numeroProtocollo,"");	
			}

			// The protocol number must pass ModelloF7725.controllaProtocollo (5014), and the
			// progressive must be six characters after trimming and numeric (5015).
			if (doc.esisteCampo(numeroProtocollo) && !ModelloF7725.controllaProtocollo(S(numeroProtocollo))) {
				DIA(16,"5014",numeroProtocollo,"");	
			}
			if (doc.esisteCampo(progProtocollo) && (S(progProtocollo).trim().length() != 6 || !Util.isNumericoAssoluto(S(progProtocollo)))) {
				DIA(16,"5015",numeroProtocollo,"");	
			}
        }
//-------------------------------------------------------------------------------------------------------------------
		for (int m=1;m<=numMaxMod;m++){
			String codTributo = "";
			String codComune = "";
			String codRegione 	= "";
			String periodo = "";
			String ritenuteOperate = "";
			String ritenuteVersate = "";
			String interessi = "";
			String note = "";
			String ravvedimento = "";
			final String modulo = Util.formNum(8,m);
			// Group B codes require a region code and group C codes a municipality code, while
			// group A codes accept neither. A code outside all three groups raises 5001.
			final String[] codiciTributoA = {"1001","1002","1012","1053","1057","1066","1067","1301","1302","1305","1306","1307","1312","1604","1605"
											,"1606","1630","1712","1713","1845","1846","1904","1905","1907","1908","1914","1917","1918","1920"
											,"1921","4201","4330","4331","4730","4731","4932","4933","4934","4935","1701", "1019","1020","1040", "1068",
											"1607", "1922", "1923","1308","1704", "1069", "1608", "1924","1925", "1309"};
			final String[] codiciTributoB = {"3790","3802","3803"};
			final String[] codiciTributoC = {"3795","3845","3846","3847","3848"};
			// Rows 1 to 26 are visited, and a row missing from the module is skipped without any
			// diagnostic.
			for (int r=1;r<=26;r++) {
				final String riga = Util.formNum(3,r);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
					// Each code is quadro + row + column + module: column 001 tax code, A02
					// municipality, B02 region, 003 period, 004 withheld, 005 paid, 006 interest,
					// 007 ravvedimento and 008 notes.
					codTributo  		= quadro + riga + "001" + modulo;
					codComune			= quadro + riga + "A02" + modulo;
					codRegione 			= quadro + riga + "B02" + modulo;
					periodo 			= quadro + riga + "003" + modulo;
					ritenuteOperate		= quadro + riga + "004" + modulo;
					ritenuteVersate		= quadro + riga + "005" + modulo;
					interessi 			= quadro + riga + "006" + modulo;
					ravvedimento 		= quadro + riga + "007" + modulo;
					note			 	= quadro + riga + "008" + modulo;
					// When B10 is A, a present row gets only 5051 under controls, and none of the
					// row checks below run.
					if (doc.esisteCampo("B10") && S("B10").equals("A")) {
						if (controllo) DIA(16,"5051",codTributo,"");	
					}
					else {
						// A missing tax code gives 5004 and skips the group checks, but the
						// location, period and amount checks below still run.
						if (!doc.dich.esisteCampo(codTributo)) {
							DIA(16,"5004",codTributo,"");
						}
						else {
							if (!controllaCodiciAlfa(codTributo, codiciTributoA) && !controllaCodiciAlfa(codTributo,codiciTributoB) && !controllaCodiciAlfa(codTributo, codiciTributoC)) {
								DIA(d.getInf().BLOCCANTE_NO_BP,"5001",codTributo,"");
							}
							// An A anywhere in the notes is allowed only with codes 1040, 1019 and
							// 1020 (5008).
							if (S(note).indexOf('A') >= 0 && !S(codTributo).equals("1040") && !S(codTributo).equals("1019") && !S(codTributo).equals("1020")) {
								DIA(d.getInf().BLOCCANTE_NO_BP,"5008",codTributo,"");
							}
							if (controllaCodiciAlfa(codTributo,codiciTributoC) && !doc.dich.esisteCampo(codComune)) {
								DIA(d.getInf().BLOCCANTE_NO_BP,"5054",codComune,"");	
							}
							if (controllaCodiciAlfa(codTributo,codiciTributoB) && !doc.dich.esisteCampo(codRegione)) {
								DIA(d.getInf().BLOCCANTE_NO_BP,"5055",codRegione,"");	
							}
						}
						// Municipality and region codes exclude each other (5053).
						if (doc.dich.esisteCampo(codComune) && doc.dich.esisteCampo(codRegione))  DIA(d.getInf().BLOCCANTE_NO_BP,"5053",codComune,"");	
						if (doc.dich.esisteCampo(codComune) && !S(codTributo).equals("3795") 
								                    	    && !S(codTributo).equals("3845")
								                    	    && !S(codTributo).equals("3846")
							                    	        && !S(codTributo).equals("3847")
								                    	    && !S(codTributo).equals("3848")) DIA(d.getInf().BLOCCANTE_NO_BP,"5018",codTributo,"");
						if (doc.dich.esisteCampo(codComune)) {
							String codCat = S(codComune).trim();
							// A municipality code must be four characters after trimming (5019)
							// and must be known to ComuniProvincia as a residence code (5020).
							if (codCat.length()!=4) DIA(d.getInf().BLOCCANTE_NO_BP,"5019",codComune,"");
							else if (!ComuniProvincia.esisteCodCatResidenza(codCat,20250101)) DIA(d.getInf().BLOCCANTE_NO_BP,"5020",codComune,"");
						}				
						if (doc.dich.esisteCampo(codRegione) && !S(codTributo).equals("3790") && !S(codTributo).equals("3802") && !S(codTributo).equals("3803")) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"5010",codTributo,"");
						}
						if (!doc.dich.esisteCampo(periodo)) {
							DIA(16,"5007",periodo,"");
						}
						else {
							// Period must be six digits after trimming (5009), read as month then
							// year: a month part of 13 gives 5021, and a year other than 2025
							// gives 5002.
							if (S(periodo).trim().length() != 6 || !Util.isNumericoAssoluto(S(periodo).trim())) {
								DIA(d.getInf().BLOCCANTE_NO_BP,"5009",periodo,"");
							}
							else {
								int mese = Integer.parseInt(S(periodo).trim().substring(0,2));
								if (mese < 1 || mese > 12) DIA(d.getInf().BLOCCANTE_NO_BP,"5021",periodo,"");
								final int anno = Integer.parseInt(S(periodo).trim().substring(2,6));
								if (anno!=2025) DIA(d.getInf().BLOCCANTE_NO_BP,"5002",periodo,""); 
					            // When the notes contain A, B, D or E, the period read as a long
					            // must equal 122025 (5003).
					            final boolean isNotaAoBoDoEoM = verificaUguaglianza(S(note), "ABDE",true);
					            if (isNotaAoBoDoEoM) {
					            	if (L(periodo) != 122025L) DIA(d.getInf().BLOCCANTE_NO_BP,"5003",periodo,""); 
					            }
							}
						}
							
						if (!doc.dich.esisteCampo(ritenuteOperate)) {
							DIA(16,"5022",ritenuteOperate,"");
						}
						// Paid should equal withheld plus interest rounded to 2 decimals, e.g.
						// 100.10 + 2.05 = 102.15. Controls require an exact match (5023), while
						// assistance writes the computed value into the paid field.
						importoDaVersareCalc=Util.arrotondaDecimali(D(ritenuteOperate) + D(interessi),2);
								if (controllo){
									if (D(ritenuteVersate) != importoDaVersareCalc) {
										DIA(d.getInf().BLOCCANTE_NO_BP,"5023",ritenuteVersate,"");
									}
								}		
								if (assistenza){
									inserisciCampoConVirgola(ritenuteVersate,importoDaVersareCalc);
								}
						// Interest above the paid amount gives 5005, and a ravvedimento value
						// without interest raises only the warning 5056.
						if (doc.dich.esisteCampo(interessi) && D(interessi) > D(ritenuteVersate)) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"5005",interessi,"");
						}
						if (doc.dich.esisteCampo(ravvedimento) && !doc.dich.esisteCampo(interessi)) {
							DIA(d.getInf().WARNING_CONTROLLI,"5056",interessi,"");
						}
						// Notes, when present, must be exactly one of A, B, D, E, P or S after
						// trimming (5050).
						if (doc.dich.esisteCampo(note) && !S(note).trim().equals("A") && !S(note).trim().equals("B") && !S(note).trim().equals("D") && !S(note).trim().equals("E") && !S(note).trim().equals("P") && !S(note).trim().equals("S") ) DIA(d.getInf().BLOCCANTE_NO_BP,"5050",note,"");	

					}		
				}
			}	
		}	 
	}
    
	/**
	 * Returns true only for a non-blank value equal to an element as it stands, without trimming.
	 */
	private boolean controllaCodiciAlfa(String tributo, String[] codici) {
		String valCampo = S(tributo);
		if (valCampo.trim().length()!=0) {
			for(int i=0;i<codici.length;i++){
				if (valCampo.equals(codici[i])) return true;
			}
		}
		return false;
	}
    
    /**
     * Scans s while skipping spaces and commas. With almenoUno it returns true at the first
     * character found in s1; without it, it returns false at the first character missing from s1.
     * Example: "P, A" against "ABDE" gives true with almenoUno and false without. An empty s gives
     * !almenoUno.
     */
    public static boolean verificaUguaglianza(final String s, final String s1, final boolean almenoUno) {
        final int lenS = s.length();
        final int lenS1 = s1.length();
        for (int i = 0; i < lenS; i++) {
            final char c = s.charAt(i);
            if (c != ' ' && c != ',') {
                if (almenoUno) {
                    for (int j = 0; j < lenS1; j++) {
                        if (c == s1.charAt(j)) {
                            return true;
                        }
                    }
                } else if (s1.indexOf(c, 0)==-1) {
                    return false;
                }
            }
        }
        return !almenoUno;
    }    
	/**
	 * Scans every ST module and rows 1-26, and returns true at the first row that holds any of
	 * columns 001 to 008.
	 */
	private boolean esisteAlmenounrigoVersamenti() {
		for (int m=1;m<=doc.dich.maxModuliDaQuadro("ST");m++){
			final String modulo = Util.formNum(8,m);
			for (int r=1;r<=26;r++) {
				final String riga = Util.formNum(3,r);
				if (doc.dich.esisteAlmenoUnCampo("ST",riga,new String[]{"001","002","003","004","005","006","007","008"},modulo)) return true;
			}	
		}	
    	return false;
    }
}
